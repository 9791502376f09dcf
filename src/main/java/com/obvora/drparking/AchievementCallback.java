/*
 * Receives the result of an achievement unlock and only writes it to the log under the tag
 * Achievement.
 */
package com.obvora.drparking;

import android.util.Log;

import com.openfeint.api.resource.Achievement;

/**
 * Logs how an achievement unlock ended.
 */
public class AchievementCallback extends Achievement.UnlockCB {

	public AchievementCallback(GameScreen screen) {
		// only logs, so the screen is not kept
	}

	@Override
	public void onSuccess(boolean newUnlock) {
		// newUnlock separates a first unlock from one the player already had.
		Log.i("Achievement", "achievement unlocked" + (newUnlock ? ", new" : ", already had"));
	}

	@Override
	public void onFailure(String exceptionMessage) {
		Log.i("Achievement", "achievement unlock failed: " + exceptionMessage);
	}
}
