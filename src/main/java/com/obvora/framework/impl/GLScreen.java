/*
 * Base for screens of a GLGame: the constructor casts the game, so any other Game throws
 * ClassCastException, and keeps its GLGraphics.
 */
package com.obvora.framework.impl;

import com.obvora.framework.Game;
import com.obvora.framework.Screen;

/**
 * A screen drawn with OpenGL ES on a GLGame.
 */
public abstract class GLScreen extends Screen {

	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
