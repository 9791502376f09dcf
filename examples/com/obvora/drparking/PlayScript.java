/*
 * Drives the whole app from a text script inside a Robolectric test: play reads each line, turns
 * it into touches, key presses, frame steps or lifecycle changes, and then show prints one status
 * line. Frames are the shared clock. Each frame draws, advances the main looper by 16 ms, reports
 * started activities and a first finish, then spins until about a sixtieth of a second of real
 * time has passed. start replaces controller and activity, pause replaces gl, and fingers carries
 * touch state from one line to the next.
 */
package com.obvora.drparking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
 * restart, korea (restart in the Korean locale), install PACKAGE (an app the host has), pause (the
 * user leaves and comes back; a new GL surface), and # comments. After each line it prints what
 * the game shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayScript {
	ActivityController<DrParKingActivity> controller;
	DrParKingActivity activity;
	RecordingGL gl = new RecordingGL();
	/**
	 * Last position of fingers 0 and 1, null while lifted; touch uses it to build every pointer of
	 * an event.
	 */
	float[][] fingers = new float[2][];
	/**
	 * isFinishing as of the previous frame, so "finished" prints once, when it first turns true.
	 */
	boolean finished;

	@Test
	public void play() throws Exception {
		// Sends the app's log output to standard output, interleaved with the printed state.
		ShadowLog.stream = System.out;
		start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			// A blank line splits into one empty word, which the next check skips.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			switch (w[0]) {
			case "down":
			case "move":
			case "up":
				touch(w[0], Integer.parseInt(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
				// One frame lets the game act on the input before show prints the result.
				frames(1);
				break;
			case "back":
				// A full key press: down, then up.
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				frames(1);
				break;
			case "wait":
				frames(Integer.parseInt(w[1]));
				break;
			case "install":
				// Registers a minimal package with its application info, so package lookups made
				// through this package manager find it.
				PackageInfo app = new PackageInfo();
				app.packageName = w[1];
				app.applicationInfo = new ApplicationInfo();
				app.applicationInfo.packageName = w[1];
				shadowOf(activity.getPackageManager()).installPackage(app);
				break;
			case "pause":
				// Runs onPause and onResume, then recreates the surface by hand with a fresh gl,
				// so textureUploads counts only what the game uploads again.
				controller.pause().resume();
				gl = new RecordingGL();
				activity.onSurfaceCreated(gl.gl, null);
				activity.onSurfaceChanged(gl.gl, 800, 480);
				System.out.println("textures " + gl.textureUploads);
				frames(1);
				break;
			case "korea":
				// No break: falls into restart, so the rebuilt activity comes up under the added
				// Korean locale.
				RuntimeEnvironment.setQualifiers("+ko-rKR");
			case "restart":
				// Tears the old activity down before start builds the next one.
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
		// setup takes the activity through create, start and resume before the GL callbacks are
		// made.
		controller = Robolectric.buildActivity(DrParKingActivity.class).setup();
		activity = controller.get();
		// The current gl is reused, so its counters carry on across restarts.
		activity.onSurfaceCreated(gl.gl, null);
		activity.onSurfaceChanged(gl.gl, 800, 480);
		frames(1);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Real-time deadline one sixtieth of a second ahead.
			long next = System.nanoTime() + 16_666_667;
			activity.onDrawFrame(gl.gl);
			// Advances the looper's clock by 16 ms and runs whatever becomes due in that time.
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			// Drains every activity started during the frame.
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
				// toUri leaves out byte array extras
				String text = intent.toUri(0);
				if (intent.getExtras() != null)
					for (String key : intent.getExtras().keySet())
						if (intent.getExtras().get(key) instanceof byte[] bytes)
							text += " " + key + "=" + new String(bytes);
				System.out.println("started: " + text);
			}
			if (activity.isFinishing() && !finished)
				System.out.println("finished");
			finished = activity.isFinishing();
			// Busy-waits for the rest of the frame in real time.
			while (System.nanoTime() < next)
				Thread.onSpinWait();
		}
	}

	void touch(String kind, int finger, float x, float y) {
		// Counts the fingers down before this event, including a finger that is moving or lifting.
		// With finger 0 down, finger 1 going down sees 1 and makes POINTER_DOWN; lifting the only
		// finger sees 1 and makes UP.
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
		// Pointers go in finger order; index records where the touching finger lands among them.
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
		// Down and up events carry the index of their pointer in the high bits; a move does not.
		if (action != MotionEvent.ACTION_MOVE)
			action |= index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same; meta state, button state, device, edge flags,
		// source and flags are 0, and both precisions are 1.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		// The finger is cleared only after dispatch, so the up event still lists it.
		if (kind.equals("up"))
			fingers[finger] = null;
	}

	void show(String line) {
		GameScreen g = activity.world;
		// Vehicle slot 0 is the player's car.
		Vehicle car = GameScreen.vehicles[0];
		// The script line is padded to 22 characters, followed by the game fields under the labels
		// in the format.
		System.out.printf("%-22s| state %d world %d stage %d speed %.2f score %d best %d target %d parked %d/%d car %.0f,%.0f angle %.0f sound %s ads %s",
				line, g.state, g.level, g.level2, g.gearIndex, g.timeScore, Levels.bestRecords[g.level2],
				g.hoverIndex, g.parkedCount2, g.layout, car.posX, car.posY, car.heading, Levels.soundEnabled ? "on" : "off",
				onOff(activity.adView));
		// Scans the banner's siblings for second banner views and reports the visibility of each.
		ViewGroup layout = (ViewGroup) activity.adView.getParent();
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof net.daum.adam.publisher.AdView)
				System.out.print(" adam " + onOff(layout.getChildAt(i)));
		// State 9 also prints the highlighted vehicle and the number of active slots.
		if (g.state == 9) {
			int count = 0;
			for (Vehicle v : GameScreen.vehicles)
				if (v.active)
					count++;
			// A vehicle is reported only when the highlight is in range and its slot is active;
			// otherwise the line reads "selected none".
			Vehicle v = g.highlightIndex >= 0 && g.highlightIndex < g.MAX_VEHICLES && GameScreen.vehicles[g.highlightIndex].active
					? GameScreen.vehicles[g.highlightIndex] : null;
			System.out.print(v == null ? " selected none" : String.format(" selected %d type %d at %.0f,%.0f angle %.0f %.0fx%.0f",
					g.highlightIndex, v.type, v.posX, v.posY, v.angle, v.width, v.length));
			System.out.printf(", add type %d, vehicles %d", g.speedLevel, count);
		}
		System.out.println();
	}

	static String onOff(View view) {
		// Only VISIBLE gives on; INVISIBLE and GONE both give off.
		return view.getVisibility() == View.VISIBLE ? "on" : "off";
	}
}
