/*
 * Waits for a press to start a new stick growing, then on release stops it and moves to
 * StickFallState. The touched flag makes a release without a press in this state do nothing, so a
 * finger held since the last round never ends a missing stick.
 */
package com.valtador.states;

import com.valtador.State;
import com.valtador.screens.GamePlayScreen;

public class InitialState implements State {
    boolean touched;
    GamePlayScreen screen;

    public InitialState(GamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStateActivated() {
        screen.getPlayerActor().setGround2(screen.getGround2());
        touched = false;
    }

    @Override
    public void touchUp() {
        if (touched) {
            touched = false;
            screen.getStickActor().setGrowing(false);
            screen.setState(screen.getStickFallState());
        }
    }

    @Override
    public void touchDown() {
        touched = true;
        screen.createStick();
        screen.getPlayerActor().animateGrow();
    }
}
