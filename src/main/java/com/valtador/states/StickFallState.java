/*
 * Stops the stick's growth and plays the kick animation. It then lets the stick fall and switches
 * to RunningState when the fall's callback runs. Touches are ignored during the fall.
 */
package com.valtador.states;

import com.valtador.State;
import com.valtador.actors.StickActor;
import com.valtador.screens.GamePlayScreen;

public class StickFallState implements State {
    StickActor stickActor;
    GamePlayScreen screen;
    public StickFallState(GamePlayScreen screen) {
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
        screen.getPlayerActor().animateKick();
        stickActor = screen.getStickActor();
        stickActor.setGrowing(false);
        stickActor.fall(new Runnable() {
            @Override
            public void run() {
                screen.setState(screen.getRunningState());
            }
        });
    }
}
