/*
 * A mutable point; set changes both coordinates and returns this so calls can be chained.
 */
package com.obvora.framework.math;

/**
 * A point or direction in the plane.
 */
public class Vector2 {

	public float x, y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
