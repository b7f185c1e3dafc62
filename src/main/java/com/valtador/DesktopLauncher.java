/*
 * Desktop start: opens a window with the 600 by 1000 world's aspect and runs the game with the
 * leaderboard stand-in from stubs/.
 */
package com.valtador;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("SantaGame");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new SantaGame(new LeaderboardStandIn()), config);
    }
}
