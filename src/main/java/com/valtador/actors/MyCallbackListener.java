/*
 * Callbacks for the two outcomes of a move: the player failing or having moved.
 */
package com.valtador.actors;

public interface MyCallbackListener {
     void onPlayerFail();
     void onPlayerMoved();
 }
