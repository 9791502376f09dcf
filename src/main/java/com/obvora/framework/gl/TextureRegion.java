/*
 * Turns a pixel rectangle into texture coordinates from 0 to 1 once, at construction, using the
 * texture's loaded width and height.
 */
package com.obvora.framework.gl;

/**
 * A rectangle of a texture, given in pixels from its top left corner.
 */
public class TextureRegion {

	public final float u1, v1;
	public final float u2, v2;
	/** the rectangle's size in pixels */
	public final float width, height;
	public final Texture texture;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		// On a 256 by 128 texture, x 64 and width 32 give u1 0.25 and u2 0.375.
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = this.u1 + width / texture.width;
		this.v2 = this.v1 + height / texture.height;
		this.width = width;
		this.height = height;
		this.texture = texture;
	}
}
