package com.openfeint.api;

import android.util.Log;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.ui.Dashboard;

/**
 * Plain stand-in for the sign-in and leaderboard service's entry point. No service is reached:
 * login succeeds at once and the state lives in memory, logged under the tag "OpenFeint".
 */
public class OpenFeint {

	private static final String TAG = "OpenFeint";

	private static volatile boolean loggedIn = false;

	private OpenFeint() {
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	/** Logs the user out; submitted scores and unlocks are kept. */
	public static void onExit() {
		loggedIn = false;
		Log.i(TAG, "onExit");
	}

	public static boolean isUserLoggedIn() {
		return loggedIn;
	}

	public static void login() {
		loggedIn = true;
		Log.i(TAG, "login");
	}

	/**
	 * For tests: logs out and forgets every score, unlock and opened dashboard.
	 */
	public static void reset() {
		loggedIn = false;
		Leaderboard.bestScores.clear();
		Achievement.unlocked.clear();
		Dashboard.lastOpened = null;
	}
}
