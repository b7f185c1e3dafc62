/*
 * Runs the real SantaGame, with the leaderboard stand-in, inside a libGDX window under Xvfb, and
 * plays it through the game's own input processors, one 1/60 s frame at a time.
 */
package com.valtador.screens;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.valtador.LeaderboardStandIn;
import com.valtador.SantaGame;
import com.valtador.actors.Coin;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GameTest {
    /**
     * Test body that receives the created game; anything it throws is caught in create and
     * rethrown on the test thread.
     */
    interface Body { void run(SantaGame game); }

    /**
     * The game is built inside the application's create callback, where the GL context and
     * Gdx.input exist. The Lwjgl3Application constructor runs the loop and returns only after
     * exit, so failure[0] is read once the body has finished.
     */
    static void inGame(Body body) {
        // One-element array so the anonymous listener can pass a failure back out of create.
        Throwable[] failure = new Throwable[1];
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(300, 500);
        // With audio disabled no sound device is opened, which an Xvfb display may not offer.
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    SantaGame game = new SantaGame(new LeaderboardStandIn());
                    // create is called by hand because the adapter, not the game, is the
                    // application listener; it leaves the game on the main menu, as
                    // startOpensMainMenu checks.
                    game.create();
                    body.run(game);
                } catch (Throwable t) {
                    // Catching Throwable also catches assertion errors, so exit below still runs
                    // and the failure is rethrown after the loop ends.
                    failure[0] = t;
                }
                Gdx.app.exit();
            }
        }, config);
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    static void frames(SantaGame game, int count) {
        // Calls render with a fixed 1/60 s step, so timing never depends on the real clock.
        // getScreen is read again each step, so a screen switch mid-loop is followed.
        for (int i = 0; i < count; i++) game.getScreen().render(1 / 60f);
    }

    static void framesUntil(SantaGame game, BooleanSupplier done) {
        // At most 600 frames, ten game seconds, stopping as soon as done holds; the assert fails
        // the test if the condition never came true.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) frames(game, 1);
        assertTrue(done.getAsBoolean());
    }

    static String printedBy(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Waits for the Play button to drop into place and taps it. */
    static GamePlayScreen play(SantaGame game) {
        frames(game, 60);
        MainMenuScreen menu = (MainMenuScreen) game.getScreen();
        // The button centre goes from stage to screen coordinates, with y pointing down, so the
        // tap lands on it whatever the window size.
        Vector2 at = menu.stage.stageToScreenCoordinates(
                new Vector2(menu.play.getX(Align.center), menu.play.getY(Align.center)));
        // The press and release go straight to the game's input processor. The screen changes
        // during this call, so the cast below gets the round's screen.
        Gdx.input.getInputProcessor().touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
        Gdx.input.getInputProcessor().touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
        return (GamePlayScreen) game.getScreen();
    }

    /** Puts the next platform at 200..250, with a coin over the gap, and drops a stick of 5 + 10 * frames. */
    static Coin bridge(SantaGame game, GamePlayScreen screen, int growFrames) {
        // With the next platform fixed at 200..250, the stick tip (66 plus its height) alone
        // decides whether the hero lands, falls short or overshoots.
        screen.ground2.setX(200);
        screen.ground2.setWidth(50);
        Coin coin = new Coin(screen.atlas.createSprite("coin"), 120, 225);
        screen.stage.addActor(coin);
        // The hero is handed the coin; the flipped-hero test relies on this to see it picked up.
        screen.playerActor.setCoin(coin);
        // A touch anywhere starts the stick growing; the release after growFrames frames drops it.
        Gdx.input.getInputProcessor().touchDown(0, 0, 0, Input.Buttons.LEFT);
        frames(game, growFrames);
        Gdx.input.getInputProcessor().touchUp(0, 0, 0, Input.Buttons.LEFT);
        return coin;
    }

    @Test
    public void startOpensMainMenu() {
        inGame(game -> {
            frames(game, 60);
            MainMenuScreen menu = (MainMenuScreen) game.getScreen();
            assertEquals(220, menu.play.getY(), 0.01f);
            assertEquals(1, menu.beard.getColor().a, 0.01f);
        });
    }

    @Test
    public void playOpensRoundWithHeroOnFirstPlatform() {
        inGame(game -> {
            GamePlayScreen screen = play(game);
            assertSame(screen.getInitialState(), screen.state);
            assertEquals(50, screen.playerActor.getX(), 0.01f);
            assertTrue(screen.playerActor.getX(Align.right) <= screen.ground1.getX(Align.right));
            assertTrue(screen.ground2.getX() > screen.ground1.getX(Align.right));
        });
    }

    @Test
    public void holdGrowsStickAndReleaseDropsIt() {
        inGame(game -> {
            GamePlayScreen screen = play(game);
            Gdx.input.getInputProcessor().touchDown(0, 0, 0, Input.Buttons.LEFT);
            frames(game, 10);
            // Ten frames after touchDown give 5 + 10 * 10 = 105.
            assertEquals(105, screen.getStickActor().getHeight(), 0.01f);
            Gdx.input.getInputProcessor().touchUp(0, 0, 0, Input.Buttons.LEFT);
            // The release switches state at once, inside touchUp, before any frame runs.
            assertSame(screen.getStickFallState(), screen.state);
            framesUntil(game, () -> screen.state == screen.getRunningState());
            // After the fall the stick lies flat at -90 degrees and keeps its grown length.
            assertEquals(-90, screen.getStickActor().getRotation(), 0.01f);
            assertEquals(105, screen.getStickActor().getHeight(), 0.01f);
        });
    }

    @Test
    public void stickOnNextPlatformCrossesAndScores() {
        inGame(game -> {
            GamePlayScreen screen = play(game);
            Coin coin = bridge(game, screen, 13); // tip at 66 + 5 + 130 = 201
            framesUntil(game, () -> screen.state == screen.getSwitchPlatformsState());
            assertNotNull("a coin passed unflipped stays", coin.getStage());
            // After the switch the round goes back to the initial state, with score 1 and the hero
            // moved back to x 50.
            framesUntil(game, () -> screen.state == screen.getInitialState());
            assertEquals("1", screen.scoresTable.score.getText().toString());
            assertSame("the score is shown", screen.scoresTable, screen.scoresTable.score.getParent());
            assertEquals(50, screen.playerActor.getX(), 0.01f);
        });
    }

    @Test
    public void shortStickFallsAndReportsToLeaderboard() {
        String printed = printedBy(() -> inGame(game -> {
            GamePlayScreen screen = play(game);
            bridge(game, screen, 0); // tip at 71, short of 200
            framesUntil(game, () -> screen.state == screen.getFallingState());
            framesUntil(game, () -> game.getScreen() instanceof MainMenuScreen);
        }));
        assertTrue(printed.contains("Leaderboard: score 0"));
    }

    @Test
    public void flippedHeroCollectsCoinAndHitsNextPlatform() {
        String printed = printedBy(() -> inGame(game -> {
            GamePlayScreen screen = play(game);
            Coin coin = bridge(game, screen, 13);
            // Once the hero has started walking past x 60, a touch flips it under the stick.
            framesUntil(game, () -> screen.playerActor.getX() > 60);
            Gdx.input.getInputProcessor().touchDown(0, 0, 0, Input.Buttons.LEFT);
            // The coin leaving the stage shows it was picked up.
            framesUntil(game, () -> coin.getStage() == null);
            framesUntil(game, () -> game.getScreen() instanceof MainMenuScreen);
            // The flipped hero hits the next platform, so the round ends in game over, yet the
            // coin counts once and the leaderboard still gets score 1.
            assertSame(screen.getGameOverState(), screen.state);
            assertEquals("counted once", "1", screen.scoresTable.coins.getText().toString());
        }));
        assertTrue(printed.contains("Leaderboard: score 1"));
    }

    @Test
    public void escapeRestartsRound() {
        inGame(game -> {
            GamePlayScreen screen = play(game);
            // Escape is sent as a key release. It replaces the round with a new GamePlayScreen,
            // and disposing the old stage clears its actors.
            Gdx.input.getInputProcessor().keyUp(Input.Keys.ESCAPE);
            assertTrue(game.getScreen() instanceof GamePlayScreen);
            assertTrue(game.getScreen() != screen);
            assertEquals("the old stage is disposed", 0, screen.stage.getActors().size);
        });
    }

    @Test
    public void stickPastNextPlatformMisses() {
        inGame(game -> {
            GamePlayScreen screen = play(game);
            bridge(game, screen, 20); // tip at 271, past 250
            // Overshooting ends in the same falling state as a short stick.
            framesUntil(game, () -> screen.state == screen.getFallingState());
        });
    }
}
