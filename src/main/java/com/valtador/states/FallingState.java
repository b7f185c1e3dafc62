/*
 * Plays the player's fall and, when it ends, leaves for the main menu. Touches are ignored
 * meanwhile.
 */
package com.valtador.states;

import com.valtador.State;
import com.valtador.screens.GamePlayScreen;

public class FallingState implements State {
    GamePlayScreen screen;
    public FallingState(GamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void touchUp() {

    }

    @Override
    public void touchDown() {

    }

    @Override
    public void onStateActivated() {
        screen.getPlayerActor().fall(new Runnable() {
            @Override
            public void run() {
                screen.goToMainMenu();
            }
        });
    }
}
