/*
 * Keeps vertex positions and texture coordinates in plain float arrays while sprites are added,
 * and copies them into direct buffers only when endBatch draws. The index buffer never changes
 * after the constructor, because every sprite uses the same six-index pattern over its own four
 * corners. numSprites is the only state that moves: beginBatch and endBatch reset it, and
 * drawSprite advances it.
 */
package com.obvora.framework.gl;

import com.obvora.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites of one texture and draws them with one GL call. A batch holding maxSprites
 * sprites is drawn at once and goes on empty.
 */
public class SpriteBatcher {

	final GLGraphics glGraphics;
	final int maxSprites;
	/** x, y per corner, four corners per sprite */
	final float[] positions;
	/** u, v per corner */
	final float[] texCoords;
	/**
	 * Direct buffers in native byte order, which GL reads outside the Java heap.
	 */
	final FloatBuffer positionBuffer;
	final FloatBuffer texCoordBuffer;
	final ShortBuffer indices;
	/**
	 * Sprites added since the last draw or begin.
	 */
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		// Eight floats per sprite: x and y for each of four corners.
		this.positions = new float[maxSprites * 4 * 2];
		this.texCoords = new float[maxSprites * 4 * 2];
		this.positionBuffer = newFloatBuffer(positions.length);
		this.texCoordBuffer = newFloatBuffer(texCoords.length);

		// two triangles per sprite: top left, top right, bottom right and back
		short[] quads = new short[maxSprites * 6];
		// Sprite n uses vertices 4n to 4n+3, so sprite 1 gets 4, 5, 6, 6, 7, 4.
		for (int i = 0, j = 0; i < quads.length; i += 6, j += 4) {
			quads[i] = (short) j;
			quads[i + 1] = (short) (j + 1);
			quads[i + 2] = (short) (j + 2);
			quads[i + 3] = (short) (j + 2);
			quads[i + 4] = (short) (j + 3);
			quads[i + 5] = (short) j;
		}
		indices = ByteBuffer.allocateDirect(quads.length * 2).order(ByteOrder.nativeOrder())
				.asShortBuffer();
		indices.put(quads);
		// flip sets the limit at the end and the position at 0, where glDrawElements starts
		// reading.
		indices.flip();
	}

	private static FloatBuffer newFloatBuffer(int size) {
		return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void beginBatch(Texture texture) {
		// The texture is bound here and stays bound through every flush of the batch. Sprites not
		// yet drawn are discarded, so the previous batch needs its endBatch first.
		texture.bind();
		numSprites = 0;
	}

	public void endBatch() {
		// An empty batch issues no GL calls.
		if (numSprites == 0)
			return;
		// Only the floats of the sprites added are copied, and flip makes each buffer end there.
		int size = numSprites * 4 * 2;
		positionBuffer.clear();
		positionBuffer.put(positions, 0, size);
		positionBuffer.flip();
		texCoordBuffer.clear();
		texCoordBuffer.put(texCoords, 0, size);
		texCoordBuffer.flip();

		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, positionBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
		// Six indices per sprite; the whole index buffer is passed, but only the first numSprites
		// times 6 are read.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		// Client arrays are switched off again, so later GL calls start without them.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		numSprites = 0;
	}

	public void drawSprite(float x, float y, TextureRegion region) {
		drawSprite(x, y, 1, 1, 0, region);
	}

	public void drawSprite(float x, float y, float angle, TextureRegion region) {
		drawSprite(x, y, 1, 1, angle, region);
	}

	public void drawSprite(float x, float y, float scaleX, float scaleY, TextureRegion region) {
		drawSprite(x, y, scaleX, scaleY, 0, region);
	}

	/**
	 * Draws the region centred on (x, y) at its pixel size times the scale factors, turned by
	 * angle degrees about its centre. With y growing downwards the region's top row is drawn at
	 * the smaller y.
	 */
	public void drawSprite(float x, float y, float scaleX, float scaleY, float angle,
			TextureRegion region) {
		// A full batch is drawn at once with the texture still bound, so any number of sprites can
		// be added.
		if (numSprites == maxSprites)
			endBatch();

		// Half sizes, so the corners lie at plus and minus these values from the centre.
		float halfWidth = region.width * scaleX / 2;
		float halfHeight = region.height * scaleY / 2;
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);

		int i = numSprites * 8;
		// Corners go top left, top right, bottom right, bottom left, matching the constructor's
		// index pattern and the region's u and v.
		corner(i, x, y, -halfWidth, -halfHeight, cos, sin, region.u1, region.v1);
		corner(i + 2, x, y, halfWidth, -halfHeight, cos, sin, region.u2, region.v1);
		corner(i + 4, x, y, halfWidth, halfHeight, cos, sin, region.u2, region.v2);
		corner(i + 6, x, y, -halfWidth, halfHeight, cos, sin, region.u1, region.v2);
		numSprites++;
	}

	/** Puts the corner (dx, dy) from the centre, turned by the angle, at index i. */
	private void corner(int i, float x, float y, float dx, float dy, float cos, float sin,
			float u, float v) {
		// The usual rotation of (dx, dy): at 90 degrees the top left corner (-hw, -hh) moves to
		// (x+hh, y-hw), so on a y-down screen a positive angle turns clockwise.
		positions[i] = x + dx * cos - dy * sin;
		positions[i + 1] = y + dx * sin + dy * cos;
		texCoords[i] = u;
		texCoords[i + 1] = v;
	}
}
