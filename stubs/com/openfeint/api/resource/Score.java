/*
 * An equal score is no new best; the synchronized block makes each compare-and-store atomic, and
 * callbacks run before submitTo returns.
 */
package com.openfeint.api.resource;

import android.util.Log;

import com.openfeint.api.OpenFeint;

/**
 * Plain stand-in for the leaderboard service's score. Submitting keeps the best score per board
 * in Leaderboard.bestScores and answers the callback at once; nothing leaves the device.
 */
public class Score {

	/** Answer to a submit. */
	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}

	private final long score;
	private final String displayText;

	public Score(long score, String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		String id = leaderboard.resourceId;
		if (!OpenFeint.isUserLoggedIn()) {
			Log.i("OpenFeint", "submit " + score + " to leaderboard " + id + ": not logged in");
			if (cb != null) {
				cb.onFailure("not logged in");
			}
			return;
		}
		// higher is better; the first score for a board is always a new best
		boolean newBest;
		synchronized (Leaderboard.bestScores) {
			Long old = Leaderboard.bestScores.get(id);
			newBest = old == null || score > old;
			if (newBest) {
				Leaderboard.bestScores.put(id, score);
			}
		}
		Log.i("OpenFeint", "submit " + score + (displayText != null ? " (" + displayText + ")" : "")
				+ " to leaderboard " + id + (newBest ? ": new best" : ""));
		if (cb != null) {
			cb.onSuccess(newBest);
		}
	}
}
