/*
 * Runs one round of a platform-bridging game on a 600x1000 extend viewport. The constructor puts
 * the background, two platforms, the player and a score table on a stage, builds one instance of
 * each state and starts in the initial state. Touches and keys reach InputHandler, which forwards
 * them to whichever State is current; the states call back into createStick, moveAll and
 * goToMainMenu to move the round along. render only clears the screen and lets the stage act and
 * draw, so all motion comes from scene2d actions attached to actors.
 */
package com.valtador.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.valtador.SantaGame;
import com.valtador.actors.BackgroundActor;
import com.valtador.actors.Coin;
import com.valtador.actors.GroundActor;
import com.valtador.actors.SpineActor;
import com.valtador.actors.StickActor;
import com.valtador.states.FallingState;
import com.valtador.states.GameOverState;
import com.valtador.states.InitialState;
import com.valtador.states.RunningState;
import com.valtador.states.StickFallState;
import com.valtador.states.SwitchPlatformsState;
import com.valtador.ui.ScoresTable;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GamePlayScreen extends StateMachine implements Screen {
    /**
     * Goes up by one each time the player collects a coin, and goToMainMenu passes it to
     * playServices.update.
     */
    private int coinCounter = 0;

    SpriteBatch batch;
    SantaGame game;
    TextureAtlas atlas;
    Stage stage;
    BackgroundActor bg1, bg2, bg3;
    Group background;
    GroundActor ground1, ground2;
    /**
     * stick is the bridge being grown or crossed; oldStick keeps the one before it so moveAll can
     * scroll it off with the rest of the scene.
     */
    StickActor stick, oldStick;
    SpineActor playerActor;

    ScoresTable scoresTable;
    Coin coin;

    public GamePlayScreen(SantaGame game) {
        batch = game.batch;
        this.game = game;
        atlas = this.game.atlas;
        stage = new Stage(new ExtendViewport(600, 1000));

        bg1 = new BackgroundActor(atlas.createSprite("level_bg", 1));
        bg2 = new BackgroundActor(atlas.createSprite("level_bg", 2));
        // bg2 starts at bg1's right edge so the two sprites tile side by side; moveAll scrolls the
        // whole group 10 units left per platform.
        bg2.setX(bg1.getX(Align.right));
        background = new Group();
        background.addActor(bg1);
        background.addActor(bg2);

        ground1 = new GroundActor(atlas.createSprite("black_ground"));
        ground1.setX(0);
        ground1.setWidth(71);

        ground2 = new GroundActor(atlas.createSprite("black_ground"));
        // The first target platform gets a random X in 80..360 and a width in 30..100. ground1
        // ends at 71, so the gap is between 9 and 289 units.
        ground2.setX(MathUtils.random(80, 360));
        ground2.setWidth(MathUtils.random(30, 100));

        playerActor = new SpineActor(atlas, this);
        // Stands the player with its right edge 5 units inside ground1's right edge; with a width
        // of 40 that gives x = 71 - 5 - 40 = 26.
        playerActor.setPosition(ground1.getX(Align.right) - 5 - playerActor.getWidth(), 256);

        scoresTable = new ScoresTable();
        scoresTable.coins.setText("0");
        scoresTable.score.setText("0");

        stage.addActor(background);
        stage.addActor(ground1);
        stage.addActor(ground2);
        stage.addActor(playerActor);
        stage.addActor(scoresTable);

        // RunningState and SwitchPlatformsState read getPlayerActor in their constructors, so
        // playerActor must already be set here.
        initialState = new InitialState(this);
        stickFallState = new StickFallState(this);
        runningState = new RunningState(this);
        switchPlatformsState = new SwitchPlatformsState(this);
        fallingState = new FallingState(this);
        gameOverState = new GameOverState(this);
        // Activating InitialState hands ground2 to the player, so both actors must exist before
        // this call.
        setState(initialState);
        Gdx.input.setInputProcessor(new InputHandler());
    }

    @Override
    public void show() {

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
        stage.getViewport().update(width, height, true);
        // Pins the viewport to the window's bottom-left corner instead of the centred position
        // that update gives it.
        stage.getViewport().setScreenPosition(0, 0);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Each restart and each round builds a new screen, so a hidden one is never shown again.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
        scoresTable.score.getStyle().font.dispose();
    }

    @Override
    public void onCoinCollected() {
        coinCounter++;
        scoresTable.coins.setText("" + coinCounter);
    }

    public GroundActor getGround2() {
        return ground2;
    }

    public StickActor getStickActor() {
        return stick;
    }

    public SpineActor getPlayerActor() {
        return playerActor;
    }

    public void createStick() {
        // Keeps the previous stick so it scrolls away together with the new one.
        if (stick != null) {
            oldStick = stick;
        }
        // The stick's base starts at the player's top-right X and at the top of ground1.
        stick = new StickActor(atlas.createSprite("line2"), playerActor.getX(Align.topRight), ground1.getY(Align.topRight));
        stage.addActor(stick);
        stick.setGrowing(true);
    }

    public void moveAll() {
        // Offset that moves the player to x = 50. For example, a player at x 300 gives -250, and
        // every scrolled actor shifts by the same amount.
        float moveByValue = -playerActor.getX() + 50f;
        float goTime = .3f;

        // InitialState comes back only once the player's slide ends. Until then touches go to
        // SwitchPlatformsState, which ignores them.
        playerActor.addAction(sequence(moveBy(moveByValue, 0, goTime), run(new Runnable() {
            @Override
            public void run() {
                setState(getInitialState());
            }
        })));
        ground2.addAction(moveBy(moveByValue, 0, goTime));
        ground1.addAction(moveBy(moveByValue, 0, goTime));
        stick.addAction(moveBy(moveByValue, 0, goTime));
        if (oldStick != null) oldStick.addAction(moveBy(moveByValue, 0, goTime));

        // The platform the player just reached becomes the standing platform. The old ground1
        // actor still runs its move action.
        ground1 = ground2;

        // The next platform slides in from off-screen to a random position
        float newX = MathUtils.random(80, 380);
        // Widths come from the same 30..100 range the constructor uses.
        float newW = MathUtils.random(30, 100);
        ground2 = new GroundActor(atlas.createSprite("black_ground"));
        // Starts at x 800, beyond the 600-wide world, and slides in over the same 0.3 s.
        ground2.setX(800);
        ground2.setWidth(newW);
        stage.addActor(ground2);
        ground2.addAction(moveTo(newX, 0, goTime, Interpolation.linear));

        background.addAction(moveBy(-10, 0, goTime));

        // The previous coin scrolls along with everything else, then is taken off the stage.
        if (coin != null) coin.addAction(sequence(moveBy(moveByValue, 0, goTime), removeActor()));

        // With 90% chance, and only when newX > 120, a coin is placed. newX > 120 keeps the range
        // 90..newX-30 non-empty; for example, newX 200 gives an X in 90..170.
        if(MathUtils.randomBoolean(.9f) && newX>120) {
            coin = new Coin(atlas.createSprite("coin"), MathUtils.random(90, newX - 30), -40);
            stage.addActor(coin);
            // The coin rises from y -40 to 225 while the platforms scroll.
            coin.addAction(moveTo(coin.getX(), 225, goTime, Interpolation.linear));
            playerActor.setCoin(coin);
        }
        // The score lives only in the label text. It is parsed, increased by one for each platform
        // reached, and written back.
        scoresTable.score.setText(""+ (Integer.parseInt(scoresTable.score.getText().toString()) + 1));
    }

    /**
     * Forwards presses and releases to the current state. It returns InputAdapter's result, false,
     * so the events are not marked as handled.
     */
    class InputHandler extends InputAdapter {
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            state.touchDown();
            return super.touchDown(screenX, screenY, pointer, button);
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            state.touchUp();
            return super.touchUp(screenX, screenY, pointer, button);
        }

        @Override
        public boolean keyUp(int keycode) {
            // The back key restarts with a brand-new GamePlayScreen, which builds a fresh stage
            // and states.
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
                game.setScreen(new GamePlayScreen(game));
            return super.keyUp(keycode);
        }
    }

    public void goToMainMenu() {
        game.playServices.update(coinCounter);
        System.out.println("TTTTTTTTTTTTTTTTTGamePlayScreen.goToMainMenu()");
        game.setScreen(new MainMenuScreen(game));
    }

}
