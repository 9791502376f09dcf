/*
 * Receives the result of a score submit and only writes it to the log under the tag Leaderboard.
 */
package com.obvora.drparking;

import android.util.Log;

import com.openfeint.api.resource.Score;

/**
 * Logs how a leaderboard score submit ended.
 */
public class LeaderboardCallback extends Score.SubmitToCB {

	public LeaderboardCallback(GameScreen screen) {
		// only logs, so the screen is not kept
	}

	@Override
	public void onSuccess(boolean newHighScore) {
		// A new high score adds a note; an accepted score that is not the best adds nothing.
		Log.i("Leaderboard", "score submitted" + (newHighScore ? ", new high score" : ""));
	}

	@Override
	public void onFailure(String exceptionMessage) {
		Log.i("Leaderboard", "score submit failed: " + exceptionMessage);
	}
}
