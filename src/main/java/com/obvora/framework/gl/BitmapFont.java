package com.obvora.framework.gl;

/** Placeholder for a font; text is drawn with Font. */
public class BitmapFont {
}
