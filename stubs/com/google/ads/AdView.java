package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the banner ad library's ad view. It is an empty layout the activity can add
 * to its own; it logs what it is asked and no ads are served.
 */
public class AdView extends LinearLayout {

	private static final String TAG = "AdView";

	private final AdSize size;
	private final String publisherId;
	private boolean destroyed = false;

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		this.size = size;
		this.publisherId = publisherId;
		Log.i(TAG, "created " + size + " for " + publisherId);
	}

	public void loadAd(AdRequest request) {
		// nothing is fetched: the view stays empty
		Log.i(TAG, "loadAd " + size + " for " + publisherId + (destroyed ? " (destroyed)" : "") + ": no ad");
	}

	/**
	 * Releases the view: it leaves its parent and takes no more requests.
	 */
	public void a() {
		if (destroyed) {
			return;
		}
		destroyed = true;
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		Log.i(TAG, "destroyed");
	}
}
