/*
 * Base for the Robolectric game tests. start resets the OpenFeint stub, builds and resumes the
 * activity, then calls the renderer callbacks itself with RecordingGL's GL10, so the initial
 * screen exists before activity.world is read. Subclasses move the game only through frames, which
 * fakes a fixed frame time and runs due looper work, and through touches given in the game's
 * 640-high units. tap, press, release and drive build on these, and each step runs a frame so its
 * effect is visible to the next assertion.
 */
package com.obvora.drparking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.openfeint.api.OpenFeint;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import renderer.RecordingGL;

/**
 * Runs the activity as its host does: an 800x480 landscape screen, GL callbacks with a stand-in
 * GL10, frames of 1/60 s, touches in screen pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTest {
	ActivityController<DrParKingActivity> controller;
	DrParKingActivity activity;
	GameScreen game;
	RecordingGL gl;

	@Before
	public void start() {
		// OpenFeint keeps scores, unlocks and the last dashboard in static fields, so without this
		// reset they would carry over from earlier tests.
		OpenFeint.reset();
		controller = Robolectric.buildActivity(DrParKingActivity.class).setup();
		activity = controller.get();
		gl = new RecordingGL();
		activity.onSurfaceCreated(gl.gl, null);
		activity.onSurfaceChanged(gl.gl, 800, 480);
		game = activity.world;
		frames(1);
	}

	void restart() {
		// The old activity is destroyed first, so it releases its views before a new one is built.
		controller.pause().stop().destroy();
		start();
	}

	/** Each frame lasts 1/60 s of the game's clock; the main looper runs what is due. */
	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// lastTime is set 1/60 s before now, in seconds, so the game measures one sixtieth of
			// a second whatever wall time the test took.
			game.lastTime = System.nanoTime() / 1E09F - 1 / 60f;
			activity.onDrawFrame(gl.gl);
			// Sixteen milliseconds of main-looper time run work posted there, such as ad
			// visibility changes, that falls due within the frame.
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Game units become screen pixels by 480/640: a touch at (300, 200) arrives at (225, 150).
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * 480 / 640, y * 480 / 640, 0));
	}

	/** Presses and releases a button at its centre, in a frame each. */
	void tap(int button) {
		press(button);
		release(button);
	}

	void press(int button) {
		touch(MotionEvent.ACTION_DOWN, game.menu.buttons[button].x, game.menu.buttons[button].y);
		frames(1);
	}

	void release(int button) {
		touch(MotionEvent.ACTION_UP, game.menu.buttons[button].x, game.menu.buttons[button].y);
		frames(1);
	}

	/** From the main menu to a stage of world 1, then past the countdown. */
	void drive(int stage) {
		tap(game.playButton);
		tap(game.world1Button);
		tap(game.levelButtonIds[stage]);
		// Setting the timer to 4.1 skips the countdown; the frame that follows starts driving,
		// state 5.
		game.countdownTimer = 4.1f;
		frames(1);
	}
}
