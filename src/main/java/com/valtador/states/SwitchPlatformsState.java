/*
 * Scrolls the scene one platform forward through moveAll. The callback that moveAll attaches to
 * the player's move brings back InitialState.
 */
package com.valtador.states;

import com.valtador.State;
import com.valtador.actors.SpineActor;
import com.valtador.screens.GamePlayScreen;

public class SwitchPlatformsState implements State {
    GamePlayScreen screen;
    SpineActor player;

    public SwitchPlatformsState(GamePlayScreen screen) {
        this.screen = screen;
        player = screen.getPlayerActor();
    }

    @Override
    public void touchUp() {

    }

    @Override
    public void touchDown() {

    }

    @Override
    public void onStateActivated() {
        screen.moveAll();
    }
}
