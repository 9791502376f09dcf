/*
 * Writes a fixed line under the tag AdAm when the banner reports a click; no state is kept.
 */
package com.obvora.drparking;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Logs the second banner view's clicked event.
 */
public class AdClickListener implements AdView.OnAdClickedListener {

	public AdClickListener(DrParKingActivity activity) {
		// only logs, so the activity is not kept
	}

	@Override
	public void OnAdClicked() {
		Log.i("AdAm", "clicked");
	}
}
