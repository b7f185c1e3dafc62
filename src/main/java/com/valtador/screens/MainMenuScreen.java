/*
 * Shows the menu on its own 600x1000 stage: a centred background, a logo that fades in over one
 * second, and a play button that drops from y 1000 to 220 with a bounce. A tap on play replaces
 * this screen with a new GamePlayScreen. The stage becomes the input processor so the listeners on
 * its images receive taps.
 */
package com.valtador.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.valtador.SantaGame;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

public class MainMenuScreen extends ScreenAdapter {

    SantaGame game;
    TextureAtlas atlas;
    Stage stage;
    Image bg;
    Image beard;
    Image play, achievements, leader;

    /**
     * This field initialiser runs before the constructor body sets game. That works because game
     * is read only when a click happens.
     */
    public ClickListener playClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            game.setScreen(new GamePlayScreen(game));
            super.clicked(event, x, y);
        }
    };

    public MainMenuScreen(SantaGame game) {
        this.game = game;
        atlas = this.game.atlas;
        stage = new Stage(new ExtendViewport(600, 1000));

        bg = new Image(atlas.createSprite("menu_bg"));
        // Align.center places the image's centre, not its corner, at the middle of the stage.
        bg.setPosition(stage.getWidth() / 2, stage.getHeight() / 2, Align.center);
        stage.addActor(bg);

        beard = new Image(atlas.findRegion("logo"));
        beard.setX(stage.getWidth() / 2 - beard.getWidth() / 2);
        beard.setSize(430,430);
        // The size is set to 430x430 before centring, so the centre at (half width, 650) uses the
        // final size.
        beard.setPosition(stage.getWidth() / 2, 650, Align.center);
        // Alpha is set to 0 so the fade-in below starts from invisible.
        beard.setColor(beard.getColor().r, beard.getColor().g, beard.getColor().b, 0f);
        stage.addActor(beard);

        beard.addAction(Actions.fadeIn(1f, Interpolation.fade));

        beard.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        play = new Image(atlas.findRegion("btn_play"));
        play.addListener(playClickListener);
        play.setX(stage.getWidth() / 2 - play.getWidth() / 2);
        play.setY(1000);
        stage.addActor(play);
        // Keeps the centred X and drops to y 220 over 0.8 s; bounceOut makes it settle with a
        // bounce.
        play.addAction(moveTo(play.getX(), 220, .8f, Interpolation.bounceOut));

        achievements = new Image(atlas.findRegion("btn_play"));
        achievements.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        achievements.setX(0);
        achievements.setY(1000);
        achievements.addAction(moveTo(play.getX(), 0, .8f, Interpolation.bounceOut));

        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.14f, 0.34f, 0.65f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true re-centres the camera on the world after each window resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        // Each return from a round builds a new menu, so a hidden one is never shown again.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
