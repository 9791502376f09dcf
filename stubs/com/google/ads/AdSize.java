package com.google.ads;

/**
 * Plain stand-in for the banner ad library's ad size. It only names the one banner size the game
 * asks for; no ads are served.
 */
public class AdSize {

	/** The banner size, 320x50. */
	public static final AdSize a = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
