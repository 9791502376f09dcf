/*
 * Plain state that Menu fills in from touches; apart from the hit test, it has no logic.
 */
package com.obvora.drparking;

/**
 * One touch control of the Menu. x and y are its centre; width and height reach from the centre
 * to each side. Types: 1 a dial, 2 a pedal, 3 a push button, 4 the gear lever, 5 a touch area.
 */
public class Button {
	public int type, iconIndex;
	public float x, y, width, height;
	public boolean enabled, pressed, clicked, locked;
	/** The dial's finger direction from its centre in degrees, and how far it has been turned. */
	public float angle, value, dialValue;
	/** The gear lever's touch, from its top end. */
	public float position;
	/** The finger, from the button's top left corner. */
	public float touchX, touchY, lastTouchX, lastTouchY;

	/**
	 * Strict comparisons against the half sizes: a button at x 100 with width 40 takes x from 60
	 * to 140, both ends excluded.
	 */
	public boolean contains(float px, float py) {
		return Math.abs(px - x) < width && Math.abs(py - y) < height;
	}
}
