/*
 * Keeps the activity and calls its updateAds each time the task runs, wherever it was posted.
 */
package com.obvora.drparking;

/**
 * Posted by updateAds to run it again; each run posts the next one.
 */
public class AdVisibilityTask implements Runnable {

	private final DrParKingActivity activity;

	public AdVisibilityTask(DrParKingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateAds();
	}
}
