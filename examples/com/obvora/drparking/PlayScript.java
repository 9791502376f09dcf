package com.obvora.drparking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import renderer.RecordingGL;

/**
 * The game's host: runs DrParKingActivity under Robolectric on an 800x480 landscape screen, hands
 * its GL callbacks a stand-in GL10 at about 60 frames a second, and plays the script named by
 * -Dscript. Lines: down|move|up FINGER X Y (screen pixels, fingers 0 and 1), back, wait FRAMES,
 * restart, korea (restart in the Korean locale), and # comments. After each line it prints what
 * the game shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayScript {
	ActivityController<DrParKingActivity> controller;
	DrParKingActivity activity;
	RecordingGL gl = new RecordingGL();
	float[][] fingers = new float[2][];

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			switch (w[0]) {
			case "down":
			case "move":
			case "up":
				touch(w[0], Integer.parseInt(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
				frames(1);
				break;
			case "back":
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				frames(1);
				break;
			case "wait":
				frames(Integer.parseInt(w[1]));
				break;
			case "korea":
				RuntimeEnvironment.setQualifiers("+ko-rKR");
			case "restart":
				controller.pause().stop().destroy();
				start();
				break;
			default:
				System.out.println("unknown line: " + line);
			}
			show(line);
		}
	}

	void start() {
		controller = Robolectric.buildActivity(DrParKingActivity.class).setup();
		activity = controller.get();
		activity.onSurfaceCreated(gl.gl, null);
		activity.onSurfaceChanged(gl.gl, 800, 480);
		frames(1);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			long next = System.nanoTime() + 16_666_667;
			activity.onDrawFrame(gl.gl);
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
				System.out.println("started: " + intent);
			while (System.nanoTime() < next)
				Thread.onSpinWait();
		}
	}

	void touch(String kind, int finger, float x, float y) {
		int others = 0;
		for (float[] f : fingers)
			if (f != null)
				others++;
		fingers[finger] = new float[] { x, y };
		int action = kind.equals("move") ? MotionEvent.ACTION_MOVE
				: kind.equals("down") ? (others == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN)
				: (others == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP);
		int count = 0, index = 0;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			if (fingers[i] == null)
				continue;
			if (i == finger)
				index = count;
			props[count] = new MotionEvent.PointerProperties();
			props[count].id = i;
			coords[count] = new MotionEvent.PointerCoords();
			coords[count].x = fingers[i][0];
			coords[count].y = fingers[i][1];
			count++;
		}
		if (action != MotionEvent.ACTION_MOVE)
			action |= index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		if (kind.equals("up"))
			fingers[finger] = null;
	}

	void show(String line) {
		GameScreen g = activity.world;
		Vehicle car = GameScreen.vehicles[0];
		System.out.printf("%-22s| state %d world %d stage %d speed %.2f score %d best %d target %d parked %d/%d car %.0f,%.0f angle %.0f sound %s%n",
				line, g.state, g.level, g.level2, g.gearIndex, g.credits, Levels.bestRecords[g.level2],
				g.hoverIndex, g.parkedCount2, g.layout, car.posX, car.posY, car.heading, Levels.soundEnabled ? "on" : "off");
	}
}
