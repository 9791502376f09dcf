/*
 * Separates read-only assets shipped with the game from files the game writes itself; every method
 * may throw IOException, for instance when a file to read does not exist.
 */
package com.obvora.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads packed assets, and reads and writes the game's own files.
 */
public interface FileIO {

	public InputStream readAsset(String fileName) throws IOException;

	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
