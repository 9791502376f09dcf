package com.obvora.framework;

/**
 * A short sound, loaded once and played any number of times.
 */
public interface Sound {

	/** volume goes from 0 to 1 */
	public void play(float volume);
}
