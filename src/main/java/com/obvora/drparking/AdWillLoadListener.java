/*
 * Writes the URL under the tag AdAm when the banner is about to load; no state is kept.
 */
package com.obvora.drparking;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Logs the second banner view's will-load event.
 */
public class AdWillLoadListener implements AdView.OnAdWillLoadListener {

	public AdWillLoadListener(DrParKingActivity activity) {
		// only logs, so the activity is not kept
	}

	@Override
	public void OnAdWillLoad(String url) {
		Log.i("AdAm", "will load: " + url);
	}
}
