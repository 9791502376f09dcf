/*
 * The view never gets content or fires the clicked, loaded or closed listeners; after f() it
 * ignores m(), and pausing only logs. Client id and interval just feed the resume log line.
 */
package net.daum.adam.publisher;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Plain stand-in for the Korean banner ad network's ad view. It is an empty layout that keeps its
 * listeners; no ads are served, so each resume reports a load that fails with "no ad".
 */
public class AdView extends RelativeLayout {

	private static final String TAG = "AdView";

	public interface OnAdClickedListener {
		void OnAdClicked();
	}

	public interface OnAdFailedListener {
		void OnAdFailed(String error);
	}

	public interface OnAdLoadedListener {
		void OnAdLoaded();
	}

	public interface OnAdWillLoadListener {
		void OnAdWillLoad(String url);
	}

	public interface OnAdClosedListener {
		void OnAdClosed();
	}

	private OnAdClickedListener clickedListener;
	private OnAdFailedListener failedListener;
	private OnAdLoadedListener loadedListener;
	private OnAdWillLoadListener willLoadListener;
	private OnAdClosedListener closedListener;
	private String clientId;
	private int requestInterval;
	private boolean released = false;

	public AdView(Context context) {
		super(context);
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
		clickedListener = listener;
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
		failedListener = listener;
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
		loadedListener = listener;
	}

	public void setOnAdWillLoadListener(OnAdWillLoadListener listener) {
		willLoadListener = listener;
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
		closedListener = listener;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/** Seconds between requests; kept only for the log. */
	public void setRequestInterval(int seconds) {
		requestInterval = seconds;
	}

	/**
	 * Releases the view: it leaves its parent and drops its listeners.
	 */
	public void f() {
		if (released) {
			return;
		}
		released = true;
		clickedListener = null;
		failedListener = null;
		loadedListener = null;
		willLoadListener = null;
		closedListener = null;
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		Log.i(TAG, "released");
	}

	/** Pauses requests. */
	public void l() {
		Log.i(TAG, "paused");
	}

	/**
	 * Resumes requests. No ad can be had, so the listeners hear a load start (with no url) and
	 * then fail.
	 */
	public void m() {
		if (released) {
			return;
		}
		Log.i(TAG, "resumed, client " + clientId + ", every " + requestInterval + " s");
		if (willLoadListener != null) {
			willLoadListener.OnAdWillLoad(null);
		}
		if (failedListener != null) {
			failedListener.OnAdFailed("no ad");
		}
	}
}
