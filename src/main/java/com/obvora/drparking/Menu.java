/*
 * Holds a fixed pool of 50 buttons, of which the first count are in use. init must run before
 * addButton, which hands out ids in order. Screens show and hide buttons by id, and the touch
 * methods leave their results in each Button's fields; clicked is only ever set here, never
 * cleared.
 */
package com.obvora.drparking;

/**
 * The buttons of every screen. A touch goes to the nearest shown button under it and stays with
 * that button until it is lifted; a moving or lifted finger is matched to the pressed button whose
 * last touch is nearest, so two fingers can hold two buttons at once.
 */
public class Menu {
	/** The dial is stopped at one and a half turns either way. */
	static final float MAX_TURN = 540;

	/**
	 * init creates all 50 slots; addButton overwrites a slot's layout fields but leaves its state
	 * fields as they were.
	 */
	public Button[] buttons = new Button[50];
	/**
	 * The number of slots handed out; only these take part in touches and hideAll.
	 */
	int count;

	public void init() {
		for (int i = 0; i < buttons.length; i++)
			buttons[i] = new Button();
		count = 0;
	}

	public int addButton(int type, int icon, int x, int y, int width, int height) {
		Button b = buttons[count];
		b.type = type;
		b.iconIndex = icon;
		b.x = x;
		b.y = y;
		b.width = width;
		b.height = height;
		return count++;
	}

	public Button getButton(int id) {
		return buttons[id];
	}

	public void show(int id) {
		buttons[id].enabled = true;
	}

	public void hide(int id) {
		buttons[id].enabled = false;
		buttons[id].pressed = false;
	}

	public void hideAll() {
		for (int i = 0; i < count; i++)
			hide(i);
	}

	public void touchDown(float x, float y) {
		Button b = nearest(x, y, false);
		if (b == null)
			return;
		b.pressed = true;
		// Offsets from the top left corner, since width and height are half sizes: a button at x
		// 100 with width 40, touched at x 90, gets touchX 30.
		b.touchX = b.lastTouchX = x - b.x + b.width;
		b.touchY = b.lastTouchY = y - b.y + b.height;
		b.position = b.touchY;
		// Starting direction, so the first move measures its turn from here.
		b.angle = direction(b, x, y);
		// A touch area counts as clicked on touch down; a push button counts only on release.
		if (b.type == 5)
			b.clicked = true;
	}

	public void touchMove(float x, float y) {
		// A move follows the pressed button nearest the finger, even after the finger has slid off
		// it.
		Button b = nearest(x, y, true);
		if (b == null)
			return;
		b.touchX = x - b.x + b.width;
		b.touchY = b.position = y - b.y + b.height;
		if (b.type == 1) {
			float a = direction(b, x, y);
			// The change is brought into -180 to 180, so crossing 0 degrees counts as a small
			// turn: going from 350 to 10 gives -340, then 20.
			float turn = a - b.angle;
			if (turn > 180)
				turn -= 360;
			if (turn < -180)
				turn += 360;
			b.angle = a;
			// dialValue adds up every turn without bound, while value stops at MAX_TURN either
			// way.
			b.dialValue += turn;
			b.value = Math.max(-MAX_TURN, Math.min(MAX_TURN, b.value + turn));
		}
	}

	public void touchUp(float x, float y) {
		Button b = nearest(x, y, true);
		if (b == null)
			return;
		b.pressed = false;
		// A push button clicks only when released inside it; sliding off and lifting cancels the
		// click.
		if (b.type == 3 && b.contains(x, y))
			b.clicked = true;
	}

	/**
	 * The shown button under the point whose centre is nearest, or with pressed set, the pressed
	 * button whose last touch is nearest.
	 */
	Button nearest(float x, float y, boolean pressed) {
		Button best = null;
		float bestDistance = Float.MAX_VALUE;
		for (int i = 0; i < count; i++) {
			Button b = buttons[i];
			if (!b.enabled || (pressed ? !b.pressed : !b.contains(x, y)))
				continue;
			// For pressed buttons, the last finger point is rebuilt from touchX and touchY by
			// undoing the corner offset.
			float px = pressed ? b.touchX + b.x - b.width : b.x;
			float py = pressed ? b.touchY + b.y - b.height : b.y;
			float distance = (x - px) * (x - px) + (y - py) * (y - py);
			// The comparison is strict, so on a tie the lower id wins.
			if (distance < bestDistance) {
				bestDistance = distance;
				best = b;
			}
		}
		return best;
	}

	static float direction(Button b, float x, float y) {
		// Degrees around the button centre. With y growing downwards they turn clockwise on
		// screen, so a point straight below the centre gives 90; negatives are moved into 0 to
		// 360.
		float a = (float) Math.toDegrees(Math.atan2(y - b.y, x - b.x));
		return a < 0 ? a + 360 : a;
	}
}
