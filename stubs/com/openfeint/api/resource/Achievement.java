/*
 * Callbacks run before unlock returns; the only failure is not being logged in, and unlocks last
 * only while the process runs.
 */
package com.openfeint.api.resource;

import android.util.Log;

import com.openfeint.api.OpenFeint;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the leaderboard service's achievement. Unlocking keeps the id in memory in
 * Achievement.unlocked and answers the callback at once; nothing leaves the device.
 */
public class Achievement {

	/** Answer to an unlock. */
	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public abstract void onFailure(String exceptionMessage);
	}

	/** Ids of the unlocked achievements; cleared by OpenFeint.reset(). */
	public static final Set<String> unlocked = ConcurrentHashMap.newKeySet();

	private final String resourceId;

	public Achievement(String resourceId) {
		this.resourceId = resourceId;
	}

	public void unlock(UnlockCB cb) {
		if (!OpenFeint.isUserLoggedIn()) {
			Log.i("OpenFeint", "unlock achievement " + resourceId + ": not logged in");
			if (cb != null) {
				cb.onFailure("not logged in");
			}
			return;
		}
		// only the first unlock is new
		boolean newUnlock = unlocked.add(resourceId);
		Log.i("OpenFeint", "unlock achievement " + resourceId + (newUnlock ? ": new" : ": already unlocked"));
		if (cb != null) {
			cb.onSuccess(newUnlock);
		}
	}
}
