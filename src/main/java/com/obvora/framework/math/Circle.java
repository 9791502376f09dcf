/*
 * A centre and radius; the centre reference is final, but its coordinates and the radius can
 * change.
 */
package com.obvora.framework.math;

/**
 * A circle for overlap tests.
 */
public class Circle {

	public final Vector2 center;
	public float radius;

	public Circle(float x, float y, float radius) {
		this.center = new Vector2(x, y);
		this.radius = radius;
	}
}
