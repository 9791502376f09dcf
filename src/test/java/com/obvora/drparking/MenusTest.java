/*
 * Robolectric checks of the menus: start in state 1 with textures loaded, moves between menu
 * states by button and by back key, stage locking, the persisted sound toggle, the dashboard stub
 * and touch scaling. back sends a back-key up and returns whether the activity handled it. States
 * are numbers: 1 main menu, 2 world choice, 3 stage choice, 4 countdown, 5 driving, 6 paused, 7
 * finished, 8 options, 9 editor.
 */
package com.obvora.drparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.openfeint.api.ui.Dashboard;

import org.junit.Test;

public class MenusTest extends GameTest {

	boolean back() {
		return activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startShowsTheMainMenuAndANewSurfaceReloadsTheTextures() {
		assertEquals(1, game.state);
		assertEquals(6, gl.textureUploads);
		assertTrue(gl.sprites > 0);
		assertTrue(game.menu.buttons[game.playButton].enabled);
		activity.onSurfaceCreated(gl.gl, null);
		// A second surface uploads the six textures again but keeps the same world, since GLGame
		// creates a screen only on the first surface.
		assertEquals(12, gl.textureUploads);
		assertEquals(game, activity.world);
	}

	@Test
	public void menusAnswerTouchesAndTheBackKey() {
		tap(game.playButton);
		assertEquals(2, game.state);
		tap(game.world3Button);
		assertEquals(3, game.state);
		// Worlds are zero-based: the third world button selects level 2.
		assertEquals(2, game.level);
		assertTrue(back());
		assertEquals(2, game.state);
		tap(game.backButton);
		assertEquals(1, game.state);
		tap(game.optionsButton);
		assertEquals(8, game.state);
		tap(game.backButton);
		assertEquals(1, game.state);
		tap(game.optionsButton);
		back();
		assertEquals(1, game.state);
		// Back in the main menu finishes the activity.
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onlyStagesAfterARecordedOneOpen() {
		// Index 25 is stage 0 of world 2, since level2 is world times 25 plus the stage; its
		// record opens stage 1 there but not stage 2.
		Levels.bestRecords[25] = 4000;
		tap(game.playButton);
		tap(game.world2Button);
		assertTrue(game.menu.buttons[game.levelButtonIds[0]].enabled);
		assertTrue(game.menu.buttons[game.levelButtonIds[1]].enabled);
		assertFalse(game.menu.buttons[game.levelButtonIds[2]].enabled);
		// a locked stage does not react
		tap(game.levelButtonIds[2]);
		assertEquals(3, game.state);
		tap(game.levelButtonIds[1]);
		assertEquals(4, game.state);
		// Stage 1 of world 2 is 25 + 1 = 26.
		assertEquals(26, game.level2);
	}

	@Test
	public void soundToggleIsKeptAfterARestart() {
		assertTrue(Levels.soundEnabled);
		tap(game.soundButton);
		assertFalse(Levels.soundEnabled);
		restart();
		assertFalse(Levels.soundEnabled);
		tap(game.soundButton);
		restart();
		assertTrue(Levels.soundEnabled);
	}

	@Test
	public void dashboardsOpenFromTheMenus() {
		tap(game.leaderboardsButton);
		// The names and ids opened are read from the Dashboard stub, not from a service.
		assertEquals("leaderboards", Dashboard.lastOpened);
		tap(game.achievementsButton);
		assertEquals("achievements", Dashboard.lastOpened);
		game.level = 3;
		game.setState(7);
		tap(game.worldLeaderboardButton);
		// World 3's leaderboard is opened only from the finished state, here set directly.
		assertEquals("leaderboard:1118897", Dashboard.lastOpened);
	}

	@Test
	public void backKeyPerState() {
		// Each pair is the state before a back key and the state after it: driving pauses,
		// countdown stays in 4, finished, options, editor and world choice go to the main menu,
		// and stage choice goes to world choice.
		int[][] cases = { { 5, 6 }, { 3, 2 }, { 4, 4 }, { 7, 1 }, { 8, 1 }, { 9, 1 }, { 2, 1 } };
		for (int[] c : cases) {
			game.state = c[0];
			assertTrue(back());
			assertEquals(c[1], game.state);
		}
		game.state = 0;
		// State 0 leaves the key unhandled, so back returns false.
		assertFalse(back());
	}

	@Test
	public void touchesAreScaledToThe640HighView() {
		touch(android.view.MotionEvent.ACTION_DOWN, 300, 200);
		Button play = game.menu.buttons[game.playButton];
		assertTrue(play.pressed);
		// touchX and touchY are measured from play.x - play.width and play.y - play.height; they
		// come back in game units, so touches are scaled by 0.75 on the way in and back up to 640
		// units inside.
		assertEquals(300 - play.x + play.width, play.touchX, 0.01f);
		assertEquals(200 - play.y + play.height, play.touchY, 0.01f);
	}
}
