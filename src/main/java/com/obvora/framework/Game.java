/*
 * Screens reach these three services through the Game passed to their constructor.
 */
package com.obvora.framework;

/**
 * A game: gives its screens file access, audio and the screen to start with.
 */
public interface Game {

	public FileIO getFileIO();

	public Audio getAudio();

	public Screen getInitialScreen();
}
