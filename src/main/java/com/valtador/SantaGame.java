/*
 * Game entry point: create builds one shared sprite batch, loads the texture atlas through the
 * asset manager, and then opens the main menu. The menu receives this instance, so screens reach
 * batch, atlas and playServices through it.
 */
package com.valtador;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valtador.screens.MainMenuScreen;

public class SantaGame extends Game {
    final static String ATLAS_PATH = "data/atlas/stickhero.pack";

    public AssetManager manager = new AssetManager();

    public TextureAtlas atlas;
    public SpriteBatch batch;
    public IGoogleServices playServices;

    public SantaGame(IGoogleServices playservices) {
        this.playServices = playservices;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();

        manager.load(ATLAS_PATH, TextureAtlas.class);
        // finishLoading blocks until the atlas is loaded, so the get call below finds it ready.
        manager.finishLoading();

        atlas = manager.get(ATLAS_PATH, TextureAtlas.class);

        setScreen(new MainMenuScreen(this)); // Initialize your screen
    }

}
