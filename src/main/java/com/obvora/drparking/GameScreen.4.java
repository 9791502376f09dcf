package com.obvora.drparking;

import android.util.FloatMath;
import com.openfeint.api.ui.Dashboard;
import com.obvora.framework.gl.BitmapFont;
import com.obvora.framework.gl.SpriteBatcher;
import com.obvora.framework.impl.GLScreen;

import java.util.Random;

public class GameScreen extends GLScreen {

	/**
	 * deltaTime is in seconds. lastTime starts at 0, so the first call yields the full nanoTime
	 * reading as the delta.
	 */
	public void updateDeltaTime() {	
		float now = System.nanoTime() / 1E09F;
        deltaTime = now - lastTime;
        lastTime = now;
	}

	float deltaTime;
	float lastTime;

	static final int MAX_VEHICLES = 50;
	public static float DEG_TO_RAD = 0.017453294F;
	public static Vehicle[] vehicles = new Vehicle[MAX_VEHICLES];
	int worldWidth;
	int worldHeight;
	int parkedCount;
	int hoverIndex;
	int speedLevel;
	int highlightIndex;
	boolean fadeIn;
	boolean isOver;
	public Menu menu;

	public final int stateLoading;
	public final int stateMainMenu;
	public final int stateWorldSelect;
	public final int stateStageSelect;
	public final int statePlaying;
	public final int statePaused;
	public final int stateCleared;
	public final int stateFailed;
	public final int stateOptions;
	public final int stateHelp;
	public final int stateCredits;
	public final int stateEditor;

	// Graphics
	SpriteBatcher batcher;
	BitmapFont font;

	public final Random random;

	// Button ids
	int pauseButton;
	int playButton;
	int optionsButton;
	int leaderboardsButton;
	int achievementsButton;
	int quitButton;
	int dashboardButton;
	int soundButton;
	int infoButton;
	int nextButton;
	int retryButton;
	int worldLeaderboardButton;
	int menuButton;
	int returnButton;
	int backButton;
	int world1Button;
	int world2Button;
	int world3Button;
	int world4Button;
	int addVehicleButton;
	int removeVehicleButton;
	int dragArea;
	int nudgePad;
	int vehicleTypeButton;

	// Level options
	int screenWidth;
	int credits;
	int hintButtonId;
	int level;
	int level2;
	int[] stageTargets;
	int[] stageScores;
	int[] levelButtonIds;
	boolean achievementsRequested;

	public void resetLevel() {
		worldWidth = 640;
		worldHeight = 640;
		highlightIndex = 0;
		speedLevel = 1;

		// Every slot is cleared before the starting vehicle is spawned, so no vehicle from the
		// previous level remains.
		for (int i = 0; i < MAX_VEHICLES; i++) {
			vehicles[i].reset();
		}
		// -1 marks that there is no parked count and no hovered vehicle yet.
		parkedCount = -1;
		hoverIndex = -1;
		worldWidth = 736;
		spawnVehicle(1, Boolean.valueOf(false), 320, 320, 80, 160, 0, Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true));
	}
	
	/**
	 * The max values are the last used stage index of each world and must match the limits in
	 * handleLevelNavigation. Clearing that stage unlocks the world's achievement.
	 */
	public void checkLevelComplete() {
		int max = 11;
		switch (level) {
		case 1:
			max = 36;
			break;
		case 2:
			max = 61;
			break;
		case 3:
			max = 84;
			break;
		}

		if (level2 == max) {
			unlockAchievement(level);
		}

		if (Levels.isNewRecord(level2, credits)) {
			Levels.save(game.getFileIO());
			stageScores[level2] = getRating(level2, credits);

			int temp2 = 0;
			// Totals the stars over the current world's 25-slot block, counting only positive
			// entries.
			for (int i = 0; i < 25; i++) {
				if (Levels.stageStars[level * 25 + i] > 0) temp2 += Levels.stageStars[level * 25 + i];
			}

			drawBlock(level, temp2);
		}
	}

	public void handleWorldSelect() {
		// Each handler clears the clicked flag before acting, so one tap triggers its action only
		// once.
		if (menu.getButton(world1Button).clicked == true) {
			menu.buttons[world1Button].clicked = Boolean.valueOf(false);
			level = 0;
			drawRows(3);
		}
		if (menu.getButton(world2Button).clicked == true) {
			menu.buttons[world2Button].clicked = Boolean.valueOf(false);
			level = 1;
			drawRows(3);
		}
		if (menu.getButton(world3Button).clicked == true) {
			menu.buttons[world3Button].clicked = Boolean.valueOf(false);
			level = 2;
			drawRows(3);
		}
		if (menu.getButton(world4Button).clicked == true) {
			menu.buttons[world4Button].clicked = Boolean.valueOf(false);
			level = 3;
			drawRows(3);
		}
		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			drawRows(1);
		}
	}

	public void handleOptionsInput() {
		if (menu.getButton(dashboardButton).clicked == true) {
			menu.buttons[dashboardButton].clicked = Boolean.valueOf(false);
			achievementsRequested = Boolean.valueOf(true);
		}
		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			drawRows(1);
		}
	}

	/**
	 * Stage indices use 25 slots per world, but only part of each block is used. World 0 has
	 * 0..11, world 1 has 25..36, world 2 has 50..61 and world 3 has 75..84. Stepping past the last
	 * used stage jumps to the next world's first slot. For example, 11 becomes 12, which turns
	 * into 25 with level 1. Past 84 it wraps to 0.
	 */
	public void handleLevelNavigation() {
		if (menu.getButton(nextButton).clicked == true) {
			menu.buttons[nextButton].clicked = Boolean.valueOf(false);

			level2++;

			if (level2 < 25) {
				if (level2 > 11) {
					level2 = 25;
					level = 1;
				}
			} else if (level2 < 50) {
				if (level2 > 36) {
					level2 = 50;
					level = 2;
				}
			} else if (level2 < 75) {
				if (level2 > 61) {
					level2 = 75;
					level = 3;
				}
			} else if (level2 < 100) {
				if (level2 > 84) {
					level2 = 0;
					level = 0;
				}
			}

			if (level2 > 100) level2 = 100;
			drawRows(4);
		}

		if (menu.getButton(retryButton).clicked == true) {
			menu.buttons[retryButton].clicked = Boolean.valueOf(false);
			drawRows(4);
		}

		if (menu.getButton(menuButton).clicked == true) {
			menu.buttons[menuButton].clicked = Boolean.valueOf(false);
			drawRows(1);
		}

		if (menu.getButton(worldLeaderboardButton).clicked == true) {
			menu.buttons[worldLeaderboardButton].clicked = Boolean.valueOf(false);
			switch (level) {
			case 0:
				Dashboard.openLeaderboard("1118867");
				break;
			case 1:
				Dashboard.openLeaderboard("1118877");
				break;
			case 2:
				Dashboard.openLeaderboard("1118887");
				break;
			default:
				Dashboard.openLeaderboard("1118897");
				break;
			}
		}
	}

	public void handleToolbarInput() {
		if (menu.getButton(playButton).clicked == true) {
			menu.buttons[playButton].clicked = Boolean.valueOf(false);
			drawRows(2);
		}

		if (menu.getButton(infoButton).clicked == true) {
			menu.buttons[infoButton].clicked = Boolean.valueOf(false);
			drawRows(9);
		}

		if (menu.getButton(leaderboardsButton).clicked == true) {
			menu.buttons[leaderboardsButton].clicked = Boolean.valueOf(false);
			Dashboard.openLeaderboards();
		}

		if (menu.getButton(achievementsButton).clicked == true) {
			menu.buttons[achievementsButton].clicked = Boolean.valueOf(false);
			Dashboard.openAchievements();
		}

		if (menu.getButton(optionsButton).clicked == true) {
			menu.buttons[optionsButton].clicked = Boolean.valueOf(false);
			drawRows(8);
		}

		if (menu.getButton(quitButton).clicked == true) {
			menu.buttons[quitButton].clicked = Boolean.valueOf(false);
			fadeIn = Boolean.valueOf(true);
		}

		// The sound setting is saved as soon as it is toggled.
		if (menu.getButton(soundButton).clicked == true) {
			menu.buttons[soundButton].clicked = Boolean.valueOf(false);
			Levels.soundEnabled = !Levels.soundEnabled;
			Levels.save(game.getFileIO());
		}
	}

	public void updateVehicles() {
		// vehicle motion
		if (menu.getButton(nudgePad).pressed && highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {

			// The step of 0.2 is applied once per call, so nudge speed depends on how often this
			// method runs.
			float slope = 0.2f;
			if (menu.getButton(nudgePad).angle < 45) {
				vehicles[highlightIndex].posX += slope;
			} else if (menu.getButton(nudgePad).angle < 135) {
				vehicles[highlightIndex].posY += slope;
			} else if (menu.getButton(nudgePad).angle < 225) {
				vehicles[highlightIndex].posX -= slope;
			} else if (menu.getButton(nudgePad).angle < 315) {
				vehicles[highlightIndex].posY -= slope;
			} else {
				vehicles[highlightIndex].posX += slope;
			}
		}

		// vehicle level
		if (menu.getButton(vehicleTypeButton).clicked == true) {
			menu.buttons[vehicleTypeButton].clicked = Boolean.valueOf(false);
			speedLevel++;
			// speedLevel cycles through 0..9 and then wraps to 0.
			if (speedLevel > 9) speedLevel = 0;
		}

		// add vehicle
		if (menu.getButton(addVehicleButton).clicked == true) {
			menu.buttons[addVehicleButton].clicked = Boolean.valueOf(false);
			highlightIndex = spawnVehicle(speedLevel, Boolean.valueOf(true), 320, 320, 90, 170);
			// There are three size tiers: 3 and above is 100x240, 2 is 90x190, and 0..1 is 80x160.
			if (speedLevel > 2) {
				vehicles[highlightIndex].width = 100.0f;
				vehicles[highlightIndex].length = 240.0f;
			} else if (speedLevel > 1) {
				vehicles[highlightIndex].width = 90.0f;
				vehicles[highlightIndex].length = 190.0f;
			} else {
				vehicles[highlightIndex].width = 80.0f;
				vehicles[highlightIndex].length = 160.0f;
			}
		}

		// remove vehicle
		if (menu.getButton(removeVehicleButton).clicked == true) {
			menu.buttons[removeVehicleButton].clicked = Boolean.valueOf(false);

			if (highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {
				vehicles[highlightIndex].reset();
			}
		}

		// pick the vehicle under the touch
		if (menu.getButton(dragArea).clicked == true) {
			menu.buttons[dragArea].clicked = Boolean.valueOf(false);
			highlightIndex = -1;

			for (int i = 0; i < MAX_VEHICLES; i++) {
				if (vehicles[i].active) {
					// A vehicle is picked when |dx| + |dy| to the touch is under half of width
					// plus length; for an 80x160 vehicle that is 120. The lowest active index
					// wins.
					if (abs(vehicles[i].posX - menu.getButton(dragArea).touchX) + abs(vehicles[i].posY - menu.getButton(dragArea).touchY) < (vehicles[i].width + vehicles[i].length) / 2) {
						highlightIndex = i;
						menu.buttons[pauseButton].dialValue = vehicles[highlightIndex].angle * 3;
						break;
					}
				}
			}
		}
		if (menu.getButton(dragArea).pressed && highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {

			// Moves the vehicle by the touch movement since the last stored point. The point is
			// then updated, so each bit of movement is applied only once.
			vehicles[highlightIndex].posX += menu.getButton(dragArea).touchX - menu.getButton(dragArea).lastTouchX;
			vehicles[highlightIndex].posY += menu.getButton(dragArea).touchY - menu.getButton(dragArea).lastTouchY;

			menu.buttons[dragArea].lastTouchX = menu.getButton(dragArea).touchX;
			menu.buttons[dragArea].lastTouchY = menu.getButton(dragArea).touchY;
		}

		if (menu.getButton(pauseButton).pressed && highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {

			// car direction
			vehicles[highlightIndex].angle = menu.getButton(pauseButton).dialValue;

			// Wraps the angle into 0..360. A value of exactly 360 is left as it is.
			while (vehicles[highlightIndex].angle > 360) {
				vehicles[highlightIndex].angle -= 360;
			}
			while (vehicles[highlightIndex].angle < 0) {
				vehicles[highlightIndex].angle += 360;
			}
		}

		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			drawRows(1);
		}
	}

	public void handleLevelButtons() {
		for (int i = 0; i < levelButtonIds.length; i++) {
			if (menu.getButton(levelButtonIds[i]).clicked == true) {
				menu.buttons[levelButtonIds[i]].clicked = Boolean.valueOf(false);
				// Converts the on-screen button position to a global stage index. For example,
				// button 3 in world 2 gives 53.
				level2 = i + (level * 25);
				drawRows(4);
				// Returns so that only one stage button is handled per call. The back button is
				// not checked in that call.
				return;
			}
		}
		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			drawRows(2);
		}
	}

	public void handleEndInput() {
		// The return button goes to the state number held in hintButtonId.
		int tempId = hintButtonId;

		if (menu.getButton(returnButton).clicked == true) {
			menu.buttons[returnButton].clicked = Boolean.valueOf(false);
			drawRows(tempId);
		}

		if (menu.getButton(retryButton).clicked == true) {
			menu.buttons[retryButton].clicked = Boolean.valueOf(false);
			drawRows(4);
		}

		if (menu.getButton(menuButton).clicked == true) {
			menu.buttons[menuButton].clicked = Boolean.valueOf(false);
			drawRows(1);
		}

		if (menu.getButton(worldLeaderboardButton).clicked == true) {
			menu.buttons[worldLeaderboardButton].clicked = Boolean.valueOf(false);
			switch (level) {
			case 0:
				Dashboard.openLeaderboard("1118867");
				break;
			case 1:
				Dashboard.openLeaderboard("1118877");
				break;
			case 2:
				Dashboard.openLeaderboard("1118887");
				break;
			default:
				Dashboard.openLeaderboard("1118897");
				break;
			}
		}
	}

	/**
	 * Finds the hitch point of vehicle 0: hitchOffset from its pivot along its heading in degrees.
	 * At angle 0, sin is 0 and cos is 1, so the point is (pivotX, pivotY - hitchOffset).
	 */
	public void snapHitchedVehicles() {
		float x2 = vehicles[0].pivotX;
		x2 += vehicles[0].hitchOffset * FloatMath.sin(DEG_TO_RAD * vehicles[0].angle);
		float y2 = vehicles[0].pivotY;
		y2 -= vehicles[0].hitchOffset * FloatMath.cos(DEG_TO_RAD * vehicles[0].angle);

		// Index 0 is the towing vehicle, so the scan starts at 1.
		for (int i = 1; i < MAX_VEHICLES; i++) {
			if (vehicles[i].active != Boolean.valueOf(false) && vehicles[i].hitchable != Boolean.valueOf(false)) {
				float error = abs(x2 - vehicles[i].posX) + abs(y2 - vehicles[i].posY);
				// Closeness is measured as |dx| + |dy|, not straight-line distance. Only active
				// hitchable vehicles within 200 of the hitch point are snapped.
				if (error < 200) {
					vehicles[i].angle = vehicles[i].restAngle;
					// The pivot is placed hitchOffset behind the position, along restAngle,
					// mirroring the sign pattern used for vehicle 0 above.
					vehicles[i].pivotX = vehicles[i].posX;
					vehicles[i].pivotX -= vehicles[i].hitchOffset * FloatMath.sin(DEG_TO_RAD * vehicles[i].angle);
					vehicles[i].pivotY = vehicles[i].posY;
					vehicles[i].pivotY += vehicles[i].hitchOffset * FloatMath.cos(DEG_TO_RAD * vehicles[i].angle);
				}
			}
		}
	}

	public void presentWorldSelect() {
		batcher.beginBatch(Assets.menuTexture);
		// The background is scaled by 4/3 and centred at half the screen width.
		batcher.drawSpriteScaled(screenWidth / 2, 320.0f, 1.3333334f, 1.3333334f, Assets.backgroundRegion);
		batcher.endBatch();
		batcher.beginBatch(Assets.frameTexture);
		batcher.drawSprite(41.0f, 320.0f, Assets.leftFrameRegion);
		batcher.drawSprite(screenWidth - 41, 320.0f, Assets.rightFrameRegion);
		batcher.endBatch();
		batcher.beginBatch(Assets.menuTexture);
		// world icons are drawn only for unlocked worlds
		if (!menu.getButton(world2Button).locked) {
			batcher.drawSprite(menu.buttons[world2Button].x, menu.buttons[world2Button].y, Assets.worldIcons[1]);
		}
		if (!menu.getButton(world3Button).locked) {
			batcher.drawSprite(menu.buttons[world3Button].x, menu.buttons[world3Button].y, Assets.worldIcons[2]);
		}
		if (!menu.getButton(world4Button).locked) {
			batcher.drawSprite(menu.buttons[world4Button].x, menu.buttons[world4Button].y, Assets.worldIcons[3]);
		}
		batcher.endBatch();
	}

	public void presentCredits() {
		batcher.beginBatch(Assets.menuTexture);
		batcher.drawSpriteScaled(screenWidth / 2, 320.0f, 1.3333334f, 1.3333334f, Assets.backgroundRegion);
		batcher.endBatch();
		batcher.beginBatch(Assets.frameTexture);
		batcher.drawSprite(41.0f, 320.0f, Assets.leftFrameRegion);
		batcher.drawSprite(screenWidth - 41, 320.0f, Assets.rightFrameRegion);
		batcher.endBatch();
		batcher.beginBatch(Assets.fontTexture);
		Assets.font.drawText(batcher, "- Excutive Producer", screenWidth / 2 - 160, 140.0f);
		Assets.font.drawText(batcher, "Jordan Hale", screenWidth / 2 - 160, 180.0f);
		Assets.font.drawText(batcher, "- Programmer", screenWidth / 2 - 160, 240.0f);
		Assets.font.drawText(batcher, "Casey Lind", screenWidth / 2 - 160, 280.0f);
		Assets.font.drawText(batcher, "- Graphic Artist", screenWidth / 2 - 160, 340.0f);
		Assets.font.drawText(batcher, "Robin Vale, Taylor Moss", screenWidth / 2 - 160, 380.0f);
		Assets.font.drawText(batcher, "- Level Designer", screenWidth / 2 - 160, 440.0f);
		Assets.font.drawText(batcher, "Jordan Hale, Morgan Reed", screenWidth / 2 - 160, 480.0f);
		batcher.endBatch();
	}

}
