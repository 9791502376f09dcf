/*
 * Decodes the asset into a bitmap, copies its pixels into a direct buffer and uploads them to a
 * new GL texture with linear filtering, all on the GL that glGame's graphics holds at the time of
 * the call. The constructor loads at once, so that GL must be current when a Texture is made.
 * width and height are set from the image, and TextureRegion divides by them.
 */
package com.obvora.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obvora.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG asset uploaded into a GL texture. Call reload after a new surface, whose new GL context
 * no longer holds it.
 */
public class Texture {

	GLGame glGame;
	String fileName;
	int textureId;
	/** the image's size in pixels */
	public int width, height;

	public Texture(GLGame glGame, String fileName) {
		this.glGame = glGame;
		this.fileName = fileName;
		load();
	}

	private void load() {
		GL10 gl = glGame.getGLGraphics().getGL();
		int[] textureIds = new int[1];
		// A new id on every load; after a surface change, the old id belongs to the lost context.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		InputStream in = null;
		try {
			in = glGame.getFileIO().readAsset(fileName);
			// Straight alpha suits the GL_SRC_ALPHA blending the game uses.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPremultiplied = false;
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it cannot decode; turning that into an
			// IOException sends it down the same path as a read failure.
			if (bitmap == null)
				throw new IOException("not an image");
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// ARGB_8888 pixels lie in memory as R, G, B, A bytes.
			ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(pixels);
			// copyPixelsToBuffer leaves the position at the end, and glTexImage2D reads from the
			// current position.
			pixels.position(0);
			// The pixels now live in the buffer, so the bitmap's memory is freed at once.
			bitmap.recycle();

			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA,
					GL10.GL_UNSIGNED_BYTE, pixels);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Unbinding keeps the upload from leaving this texture bound for later draws; bind
			// selects it when it is needed.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		} catch (IOException e) {
			// Any failure becomes an unchecked exception naming the file.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			// The stream is closed on success and on failure; an error while closing is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** Uploads the image again, into the GL context of the current surface. */
	public void reload() {
		load();
	}

	public void bind() {
		GL10 gl = glGame.getGLGraphics().getGL();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
