/*
 * Unit-level checks of game rules, called directly on GameScreen instead of driven by touches:
 * rating bands, parking tolerance, the end-of-run test, view centring, target choice, speed
 * limits, the next-stage order and saved data. build sets up any stage by its index and jumps
 * straight to driving, state 5, without running a frame, so each test can then change vehicles and
 * call the rule under test. car is vehicles[0].
 */
package com.obvora.drparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.obvora.framework.FileIO;
import com.obvora.framework.gl.SpriteBatcher;
import com.obvora.framework.gl.TextureRegion;

import org.junit.Test;

import java.io.OutputStream;

public class RulesTest extends GameTest {

	Vehicle car() {
		return GameScreen.vehicles[0];
	}

	void build(int stage) {
		// A stage index holds the world as stage / 25: 15 is world 0, 36 is world 1.
		game.level = stage / 25;
		game.level2 = stage;
		game.setState(4);
		// Forcing state 5 skips the countdown that setState(4) would start.
		game.state = 5;
	}

	@Test
	public void ratingBandsFollowTheStageTarget() {
		int t = game.stageTargets[0] * 10;
		// With t ten times the stage target, scores below 0 rate 0, 0 to 5t - 1 rate 1, 5t rates
		// 2, 7t rates 3, 9t to 10t - 1 rate 4 and 10t rates 5.
		int[][] bands = { { -1, 0 }, { 0, 1 }, { 5 * t - 1, 1 }, { 5 * t, 2 }, { 7 * t, 3 }, { 9 * t, 4 },
				{ 10 * t - 1, 4 }, { 10 * t, 5 } };
		for (int[] band : bands)
			assertEquals(band[1], game.getRating(0, band[0]));
	}

	@Test
	public void parkingToleranceDependsOnTheWorldAndThePadding() {
		build(0);
		Vehicle target = GameScreen.vehicles[game.hoverIndex];
		float padding = (target.length - car().width) / 2 - 2;
		// The allowed heading error shrinks with the world: 12, 10, 9 and 7 degrees for worlds 0
		// to 3.
		float[] tolerance = { 12, 10, 9, 7 };
		for (int world = 0; world < 4; world++) {
			game.level = world;
			car().anchorX = target.anchorX;
			car().anchorY = target.anchorY;
			car().heading = target.angle + tolerance[world] - 0.5f;
			assertTrue(game.checkParked());
			// A car facing the other way, about 180 degrees off, is also accepted within the same
			// tolerance.
			car().heading = target.angle + 180 - tolerance[world] + 0.5f;
			assertTrue(game.checkParked());
			car().heading = target.angle + tolerance[world] + 0.5f;
			assertFalse(game.checkParked());
		}
		car().heading = target.angle;
		// Each row is an x offset, a y offset and whether the car counts as parked: within padding
		// - 1 on both axes passes, padding + 1 on either axis fails.
		float[][] offsets = { { padding - 1, padding - 1, 1 }, { -padding + 1, -padding + 1, 1 },
				{ padding + 1, 0, 0 }, { -padding - 1, 0, 0 }, { 0, padding + 1, 0 }, { 0, -padding - 1, 0 } };
		for (float[] o : offsets) {
			car().anchorX = target.anchorX + o[0];
			car().anchorY = target.anchorY + o[1];
			assertEquals(o[2] == 1, game.checkParked());
		}
	}

	@Test
	public void runEndsOffTheLotOrOnAPendingVehicleOnlyWhileDriving() {
		build(0);
		assertFalse(game.isGameOver());
		// Five units past any edge, left, right of worldWidth, above 0 or below 640, ends the run.
		float[][] places = { { -5, 320 }, { game.worldWidth + 5, 320 }, { 320, -5 }, { 320, 645 } };
		for (float[] p : places) {
			car().posX = p[0];
			car().posY = p[1];
			// step runs after each move so the checks see the new position.
			car().step();
			assertTrue(game.isGameOver());
		}
		game.state = 6;
		// While paused, state 6, the same position does not end the run.
		assertFalse(game.isGameOver());

		game.state = 5;
		int obstacle = 4;
		car().posX = GameScreen.vehicles[obstacle].posX;
		car().posY = GameScreen.vehicles[obstacle].posY;
		car().step();
		assertTrue(game.collidesWithPlayer(obstacle));
		GameScreen.vehicles[obstacle].pending = false;
		// Only a pending vehicle collides: clearing pending removes both the collision and the end
		// of the run.
		assertFalse(game.collidesWithPlayer(obstacle));
		assertFalse(game.isGameOver());
	}

	@Test
	public void viewCentresOnTheCarInALotWiderThanIt() {
		float[] roadX = new float[1];
		// The batcher is replaced so the road sprite's x can be recorded as the HUD is drawn.
		game.batcher = new SpriteBatcher(activity.getGLGraphics(), 200) {
			@Override
			public void drawSprite(float x, float y, float scaleX, float scaleY, float angle, TextureRegion region) {
				if (region == GameAssets.roadRegion)
					roadX[0] = x;
				super.drawSprite(x, y, scaleX, scaleY, angle, region);
			}
		};
		build(15);
		assertEquals(680, game.worldWidth);
		car().posX = 340;
		game.drawHud();
		// the road is drawn at offsetX + 368 less the view's left edge
		assertEquals(340 - 320, game.offsetX + 368 - roadX[0], 0.01f);
	}

	@Test
	public void nextTargetIsNeverTheCurrentOne() {
		build(5);
		for (int i = 0; i < 30; i++) {
			int current = game.hoverIndex;
			// Thirty picks in a row never repeat the current target and always give a parkable
			// vehicle that is not pending.
			game.hoverIndex = game.pickNextTarget();
			assertNotEquals(current, game.hoverIndex);
			assertTrue(GameScreen.vehicles[game.hoverIndex].parkable);
			assertFalse(GameScreen.vehicles[game.hoverIndex].pending);
		}
	}

	@Test
	public void everyStageStartsWithAnEmptyTargetAndNoCollision() {
		// Stages 0 to 99 each start with a target in a slot above 0 that is active, parkable, not
		// pending and not shown, and with no collision at the start.
		for (int stage = 0; stage < 100; stage++) {
			build(stage);
			Vehicle target = GameScreen.vehicles[game.hoverIndex];
			assertTrue("stage " + stage, game.hoverIndex > 0 && target.active && target.parkable);
			assertFalse("stage " + stage, target.pending || target.visible);
			assertFalse("stage " + stage, game.isGameOver());
		}
	}

	@Test
	public void speedIsLimitedAndDecays() {
		build(0);
		// deltaTime 0 shows that gearIndex changes on every call to updateSteering, not with
		// elapsed time.
		game.deltaTime = 0;
		game.steerDirection = 1;
		game.menu.buttons[game.acceleratorButton].pressed = true;
		for (int i = 0; i < 400; i++)
			game.updateSteering();
		// Forward speed stops at 16, decays to 0 with nothing pressed, and reverse stops at -5.
		assertEquals(16, game.gearIndex, 0);
		game.menu.buttons[game.acceleratorButton].pressed = false;
		game.steerDirection = 0;
		for (int i = 0; i < 2000; i++)
			game.updateSteering();
		assertEquals(0, game.gearIndex, 0);
		game.steerDirection = -1;
		for (int i = 0; i < 400; i++)
			game.updateSteering();
		assertEquals(-5, game.gearIndex, 0.02f);
		game.menu.buttons[game.brakeButton].pressed = true;
		game.updateSteering();
		// One braking step lifts a reverse speed of -5 above -4.5.
		assertTrue(game.gearIndex > -4.5f);
	}

	@Test
	public void nextWrapsFromEachWorldsLastStage() {
		// Each row is the stage before next, the stage after it and the world after it: stages 11,
		// 36, 61 and 84 end their worlds, and 84 wraps to stage 0 of world 0.
		int[][] steps = { { 0, 1, 0 }, { 11, 25, 1 }, { 36, 50, 2 }, { 61, 75, 3 }, { 84, 0, 0 } };
		for (int[] s : steps) {
			game.level2 = s[0];
			game.menu.buttons[game.nextButton].clicked = true;
			game.handleLevelNavigation();
			assertEquals(s[1], game.level2);
			assertEquals(s[2], game.level);
			assertEquals(4, game.state);
		}
	}

	@Test
	public void savedDataFallsBackToDefaultsAndKeepsTheBestRecord() throws Exception {
		FileIO files = activity.getFileIO();
		Levels.load(files);
		assertTrue(Levels.soundEnabled);
		assertEquals(-1, Levels.bestRecords[99]);
		try (OutputStream out = files.writeFile(Levels.FILE)) {
			// A file with a line that is not a number is dropped whole: sound stays on and stage 0
			// keeps -1 instead of 12.
			out.write("false\n12\nx\n".getBytes());
		}
		Levels.load(files);
		assertTrue(Levels.soundEnabled);
		assertEquals(-1, Levels.bestRecords[0]);

		// From -1, a score of 0 is new, the same 0 again is not, 500 beats it, 400 does not, and
		// 500 is kept.
		assertTrue(Levels.isNewRecord(3, 0));
		assertFalse(Levels.isNewRecord(3, 0));
		assertTrue(Levels.isNewRecord(3, 500));
		assertFalse(Levels.isNewRecord(3, 400));
		assertEquals(500, Levels.bestRecords[3]);
	}
}
