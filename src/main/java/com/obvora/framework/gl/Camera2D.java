/*
 * Sets the GL viewport and projection each time setViewportAndMatrices is called, reading the
 * surface size from GLGraphics at that moment, so calling it again after a surface change picks up
 * the new size.
 */
package com.obvora.framework.gl;

import com.obvora.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the area from (0, 0) to (frustumWidth, frustumHeight) over the whole surface, with y
 * growing downwards.
 */
public class Camera2D {

	final GLGraphics glGraphics;
	final float frustumWidth, frustumHeight;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom is frustumHeight and top is 0, which flips y so that 0 is the top edge; near 1
		// and far -1 keep z 0 inside the view. The frustum is stretched over the viewport, so 800
		// by 480 units on an 800 by 480 surface map one unit to one pixel.
		gl.glOrthof(0, frustumWidth, frustumHeight, 0, 1, -1);
		// Modelview is reset so sprites are drawn directly in these units.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
