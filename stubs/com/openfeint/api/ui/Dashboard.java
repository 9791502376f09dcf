/*
 * Only the latest request is kept; earlier ones are overwritten without trace.
 */
package com.openfeint.api.ui;

import android.util.Log;

/**
 * Plain stand-in for the leaderboard service's dashboard. No screen opens: it logs and keeps in
 * lastOpened which page was asked for.
 */
public class Dashboard {

	/**
	 * The last page asked for: "leaderboards", "leaderboard:" + id or "achievements"; null when
	 * none (cleared by OpenFeint.reset()).
	 */
	public static volatile String lastOpened = null;

	private Dashboard() {
	}

	public static void openLeaderboards() {
		open("leaderboards");
	}

	public static void openLeaderboard(String leaderboardId) {
		open("leaderboard:" + leaderboardId);
	}

	public static void openAchievements() {
		open("achievements");
	}

	private static void open(String page) {
		lastOpened = page;
		Log.i("OpenFeint", "dashboard " + page);
	}
}
