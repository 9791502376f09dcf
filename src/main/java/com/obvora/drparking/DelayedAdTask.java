/*
 * Sets adsEnabled before calling updateAds, so that update already sees the ads allowed.
 */
package com.obvora.drparking;

/**
 * Posted once, a few seconds after the activity starts: turns the ads on and updates them.
 */
public class DelayedAdTask implements Runnable {

	private final DrParKingActivity activity;

	public DelayedAdTask(DrParKingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adsEnabled = true;
		activity.updateAds();
	}
}
