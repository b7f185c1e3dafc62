/*
 * Goes straight back to the main menu as soon as it is activated. It ignores all touches.
 */
package com.valtador.states;

import com.valtador.State;
import com.valtador.screens.GamePlayScreen;

public class GameOverState implements State {
    private GamePlayScreen screen;

    public GameOverState(GamePlayScreen screen) {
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
        screen.goToMainMenu();
    }
}
