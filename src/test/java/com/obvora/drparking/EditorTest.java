/*
 * Robolectric walk-through of the vehicle editor, state 9, reached from the info button. It adds a
 * vehicle, shows that a touch picks the lowest slot within reach, drags both the player's car and
 * the added one, nudges with the pad, turns with the wheel, changes the type and removes the
 * vehicle, then goes back to the menu. Touch positions add game.offsetX to posX, because vehicles
 * are drawn shifted by that much. The back button's width shows the layout change: 60 in the
 * editor, 100 in the main menu.
 */
package com.obvora.drparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class EditorTest extends GameTest {

	@Test
	public void editorAddsPicksDragsNudgesRotatesRetypesAndRemoves() {
		tap(game.infoButton);
		assertEquals(9, game.state);
		assertEquals(60, game.menu.buttons[game.backButton].width, 0);

		tap(game.addVehicleButton);
		int added = game.highlightIndex;
		Vehicle car = GameScreen.vehicles[added];
		assertTrue(added > 0 && car.active);
		// An added vehicle gets width 80.
		assertEquals(80, car.width, 0);

		// a touch picks the lowest slot within reach where it is drawn: the editor's own car first,
		// dragged 200 to the right, then the added one
		float x = game.offsetX + car.posX, y = car.posY;
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		assertEquals(0, game.highlightIndex);
		touch(MotionEvent.ACTION_MOVE, x + 200, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x + 200, y);
		// The 200-unit drag takes vehicles[0] from 320 to 520, which moves it out of reach of the
		// next touch at the same point.
		assertEquals(520, GameScreen.vehicles[0].posX, 0.01f);
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		assertEquals(added, game.highlightIndex);
		touch(MotionEvent.ACTION_MOVE, x + 30, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x + 30, y);
		// The added vehicle also started at 320, so the 30-unit drag leaves it at 350.
		assertEquals(350, car.posX, 0.01f);

		Button pad = game.menu.buttons[game.nudgePad];
		touch(MotionEvent.ACTION_DOWN, pad.x + 70, pad.y);
		frames(10);
		touch(MotionEvent.ACTION_UP, pad.x + 70, pad.y);
		// Ten frames held 70 units right of the pad's centre move the picked vehicle 2 units to
		// the right.
		assertEquals(352, car.posX, 0.01f);

		Button wheel = game.menu.buttons[game.wheelButton];
		touch(MotionEvent.ACTION_DOWN, wheel.x + 100, wheel.y);
		touch(MotionEvent.ACTION_MOVE, wheel.x, wheel.y + 100);
		frames(1);
		touch(MotionEvent.ACTION_UP, wheel.x, wheel.y + 100);
		// A quarter turn of the wheel, 90 degrees, turns the vehicle 30.
		assertEquals(30, car.angle, 0.5f);
		// the wheel turns three times as far as the car; picking the car and holding the wheel
		// still keeps its heading
		touch(MotionEvent.ACTION_DOWN, game.offsetX + car.posX, car.posY);
		frames(1);
		touch(MotionEvent.ACTION_UP, game.offsetX + car.posX, car.posY);
		touch(MotionEvent.ACTION_DOWN, wheel.x + 100, wheel.y);
		frames(1);
		touch(MotionEvent.ACTION_UP, wheel.x + 100, wheel.y);
		assertEquals(30, car.angle, 0.5f);

		tap(game.vehicleTypeButton);
		// The type button leaves speedLevel at 2.
		assertEquals(2, game.speedLevel);
		tap(game.removeVehicleButton);
		assertFalse(car.active);

		tap(game.backButton);
		assertEquals(1, game.state);
		assertEquals(100, game.menu.buttons[game.backButton].width, 0);
	}
}
