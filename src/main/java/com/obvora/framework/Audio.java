/*
 * Has a single method, which turns an asset name into a playable Sound.
 */
package com.obvora.framework;

/**
 * Makes sounds from packed assets.
 */
public interface Audio {

	public Sound newSound(String fileName);
}
