/*
 * Writes the banner's error text under the tag AdAm when loading fails; no state is kept.
 */
package com.obvora.drparking;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Logs the second banner view's failed event.
 */
public class AdFailedListener implements AdView.OnAdFailedListener {

	public AdFailedListener(DrParKingActivity activity) {
		// only logs, so the activity is not kept
	}

	@Override
	public void OnAdFailed(String error) {
		Log.i("AdAm", "failed: " + error);
	}
}
