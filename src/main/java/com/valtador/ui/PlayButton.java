/*
 * Declares a scene2d Button subclass whose package-private constructor takes a texture atlas.
 */
package com.valtador.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Play button
 */
public class PlayButton extends Button {

    PlayButton(TextureAtlas atlas){
    }
}
