/*
 * Boards hold no scores themselves; Score.submitTo reads resourceId.
 */
package com.openfeint.api.resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the leaderboard service's leaderboard. It names a board by id and keeps, in
 * memory, the best score submitted to each board.
 */
public class Leaderboard {

	/** Best submitted score per leaderboard id; cleared by OpenFeint.reset(). */
	public static final Map<String, Long> bestScores = new ConcurrentHashMap<>();

	final String resourceId;

	public Leaderboard(String resourceId) {
		this.resourceId = resourceId;
	}
}
