/*
 * Writes a fixed line under the tag AdAm when the banner reports it was closed; no state is kept.
 */
package com.obvora.drparking;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Logs the second banner view's closed event.
 */
public class AdClosedListener implements AdView.OnAdClosedListener {

	public AdClosedListener(DrParKingActivity activity) {
		// only logs, so the activity is not kept
	}

	@Override
	public void OnAdClosed() {
		Log.i("AdAm", "closed");
	}
}
