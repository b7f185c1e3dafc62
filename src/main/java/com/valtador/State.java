/*
 * Contract for one phase of play that is told when it becomes active and is handed touch-down and
 * touch-up input.
 */
package com.valtador;

public interface State {

    public void onStateActivated();

    public void touchDown();
    public void touchUp();
}
