/*
 * Cuts a texture into 96 equal TextureRegions at construction, and draws a string as a row of
 * sprites through a SpriteBatcher, one glyph width apart.
 */
package com.obvora.framework.gl;

/**
 * A fixed-width font: a grid of glyphs for the characters 32 to 127, in a texture.
 */
public class Font {

	final int glyphWidth;
	final TextureRegion[] glyphs = new TextureRegion[96];

	/** The glyphs start at (offsetX, offsetY), glyphsPerRow to a row. */
	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth,
			int glyphHeight) {
		this.glyphWidth = glyphWidth;
		for (int i = 0; i < glyphs.length; i++) {
			// Glyph i sits at column i mod glyphsPerRow and row i div glyphsPerRow: with 16 per
			// row, 'A' (index 33) is column 1, row 2.
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * glyphWidth,
					offsetY + (i / glyphsPerRow) * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	/**
	 * x, y is the centre of the first glyph. Characters outside 32 to 127 are skipped and take no
	 * room.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		for (int i = 0; i < text.length(); i++) {
			// The index is the character code minus 32, so space is glyph 0 and 127 is the last
			// glyph.
			int c = text.charAt(i) - ' ';
			if (c < 0 || c >= glyphs.length)
				continue;
			// This only adds to the batch; the batch must have been begun with this font's
			// texture, and its endBatch does the drawing.
			batcher.drawSprite(x, y, glyphs[c]);
			x += glyphWidth;
		}
	}
}
