/*
 * Holds the current State and one slot per phase of a round; a subclass fills the slots. setState
 * stores the new state before calling onStateActivated, so callbacks fired during activation
 * already see it as current.
 */
package com.valtador.screens;

import com.valtador.State;

public class StateMachine {
    State state;

    State initialState;
    State stickFallState;
    State runningState;
    State switchPlatformsState;
    State fallingState;
    State gameOverState;

    public State getStickFallState() {
        return stickFallState;
    }

    public State getInitialState() {
        return initialState;
    }

    public State getRunningState() {
        return runningState;
    }

    public State getSwitchPlatformsState() {
        return switchPlatformsState;
    }

    public State getFallingState() {
        return fallingState;
    }

    public void setState(State state) {
        this.state = state;
        this.state.onStateActivated();
    }

    public State getGameOverState() {
        return gameOverState;
    }

    /**
     * Called by the player actor each time it collects a coin.
     */
    public void onCoinCollected() {
    }
}
