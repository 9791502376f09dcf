/*
 * Android activity that hosts the game loop. onCreate builds a full-screen FrameLayout holding a
 * GLSurfaceView whose renderer is this activity, then creates the graphics, file and audio
 * helpers. The GL thread calls onSurfaceCreated, which hands the new GL10 to GLGraphics and, on
 * the first surface only, creates and resumes the initial Screen. onDrawFrame then updates and
 * presents that screen with the seconds since the previous frame. Activity pause and resume are
 * passed on to the screen and the GL view, so screen and startTime are shared between the
 * lifecycle methods and the renderer callbacks.
 */
package com.obvora.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obvora.framework.Audio;
import com.obvora.framework.FileIO;
import com.obvora.framework.Game;
import com.obvora.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A full-screen activity that renders its Screen on a GLSurfaceView, once per frame. Subclasses
 * may add more views on top of the GL view through layout.
 */
public abstract class GLGame extends Activity implements Game, Renderer {

	protected FrameLayout layout;
	/** the display's size in pixels, set in onCreate */
	protected int screenWidth, screenHeight;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	FileIO fileIO;
	Audio audio;
	Screen screen;
	long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which runs below; Android
		// throws if they come after it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		glView = new GLSurfaceView(this);
		// setRenderer starts the GL thread that later calls onSurfaceCreated and onDrawFrame on
		// this activity.
		glView.setRenderer(this);
		layout = new FrameLayout(this);
		layout.addView(glView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setContentView(layout);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		if (screen != null)
			screen.resume();
	}

	@Override
	public void onPause() {
		if (screen != null)
			screen.pause();
		// The screen pauses before the GL view does, the reverse of onResume, where the GL view
		// resumes first.
		glView.onPause();
		super.onPause();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		// The first surface takes the screen; later ones keep it.
		if (screen == null) {
			screen = getInitialScreen();
			screen.resume();
		}
		// Resetting the clock here keeps the time spent creating the surface and the screen out of
		// the next frame's delta.
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (screen == null)
			return;
		long now = System.nanoTime();
		// Nanoseconds to seconds: a gap of 16,666,667 ns gives about 0.0167.
		float deltaTime = (now - startTime) / 1000000000.0f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	public GL10 getGL() {
		return glGraphics.getGL();
	}

	/** The surface's width, or the display's until the surface has a size. */
	public int getWidth() {
		int width = glGraphics.getWidth();
		// A view not yet laid out reports 0, so the display size read in onCreate is returned
		// until then.
		return width > 0 ? width : screenWidth;
	}

	/** The surface's height, or the display's until the surface has a size. */
	public int getHeight() {
		int height = glGraphics.getHeight();
		return height > 0 ? height : screenHeight;
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public abstract Screen getInitialScreen();
}
