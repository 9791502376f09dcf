/*
 * Writes a fixed line under the tag AdAm when the banner reports a load; no state is kept.
 */
package com.obvora.drparking;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Logs the second banner view's loaded event.
 */
public class AdLoadedListener implements AdView.OnAdLoadedListener {

	public AdLoadedListener(DrParKingActivity activity) {
		// only logs, so the activity is not kept
	}

	@Override
	public void OnAdLoaded() {
		Log.i("AdAm", "loaded");
	}
}
