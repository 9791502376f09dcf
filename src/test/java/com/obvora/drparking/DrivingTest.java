/*
 * Robolectric checks of a run on world 1: countdown, gear lever, accelerator, steering wheel and
 * brake, then how a run ends, by a crash, by leaving the lot or by parking, and where next leads.
 * car is always vehicles[0]. park places it on the current target without driving there and runs a
 * frame so the game can detect it. wheel sends a two-pointer event so the accelerator stays held
 * while a second finger turns the wheel. The numbered states asserted here are those the game
 * moves through: 4 countdown, 5 driving, 6 paused, 7 finished.
 */
package com.obvora.drparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;

import org.junit.Test;

public class DrivingTest extends GameTest {

	Vehicle car() {
		return GameScreen.vehicles[0];
	}

	/** Puts the car's body on the target space, facing along it, and runs a frame. */
	void park() {
		Vehicle target = GameScreen.vehicles[game.hoverIndex];
		car().heading = target.angle;
		// The car's position sits frontOffset behind the target anchor, against the heading: at
		// angle 0 posX equals anchorX and posY is anchorY + frontOffset; at angle 90 posX is
		// anchorX - frontOffset and posY equals anchorY.
		car().posX = target.anchorX - car().frontOffset * (float) Math.sin(GameScreen.DEG_TO_RAD * target.angle);
		car().posY = target.anchorY + car().frontOffset * (float) Math.cos(GameScreen.DEG_TO_RAD * target.angle);
		frames(1);
	}

	/** A second finger on the wheel while the first holds the accelerator. */
	void wheel(int action, float x, float y) {
		Button gas = game.menu.buttons[game.acceleratorButton];
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		// Pointer 0 keeps the default id 0, so the two fingers are told apart by id.
		props[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// Game coordinates are scaled by 0.75 to screen pixels, the same 480/640 factor
		// GameTest.touch uses.
		coords[0].x = gas.x * 0.75f;
		coords[0].y = gas.y * 0.75f;
		coords[1].x = x * 0.75f;
		coords[1].y = y * 0.75f;
		long now = SystemClock.uptimeMillis();
		// The index bits name pointer 1 as the finger that went down or up, so the accelerator
		// finger at index 0 is left as it is.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		frames(1);
	}

	@Test
	public void carMovesWithGearAcceleratorAndWheelAndBrakes() {
		tap(game.playButton);
		tap(game.world1Button);
		tap(game.levelButtonIds[0]);
		assertEquals(4, game.state);
		float startY = car().posY;
		frames(30);
		assertEquals(4, game.state);
		// Setting the timer to 4.1 ends the countdown on the next frame instead of waiting it out.
		game.countdownTimer = 4.1f;
		frames(1);
		assertEquals(5, game.state);

		Button lever = game.menu.buttons[game.playerIndex];
		// A touch 90 units below the lever's centre selects forward, read back as steerDirection
		// 1.
		touch(MotionEvent.ACTION_DOWN, lever.x, lever.y + 90);
		frames(1);
		touch(MotionEvent.ACTION_UP, lever.x, lever.y + 90);
		assertEquals(1, game.steerDirection);
		press(game.acceleratorButton);
		frames(60);
		// Sixty frames of accelerator push gearIndex past 4 and move the car up the screen,
		// smaller y, with heading unchanged at 0.
		assertTrue(game.gearIndex > 4);
		assertTrue(car().posY < startY - 10);
		assertEquals(0, car().heading, 0.01f);

		Button wheel = game.menu.buttons[game.wheelButton];
		// Right of centre, then below, left and above is clockwise on a screen whose y grows
		// downwards: three quarter turns, 270.
		wheel(MotionEvent.ACTION_POINTER_DOWN, wheel.x + 100, wheel.y);
		wheel(MotionEvent.ACTION_MOVE, wheel.x, wheel.y + 100);
		wheel(MotionEvent.ACTION_MOVE, wheel.x - 100, wheel.y);
		wheel(MotionEvent.ACTION_MOVE, wheel.x, wheel.y - 100);
		assertEquals(270, wheel.value, 1);
		float x = car().posX;
		frames(30);
		// A clockwise wheel turns the car to a heading between 1 and 90 and moves it towards
		// larger x, while the accelerator finger is still held.
		assertTrue(car().heading > 1 && car().heading < 90);
		assertTrue(car().posX > x);
		assertTrue(game.menu.buttons[game.acceleratorButton].pressed);

		wheel(MotionEvent.ACTION_POINTER_UP, wheel.x, wheel.y - 100);
		release(game.acceleratorButton);
		press(game.brakeButton);
		frames(20);
		// Twenty frames of brake bring gearIndex back to 0, and the released wheel springs back
		// below 270 without ending the run.
		assertEquals(0, game.gearIndex, 0.05f);
		assertTrue(wheel.value < 270);
		assertEquals(5, game.state);
	}

	@Test
	public void runEndsOnAnObstacleOrOffTheLotWithNoNext() {
		drive(0);
		// On stage 0 this point ends the run, with no record saved and next disabled, but retry
		// enabled.
		car().posX = 220;
		car().posY = 230;
		frames(1);
		assertEquals(7, game.state);
		assertFalse(game.menu.buttons[game.nextButton].enabled);
		assertTrue(game.menu.buttons[game.retryButton].enabled);
		assertEquals(-1, Levels.bestRecords[0]);

		tap(game.retryButton);
		game.countdownTimer = 4.1f;
		frames(1);
		// After the retry, a y of 620 also ends the run, with next still disabled.
		car().posY = 620;
		frames(1);
		assertEquals(7, game.state);
		assertFalse(game.menu.buttons[game.nextButton].enabled);
	}

	@Test
	public void parkingClearsTheStageSavesTheRecordAndOpensTheNext() {
		drive(0);
		frames(30);
		park();
		assertEquals(7, game.state);
		int record = Levels.bestRecords[0];
		// The record saved for stage 0 equals the run's timeScore, and the leaderboard stub holds
		// the same value under that id.
		assertTrue(record > 9000 && record == game.timeScore);
		assertEquals(Long.valueOf(record), Leaderboard.bestScores.get("1118867"));
		assertTrue(game.menu.buttons[game.nextButton].enabled);

		// After a restart the record is still there and opens stage 1 of world 1, but not stage 2.
		restart();
		assertEquals(record, Levels.bestRecords[0]);
		tap(game.playButton);
		tap(game.world1Button);
		assertTrue(game.menu.buttons[game.levelButtonIds[1]].enabled);
		assertFalse(game.menu.buttons[game.levelButtonIds[2]].enabled);
	}

	@Test
	public void eachParkOfAStagePicksANewTargetAndFillsTheOthers() {
		// Stage 2 needs two parks: the first keeps the run going in state 5 with one parked, the
		// second finishes it.
		game.level2 = 2;
		game.setState(4);
		game.countdownTimer = 4.1f;
		frames(1);
		int first = game.hoverIndex;
		assertFalse(GameScreen.vehicles[first].visible);
		park();
		assertEquals(5, game.state);
		assertEquals(1, game.parkedCount2);
		assertNotEquals(first, game.hoverIndex);
		// The new target is empty, and every other parkable vehicle in slots 1 to 49, except the
		// first target and the new one, is pending and visible.
		assertFalse(GameScreen.vehicles[game.hoverIndex].pending);
		assertFalse(GameScreen.vehicles[game.hoverIndex].visible);
		for (int i = 1; i < 50; i++) {
			Vehicle v = GameScreen.vehicles[i];
			if (v.parkable && i != first && i != game.hoverIndex)
				assertTrue(v.pending && v.visible);
		}
		park();
		assertEquals(7, game.state);
	}

	@Test
	public void pauseResumesRetriesAndGoesToTheMenu() {
		drive(0);
		tap(game.pauseArea);
		assertEquals(6, game.state);
		tap(game.returnButton);
		assertEquals(5, game.state);
		tap(game.pauseArea);
		car().posY -= 40;
		// Retry restarts the countdown at 0 even after the car has moved during the pause.
		tap(game.retryButton);
		assertEquals(4, game.state);
		assertEquals(0, game.countdownTimer, 0.1f);
		game.countdownTimer = 4.1f;
		frames(1);
		tap(game.pauseArea);
		tap(game.menuButton);
		assertEquals(1, game.state);
	}

	@Test
	public void nextGoesToTheFollowingStageAndFromAWorldsLastStageToTheNextWorld() {
		drive(0);
		park();
		tap(game.nextButton);
		assertEquals(4, game.state);
		assertEquals(1, game.level2);

		// Stage 11 is world 1's last stage; after four parks it finishes, unlocks this
		// achievement, and next leads to stage 25, the first of level 1.
		game.level2 = 11;
		game.setState(4);
		game.countdownTimer = 4.1f;
		frames(1);
		for (int i = 0; i < 4; i++)
			park();
		assertEquals(7, game.state);
		assertTrue(Achievement.unlocked.contains("1593772"));
		tap(game.nextButton);
		assertEquals(4, game.state);
		assertEquals(25, game.level2);
		assertEquals(1, game.level);
	}
}
