package com.obvora.drparking;

import android.util.FloatMath;
import android.util.Log;

import com.obvora.framework.Game;
import com.obvora.framework.gl.BitmapFont;
import com.obvora.framework.gl.Camera2D;
import com.obvora.framework.gl.SpriteBatcher;
import com.obvora.framework.impl.GLScreen;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {

	int state = 0;
	public final int MAX_VEHICLES = 50;
	public final int MAX_OBJECTS = 100;
	public final int GRID_COLS = 12;
	public final int GRID_ROWS = 12;
	public final int GRID_SIZE = 12;
	public final int LANE_COUNT = 10;

	public final int TYPE_NONE = 0;
	public final int TYPE_CAR = 1;
	public final int TYPE_TRUCK = 2;
	public final int TYPE_BUS = 3;
	public final int TYPE_TAXI = 4;
	public final int TYPE_VAN = 5;
	public final int TYPE_BIKE = 6;
	public final int TYPE_COIN = 7;
	public final int TYPE_CONE = 8;
	public final int TYPE_BARRIER = 9;

	boolean isOver;
	boolean fadeIn;
	boolean achievementsRequested;
	int score;
	int screenWidth;

	int offsetX;
	float offsetY;
	int collisions;
	int resetButton, hintButtonId;
	int backButton, pauseButton, brakeButton, homeButton;
	int menuButton2, menuButton6, optionButton3, optionButton5;
	int nextButton, retryButton, stageButton, soundButton, rateButton, moreButton;

	int player_index, hover_index, playerIndex;
	int highlight_index;
	int gear_index, worldWidth, worldHeight;
	float accel, friction, deltaTime, lastTime, crash_timer, elapsedTime, distance;
	int parked_count, parked_count2, layout;
	int world_y;
	int speedLevelText;
	int steer;
	int last_world_y;

	int speedLevel;

	int damageState;

	float damage;
	float timeElapsed;
	float steerAngle;

	int level, level2, comboCount, flashTimer, maxCombo, credits;

	int musicVolume;

	int scrollY;

	Camera2D audio;
	SpriteBatcher batcher;
	BitmapFont font;

	public final Random random = new Random();

	/**
	 * Shared by every instance. The draw loops read every slot without a null check, so all 50
	 * entries must be filled before anything is drawn.
	 */
	static public Vehicle vehicles[] = new Vehicle[50];
	public Menu menu;
	int levelButtonIds[];
	int[] stageTargets = new int[100];
	int[] stageScores = new int[100];

	/**
	 * Degrees to radians, about pi/180; the value below is about 180/pi.
	 */
	static public float DEG_TO_RAD = 0.017453294f;
	static public float RAD_TO_DEG = 57.295776f;

	public GameScreen(Game game) {
		super(game);

		audio = new Camera2D(glGraphics, 480, 800);

		batcher = new SpriteBatcher(glGraphics, 200);
		font = new BitmapFont();

		Levels.load(game.getFileIO());

		initGame();

		Log.d("Init App", "Init App Completed.");
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void update() {
	}

	public void drawCountdown() {
		// Fades in with distance and caps at 0.8 once distance reaches 2.
		float brightness = distance * 0.4f;
		if (brightness > 0.8f)
			brightness = 0.8f;

		batcher.beginBatch(GameAssets.itemsTexture);
		glGraphics.getGL().glColor4f(1, 1, 1, brightness);
		batcher.drawSprite(screenWidth / 2, 320, screenWidth / 4, 160,
				GameAssets.dotSmall);
		batcher.endBatch();

		batcher.beginBatch(GameAssets.uiTexture);

		glGraphics.getGL().glColor4f(1, 1, 1, 1);

		if (parked_count2 >= layout) {
			// Reveals one star per half unit of distance, up to 5. Stars below the rating are
			// drawn filled.
			int t = (int) (distance * 2);
			if (t > 5)
				t = 5;

			int a = getRating(level2, credits);
			for (int j = 0; j < t; j++) {
				int idx = 0;
				if (j < a)
					idx = 1;
				batcher.drawSprite(offsetX + 120 + j * 100, 250, 3, 3,
						GameAssets.arrowButtons[idx]);
			}
		}

		batcher.endBatch();

		// Buttons appear only after the fade has finished.
		if (distance > 2)
			drawObjects(true);
	}

	public void drawGameOver() {
		batcher.beginBatch(GameAssets.uiTexture);
		batcher.drawSprite(screenWidth / 2, 320, 4f / 3f, 4f / 3f,
				GameAssets.uiBackground);
		batcher.endBatch();

		batcher.beginBatch(GameAssets.itemsTexture);
		batcher.drawSprite(41, 320, GameAssets.sidePanelLeft);
		batcher.drawSprite(screenWidth - 41, 320, GameAssets.sidePanelRight);
		// The item icon is shown only once isOver is set.
		if (isOver) {
			batcher.drawSprite(screenWidth - 120, 130, GameAssets.itemIcon);
		}
		batcher.endBatch();
	}

	public void drawVehicles() {

		// draw road

		batcher.beginBatch(GameAssets.roadTexture);
		batcher.drawSprite(offsetX + 368, collisions + 320, 2, 2,
				GameAssets.roadRegion);
		batcher.endBatch();

		// draw car darks

		batcher.beginBatch(GameAssets.itemsTexture);

		for (int i = 0; i < MAX_VEHICLES; i++)
			if (vehicles[i].active && vehicles[i].outlined) {
				float w = vehicles[i].width / 2.0f;
				float h = vehicles[i].height / 2.0f;
				int x = (int) vehicles[i].x;
				int y = (int) vehicles[i].y;
				float angle = vehicles[i].angle;

				// snap angles close to common values
				if (angle > 0 && angle < 7.5f)
					angle = 0;
				if (angle > 172.5f && angle < 180)
					angle = 0;
				if (angle > 22.5f && angle < 37.5f)
					angle = 30;
				if (angle > 37.5f && angle < 52.5f)
					angle = 45;
				if (angle > 52.5f && angle < 67.5f)
					angle = 60;
				if (angle > 82.5f && angle < 97.5f)
					angle = 90;
				if (angle > 112.5f && angle < 127.5f)
					angle = 120;
				if (angle > 127.5f && angle < 142.5f)
					angle = 135;
				if (angle > 142.5f && angle < 157.5f)
					angle = 150;
				if (angle > 172.5f && angle < 187.5f)
					angle = 180;
				if (angle > 202.5f && angle < 217.5f)
					angle = 210;
				if (angle > 217.5f && angle < 232.5f)
					angle = 225;
				if (angle > 232.5f && angle < 247.5f)
					angle = 240;
				if (angle > 262.5f && angle < 277.5f)
					angle = 270;
				if (angle > 292.5f && angle < 307.5f)
					angle = 300;
				if (angle > 307.5f && angle < 322.5f)
					angle = 315;
				if (angle > 322.5f && angle < 337.5f)
					angle = 330;
				if (angle > 352.5f && angle < 360)
					angle = 360;

				// The four strips outline the car: two of width w run along the rotated edges
				// offset by h, and two of height h are offset by w. They use the snapped angle,
				// while the car sprite keeps the raw one.
				batcher.drawSprite(offsetX + x + FloatMath.sin(DEG_TO_RAD * angle) * (float) h,
						collisions + y - FloatMath.cos(DEG_TO_RAD * angle)
								* (float) h, w / 2 + 1f, 1, angle,
						GameAssets.dotLarge);
				batcher.drawSprite(offsetX + x - FloatMath.sin(DEG_TO_RAD * angle) * (float) h,
						collisions + y + FloatMath.cos(DEG_TO_RAD * angle)
								* (float) h, w / 2 + 1f, 1, angle,
						GameAssets.dotLarge);

				batcher.drawSprite(offsetX + x + FloatMath.cos(DEG_TO_RAD * angle) * (float) w,
						collisions + y + FloatMath.sin(DEG_TO_RAD * angle)
								* (float) w, 1, h / 2 + 1f, angle,
						GameAssets.dotLarge);
				batcher.drawSprite(offsetX + x - FloatMath.cos(DEG_TO_RAD * angle) * (float) w,
						collisions + y - FloatMath.sin(DEG_TO_RAD * angle)
								* (float) w, 1, h / 2 + 1f, angle,

						GameAssets.dotLarge);

			}

		batcher.endBatch();

		// draw car sprites

		for (int i = MAX_VEHICLES-1; i >= 0; i--) {
			if (vehicles[i].active && vehicles[i].visible) {
				batcher.beginBatch(GameAssets.carTexture);
				// The highlighted car is half transparent for one third of each second.
				if (i == highlight_index && (int) (lastTime * 3) % 3 == 0)
					glGraphics.getGL().glColor4f(1, 1, 1, 0.5f);
				else
					glGraphics.getGL().glColor4f(1, 1, 1, 1);

				batcher.drawSprite(vehicles[i].x + offsetX,
						vehicles[i].y + collisions,
						vehicles[i].angle, GameAssets.carSpritesShort[vehicles[i].spriteIndex]);
				batcher.endBatch();
			}
		}

		// draw panels

		batcher.beginBatch(GameAssets.itemsTexture);

		glGraphics.getGL().glColor4f(1, 1, 1, 1);
		batcher.drawSprite(offsetX - 128, collisions + 320,
				GameAssets.panelLeft);
		batcher.drawSprite(offsetX + 640 + 193,
				collisions + 320, GameAssets.panelRight);

		batcher.endBatch();

		int frame;

		switch (speedLevel) {
		case 0:
			frame = 3;
			break;
		case 1:
			frame = 9;
			break;
		case 2:
			frame = 14;
			break;
		case 3:
			frame = 16;
			break;
		case 4:
			frame = 18;
			break;
		case 5:
			frame = 19;
			break;
		case 6:
			frame = 20;
			break;
		case 7:
			frame = 21;
			break;
		case 8:
			frame = 22;
			break;
		case 9:
			frame = 23;
			break;
		// Any speedLevel outside 0..9 falls back to the same frame as 0.
		default:
			frame = 3;
			break;

		}

		batcher.beginBatch(GameAssets.carTexture);
		batcher.drawSprite(50, 150, 0.5f, 0.5f, GameAssets.carSpritesShort[frame]);
		batcher.endBatch();

		batcher.beginBatch(GameAssets.fontTexture);
		for (int i = MAX_VEHICLES - 1; i >= 0; i--)
			if (vehicles[i].active && vehicles[i].visible) {
				// Shows the position in tenths, truncated; x = 257 shows "25".
				String str = "" + (int) (vehicles[i].x / 10);

				GameAssets.font.drawText(batcher, str,
						offsetX + vehicles[i].x - 8.0f,
						collisions + vehicles[i].y - 14.0f);
				
				str = "" + (int) (vehicles[i].y / 10);

				GameAssets.font.drawText(batcher, str,
						offsetX + vehicles[i].x - 8, collisions
								+ vehicles[i].y + 12);
			}
				
		batcher.endBatch();

		batcher.beginBatch(GameAssets.uiTexture);
		// The same sprite is rotated 0, 90, 180 and 270 degrees around the reset button, each 70
		// units out.
		batcher.drawSprite(menu.buttons[resetButton].x,
				menu.buttons[resetButton].y + 70, GameAssets.pauseButton);
		batcher.drawSprite(menu.buttons[resetButton].x - 70,
				menu.buttons[resetButton].y, 90, GameAssets.pauseButton);
		batcher.drawSprite(menu.buttons[resetButton].x,
				menu.buttons[resetButton].y - 70, 180, GameAssets.pauseButton);
		batcher.drawSprite(menu.buttons[resetButton].x + 70,
				menu.buttons[resetButton].y, 270, GameAssets.pauseButton);
		batcher.endBatch();
	}

	// Converts a credit value into a 0-5 star rating against the stage target.
	public int getRating(int id, int value) {
		// With stageTargets[id] = 10: below 500 gives 1, below 700 gives 2, below 900 gives 3,
		// below 1000 gives 4, and 1000 or more gives 5. Negative values give 0.
		if (value < 0)
			return 0;
		else if (value < stageTargets[id] * 50)
			return 1;
		else if (value < stageTargets[id] * 70)
			return 2;
		else if (value < stageTargets[id] * 90)
			return 3;
		else if (value < stageTargets[id] * 100)
			return 4;
		else
			return 5;
	}

	public void drawSlots() {
		batcher.beginBatch(GameAssets.uiTexture);
		batcher.drawSprite(screenWidth / 2, 320, 4f / 3f, 4f / 3f,
				GameAssets.uiBackground);
		batcher.endBatch();

		batcher.beginBatch(GameAssets.itemsTexture);
		batcher.drawSprite(41, 320, GameAssets.sidePanelLeft);
		batcher.drawSprite(screenWidth - 41, 320, GameAssets.sidePanelRight);
		batcher.endBatch();

		int levelCount = 0;

		// Levels 0 to 2 show 12 stage buttons and the rest show 10, so levelButtonIds needs at
		// least 12 entries.
		switch (level) {
		case 0:
			levelCount = 12;
			break;
		case 1:
			levelCount = 12;
			break;
		case 2:
			levelCount = 12;
			break;
		case 3:
			levelCount = 10;
			break;
		default:
			levelCount = 10;
		}

		int sumScore = 0;

		batcher.beginBatch(GameAssets.uiTexture);
		batcher.drawSprite(76, 320, GameAssets.iconButtons[level]);
		batcher.drawSprite(screenWidth - 12 - 64, 320, GameAssets.menuIcon);
		// Each level owns 25 consecutive score slots. With 100 slots, level must stay in 0..3.
		for (int j = 0; j < 25; j++)
			sumScore += stageScores[level * 25 + j];

		// Integer arithmetic. A sum of 30 over 12 stages gives 30*48/12 - 120 = 0.
		int scrollDelta = sumScore * 48 / levelCount - 120;

		batcher.drawSprite(screenWidth - 12 - 64, 320, scrollDelta,
				GameAssets.scrollBar);

		for (int i = 0; i < levelCount; i++) {
			if (!menu.getButton(levelButtonIds[i]).enabled) {
				batcher.drawSprite(menu.buttons[levelButtonIds[i]].x,
						menu.buttons[levelButtonIds[i]].y, GameAssets.circleButton);
			}

			for (int j = 0; j < 5; j++) {
				int idx = 0;
				// A stored score of 3 fills the first three of the five arrows.
				if (stageScores[level * 25 + i] > j)
					idx = 1;
				batcher.drawSprite(menu.buttons[levelButtonIds[i]].x + 70,
						menu.buttons[levelButtonIds[i]].y - j * 20 + 40,
						GameAssets.arrowButtons[idx]);
			}
		}
		batcher.endBatch();
	}

	public void drawHud() {
		// Centres the view on vehicle 0 and clamps it to the world edges. The upper clamp runs
		// last, so a world narrower than 640 gives a negative offset.
		float cameraX = vehicles[0].x - worldWidth / 2;
		float cameraY = vehicles[0].y - worldHeight / 2;

		if (cameraX < 0)
			cameraX = 0;

		if (cameraX > worldWidth - 640)
			cameraX = worldWidth - 640;

		if (cameraY < 0)
			cameraY = 0;

		if (cameraY > worldHeight - 640)
			cameraY = worldHeight - 640;

		// draw road

		batcher.beginBatch(GameAssets.roadTexture);
		batcher.drawSprite(offsetX + 368 - cameraX, collisions + 320 - cameraY,
				2, 2, GameAssets.roadRegion);
		batcher.endBatch();

		// draw car darks

		batcher.beginBatch(GameAssets.itemsTexture);

		// Starts at 1 because vehicle 0 is drawn separately, after all the others.
		for (int i = 1; i < MAX_VEHICLES; i++)
			if (vehicles[i].active && vehicles[i].outlined) {
				float w = vehicles[i].width / 2.0f;
				float h = vehicles[i].height / 2.0f;
				batcher.drawSprite(vehicles[i].x - cameraX + offsetX + FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) h, vehicles[i].y - cameraY + collisions
						- FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) h,
						w / 2 + 1f, 1, vehicles[i].outlineAngle,
						GameAssets.dotLarge);
				batcher.drawSprite(vehicles[i].x - cameraX + offsetX - FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) h, vehicles[i].y - cameraY + collisions
						+ FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) h,
						w / 2 + 1f, 1, vehicles[i].outlineAngle,
						GameAssets.dotLarge);

				batcher.drawSprite(vehicles[i].x - cameraX + offsetX + FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) w, vehicles[i].y - cameraY + collisions
						+ FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) w, 1,
						h / 2 + 1f, vehicles[i].outlineAngle, GameAssets.dotLarge);
				batcher.drawSprite(vehicles[i].x - cameraX + offsetX - FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) w, vehicles[i].y - cameraY + collisions
						- FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) w, 1,
						h / 2 + 1f, vehicles[i].outlineAngle, GameAssets.dotLarge);
			}

		batcher.endBatch();
		// draw parking target hint
		if (state == 5 || state == 4)
			if (hover_index >= 0 && hover_index < MAX_VEHICLES) {
				// Toggles every half second. The colour is reset to white afterwards so the
				// following sprites are not tinted yellow.
				if ((int) (lastTime * 2) % 2 == 0) {
					GL10 g = glGraphics.getGL();
					g.glColor4f(1, 1, 0, 1);
					batcher.beginBatch(GameAssets.fontTexture);
					GameAssets.font.drawText(batcher, "PARK",
							vehicles[hover_index].x - 25 - cameraX + offsetX,
							vehicles[hover_index].y - cameraY + collisions - 11);
					GameAssets.font.drawText(batcher, "HERE",
							vehicles[hover_index].x - 25 - cameraX + offsetX,
							vehicles[hover_index].y - cameraY + collisions + 13);
					batcher.endBatch();
					g.glColor4f(1, 1, 1, 1);
				}
			}

		// draw car sprites
		batcher.beginBatch(GameAssets.carTexture);
		// Stops before slot 0 so the player car is drawn last and ends up on top.
		for (int i = MAX_VEHICLES - 1; i > 0; i--) {
			if (vehicles[i].active && vehicles[i].visible)
				batcher.drawSprite(vehicles[i].drawX + offsetX - cameraX, vehicles[i].drawY
						+ collisions - cameraY, vehicles[i].angle, GameAssets.carSprites[vehicles[i].spriteIndex]);
		}

		// Flushes the other cars first so that only the player sprite picks up the half alpha. It
		// blinks every third of a second.
		if (state == 4) {
			if ((int) (elapsedTime * 3) % 2 == 0) {
				batcher.endBatch();
				batcher.beginBatch(GameAssets.carTexture);
				glGraphics.getGL().glColor4f(1, 1, 1, 0.5f);
			}
		}

		int i = 0;
		batcher.drawSprite(vehicles[i].drawX + offsetX - cameraX, vehicles[i].drawY + collisions
				- cameraY, vehicles[i].angle, GameAssets.carSprites[vehicles[i].spriteIndex]);
		batcher.endBatch();
		// Restores full opacity only in the case where it was lowered above.
		if (state == 4) {
			if ((int) (elapsedTime * 3) % 2 == 0) {
				glGraphics.getGL().glColor4f(1, 1, 1, 1);
			}
		}
		// draw panels

		batcher.beginBatch(GameAssets.itemsTexture);

		glGraphics.getGL().glColor4f(1, 1, 1, 1);
		batcher.drawSprite(offsetX - 128, collisions + 320,
				GameAssets.panelLeft);
		batcher.drawSprite(offsetX + 640 + 193,
				collisions + 320, GameAssets.panelRight);

		batcher.endBatch();

		// draw stock level
		int mul = 24;
		// One small car icon for each car still to park, spaced 24 units apart.
		if (layout > parked_count2) {
			batcher.beginBatch(GameAssets.carTexture);
			for (i = 0; i < layout - parked_count2; i++)
				batcher.drawSprite(54, i * mul + 165, 0.3f, 0.3f, 270,
						GameAssets.carSprites[9]);
			batcher.endBatch();
		}
		// draw text
		batcher.beginBatch(GameAssets.fontTexture);
		GameAssets.font.drawText(batcher, "STAGE", offsetX / 2 - 34, collisions + 12);
		// Stage number within its group of 25, counted from 1; level2 = 30 shows "6".
		String text = "" + (level2 % 25 + 1);
		GameAssets.font.drawText(batcher, text, offsetX / 2 - 12, collisions + 34);

		// draw speed

		GameAssets.font.drawText(batcher, "SPEED", offsetX / 2 - 34, collisions + 56);

		// The speed reads "00" unless state is 5.
		if (state != 5)
			text = "00";
		else
			text = "" + Math.abs((int) (offsetY * 2));
		GameAssets.font.drawText(batcher, text, offsetX / 2 - 12, collisions + 78);

		// Splits the record into two zero-padded two-digit parts: 1234 shows "BR 12 34" and 507
		// shows "BR 05 07". A negative record means there is none yet.
		int a = Levels.bestRecords[level2];
		int b = a / 100;
		int c = a % 100;
		text = "BR ";
		if (a < 0)
			text = "BR -- --";
		else {
			if (b < 10)
				text = text + "0" + b;
			else
				text = text + b;
			if (c < 10)
				text = text + " 0" + c;
			else
				text = text + " " + c;
		}

		GameAssets.font.drawText(batcher, text, screenWidth - 140,
				14.0f);
		// Credits use the same two-part format, but without the negative check.
		a = credits;
		b = a / 100;
		c = a % 100;
		text = "CR ";
		if (b < 10)
			text = text + "0" + b;
		else
			text = text + b;
		if (c < 10)
			text = text + " 0" + c;
		else
			text = text + " " + c;
		GameAssets.font.drawText(batcher, text, screenWidth - 140, 36.0f);
		if (level2 < 5 && state == 4) {
			batcher.drawSprite(screenWidth - 154, 122, GameAssets.label);
		}
		
		batcher.endBatch();

		// draw steering indicator
		batcher.beginBatch(GameAssets.itemsTexture);
		
		// Each of the three slots shows its lit icon only when steer equals -1, 0 or 1
		// respectively.
		if (steer == -1)
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y - 90, GameAssets.itemIcons[0]);
		else
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y - 90, GameAssets.itemIcons[1]);

		if (steer == 0)
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y, GameAssets.itemIcons[2]);
		else
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y, GameAssets.itemIcons[3]);

		if (steer == 1)
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y + 90, GameAssets.itemIcons[4]);
		else
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y + 90, GameAssets.itemIcons[5]);
		
		batcher.endBatch();
	}
	
	public void drawPauseOverlay() {
		batcher.beginBatch(GameAssets.itemsTexture);
		// Dims the screen at 80% alpha. The colour is not reset here.
		glGraphics.getGL().glColor4f(1, 1, 1, 0.8f);
		batcher.drawSprite(screenWidth / 2, 320, screenWidth / 4, 160,
				GameAssets.dotSmall);
		batcher.endBatch();
	}
	
	public void drawCrashMessage() {
		// draw crash message
		if (elapsedTime > 1) {
			batcher.beginBatch(GameAssets.itemsTexture);
			// Picks the icon by elapsed time: icon 2 after 1 second, icon 1 after 2, and icon 0
			// after 3.
			if (elapsedTime > 3)
				batcher.drawSprite(offsetX + 320, 340, GameAssets.carIcons[0]);
			else if (elapsedTime > 2)
				batcher.drawSprite(offsetX + 320, 340, GameAssets.carIcons[1]);
			else
				batcher.drawSprite(offsetX + 320, 340, GameAssets.carIcons[2]);
			batcher.endBatch();
		}
	}

	/**
	 * Defaults: angle 0, visible, outlined and not locked.
	 */
	public int spawnVehicle(int type, boolean movable, int x, int y,
			int width, int height) {
		return spawnVehicle(type, movable, x, y, width, height, 0.0f,
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(false).booleanValue());
	}

	public int spawnVehicle(int type, boolean movable, int x, int y,
			int width, int height, float angle) {
		return spawnVehicle(type, movable, x, y, width, height, angle,
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(false).booleanValue());
	}

	public int spawnVehicle(int type, boolean movable, int x, int y,
			int width, int height, float angle, boolean visible,
			boolean outlined) {
		return spawnVehicle(type, movable, x, y, width, height, angle,
				visible, outlined, Boolean.valueOf(false).booleanValue());
	}

	// Returns the slot used for the new vehicle, or -1 if all slots are taken.
	public int spawnVehicle(int type, boolean movable, int x, int y,
			int width, int height, float angle, boolean visible,
			boolean outlined, boolean locked) {
		int i;
		for (i = 0; i < MAX_VEHICLES; i++) {
			if (!vehicles[i].active) {
				vehicles[i].init(type, movable, x, y, width, height, angle,
						visible, outlined, locked);
				return i;
			}
		}
		return -1;
	}

	/**
	 * This moves a menu button, not a vehicle. A width or height of 0 or less keeps the button's
	 * current size.
	 */
	public void setVehicleBounds(int index, int offsetX, int offsetY,
			int width, int height) {
		menu.buttons[index].x = offsetX;
		menu.buttons[index].y = offsetY;

		if (width > 0)
			menu.buttons[index].width = width;

		if (height > 0)
			menu.buttons[index].height = height;
	}

	/**
	 * When buttonsOnly is true, types 1 and 2 are skipped. Only the first 50 buttons are checked.
	 */
	public void drawObjects(boolean buttonsOnly) {
		GL10 g = glGraphics.getGL();
		batcher.beginBatch(GameAssets.buttonTexture);

		for (int i = 0; i < 50; i++) {
			if ((!buttonsOnly
					|| !(menu.buttons[i].type == 1 || menu.buttons[i].type == 2))
					&& menu.buttons[i].enabled) {
				if (menu.buttons[i].iconIndex >= 0) {
					int idx = menu.buttons[i].iconIndex;
					// Icon 15 is swapped for 16 while sound is off.
					if (idx == 15 && !Levels.soundEnabled)
						idx = 16;
					switch (menu.buttons[i].type) {
					case 1:
						g.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
						batcher.drawSprite(menu.buttons[i].x, menu.buttons[i].y,
								menu.buttons[i].angle, GameAssets.buttons[idx]);
						g.glBlendFunc(GL10.GL_SRC_ALPHA,
								GL10.GL_ONE_MINUS_SRC_ALPHA);
						break;
					case 2:
						// A pressed type 2 button is squashed to 80% height and shifted up, by 8
						// for icon 1 and by 4 for icon 2.
						if (idx == 1 && menu.buttons[i].pressed)
							batcher.drawSprite(menu.buttons[i].x,
									menu.buttons[i].y + 8, 1f, 0.8f,
									GameAssets.buttons[idx]);
						else if (idx == 2 && menu.buttons[i].pressed)
							batcher.drawSprite(menu.buttons[i].x,
									menu.buttons[i].y + 4, 1f, 0.8f,
									GameAssets.buttons[idx]);
						else
							batcher.drawSprite(menu.buttons[i].x, menu.buttons[i].y,
									GameAssets.buttons[idx]);
						break;
					case 3:
						// A pressed type 3 button is shifted 4 units on both axes.
						if (menu.buttons[i].pressed)
							batcher.drawSprite(menu.buttons[i].x + 4,
									menu.buttons[i].y + 4, GameAssets.buttons[idx]);
						else
							batcher.drawSprite(menu.buttons[i].x, menu.buttons[i].y,
									GameAssets.buttons[idx]);
						break;
					}
				}
			}
		}

		batcher.endBatch();

	}

}
