/*
 * Subclasses receive the Game in the constructor and keep it in a protected final field for file
 * and audio access. update comes with and without a frame time, present draws, and pause and
 * resume bracket an interruption.
 */
package com.obvora.framework;

/**
 * One screen of a game, updated and drawn once per frame.
 */
public abstract class Screen {

	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void update();

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();
}
