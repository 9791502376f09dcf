/*
 * Compares the squared distance with the squared radius sum, so no square root is taken; circles
 * that only touch do not overlap.
 */
package com.obvora.framework.math;

/**
 * Tests shapes for overlap.
 */
public class OverlapTester {

	/** True when the centres are closer than the sum of the radii. */
	public static boolean overlapCircles(Circle c1, Circle c2) {
		float dx = c1.center.x - c2.center.x;
		float dy = c1.center.y - c2.center.y;
		float radiusSum = c1.radius + c2.radius;
		return dx * dx + dy * dy < radiusSum * radiusSum;
	}
}
