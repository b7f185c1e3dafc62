/*
 * Runs the real SantaGame, with the leaderboard stand-in, inside a libGDX window under Xvfb.
 */
package com.valtador.screens;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valtador.LeaderboardStandIn;
import com.valtador.SantaGame;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class GameTest {
    interface Body { void run(SantaGame game); }

    static void inGame(Body body) {
        Throwable[] failure = new Throwable[1];
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(300, 500);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    SantaGame game = new SantaGame(new LeaderboardStandIn());
                    game.create();
                    body.run(game);
                } catch (Throwable t) {
                    failure[0] = t;
                }
                Gdx.app.exit();
            }
        }, config);
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    @Test
    public void startOpensMainMenu() {
        inGame(game -> {
            for (int i = 0; i < 60; i++) game.getScreen().render(1 / 60f);
            assertTrue(game.getScreen() instanceof MainMenuScreen);
        });
    }
}
