/*
 * Hook for passing a new score out of the game code to whatever object SantaGame is given.
 */
package com.valtador;

public interface IGoogleServices {
	public void update(int newScore);
}
