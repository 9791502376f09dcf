/*
 * Runs a top-down parking game on one OpenGL screen as a state machine. present clears the frame
 * and calls updateState, which advances the frame clock and then, for the current state, draws the
 * scene and reads the menu buttons. setState is the one place the state changes: it shows and
 * hides the matching buttons and rebuilds the stage when the countdown begins. The stage lives in
 * the static vehicles array, whose slot 0 is the player's car. buildLevel fills that array,
 * updateSteering moves slot 0, and checkEvents tests collisions and parking against the target
 * chosen by pickNextTarget. Best times, star ratings and the sound setting go through Levels, and
 * cleared stages submit scores and unlock achievements online.
 */
package com.obvora.drparking;

import android.util.FloatMath;
import android.util.Log;

import com.obvora.framework.Game;
import com.obvora.framework.gl.BitmapFont;
import com.obvora.framework.gl.Camera2D;
import com.obvora.framework.gl.SpriteBatcher;
import com.obvora.framework.impl.GLScreen;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {

	/**
	 * Screen state read by updateState: 1 main menu, 2 world select, 3 stage select, 4 countdown,
	 * 5 driving, 6 pause, 7 result, 8 credits, 9 layout editor. The code tests these literal
	 * numbers rather than the stateX constants. Only setState writes this field, which keeps the
	 * visible button set in step with it.
	 */
	int state = 0;
	/**
	 * The vehicles array is created with a literal 50, and many loops here also run to a literal
	 * 50, so this value and those literals have to change together.
	 */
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

	/**
	 * When true, drawMainMenu draws the item icon near the right edge of the main menu.
	 */
	boolean isOver;
	/**
	 * Raised by the rate and more buttons in handleToolbarInput and handleOptionsInput, and reset
	 * to false by initGame; this class only sets them.
	 */
	boolean rateRequested;
	boolean moreGamesRequested;
	int score;
	int screenWidth;

	/**
	 * Left edge of the 640-unit play area on the wider screen, set in initGame. Every stage and
	 * HUD sprite adds it to its x, and the side panels sit at offsetX - 128 and offsetX + 833.
	 */
	int offsetX;
	/**
	 * Signed speed of the player's car: positive drives along the heading and negative reverses.
	 * updateSteering changes and clamps it every frame, and the HUD shows its absolute value
	 * doubled, so 2.5 reads as 5.
	 */
	float gearIndex;
	/**
	 * Vertical offset added to every y coordinate in the draw methods; initGame sets it to 0 and
	 * nothing in this class changes it afterwards.
	 */
	int collisions;
	/**
	 * nudgePad is the editor's arrow pad button. previousState holds the state that setState
	 * replaced last, and the pause screen's return button goes back to it.
	 */
	int nudgePad, previousState;
	/**
	 * These and the other button fields hold indexes into menu.buttons, as returned by
	 * menu.addButton in initGame.
	 */
	int vehicleTypeButton, wheelButton, brakeButton, backButton;
	int worldLeaderboardButton, returnButton;
	int nextButton, retryButton, stageButton, soundButton, rateButton, moreButton;

	/**
	 * playerIndex is a button index (the three-position gear control), not a vehicle slot.
	 * hoverIndex is the slot of the current parking target, or -1 before one is picked.
	 */
	int player_index, hoverIndex, playerIndex;
	/**
	 * Slot of the vehicle selected in the editor, or -1 for none. drawVehicles blinks this
	 * vehicle, and updateVehicles moves, turns or removes it.
	 */
	int highlightIndex;
	/**
	 * worldWidth and worldHeight bound the stage. drawHud clamps the camera to them, and
	 * isGameOver ends the run when a player circle crosses them. Both default to 640, and some
	 * stages widen worldWidth.
	 */
	int gear_index, worldWidth, worldHeight;
	/**
	 * accel is added each frame while the accelerator is held, and friction is removed each frame
	 * while braking. deltaTime is the seconds since the previous frame, lastTime is the clock
	 * reading it came from, and elapsedTime is the driving time used for the score. distance is
	 * the seconds since the last setState and paces the result fades.
	 */
	float accel, friction, deltaTime, lastTime, crash_timer, elapsedTime, distance;
	/**
	 * Seconds spent in the countdown state. drawCountdown picks its icon from it, and updateState
	 * starts driving once it passes 4.
	 */
	float countdownTimer;
	/**
	 * parkedCount is the slot of the spot parked in last, which pickNextTarget and checkEvents
	 * skip; it is -1 when there is none. parkedCount2 counts the parks made in this attempt.
	 * layout is the number of parks the stage needs, so parkedCount2 >= layout means the stage is
	 * cleared.
	 */
	int parkedCount, parkedCount2, layout;
	int world_y;
	int speedLevelText;
	/**
	 * Takes -1, 0 or 1 from the three-position control and works as the gear: the accelerator adds
	 * accel times this value to gearIndex, so -1 reverses and 0 idles.
	 */
	int steerDirection;
	int last_world_y;

	/**
	 * Editor vehicle type from 0 to 9, cycled by vehicleTypeButton. It is the type given to added
	 * vehicles and picks the preview sprite in drawVehicles.
	 */
	int speedLevel;

	int damageState;

	/**
	 * Upper bound on the magnitude of gearIndex, applied at the end of the speed update; initGame
	 * sets it to 16.
	 */
	float damage;
	float timeElapsed;
	float steerAngle;

	/**
	 * level is the world, 0 to 3. level2 is the stage index level * 25 + button number, so the
	 * third stage of world 2 is 52; it indexes stageTargets, stageScores and Levels.bestRecords.
	 * timeScore counts down from 9999 while driving.
	 */
	int level, level2, leaderboardsButton, removeVehicleButton, achievementsButton, timeScore;

	int menuButton;

	int addVehicleButton;

	Camera2D camera;
	SpriteBatcher batcher;
	BitmapFont font;

	/**
	 * Shared source for pickNextTarget's random choice among candidate spots.
	 */
	public final Random random = new Random();

	/**
	 * Fixed pool of vehicle slots, reused for every stage; a slot is free when its active flag is
	 * false. Slot 0 is the player's car in every layout, because each layout resets all slots and
	 * spawns the player first.
	 */
	static public Vehicle vehicles[] = new Vehicle[50];
	public Menu menu;
	/**
	 * Menu indexes of the 12 stage buttons in grid order, so position i stands for stage level *
	 * 25 + i.
	 */
	int levelButtonIds[];
	/**
	 * Per-stage target used by getRating, indexed by level2, so each world owns 25 entries.
	 * Entries that initGame does not set stay at 90.
	 */
	int[] stageTargets = new int[100];
	/**
	 * Star rating from 0 to 5 for each stage. initGame fills it from the saved best records, and
	 * checkLevelComplete updates it when a new record is set.
	 */
	int[] stageScores = new int[100];
	int acceleratorButton, pauseArea, dragArea;
	int playButton, optionsButton, infoButton;
	int world1Button, world2Button, world3Button, world4Button;
	int stage;

	public final int FUNCTION_Q;
	public final int FUNCTION_A;
	public final int MODE_IN;
	public final int MODE_CHALLENGE;
	public final int RANK_A;
	public final int RANK_B;
	public final int RANK_AP;
	public final int RANK_BP;
	public final int DIFFICULTY_EASY;
	public final int DIFFICULTY_NORMAL;
	public final int DIFFICULTY_HARD;
	public final int DIFFICULTY_EXPERT;
	public final int optionCount;
	public final int optionLimit;
	public final int optionBase;
	public final int optionStep;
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

	/**
	 * FloatMath.sin and cos take radians while vehicle angles are kept in degrees, so every trig
	 * call multiplies by this.
	 */
	static public float DEG_TO_RAD = 0.017453294f;
	static public float RAD_TO_DEG = 57.295776f;

	/**
	 * Levels.load must run before initGame, because initGame turns Levels.bestRecords into star
	 * ratings, and setState(3) later reads the same records to unlock stage buttons.
	 */
	public GameScreen(Game game) {
		super(game);
		FUNCTION_Q = 0; FUNCTION_A = 1;
		MODE_IN = 0; MODE_CHALLENGE = 1;
		RANK_A = 0; RANK_B = 1; RANK_AP = 2; RANK_BP = 3;
		DIFFICULTY_EASY = 0; DIFFICULTY_NORMAL = 1; DIFFICULTY_HARD = 2; DIFFICULTY_EXPERT = 3;
		optionCount = 0; optionLimit = 0; optionBase = 0; optionStep = 0;
		stateLoading = 0; stateMainMenu = 1; stateWorldSelect = 2; stateStageSelect = 3;
		statePlaying = 5; statePaused = 6; stateCleared = 7; stateFailed = 7;
		stateOptions = 8; stateHelp = 8; stateCredits = 8; stateEditor = 9;

		camera = new Camera2D(glGraphics, 480, 800);

		batcher = new SpriteBatcher(glGraphics, 200);
		font = new BitmapFont();

		Levels.load(game.getFileIO());

		initGame();

		Log.d("Init App", "Init App Completed.");
	}

	/**
	 * Both update overloads are empty. Input, simulation and drawing all run in present through
	 * updateState, once per frame.
	 */
	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void update() {
	}

	/**
	 * Result overlay for state 7, timed by distance, the seconds since setState. It dims the
	 * stage, shows up to five stars for a cleared stage and, after two seconds, the result
	 * buttons.
	 */
	public void drawResult() {
		// The dimming grows by 0.4 alpha per second and stops at 0.8, which it reaches after 2
		// seconds.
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

		// Stars appear only when the stage was cleared, not after a crash.
		if (parkedCount2 >= layout) {
			// One more star slot appears every half second, up to five: at distance 1.2, t is 2.
			// The first a of them use the lit image, where a is the rating for the current time.
			int t = (int) (distance * 2);
			if (t > 5)
				t = 5;

			int a = getRating(level2, timeScore);
			for (int j = 0; j < t; j++) {
				int idx = 0;
				if (j < a)
					idx = 1;
				batcher.drawSprite(offsetX + 120 + j * 100, 250, 3, 3,
						GameAssets.arrowButtons[idx]);
			}
		}

		batcher.endBatch();

		// drawObjects(true) skips buttons of type 1 and 2, so only the other enabled buttons are
		// drawn over the dimmed stage.
		if (distance > 2)
			drawObjects(true);
	}

	/**
	 * Main-menu backdrop: the background scaled by 4/3 around the screen centre and the two side
	 * panels 41 units in from each edge. The buttons are drawn afterwards by drawObjects.
	 */
	public void drawMainMenu() {
		batcher.beginBatch(GameAssets.uiTexture);
		batcher.drawSprite(screenWidth / 2, 320, 4f / 3f, 4f / 3f,
				GameAssets.uiBackground);
		batcher.endBatch();

		batcher.beginBatch(GameAssets.itemsTexture);
		batcher.drawSprite(41, 320, GameAssets.sidePanelLeft);
		batcher.drawSprite(screenWidth - 41, 320, GameAssets.sidePanelRight);
		if (isOver) {
			batcher.drawSprite(screenWidth - 120, 130, GameAssets.itemIcon);
		}
		batcher.endBatch();
	}

	/**
	 * Draws the editor view of state 9: the road, outlines of outlined vehicles, every visible car
	 * with its position divided by ten, the preview of the selected type, and the arrow pad. No
	 * camera is used, so vehicle coordinates map straight to the screen plus offsetX.
	 */
	public void drawVehicles() {

		// draw road

		batcher.beginBatch(GameAssets.roadTexture);
		batcher.drawSprite(offsetX + 368, collisions + 320, 2, 2,
				GameAssets.roadRegion);
		batcher.endBatch();

		// draw car darks

		batcher.beginBatch(GameAssets.itemsTexture);

		// Each outline is four thin dotLarge sprites, one for each side of the width-by-length
		// rectangle centred on the vehicle and rotated with it.
		for (int i = 0; i < MAX_VEHICLES; i++)
			if (vehicles[i].active && vehicles[i].outlined) {
				float w = vehicles[i].width / 2.0f;
				float h = vehicles[i].length / 2.0f;
				int x = (int) vehicles[i].posX;
				int y = (int) vehicles[i].posY;
				float angle = vehicles[i].angle;

				// snap angles close to common values
				if (angle > 0 && angle < 7.5f)
					angle = 0;
				if (angle > 172.5f && angle < 180)
					angle = 0;
				// Angles in bands that have no rule keep their value, so 41 becomes 45 but 15
				// stays 15. Values between 172.5 and 180 are set to 0 above, which leaves the 180
				// rule to catch only 180 up to 187.5; an outline looks the same at 0 and 180. Only
				// the outline uses the snapped angle, not the car sprite.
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

				// The front and back edges sit h along the heading, using sin for x and minus cos
				// for y, so angle 0 points towards negative y. The two side edges sit w across the
				// heading, using cos and sin.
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
			// Cars are drawn from the last slot down, so slot 0 ends up on top. Each car gets its
			// own batch so the colour can change between cars.
			if (vehicles[i].active && vehicles[i].visible) {
				batcher.beginBatch(GameAssets.carTexture);
				// The selected car is drawn at half alpha whenever int(lastTime * 3) is a multiple
				// of 3, which is one third of each second. For example, lastTime 10.2 gives 30, so
				// the car is faded at that moment.
				if (i == highlightIndex && (int) (lastTime * 3) % 3 == 0)
					glGraphics.getGL().glColor4f(1, 1, 1, 0.5f);
				else
					glGraphics.getGL().glColor4f(1, 1, 1, 1);

				batcher.drawSprite(vehicles[i].posX + offsetX,
						vehicles[i].posY + collisions,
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

		// Maps the editor type 0 to 9 onto a preview frame in carSpritesShort; any other value
		// uses frame 3, the same as type 0.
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
				// Positions are printed divided by ten and truncated, with x drawn at posY - 14
				// and y at posY + 12; posX 325 shows 32.
				String str = "" + (int) (vehicles[i].posX / 10);

				GameAssets.font.drawText(batcher, str,
						offsetX + vehicles[i].posX - 8.0f,
						collisions + vehicles[i].posY - 14.0f);
				
				str = "" + (int) (vehicles[i].posY / 10);

				GameAssets.font.drawText(batcher, str,
						offsetX + vehicles[i].posX - 8, collisions
								+ vehicles[i].posY + 12);
			}
				
		batcher.endBatch();

		batcher.beginBatch(GameAssets.uiTexture);
		// The same sprite is rotated 0, 90, 180 and 270 degrees around the nudge pad, each 70
		// units out.
		batcher.drawSprite(menu.buttons[nudgePad].x,
				menu.buttons[nudgePad].y + 70, GameAssets.nudgeArrow);
		batcher.drawSprite(menu.buttons[nudgePad].x - 70,
				menu.buttons[nudgePad].y, 90, GameAssets.nudgeArrow);
		batcher.drawSprite(menu.buttons[nudgePad].x,
				menu.buttons[nudgePad].y - 70, 180, GameAssets.nudgeArrow);
		batcher.drawSprite(menu.buttons[nudgePad].x + 70,
				menu.buttons[nudgePad].y, 270, GameAssets.nudgeArrow);
		batcher.endBatch();
	}

	// Converts a time score into a 0-5 star rating against the stage target.
	public int getRating(int id, int value) {
		// The thresholds are the stage target times 50, 70, 90 and 100. With target 96, a value of
		// 5000 is at least 4800 but below 6720, so it rates 2, and 9600 or more rates 5. A
		// negative value, which drawHud shows as BR -- --, rates 0.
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

	/**
	 * Stage-select screen for the current world: the background, the world's icon, a gauge turned
	 * by the world's total stars, a cover on each disabled stage button, and five star marks
	 * beside each button.
	 */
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

		// Worlds 0 to 2 have 12 stages and world 3 has 10; setState(3) uses the same counts to
		// decide which buttons to show.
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
		// Sums the star entries of all 25 slots the world owns.
		for (int j = 0; j < 25; j++)
			sumScore += stageScores[level * 25 + j];

		// The sum becomes the gauge's rotation in degrees, using integer maths: no stars gives
		// -120, half the stars gives 0 and all stars gives 120. For world 0 with 30 stars, 30 * 48
		// / 12 - 120 = 0.
		int scrollDelta = sumScore * 48 / levelCount - 120;

		batcher.drawSprite(screenWidth - 12 - 64, 320, scrollDelta,
				GameAssets.scrollBar);

		for (int i = 0; i < levelCount; i++) {
			if (!menu.getButton(levelButtonIds[i]).enabled) {
				batcher.drawSprite(menu.buttons[levelButtonIds[i]].x,
						menu.buttons[levelButtonIds[i]].y, GameAssets.circleButton);
			}

			// Five marks per button, in a column 70 units to its right at y + 40, + 20, 0, - 20
			// and - 40. Mark j is lit when the stage has more than j stars, so 3 stars lights the
			// first three.
			for (int j = 0; j < 5; j++) {
				int idx = 0;
				if (stageScores[level * 25 + i] > j)
					idx = 1;
				batcher.drawSprite(menu.buttons[levelButtonIds[i]].x + 70,
						menu.buttons[levelButtonIds[i]].y - j * 20 + 40,
						GameAssets.arrowButtons[idx]);
			}
		}
		batcher.endBatch();
	}

	/**
	 * Play view for states 4 to 7. It draws, in order: the road under a camera centred on the
	 * player and clamped to the world, outlines of outlined vehicles, the blinking target label,
	 * and the cars with the player last. On top come the stock of remaining parks, the stage,
	 * speed, best and current time, and the gear indicator.
	 */
	public void drawHud() {
		// The view is 640 units square, and the camera value is its corner offset, clamped to
		// 0..world size - 640. With worldWidth 736 and the player at x 700, 380 is cut back to 96;
		// in a 640 world it is always 0.
		float cameraX = vehicles[0].posX - 640 / 2;
		float cameraY = vehicles[0].posY - 640 / 2;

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

		// The loop starts at slot 1, so the player's car never gets an outline. This view uses
		// outlineAngle, while drawVehicles uses the snapped angle.
		for (int i = 1; i < MAX_VEHICLES; i++)
			if (vehicles[i].active && vehicles[i].outlined) {
				float w = vehicles[i].width / 2.0f;
				float h = vehicles[i].length / 2.0f;
				batcher.drawSprite(vehicles[i].posX - cameraX + offsetX + FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) h, vehicles[i].posY - cameraY + collisions
						- FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) h,
						w / 2 + 1f, 1, vehicles[i].outlineAngle,
						GameAssets.dotLarge);
				batcher.drawSprite(vehicles[i].posX - cameraX + offsetX - FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) h, vehicles[i].posY - cameraY + collisions
						+ FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) h,
						w / 2 + 1f, 1, vehicles[i].outlineAngle,
						GameAssets.dotLarge);

				batcher.drawSprite(vehicles[i].posX - cameraX + offsetX + FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) w, vehicles[i].posY - cameraY + collisions
						+ FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) w, 1,
						h / 2 + 1f, vehicles[i].outlineAngle, GameAssets.dotLarge);
				batcher.drawSprite(vehicles[i].posX - cameraX + offsetX - FloatMath.cos(DEG_TO_RAD * vehicles[i].outlineAngle)
						* (float) w, vehicles[i].posY - cameraY + collisions
						- FloatMath.sin(DEG_TO_RAD * vehicles[i].outlineAngle) * (float) w, 1,
						h / 2 + 1f, vehicles[i].outlineAngle, GameAssets.dotLarge);
			}

		batcher.endBatch();
		// draw parking target hint
		if (state == 5 || state == 4)
			if (hoverIndex >= 0 && hoverIndex < MAX_VEHICLES) {
				// PARK HERE is drawn in yellow over the target slot for half a second out of every
				// second. The colour is then set back to white so later batches are not tinted.
				if ((int) (lastTime * 2) % 2 == 0) {
					GL10 g = glGraphics.getGL();
					g.glColor4f(1, 1, 0, 1);
					batcher.beginBatch(GameAssets.fontTexture);
					GameAssets.font.drawText(batcher, "PARK",
							vehicles[hoverIndex].posX - 25 - cameraX + offsetX,
							vehicles[hoverIndex].posY - cameraY + collisions - 11);
					GameAssets.font.drawText(batcher, "HERE",
							vehicles[hoverIndex].posX - 25 - cameraX + offsetX,
							vehicles[hoverIndex].posY - cameraY + collisions + 13);
					batcher.endBatch();
					g.glColor4f(1, 1, 1, 1);
				}
			}

		// draw car sprites
		batcher.beginBatch(GameAssets.carTexture);
		// Other cars are drawn from the last slot down to slot 1, skipping invisible ones. The
		// player in slot 0 is drawn separately afterwards, so it is always drawn and always on
		// top.
		for (int i = MAX_VEHICLES - 1; i > 0; i--) {
			if (vehicles[i].active && vehicles[i].visible)
				batcher.drawSprite(vehicles[i].drawX + offsetX - cameraX, vehicles[i].drawY
						+ collisions - cameraY, vehicles[i].angle, GameAssets.carSprites[vehicles[i].spriteIndex]);
		}

		if (state == 4) {
			// During the countdown the player blinks. When int(countdownTimer * 3) is even, the
			// batch so far is flushed and restarted at half alpha, so only the player's car is
			// faded. countdownTimer 1.5 gives 4, so the car is faded then.
			if ((int) (countdownTimer * 3) % 2 == 0) {
				batcher.endBatch();
				batcher.beginBatch(GameAssets.carTexture);
				glGraphics.getGL().glColor4f(1, 1, 1, 0.5f);
			}
		}

		int i = 0;
		batcher.drawSprite(vehicles[i].drawX + offsetX - cameraX, vehicles[i].drawY + collisions
				- cameraY, vehicles[i].angle, GameAssets.carSprites[vehicles[i].spriteIndex]);
		batcher.endBatch();
		// The same test restores full colour after the faded draw. It repeats the earlier
		// condition, so the two must stay identical.
		if (state == 4) {
			if ((int) (countdownTimer * 3) % 2 == 0) {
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
		// One small car is drawn for each park still needed, stacked 24 units apart from y 165:
		// layout 3 with one park done draws two.
		if (layout > parkedCount2) {
			batcher.beginBatch(GameAssets.carTexture);
			for (i = 0; i < layout - parkedCount2; i++)
				batcher.drawSprite(54, i * mul + 165, 0.3f, 0.3f, 270,
						GameAssets.carSprites[9]);
			batcher.endBatch();
		}
		// draw text
		batcher.beginBatch(GameAssets.fontTexture);
		GameAssets.font.drawText(batcher, "STAGE", offsetX / 2 - 34, collisions + 12);
		// Stage number within the world, counted from 1: level2 27 shows 3.
		String text = "" + (level2 % 25 + 1);
		GameAssets.font.drawText(batcher, text, offsetX / 2 - 12, collisions + 34);

		// draw speed

		GameAssets.font.drawText(batcher, "SPEED", offsetX / 2 - 34, collisions + 56);

		// Speed reads 00 outside driving; in state 5 it is gearIndex doubled, truncated and made
		// positive.
		if (state != 5)
			text = "00";
		else
			text = "" + Math.abs((int) (gearIndex * 2));
		GameAssets.font.drawText(batcher, text, offsetX / 2 - 12, collisions + 78);

		// The best record is split into two two-digit groups, padded with 0: 1234 shows BR 12 34
		// and 507 shows BR 05 07. A negative record shows BR -- --.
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
		// The time score uses the same two-part format, but without the negative check.
		a = timeScore;
		b = a / 100;
		c = a % 100;
		// A time score of 9999 shows CR 99 99, and one of 805 shows CR 08 05.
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
		// The label sprite appears only during the countdown of the first five stages of world 0.
		if (level2 < 5 && state == 4) {
			batcher.drawSprite(screenWidth - 154, 122, GameAssets.label);
		}
		
		batcher.endBatch();

		// draw steering indicator
		batcher.beginBatch(GameAssets.itemsTexture);
		
		// Each of the three slots shows its lit icon only when steerDirection equals -1, 0 or 1
		// respectively.
		if (steerDirection == -1)
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y - 90, GameAssets.itemIcons[0]);
		else
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y - 90, GameAssets.itemIcons[1]);

		if (steerDirection == 0)
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y, GameAssets.itemIcons[2]);
		else
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y, GameAssets.itemIcons[3]);

		if (steerDirection == 1)
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y + 90, GameAssets.itemIcons[4]);
		else
			batcher.drawSprite(menu.buttons[playerIndex].x,
					menu.buttons[playerIndex].y + 90, GameAssets.itemIcons[5]);
		
		batcher.endBatch();
	}
	
	/**
	 * Pause-state dimming: the stage stays visible under a dotSmall layer stretched over the
	 * screen at 0.8 alpha, the same level drawResult fades up to.
	 */
	public void drawPauseOverlay() {
		batcher.beginBatch(GameAssets.itemsTexture);
		glGraphics.getGL().glColor4f(1, 1, 1, 0.8f);
		batcher.drawSprite(screenWidth / 2, 320, screenWidth / 4, 160,
				GameAssets.dotSmall);
		batcher.endBatch();
	}
	
	public void drawCountdown() {
		// draw countdown
		if (countdownTimer > 1) {
			batcher.beginBatch(GameAssets.itemsTexture);
			// The icon changes each second of the 4-second countdown: above 3 shows carIcons[0],
			// above 2 shows [1] and above 1 shows [2]. The first second shows no icon.
			if (countdownTimer > 3)
				batcher.drawSprite(offsetX + 320, 340, GameAssets.carIcons[0]);
			else if (countdownTimer > 2)
				batcher.drawSprite(offsetX + 320, 340, GameAssets.carIcons[1]);
			else
				batcher.drawSprite(offsetX + 320, 340, GameAssets.carIcons[2]);
			batcher.endBatch();
		}
	}

	/**
	 * The convenience overloads fill in the missing arguments (angle 0, visible true, outlined
	 * true, locked false) and delegate to the ten-argument form.
	 */
	public int spawnVehicle(int type, boolean movable, int x, int y,
			int width, int height) {
		return spawnVehicle(type, movable, x, y, width, height, 0.0f,
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(false).booleanValue());
	}

	/**
	 * Same defaults as above, but with an explicit angle in degrees.
	 */
	public int spawnVehicle(int type, boolean movable, int x, int y,
			int width, int height, float angle) {
		return spawnVehicle(type, movable, x, y, width, height, angle,
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(true).booleanValue(),
				Boolean.valueOf(false).booleanValue());
	}

	/**
	 * Only locked is defaulted here, to false.
	 */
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
		// Takes the first free slot, so the call order decides the slots. buildLevel resets all
		// slots and then spawns the player first, which puts the player in slot 0. When all 50
		// slots are active, nothing is spawned.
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
	 * A width or height of 0 or less keeps the button's current size.
	 */
	public void setButtonBounds(int index, int x, int y,
			int width, int height) {
		menu.buttons[index].x = x;
		menu.buttons[index].y = y;

		if (width > 0)
			menu.buttons[index].width = width;

		if (height > 0)
			menu.buttons[index].height = height;
	}

	/**
	 * Draws every enabled button among the first 50 that has an icon; a negative iconIndex means
	 * it has none. buttonsOnly skips types 1 and 2. Types 1 to 3 are drawn in different ways, and
	 * other types are not drawn.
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
					// Icon 15 is swapped for icon 16 while sound is off, so the sound button shows
					// the current setting.
					if (idx == 15 && !Levels.soundEnabled)
						idx = 16;
					switch (menu.buttons[i].type) {
					case 1:
						// Type 1 is drawn additively, source alpha onto one. The standard blend is
						// restored at once, because present sets that blend for everything else.
						g.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
						batcher.drawSprite(menu.buttons[i].x, menu.buttons[i].y,
								menu.buttons[i].angle, GameAssets.buttons[idx]);
						g.glBlendFunc(GL10.GL_SRC_ALPHA,
								GL10.GL_ONE_MINUS_SRC_ALPHA);
						break;
					case 2:
						// A pressed type 2 button with icon 1 or 2 is squashed to 0.8 height and
						// shifted by 8 or 4 in y. A pressed type 3 button shifts by 4 in both x
						// and y.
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


	/**
	 * Returns true when vehicle i touches the player's car. An index outside 0..49, an inactive
	 * slot, or a slot not marked pending gives false. checkEvents marks spots pending and
	 * pickNextTarget clears the chosen target, so the target itself can be entered.
	 */
	boolean collidesWithPlayer(int i) {
		if (i >= 0 && i < 50) {
			// check to see if the vehicle is active or not
			if (vehicles[i].active == Boolean.valueOf(false))
				return false;
			// only vehicles marked as pending take part in the collision test
			if (vehicles[i].pending == Boolean.valueOf(false)) {
				return false;
			}
		} else {
			return false;
		}
		// test every collision circle of the player against those of the vehicle
		for (int i1 = 0; i1 < vehicles[0].circles.length; i1++) {
			// Circles with a radius below 1 are skipped on both sides, so a vehicle can use fewer
			// circles than its array holds. With three usable circles on each side, at most nine
			// pairs are tested, and the first overlap returns.
			if (vehicles[0].circles[i1].radius < 1)
				continue;

			for (int i2 = 0; i2 < vehicles[i].circles.length; i2++) {
				if (vehicles[i].circles[i2].radius < 1)
					continue;

				if (com.obvora.framework.math.OverlapTester.overlapCircles(vehicles[0].circles[i1],
						vehicles[i].circles[i2]))
					return true;
			}
		}

		return false;
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void present(float delta) {
		// Per-frame entry point: clears the colour buffer, applies the camera, turns on textures
		// and alpha blending, lets updateState draw and handle input, then turns blending off
		// again.
		GL10 gl = glGame.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		camera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// All drawing and state changes happen inside this call, so everything drawn relies on the
		// blend set just above.
		updateState();
		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Leaves the current state and enters newState, showing the buttons that state needs. Entering
	 * 4 rebuilds the stage and entering 9 resets the editor, so re-entering either one starts
	 * afresh.
	 */
	public void setState(int newState) {
		// distance restarts at 0, so the fades in drawResult start over in the new state.
		distance = 0.0f;
		// Leaving state 9 restores the back button's normal bounds, which case 9 shrinks. This
		// must happen before state is overwritten.
		if (state == 9) {
			setButtonBounds(backButton, 72, 600, 100, 100);
		}
		// previousState keeps the state just left, and the pause screen's return button passes it
		// back here. Pausing while driving therefore returns to 5; pausing during the countdown
		// returns to 4, which rebuilds the stage.
		previousState = state;
		state = newState;
		switch (state) {
		case 1:
			menu.hideAll();
			menu.show(playButton);
			menu.show(optionsButton);
			menu.show(leaderboardsButton);
			menu.show(achievementsButton);
			menu.show(rateButton);
			menu.show(infoButton);
			menu.show(soundButton);
			break;
		case 2:
			menu.hideAll();
			menu.show(world1Button);
			menu.show(world2Button);
			menu.show(world3Button);
			menu.show(world4Button);
			menu.show(backButton);
			break;
		case 3: {
			menu.hideAll();
			// World 3 offers 10 stage buttons and the other worlds 12.
			int count = 12;
			if (level == 3) {
				count = 10;
			}
			// The first stage button is always available, even with no records.
			menu.show(levelButtonIds[0]);
			for (int i = 1; i < count; i++) {
				// a level button is shown only when the slot before it is not negative
				if (Levels.bestRecords[level * 25 + i - 1] >= 0) {
					menu.show(levelButtonIds[i]);
				}
			}
			menu.show(backButton);
			break;
		}
		case 4:
			menu.hideAll();
			// restart rebuilds the stage before the driving controls are shown, so they appear
			// over a fresh layout.
			restart();
			menu.show(wheelButton);
			menu.show(acceleratorButton);
			menu.show(brakeButton);
			menu.show(playerIndex);
			if (Levels.soundEnabled)
				GameAssets.playSound(GameAssets.startupSound);
			break;
		case 5:
			// Driving keeps the controls from the countdown, since there is no hideAll here. It
			// hides the pause and result buttons that a resume from state 6 leaves behind.
			menu.show(pauseArea);
			menu.hide(returnButton);
			menu.hide(menuButton);
			menu.hide(retryButton);
			menu.hide(nextButton);
			menu.hide(worldLeaderboardButton);
			break;
		case 6:
			// Pausing hides the pause touch area so the same taps do not pause again, and offers
			// the return, retry, menu and leaderboard buttons.
			menu.hide(pauseArea);
			menu.show(returnButton);
			menu.show(retryButton);
			menu.show(menuButton);
			menu.show(worldLeaderboardButton);
			break;
		case 7:
			menu.hide(pauseArea);
			// nextButton is offered only when the required number of parks was reached and
			// level2 is below 84.
			if (level2 < 84 && parkedCount2 >= layout) {
				menu.show(nextButton);
			}
			menu.show(retryButton);
			menu.show(menuButton);
			menu.show(worldLeaderboardButton);
			break;
		case 8:
			menu.hideAll();
			menu.show(moreButton);
			menu.show(backButton);
			break;
		case 9:
			// The editor clears all slots through resetLevel before its tools are shown.
			menu.hideAll();
			resetLevel();
			menu.show(wheelButton);
			menu.show(nudgePad);
			menu.show(dragArea);
			menu.show(vehicleTypeButton);
			menu.show(addVehicleButton);
			menu.show(removeVehicleButton);
			menu.show(backButton);
			// While editing, the back button shrinks to 60 and moves to x 30; the check at the top
			// of this method restores it when the editor is left.
			setButtonBounds(backButton, 30, 600, 60, 60);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends a score to the world's online leaderboard for boards 0 to 3, logging in first if
	 * needed; other values are ignored. The result is reported to a LeaderboardCallback that holds
	 * this screen.
	 */
	public void submitScore(int board, int score) { 
		if (board >= 0 && board <= 3) {

			if (!OpenFeint.isUserLoggedIn()) {
				OpenFeint.login();
			}

			Score scoreReference = new Score(score, null);

			Leaderboard leaderboard;
			switch (board) {
			case 0:
				leaderboard = new Leaderboard("1118867");
				break;
			case 1:
				leaderboard = new Leaderboard("1118877");
				break;
			case 2:
				leaderboard = new Leaderboard("1118887");
				break;
			case 3:
				leaderboard = new Leaderboard("1118897");
				break;
			default:
				return;
			}

			scoreReference.submitTo(leaderboard, new LeaderboardCallback(this));

		}
	}

	/*
	 * Absolute value of the number
	 */
	public float abs(float t) {
		// Used for the Manhattan distances in pickNextTarget, updateVehicles and
		// snapHitchedVehicles. An input of 0 returns -0.0f, which compares equal to 0.
		if (t > 0) {
			return t;
		}
		return -t;
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Unlocks the achievement for world id 0 to 3, logging in first if needed; other ids do
	 * nothing. checkLevelComplete calls it with the world whose final stage was cleared.
	 */
	public void unlockAchievement(int id) {
		if (id >= 0 && id <= 3) {
			if (!OpenFeint.isUserLoggedIn()) {
				OpenFeint.login();
			}
			Achievement achievement;
			switch (id) {
			case 0:
				achievement = new Achievement("1593772");
				break;
			case 1:
				achievement = new Achievement("1593782");
				break;
			case 2:
				achievement = new Achievement("1593792");
				break;
			case 3:
				achievement = new Achievement("1593802");
				break;
			default:
				return;
			}
			achievement.unlock(new AchievementCallback(this));

		}
	}

	/**
	 * Empty; initGame calls it once before entering the main menu.
	 */
	public void drawWorld() {
	}

	/**
	 * Ends a run only while driving: returns true when a usable player circle leaves the world or
	 * the player touches a pending vehicle. In every other state it returns false, so the
	 * countdown cannot fail.
	 */
	public boolean isGameOver() {
		
		if (state == 5) {
			
			// the player's car must stay inside the world
			for (int i = 0; i < vehicles[0].circles.length; i++) {
				// Each circle must fit entirely inside 0..worldWidth by 0..worldHeight: a circle
				// at x 620 with radius 30 reaches 650 and fails in a 640-wide world. Circles with
				// a radius of 1 or less are ignored here.
				if (vehicles[0].circles[i].radius > 1) {
					if (vehicles[0].circles[i].center.x
							- vehicles[0].circles[i].radius < 0) {  
						return true;
					}
					if (vehicles[0].circles[i].center.x
							+ vehicles[0].circles[i].radius > worldWidth) {
						return true;
					}
					if (vehicles[0].circles[i].center.y
							- vehicles[0].circles[i].radius < 0) { 
						return true;
					}
					if (vehicles[0].circles[i].center.y
							+ vehicles[0].circles[i].radius > worldHeight) {
						return true;
					}
				}
			}
 
			// Slot 0 is the player itself, so the check starts at 1.
			for (int i = 1; i < 50; i++) { 
				if (collidesWithPlayer(i)) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Tests whether the player is parked in the target spot and, if so, counts the park. The car's
	 * heading must match the spot's angle within a tolerance that depends on the world, facing
	 * either way. The car's front anchor must also lie within a margin of the spot's anchor.
	 */
	public boolean checkParked() {
		
		
		float angleDifference;

		float maxAngleDifference = 9.0f;

		// Tolerance in degrees: world 0 allows 12, world 1 allows 10, world 3 allows 7, and world
		// 2 keeps the default of 9.
		switch (level) {
		case 0:
			maxAngleDifference = 12.0f;
			break;
		case 1:
			maxAngleDifference = 10.0f;
			break;
		case 3:
			maxAngleDifference = 7.0f;
			break;
		default:
			;
		}

		if (hoverIndex < 0 || hoverIndex >= 50) {
			return false;
		} else {
			
			float diff1 = vehicles[0].heading;
			// get the angle information about another vehicle
			float diff2 = vehicles[hoverIndex].angle;

			// Angles above 180 are folded down once, so 275 becomes 95 and can be compared with a
			// spot at 90; the difference of 5 passes in every world. The single fold assumes
			// angles stay within 0..360, which updateSteering's wrap keeps true for the heading.
			if (diff1 > 180)
				diff1 -= 180;
			if (diff2 > 180)
				diff2 -= 180;

			if (diff1 > diff2) {
				angleDifference = diff1 - diff2;
			} else {
				angleDifference = diff2 - diff1;
			}

			// the car may point either way along the spot
			if (angleDifference <= maxAngleDifference
					|| angleDifference >= 180 - maxAngleDifference) {

				// The margin is half the spare room of the spot's length over the car's width,
				// minus 2: a 160-long spot and a 90-wide car give (160 - 90) / 2 - 2 = 33.
				float padding = (vehicles[hoverIndex].length - vehicles[0].width) / 2.0f - 2;

				// Each failing bound returns false at once; only the last test can accept.
				if (vehicles[0].anchorX > vehicles[hoverIndex].anchorX + padding) {
					return false;
				}
				if (vehicles[0].anchorY > vehicles[hoverIndex].anchorY
						+ padding) {
					return false;
				}
				if (vehicles[0].anchorX < vehicles[hoverIndex].anchorX
						- padding) {
					return false;
				}
				if (vehicles[0].anchorY > vehicles[hoverIndex].anchorY
						- padding) {

					// A true result also adds one to parkedCount2, so this is not a plain query.
					// checkEvents calls it once per frame and moves the target right after a
					// success.
					parkedCount2++;
					return true;
				} else {
					return false;
				}
			} else {

				return false;
			}
		}
	}
	
	/**
	 * Reads the driving controls and moves the player's car for this frame. The gear control sets
	 * steerDirection, and the pedals plus built-in drag change gearIndex. The car then advances in
	 * small fixed steps, whose number grows with speed and frame time, and turns by the wheel at
	 * each step.
	 */
	public void updateSteering() {
		// A tap on the wheel plays the crash sound and snaps hitched vehicles. The clicked flag is
		// cleared so that one tap acts only once.
		if (menu.getButton(wheelButton).clicked) { 
			if (Levels.soundEnabled)
				GameAssets.playSound(GameAssets.crashSound);

			menu.buttons[wheelButton].clicked = false;
			snapHitchedVehicles();
		}
		// The gear follows where the control is held: a position below 120 gives -1, below 198
		// gives 0, and anything else gives 1, so 150 selects 0. The gear keeps its last value when
		// the control is released.
		if (menu.getButton(playerIndex).pressed) {
			if (menu.buttons[playerIndex].position < 120) {
				steerDirection = -1;
			} else if (menu.buttons[playerIndex].position < 198) {
				steerDirection = 0;
			} else {
				steerDirection = 1;
			}
		}

		// In gear 0 the accelerator does nothing, since accel is multiplied by the gear.
		if (menu.getButton(acceleratorButton).pressed) {
			gearIndex += accel * steerDirection;
		} 

		// Braking takes friction off the magnitude each frame and snaps to 0 once within friction:
		// 1.0 becomes 0.4, then 0.
		if (menu.getButton(brakeButton).pressed) {
			if (gearIndex < -friction) {
				gearIndex += friction;
			} else if (gearIndex > friction) {
				gearIndex -= friction;
			} else {
				gearIndex = 0;
			}
		} 

		// Drag removes 0.2% per frame plus a fixed 0.01 towards zero, and values within 0.01 stop.
		gearIndex = gearIndex * 0.998f;

		if (gearIndex > 0.01f) {
			gearIndex -= 0.01f;
		} else if (gearIndex < -0.01f) {
			gearIndex += 0.01f;
		} else {
			gearIndex = 0;
		}

		// In gear 1 or -1 the car creeps: 0.03 per frame is added towards 5 or -5 and capped
		// there. From 5, the drag gives 4.98 and the creep 5.01, which is capped back to 5, so
		// with no pedal the speed settles at 5. Above 5 no creep is added, so only the accelerator
		// holds a higher speed, up to the damage cap below.
		if (steerDirection == 1) {
			if (gearIndex < 5.0f) {
				gearIndex += 0.03f;

				if (gearIndex > 5.0f) {
					gearIndex = 5.0f;
				}
			}
		} else if (steerDirection == -1) {
			if (gearIndex > -5.0f) {
				gearIndex -= 0.03f;

				if (gearIndex < -5.0f) {
					gearIndex = -5.0f;
				}
			}
		}

		if (gearIndex > damage) {
			gearIndex = damage;
		}
		if (gearIndex < -damage) {
			gearIndex = -damage;
		}

		// Frame time is capped at 0.05 s so that a stalled frame cannot move the car far in one
		// go.
		float delta = deltaTime;
		if (delta > 0.05f) { 
			delta = 0.05f;
		}
		// Each step moves 0.1 units, so the step count is delta * |gearIndex| * 60, truncated. At
		// 1/60 s and speed 3 that is about 3 steps, or 0.3 units. At that frame rate a speed under
		// 1 gives 0 steps, and the car stands still.
		int steps = 1;
		if (gearIndex > 0.0f) {
			steps = (int) (delta * gearIndex * 60);
		} else {
			steps = (int) (delta * -gearIndex * 60);
		}

		for (int i = 0; i < steps; i++) {

			// the car only moves while driving
			if (state == 5) { 
				// Moving forward follows heading plus turnSpeed and then adds turnSpeed to the
				// heading. Reverse mirrors both, so the car turns the other way when backing.
				if (gearIndex > 0.0f) {
					vehicles[0].posX += FloatMath.sin(DEG_TO_RAD
							* (vehicles[0].heading + vehicles[0].turnSpeed))
							* 0.1f;
					vehicles[0].posY -= FloatMath.cos(DEG_TO_RAD
							* (vehicles[0].heading + vehicles[0].turnSpeed))
							* 0.1f;
					vehicles[0].heading += vehicles[0].turnSpeed;
				} else {
					vehicles[0].posX -= FloatMath.sin(DEG_TO_RAD
							* (vehicles[0].heading + vehicles[0].turnSpeed))
							* 0.1f;
					vehicles[0].posY += FloatMath.cos(DEG_TO_RAD
							* (vehicles[0].heading + vehicles[0].turnSpeed))
							* 0.1f;
					vehicles[0].heading -= vehicles[0].turnSpeed;
				}
				// the wheel turns back towards the centre when released
				if (menu.getButton(wheelButton).pressed == false) {
					if (menu.getButton(wheelButton).value > 0.6f) {
						// The wheel value returns by 0.6 per step, so the faster the car moves,
						// the quicker the wheel centres.
						menu.buttons[wheelButton].value -= 0.6f;
					} else if (menu.getButton(wheelButton).value < -0.6f) {
						menu.buttons[wheelButton].value += 0.6f;
					} else {
						menu.buttons[wheelButton].value = 0;
					}
				}
			}

			// Wraps the heading into 0..360, which the single fold in checkParked relies on.
			if (vehicles[0].heading > 360.0f) {
				vehicles[0].heading -= 360.0f;
			}
			if (vehicles[0].heading < 0.0f) {
				vehicles[0].heading += 360.0f;
			}

			// turnSpeed is recalculated after each step from the wheel value. A change of wheel
			// therefore applies from the next step, and the last value carries into the next
			// frame.
			vehicles[0].turnSpeed = menu.getButton(wheelButton).value
					* vehicles[0].steerFactor * 0.000005f;
		}

		vehicles[0].update();

		// The anchor is the point frontOffset ahead of posX, posY along the heading; checkParked
		// compares it with the target's anchor.
		vehicles[0].anchorX = vehicles[0].posX + FloatMath.sin(DEG_TO_RAD
				* vehicles[0].heading)
				* vehicles[0].frontOffset;
		vehicles[0].anchorY = vehicles[0].posY - FloatMath.cos(DEG_TO_RAD
				* vehicles[0].heading)
				* vehicles[0].frontOffset;
	}

	/**
	 * One gameplay tick for states 4 and 5: steering, then the pause tap, then failure before
	 * parking. A crash in the same frame as a park therefore ends the run as a failure.
	 */
	public void checkEvents() {
		updateSteering();
		// A tap on the pause area returns at once after setState(6), so no collision or park is
		// judged in the frame that paused.
		if (state == 4 || state == 5) {
			if (menu.getButton(pauseArea).clicked) {

				menu.buttons[pauseArea].clicked = false;
				setState(6);
				return;

			}

		}

		if (isGameOver()) {
			if (Levels.soundEnabled)
				GameAssets.playSound(GameAssets.toggleSound);
			setState(7);
		} else { 

			// A park that completes the quota records the time and shows the result; otherwise a
			// new target is picked.
			if (checkParked()) {
				if (Levels.soundEnabled)
					GameAssets.playSound(GameAssets.hornSound);

				if (parkedCount2 >= layout) {
					checkLevelComplete();
					setState(7);

				} else {

					// pickNextTarget runs while hoverIndex and parkedCount still hold the old
					// target and the spot before it, so it skips both. Only afterwards does
					// parkedCount become the spot just parked in.
					int last_hover = hoverIndex;
					hoverIndex = pickNextTarget();
					parkedCount = last_hover;

					// Every parkable vehicle except the new target and the spot just used becomes
					// pending and shows its car, which makes it an obstacle in collidesWithPlayer.
					for (int j = 0; j < 50; j++) {
						if (j != hoverIndex && j != parkedCount && vehicles[j].parkable) {
							vehicles[j].pending = Boolean.valueOf(true);
							vehicles[j].visible = Boolean.valueOf(true);
						}
					}
				}
			}
		}
	} 

	/**
	 * Advances the clock and runs one frame of the current state. Each case draws first and
	 * handles input after, so a state change made by input shows from the next frame. Always
	 * returns 0.
	 */
	public int updateState() {
		updateDeltaTime();

		// setState resets distance, so it counts the seconds spent in the current state.
		distance += deltaTime;

		switch (state) {
		case 1:
			drawMainMenu();
			drawObjects(Boolean.valueOf(false));
			handleToolbarInput();
			break;

		case 2:
			presentWorldSelect();
			drawObjects(Boolean.valueOf(false));
			handleWorldSelect();
			break;
		case 3:
			drawSlots();
			drawObjects(Boolean.valueOf(false));
			handleLevelButtons();
			break;
		case 4:
			countdownTimer += deltaTime;
			drawHud();
			drawCountdown();
			drawObjects(Boolean.valueOf(false));
			checkEvents();
			// The countdown lasts 4 seconds of countdownTimer, which restart resets to 0.
			if (countdownTimer > 4.0f) {
				setState(5);
			}
			break;
		case 5:
			elapsedTime += deltaTime;
			// The score drops 100 points per second of driving from 9999 and stops at 0: 12.34 s
			// gives 9999 - 1234 = 8765.
			timeScore = 9999 - (int) (elapsedTime * 100);
			if (timeScore < 0)
				timeScore = 0;
			drawHud();
			drawObjects(Boolean.valueOf(false));
			checkEvents();
			break;

		// While paused the stage is drawn but checkEvents is not called, so the car and the score
		// timer stay still.
		case 6:
			drawHud();
			drawPauseOverlay();
			drawObjects(Boolean.valueOf(true));
			handlePauseInput();
			break;
		// On the result screen the stage stays frozen under the overlay, and only the result
		// buttons are read.
		case 7:
			drawHud();
			drawResult();
			handleLevelNavigation();
			break;
		case 8:
			presentCredits();
			drawObjects(Boolean.valueOf(false));
			handleOptionsInput();
			break;
		// The editor draws the layout first, then applies editor input to the selected vehicle.
		case 9:
			drawVehicles();
			drawObjects(Boolean.valueOf(false));
			updateVehicles();
			break;
		default:
			break;
		}
		return 0;

	}

	/**
	 * Chooses the next target spot and returns its slot. Candidates are active, parkable vehicles
	 * whose anchor is far from the player's front anchor by Manhattan distance. The distance bar
	 * drops from 240 to 200, 160, 120 and finally any distance, until some candidate exists; one
	 * of them is then drawn at random.
	 */
	public int pickNextTarget() {

		float anchorX, anchorY;

		// Candidate slots are collected here. Each tier runs only when the one before found
		// nothing, so it refills the array from index 0.
		int[] vcandidates = new int[50];

		// calculate the approximate position of the player's car
		anchorX = vehicles[0].posX + vehicles[0].frontOffset
				* FloatMath.sin(DEG_TO_RAD * vehicles[0].heading);
		// The same front anchor updateSteering computes, worked out fresh from posX, posY and
		// heading.
		anchorY = vehicles[0].posY - vehicles[0].frontOffset
				* FloatMath.cos(DEG_TO_RAD * vehicles[0].heading);

		int foundVehicles = 0;

		// prevent from selecting the same spot twice in a row 
		for (int i = 0; i < 50; i++) {
			if (i == hoverIndex || i == parkedCount)
				continue;

			if (vehicles[i].active == false)
				continue;
			if (vehicles[i].parkable == false)
				continue;

			// check to see if the vehicle is far away from the player or not
			if ((abs(vehicles[i].anchorX - anchorX) + abs(vehicles[i].anchorY - anchorY)) < 240) {
				continue;
			}
			// Example: a player anchor at 320, 240 and a spot anchor at 100, 100 are 220 + 140 =
			// 360 apart, which passes the 240 bar.
			vcandidates[foundVehicles] = i;
			foundVehicles++;
		}

		// select the vehicle from the list of candidates
		int targetVehicle;

		if (foundVehicles > 0) {
			// choose a random vehicle 
			targetVehicle = vcandidates[Math.abs(random.nextInt())
					% foundVehicles];
		} else {
			// no vehicle far enough away, try again with a shorter distance
			for (int i = 0; i < 50; i++) {
				// Second tier: bar 200, with the same exclusions.
				if (i == hoverIndex || i == parkedCount)
					continue;

				if (vehicles[i].active == false)
					continue;
				if (vehicles[i].parkable == false)
					continue;

				// check to see if the vehicle far away enough from us or not
				if ((abs(vehicles[i].anchorX - anchorX) + abs(vehicles[i].anchorY - anchorY)) < 200) {
					continue;
				}
				vcandidates[foundVehicles] = i;
				foundVehicles++;
			}

			if (foundVehicles > 0) {
				targetVehicle = vcandidates[Math.abs(random.nextInt())
						% foundVehicles];
			} else {
				// Third tier: bar 160. This tier and the last skip only the current target, so the
				// spot parked in before may be chosen again.
				for (int i = 0; i < 50; i++) {
					if (i == hoverIndex)
						continue;

					if (vehicles[i].active == false)
						continue;

					if (vehicles[i].parkable == false)
						continue;

					// check to see if the vehicle far away enough from us or
					// not
					if ((abs(vehicles[i].anchorX - anchorX) + abs(vehicles[i].anchorY - anchorY)) < 160) {
						continue;
					}
					vcandidates[foundVehicles] = i;
					foundVehicles++;
				}

				if (foundVehicles > 0) {
					targetVehicle = vcandidates[Math.abs(random.nextInt())
							% foundVehicles];
				} else {
					// Fourth tier: bar 120, again skipping both the current target and the
					// previous spot.
					for (int i = 0; i < 50; i++) {
						if (i == hoverIndex || i == parkedCount)
							continue;

						if (vehicles[i].active == false)
							continue;

						if (vehicles[i].parkable == false)
							continue;

						if ((abs(vehicles[i].anchorX - anchorX) + abs(vehicles[i].anchorY - anchorY)) < 120) {
							continue;
						}

						// we found a vehicle that will do the job
						vcandidates[foundVehicles] = i;
						foundVehicles++;
					}

					if (foundVehicles > 0) {
						targetVehicle = vcandidates[Math.abs(random.nextInt())
								% foundVehicles];
					} else {
						// If all else fails, take any other parkable vehicle
						for (int i = 0; i < 50; i++) {
							// Last tier: any active parkable vehicle except the current target, at
							// any distance.
							if (i == hoverIndex)
								continue;

							if (vehicles[i].active == false)
								continue;

							if (vehicles[i].parkable == false)
							{
								continue;
							}

							// we found a vehicle that will do the job
							vcandidates[foundVehicles] = i;
							foundVehicles++;
						}

						// With no parkable vehicle at all, the slot after the current target is
						// used; from buildLevel, where hoverIndex is -1, that is slot 0.
						if (foundVehicles == 0) {
							targetVehicle = hoverIndex + 1;
						} else {
							targetVehicle = vcandidates[Math.abs(random.nextInt())
									% foundVehicles];
						}
					}
				}
			}
		}

		// The chosen target is cleared from pending and its car leaves, so driving into it does not
		// count as a collision.
		vehicles[targetVehicle].pending = Boolean.valueOf(false);
		vehicles[targetVehicle].visible = Boolean.valueOf(false);

		return targetVehicle;

	}

	/**
	 * Sets variables to default values, creates the menu buttons and shows
	 * the main menu.
	 */
	public void initGame() {
		// Called once from the constructor. The vehicle objects must exist before any spawn, the
		// records must already be loaded for the ratings, and the buttons are created here exactly
		// once; later screens only show and hide them.
		rateRequested = false;
		moreGamesRequested = false;
		collisions = 0;
		level =  0;
		level2 = 0;
		lastTime = 0;
		deltaTime = 0;
		elapsedTime = 0;
		distance = 0;
		countdownTimer = 0;
		// Driving tuning used by updateSteering: the accelerator step per frame, the speed cap and
		// the brake step.
		accel = 0.08f;
		damage = 16;
		friction = 0.6f;

		worldWidth = 640;
		worldHeight = 640;

		// create all the references to vehicle objects that we'll need
		for (int i = 0; i < 50; i++) {
			// The Vehicle objects are created once and reused; stages only reset and re-initialise
			// them.
			vehicles[i] = new Vehicle();
		}

		// Every stage starts with target 90 and no stars; the assignments below override the
		// stages that have their own target.
		for (int i = 0; i < 100; i++) {
			stageTargets[i] = 90;
			stageScores[i] = 0;
		}

		stageTargets[0] = 96;
		stageTargets[1] = 92;
		stageTargets[2] = 88;
		stageTargets[3] = 88;
		stageTargets[4] = 88;
		stageTargets[5] = 88;
		stageTargets[6] = 88;
		stageTargets[7] = 88;
		stageTargets[8] = 77;
		stageTargets[9] = 88;
		stageTargets[10] = 83;
		stageTargets[11] = 74;
		stageTargets[12] = 60;
		stageTargets[13] = 60;
		stageTargets[14] = 58;
		stageTargets[15] = 60;

		stageTargets[25] = 96;
		stageTargets[26] = 92;
		stageTargets[27] = 88;
		stageTargets[28] = 88;
		stageTargets[29] = 88;
		stageTargets[30] = 88;
		stageTargets[31] = 88;
		stageTargets[32] = 81;
		stageTargets[33] = 76;
		stageTargets[34] = 88;
		stageTargets[35] = 74;
		stageTargets[36] = 74;
		stageTargets[37] = 60;
		stageTargets[38] = 60;
		stageTargets[39] = 58;
		stageTargets[40] = 60;

		stageTargets[50] = 96;
		stageTargets[51] = 92;
		stageTargets[52] = 88;
		stageTargets[53] = 88;
		stageTargets[54] = 88;
		stageTargets[55] = 88;
		stageTargets[56] = 88;
		stageTargets[57] = 76;
		stageTargets[58] = 60;
		stageTargets[59] = 85;
		stageTargets[60] = 59;
		stageTargets[61] = 73;
		stageTargets[62] = 50;
		stageTargets[63] = 35;

		stageTargets[75] = 96;
		stageTargets[76] = 94;
		stageTargets[77] = 85;
		stageTargets[78] = 86;
		stageTargets[79] = 86;
		stageTargets[80] = 83;
		stageTargets[81] = 75;
		stageTargets[82] = 86;
		stageTargets[83] = 55;
		stageTargets[84] = 60;
		stageTargets[85] = 65;
		stageTargets[86] = 61;
		stageTargets[87] = 55;
		stageTargets[88] = 40;

		// Stars come from the loaded best records, so a stage with no record, stored as a negative
		// value, gets 0.
		for (int i = 0; i < 100; i++) {
			stageScores[i] = getRating(i, Levels.bestRecords[i]);
		}

		// Primes lastTime so that the first frame's deltaTime is measured from here rather than
		// from the clock's origin.
		updateDeltaTime();

		// The menu must exist before any button is added or setState is called.
		menu = new Menu();
		menu.init();

		// screen width in a coordinate system that is 640 units high
		screenWidth = glGame.getWidth() * 640 / glGame.getHeight();
		
		// Centres a 960-wide layout and shifts it 100 units right: an 800 by 480 display gives
		// screenWidth 1066 and offsetX 153.
		offsetX = (screenWidth - 960) / 2 + 100;

		// Each button field keeps the index addButton returns. Button positions depend on
		// screenWidth and offsetX, so those two must be computed first.
		wheelButton = menu.addButton(1, 0, screenWidth - 132, 508, 220, 220);
		acceleratorButton = menu.addButton(2, 1, 56, 400, 100, 100);
		brakeButton = menu.addButton(2, 2, 56, 580, 100, 65);
		playerIndex = menu.addButton(4, -1, screenWidth - 70, 210, 90, 160);

		nudgePad = menu.addButton(1, -1, screenWidth - 110, 240, 100, 100);
		pauseArea = menu.addButton(3, -1, offsetX + 320, 320, 200, 320);
		dragArea = menu.addButton(5, -1, offsetX + 320, 320, 320, 320);
		vehicleTypeButton = menu.addButton(3, -1, offsetX / 2, 120, offsetX / 2, 120);

		returnButton = menu.addButton(3, 8, offsetX + 170, 440, 140, 50);		
		nextButton = menu.addButton(3, 10, offsetX + 170, 440, 140, 50);
		retryButton = menu.addButton(3, 9, offsetX + 470, 440, 140, 50);

		menuButton = menu.addButton(3, 12, offsetX + 170, 560, 140, 50);
		worldLeaderboardButton = menu.addButton(3, 4, offsetX + 470, 560, 140, 50);

		playButton = menu.addButton(3, 3, screenWidth / 3, 200, 140, 55);
		optionsButton = menu.addButton(3, 13, screenWidth * 2 / 3, 200, 140, 55);
		leaderboardsButton = menu.addButton(3, 4, screenWidth / 3, 340, 140, 55);
		achievementsButton = menu.addButton(3, 5, screenWidth * 2 / 3, 340, 140, 55);
		rateButton = menu.addButton(3, 6, screenWidth / 3, 480, 140, 55);
		moreButton = menu.addButton(3, 7, screenWidth / 2, 600, 140, 55);
		infoButton = menu.addButton(3, 11, screenWidth * 2 / 3, 480, 140, 55);

		// The back and sound buttons share one spot. setState never shows both, because the main
		// menu uses sound and the other screens use back.
		backButton = menu.addButton(3, 14, 72, 600, 100, 100);
		
		soundButton = menu.addButton(3, 15, 72, 600, 100, 100);

		world1Button = menu.addButton(3, 17, screenWidth / 2 - 300, 330, 90, 100);
		world2Button = menu.addButton(3, 18, screenWidth / 2 - 100, 330, 90, 100);
		world3Button = menu.addButton(3, 19, screenWidth / 2 + 100, 330, 90, 100);
		world4Button = menu.addButton(3, 20, screenWidth / 2 + 300, 330, 90,100);

		levelButtonIds = new int[12];
		for (int i = 0; i < 12; i++) { 
			// Stage buttons form a grid of 4 columns 170 apart and 3 rows 130 apart: i = 5 is
			// column 1, row 1, at x = screenWidth / 2 - 98 and y = 342.
			levelButtonIds[i] = menu.addButton(3,  21 + i, (i % 4)* 170 + screenWidth / 2 - 268, (i / 4)*130 + 212, 60, 60);
		}
		addVehicleButton = menu.addButton(3, 33, 50, 300, 50, 50);
		removeVehicleButton = menu.addButton(3, 34, 50, 400, 50, 50);

		drawWorld();
		// The main menu is entered last, after every button exists, because setState shows buttons
		// by index.
		setState(1);

	}

	/**
	 * Starts an attempt: the countdown and driving clocks go back to 0 and the score to its 9999
	 * start, then the stage is rebuilt.
	 */
	public void restart() {
		countdownTimer = 0;
		elapsedTime = 0;
		timeScore = 9999;

		// The world size returns to 640 first, because buildLevel only widens it for the stages
		// that need it.
		worldWidth = 640;
		worldHeight = 640;

		// build the game level
		buildLevel();
	} 


    // Resets every vehicle slot and places the vehicles of the current level layout.
    public void buildLevel() {
        for (int i = 0; i < 50; i++) {
            vehicles[i].reset();
        }

        // Per-attempt progress is cleared: no parks made, no previous spot and no target yet,
        // which pickNextTarget relies on at the end.
        gearIndex = 0f;
        stage = 1;
        layout = 1;
        parkedCount2 = 0;
        parkedCount = -1;
        hoverIndex = -1;

        switch (level2) {
            case 0: {
                // In every layout the first spawn is the player, which lands in slot 0 because all
                // slots were just reset. The player is spawned with visible false, yet drawHud
                // draws slot 0 regardless.
                spawnVehicle(0, false, 320, 520, 106, 186, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 96, 168, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            case 1: {
                spawnVehicle(0, false, 510, 530, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 170, 130, 80, 160, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(5, false, 388, 34, 0, 0, 90f);
                spawnVehicle(7, false, 546, 68, 0, 0, 90f);
                spawnVehicle(6, false, 96, 228, 0, 0, 90f);
                spawnVehicle(4, false, 228, 228, 0, 0, 90f);
                spawnVehicle(7, false, 360, 262, 0, 0, 90f);
                spawnVehicle(6, false, 418, 430, 0, 0);
                spawnVehicle(6, false, 418, 620, 0, 0);
                spawnVehicle(6, false, 604, 230, 0, 0);
                spawnVehicle(6, false, 604, 420, 0, 0);
                spawnVehicle(6, false, 604, 610, 0, 0);
                layout = 1;
                break;
            }
            case 2: {
                spawnVehicle(0, false, 320, 556, 90, 168, 0f, false, true, true);
                spawnVehicle(10, false, 50, 176, 90, 168);
                spawnVehicle(10, false, 140, 176, 90, 168);
                spawnVehicle(10, false, 230, 176, 90, 168);
                spawnVehicle(10, true, 320, 176, 90, 168);
                spawnVehicle(10, false, 410, 176, 90, 168);
                spawnVehicle(10, false, 500, 176, 90, 168);
                spawnVehicle(10, false, 590, 176, 90, 168);
                spawnVehicle(10, false, 50, 554, 90, 168);
                spawnVehicle(10, false, 140, 554, 90, 168);
                spawnVehicle(10, false, 230, 554, 90, 168);
                spawnVehicle(10, true, 320, 554, 90, 168, 0f, true, false, false);
                spawnVehicle(10, false, 410, 554, 90, 168);
                spawnVehicle(10, false, 500, 554, 90, 168);
                spawnVehicle(10, false, 590, 554, 90, 168);
                layout = 2;
                break;
            }
            case 3: {
                spawnVehicle(0, false, 100, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(10, true, 136, 164, 90, 160, 30f);
                spawnVehicle(10, true, 241, 164, 90, 160, 30f);
                spawnVehicle(10, true, 346, 164, 90, 160, 30f);
                spawnVehicle(10, true, 451, 164, 90, 160, 30f);
                spawnVehicle(10, true, 556, 164, 90, 160, 30f);
                spawnVehicle(10, true, 82, 474, 90, 160, 30f);
                spawnVehicle(10, true, 188, 474, 90, 160, 30f);
                spawnVehicle(10, true, 294, 474, 90, 160, 30f);
                spawnVehicle(10, true, 400, 474, 90, 160, 30f);
                spawnVehicle(10, true, 506, 474, 90, 160, 30f);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(6, false, 426, 34, 0, 0, 90f);
                spawnVehicle(6, false, 616, 34, 0, 0, 90f);
                spawnVehicle(6, false, 24, 604, 0, 0, 90f);
                spawnVehicle(6, false, 214, 604, 0, 0, 90f);
                spawnVehicle(6, false, 404, 604, 0, 0, 90f);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(7, false, 570, 546, 0, 0, 180f);
                layout = 2;
                break;
            }
            case 4: {
                spawnVehicle(0, false, 250, 480, 90, 160, 60f, false, true, true);
                spawnVehicle(10, true, 90, 334, 90, 160, 135f);
                spawnVehicle(10, true, 154, 270, 90, 160, 135f);
                spawnVehicle(10, true, 218, 206, 90, 160, 135f);
                spawnVehicle(10, true, 354, 150, 90, 160);
                spawnVehicle(10, true, 444, 150, 90, 160);
                spawnVehicle(10, true, 534, 150, 90, 160);
                spawnVehicle(10, true, 410, 558, 90, 160);
                spawnVehicle(10, true, 500, 558, 90, 160);
                spawnVehicle(10, true, 590, 558, 90, 160);
                spawnVehicle(6, false, 148, 110, 0, 0, 45f);
                spawnVehicle(6, false, 8, 250, 0, 0, 45f);
                spawnVehicle(6, false, 336, 34, 0, 0, 90f);
                spawnVehicle(6, false, 532, 34, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 5: {
                spawnVehicle(0, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 82, 90, 160);
                spawnVehicle(10, true, 140, 82, 90, 160);
                spawnVehicle(10, true, 230, 82, 90, 160);
                spawnVehicle(10, false, 320, 82, 90, 160);
                spawnVehicle(10, true, 410, 82, 90, 160);
                spawnVehicle(10, true, 500, 82, 90, 160);
                spawnVehicle(10, false, 590, 82, 90, 160);
                spawnVehicle(10, false, 82, 323, 90, 160, 90f);
                spawnVehicle(10, true, 82, 413, 90, 160, 90f);
                spawnVehicle(10, true, 82, 503, 90, 160, 90f);
                spawnVehicle(10, false, 82, 593, 90, 160, 90f);
                spawnVehicle(10, false, 558, 323, 90, 160, 90f);
                spawnVehicle(10, true, 558, 413, 90, 160, 90f);
                spawnVehicle(10, true, 558, 503, 90, 160, 90f);
                spawnVehicle(10, false, 558, 593, 90, 160, 90f);
                layout = 2;
                break;
            }
            case 6: {
                spawnVehicle(0, false, 50, 500, 90, 180, 0f, false, true, true);
                spawnVehicle(10, false, 47, 92, 90, 180);
                spawnVehicle(10, true, 214, 92, 90, 180);
                spawnVehicle(10, true, 304, 92, 90, 180);
                spawnVehicle(10, true, 394, 92, 90, 180);
                spawnVehicle(10, true, 570, 92, 90, 180);
                spawnVehicle(10, true, 234, 460, 90, 180);
                spawnVehicle(10, true, 324, 460, 90, 180);
                spawnVehicle(10, true, 494, 460, 90, 180);
                spawnVehicle(10, true, 584, 460, 90, 180);
                spawnVehicle(6, false, 130, 96, 0, 0);
                spawnVehicle(6, false, 480, 96, 0, 0);
                spawnVehicle(6, false, 150, 458, 0, 0);
                spawnVehicle(6, false, 410, 458, 0, 0);
                spawnVehicle(6, false, 210, 590, 0, 0, 90f);
                spawnVehicle(6, false, 400, 590, 0, 0, 90f);
                spawnVehicle(6, false, 590, 590, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 7: {
                spawnVehicle(0, false, 320, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(10, false, 82, 46, 88, 159, 90f);
                spawnVehicle(10, true, 241, 46, 88, 159, 90f);
                spawnVehicle(10, true, 400, 46, 88, 159, 90f);
                spawnVehicle(10, false, 559, 46, 88, 159, 90f);
                spawnVehicle(10, false, 82, 594, 88, 159, 90f);
                spawnVehicle(10, true, 241, 594, 88, 159, 90f);
                spawnVehicle(10, true, 400, 594, 88, 159, 90f);
                spawnVehicle(10, false, 559, 594, 88, 159, 90f);
                spawnVehicle(10, true, 46, 240, 88, 159);
                spawnVehicle(10, true, 46, 399, 88, 159);
                spawnVehicle(10, true, 594, 240, 88, 159);
                spawnVehicle(10, true, 594, 399, 88, 159);
                layout = 2;
                break;
            }
            case 8: {
                spawnVehicle(0, false, 300, 506, 90, 180, 90f, false, true, true);
                spawnVehicle(10, true, 220, 314, 90, 180, 90f);
                spawnVehicle(10, true, 300, 506, 90, 180, 90f, true, false);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(6, false, 240, 34, 0, 0, 90f);
                spawnVehicle(5, false, 390, 34, 0, 0, 90f);
                spawnVehicle(7, false, 544, 70, 0, 0, 90f);
                spawnVehicle(6, false, 602, 240, 0, 0);
                spawnVehicle(5, false, 602, 390, 0, 0);
                spawnVehicle(7, false, 568, 544, 0, 0, 180f);
                spawnVehicle(6, false, 402, 602, 0, 0, 90f);
                spawnVehicle(6, false, 212, 602, 0, 0, 90f);
                spawnVehicle(7, false, 188, 470, 0, 0);
                spawnVehicle(7, false, 330, 352, 0, 0, 180f);
                spawnVehicle(6, false, 306, 220, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 9: {
                spawnVehicle(0, false, 280, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 150, 90, 160);
                spawnVehicle(10, true, 210, 150, 90, 160);
                spawnVehicle(10, true, 300, 150, 90, 160);
                spawnVehicle(10, true, 390, 150, 90, 160);
                spawnVehicle(10, true, 560, 150, 90, 160);
                spawnVehicle(10, true, 80, 500, 90, 160, 90f);
                spawnVehicle(10, true, 300, 500, 90, 160, 90f);
                spawnVehicle(10, false, 80, 590, 90, 160, 90f);
                spawnVehicle(10, false, 300, 590, 90, 160, 90f);
                spawnVehicle(10, true, 500, 550, 90, 160);
                spawnVehicle(10, true, 590, 550, 90, 160);
                spawnVehicle(8, false, 130, 80, 0, 0, 90f);
                spawnVehicle(5, false, 300, 34, 0, 0, 90f);
                spawnVehicle(8, false, 470, 80, 0, 0, 90f);
                spawnVehicle(6, false, 90, 340, 0, 0, 90f);
                spawnVehicle(5, false, 360, 340, 0, 0, 90f);
                spawnVehicle(5, false, 600, 340, 0, 0, 90f);
                spawnVehicle(6, false, 418, 546, 0, 0);
                layout = 2;
                break;
            }
            case 10: {
                spawnVehicle(0, false, 580, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, true, 160, 50, 90, 160, 90f);
                spawnVehicle(10, true, 400, 50, 90, 160, 90f);
                spawnVehicle(10, true, 80, 240, 90, 160, 90f);
                spawnVehicle(10, true, 240, 240, 90, 160, 90f);
                spawnVehicle(10, true, 400, 240, 90, 160, 90f);
                spawnVehicle(10, true, 80, 400, 90, 160, 90f);
                spawnVehicle(10, true, 240, 400, 90, 160, 90f);
                spawnVehicle(10, true, 400, 400, 90, 160, 90f);
                spawnVehicle(10, true, 160, 590, 90, 160, 90f);
                spawnVehicle(10, true, 400, 590, 90, 160, 90f);
                spawnVehicle(6, false, 40, 0, 0, 0);
                spawnVehicle(6, false, 280, 0, 0, 0);
                spawnVehicle(6, false, 520, 0, 0, 0);
                spawnVehicle(6, false, 40, 320, 0, 0, 90f);
                spawnVehicle(6, false, 230, 320, 0, 0, 90f);
                spawnVehicle(6, false, 420, 320, 0, 0, 90f);
                spawnVehicle(6, false, 40, 640, 0, 0);
                spawnVehicle(6, false, 280, 640, 0, 0);
                spawnVehicle(6, false, 520, 640, 0, 0);
                layout = 3;
                break;
            }
            case 11: {
                spawnVehicle(0, false, 320, 320, 91, 160, 0f, false, true, true);
                spawnVehicle(10, false, 47, 82, 91, 160);
                spawnVehicle(10, true, 138, 82, 91, 160);
                spawnVehicle(10, true, 229, 82, 91, 160);
                spawnVehicle(10, false, 320, 82, 91, 160);
                spawnVehicle(10, true, 411, 82, 91, 160);
                spawnVehicle(10, true, 502, 82, 91, 160);
                spawnVehicle(10, false, 593, 82, 91, 160);
                spawnVehicle(10, false, 47, 320, 91, 160);
                spawnVehicle(10, true, 138, 320, 91, 160);
                spawnVehicle(10, false, 229, 320, 91, 160);
                spawnVehicle(10, false, 320, 320, 91, 160, 0f, true, false, false);
                spawnVehicle(10, false, 411, 320, 91, 160);
                spawnVehicle(10, true, 502, 320, 91, 160);
                spawnVehicle(10, false, 593, 320, 91, 160);
                spawnVehicle(10, false, 47, 558, 91, 160);
                spawnVehicle(10, true, 138, 558, 91, 160);
                spawnVehicle(10, true, 229, 558, 91, 160);
                spawnVehicle(10, false, 320, 558, 91, 160);
                spawnVehicle(10, true, 411, 558, 91, 160);
                spawnVehicle(10, true, 502, 558, 91, 160);
                spawnVehicle(10, false, 593, 558, 91, 160);
                layout = 4;
                break;
            }
            case 12: {
                spawnVehicle(0, false, 320, 560, 106, 186, 90f, false, true, true);
                spawnVehicle(11, true, 44, 250, 80, 140);
                spawnVehicle(11, true, 124, 250, 80, 140);
                spawnVehicle(11, true, 274, 250, 80, 140);
                spawnVehicle(11, true, 354, 250, 80, 140);
                spawnVehicle(11, true, 504, 250, 80, 140);
                spawnVehicle(11, true, 44, 390, 80, 140);
                spawnVehicle(11, true, 124, 390, 80, 140);
                spawnVehicle(11, true, 274, 390, 80, 140);
                spawnVehicle(11, true, 354, 390, 80, 140);
                spawnVehicle(11, true, 504, 390, 80, 140);
                spawnVehicle(6, false, 200, 320, 0, 0);
                spawnVehicle(6, false, 430, 320, 0, 0);
                layout = 4;
                break;
            }
            case 13: {
                spawnVehicle(0, false, 320, 320, 106, 186, 0f, false, true, true);
                spawnVehicle(11, true, 50, 84, 90, 158);
                spawnVehicle(11, true, 50, 242, 90, 158);
                spawnVehicle(11, true, 50, 400, 90, 158);
                spawnVehicle(11, true, 50, 558, 90, 158);
                spawnVehicle(11, true, 480, 50, 90, 160, 90f);
                spawnVehicle(11, true, 480, 140, 90, 160, 90f);
                spawnVehicle(11, true, 480, 230, 90, 160, 90f);
                spawnVehicle(11, true, 480, 320, 90, 160, 90f);
                spawnVehicle(11, true, 480, 410, 90, 160, 90f);
                spawnVehicle(11, true, 480, 500, 90, 160, 90f);
                spawnVehicle(11, true, 480, 590, 90, 160, 90f);
                spawnVehicle(6, false, 240, 90, 0, 0);
                spawnVehicle(4, false, 240, 320, 0, 0);
                spawnVehicle(6, false, 240, 550, 0, 0);
                spawnVehicle(6, false, 600, 100, 0, 0);
                spawnVehicle(6, false, 600, 320, 0, 0);
                spawnVehicle(6, false, 600, 540, 0, 0);
                layout = 4;
                break;
            }
            case 14: {
                spawnVehicle(0, false, 580, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(11, true, 90, 90, 80, 140, 150f);
                spawnVehicle(11, true, 270, 90, 80, 140, 150f);
                spawnVehicle(11, false, 450, 90, 80, 140, 150f);
                spawnVehicle(11, true, 90, 550, 80, 140, 30f);
                spawnVehicle(11, true, 270, 550, 80, 140, 30f);
                spawnVehicle(11, false, 450, 550, 80, 140, 30f);
                spawnVehicle(11, true, 150, 320, 80, 140, 90f);
                spawnVehicle(11, true, 370, 320, 80, 140, 90f);
                spawnVehicle(6, false, 186, 100, 0, 0, 150f);
                spawnVehicle(6, false, 366, 100, 0, 0, 150f);
                spawnVehicle(6, false, 546, 100, 0, 0, 150f);
                spawnVehicle(5, false, 40, 320, 0, 0);
                spawnVehicle(5, false, 260, 320, 0, 0);
                spawnVehicle(5, false, 480, 320, 0, 0);
                spawnVehicle(6, false, 186, 540, 0, 0, 30f);
                spawnVehicle(6, false, 366, 540, 0, 0, 30f);
                spawnVehicle(6, false, 546, 540, 0, 0, 30f);
                layout = 4;
                break;
            }
            case 15: {
                spawnVehicle(0, false, 340, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(11, true, 44, 83, 84, 158, 0f);
                spawnVehicle(11, true, 44, 241, 84, 158, 0f);
                spawnVehicle(11, true, 44, 399, 84, 158, 0f);
                spawnVehicle(11, true, 44, 557, 84, 158, 0f);
                spawnVehicle(11, true, 636, 83, 84, 158, 0f);
                spawnVehicle(11, true, 636, 241, 84, 158, 0f);
                spawnVehicle(11, true, 636, 399, 84, 158, 0f);
                spawnVehicle(11, true, 636, 557, 84, 158, 0f);
                spawnVehicle(11, true, 261, 44, 84, 158, 90f);
                spawnVehicle(11, true, 419, 44, 84, 158, 90f);
                spawnVehicle(11, true, 261, 128, 84, 158, 90f);
                spawnVehicle(11, true, 419, 128, 84, 158, 90f);
                spawnVehicle(11, false, 261, 212, 84, 158, 90f);
                spawnVehicle(11, false, 419, 212, 84, 158, 90f);
                spawnVehicle(11, false, 261, 428, 84, 158, 90f);
                spawnVehicle(11, false, 419, 428, 84, 158, 90f);
                spawnVehicle(11, true, 261, 512, 84, 158, 90f);
                spawnVehicle(11, true, 419, 512, 84, 158, 90f);
                spawnVehicle(11, true, 261, 596, 84, 158, 90f);
                spawnVehicle(11, true, 419, 596, 84, 158, 90f);
                // This stage is wider than 640, so drawHud can scroll the camera up to 40 units
                // sideways.
                worldWidth = 680;
                layout = 4;
                break;
            }
            case 25: {
                // Stages 25 to 40 of world 1 repeat the positions of stages 0 to 15 with a type 1
                // player; some movable flags differ, as in stage 27 compared with stage 2.
                spawnVehicle(1, false, 320, 520, 106, 186, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 96, 168, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            case 26: {
                spawnVehicle(1, false, 510, 530, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 170, 130, 80, 160, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(5, false, 388, 34, 0, 0, 90f);
                spawnVehicle(7, false, 546, 68, 0, 0, 90f);
                spawnVehicle(6, false, 96, 228, 0, 0, 90f);
                spawnVehicle(4, false, 228, 228, 0, 0, 90f);
                spawnVehicle(7, false, 360, 262, 0, 0, 90f);
                spawnVehicle(6, false, 418, 430, 0, 0);
                spawnVehicle(6, false, 418, 620, 0, 0);
                spawnVehicle(6, false, 604, 230, 0, 0);
                spawnVehicle(6, false, 604, 420, 0, 0);
                spawnVehicle(6, false, 604, 610, 0, 0);
                layout = 1;
                break;
            }
            case 27: {
                spawnVehicle(1, false, 320, 556, 90, 168, 0f, false, true, true);
                spawnVehicle(10, false, 50, 176, 90, 168);
                spawnVehicle(10, true, 140, 176, 90, 168);
                spawnVehicle(10, true, 230, 176, 90, 168);
                spawnVehicle(10, false, 320, 176, 90, 168);
                spawnVehicle(10, true, 410, 176, 90, 168);
                spawnVehicle(10, true, 500, 176, 90, 168);
                spawnVehicle(10, false, 590, 176, 90, 168);
                spawnVehicle(10, false, 50, 554, 90, 168);
                spawnVehicle(10, true, 140, 554, 90, 168);
                spawnVehicle(10, true, 230, 554, 90, 168);
                spawnVehicle(10, true, 320, 554, 90, 168, 0f, true, false, false);
                spawnVehicle(10, true, 410, 554, 90, 168);
                spawnVehicle(10, true, 500, 554, 90, 168);
                spawnVehicle(10, false, 590, 554, 90, 168);
                layout = 2;
                break;
            }
            case 28: {
                spawnVehicle(1, false, 100, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(10, true, 136, 164, 90, 160, 30f);
                spawnVehicle(10, true, 241, 164, 90, 160, 30f);
                spawnVehicle(10, true, 346, 164, 90, 160, 30f);
                spawnVehicle(10, true, 451, 164, 90, 160, 30f);
                spawnVehicle(10, true, 556, 164, 90, 160, 30f);
                spawnVehicle(10, true, 82, 474, 90, 160, 30f);
                spawnVehicle(10, true, 188, 474, 90, 160, 30f);
                spawnVehicle(10, true, 294, 474, 90, 160, 30f);
                spawnVehicle(10, true, 400, 474, 90, 160, 30f);
                spawnVehicle(10, true, 506, 474, 90, 160, 30f);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(6, false, 426, 34, 0, 0, 90f);
                spawnVehicle(6, false, 616, 34, 0, 0, 90f);
                spawnVehicle(6, false, 24, 604, 0, 0, 90f);
                spawnVehicle(6, false, 214, 604, 0, 0, 90f);
                spawnVehicle(6, false, 404, 604, 0, 0, 90f);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(7, false, 570, 546, 0, 0, 180f);
                layout = 2;
                break;
            }
            case 29: {
                spawnVehicle(1, false, 250, 480, 90, 160, 60f, false, true, true);
                spawnVehicle(10, true, 90, 334, 90, 160, 135f);
                spawnVehicle(10, true, 154, 270, 90, 160, 135f);
                spawnVehicle(10, true, 218, 206, 90, 160, 135f);
                spawnVehicle(10, true, 354, 150, 90, 160);
                spawnVehicle(10, true, 444, 150, 90, 160);
                spawnVehicle(10, true, 534, 150, 90, 160);
                spawnVehicle(10, true, 410, 558, 90, 160);
                spawnVehicle(10, true, 500, 558, 90, 160);
                spawnVehicle(10, true, 590, 558, 90, 160);
                spawnVehicle(6, false, 148, 110, 0, 0, 45f);
                spawnVehicle(6, false, 8, 250, 0, 0, 45f);
                spawnVehicle(6, false, 336, 34, 0, 0, 90f);
                spawnVehicle(6, false, 532, 34, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 30: {
                spawnVehicle(1, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 82, 90, 160);
                spawnVehicle(10, true, 140, 82, 90, 160);
                spawnVehicle(10, true, 230, 82, 90, 160);
                spawnVehicle(10, false, 320, 82, 90, 160);
                spawnVehicle(10, true, 410, 82, 90, 160);
                spawnVehicle(10, true, 500, 82, 90, 160);
                spawnVehicle(10, false, 590, 82, 90, 160);
                spawnVehicle(10, false, 82, 323, 90, 160, 90f);
                spawnVehicle(10, true, 82, 413, 90, 160, 90f);
                spawnVehicle(10, true, 82, 503, 90, 160, 90f);
                spawnVehicle(10, false, 82, 593, 90, 160, 90f);
                spawnVehicle(10, false, 558, 323, 90, 160, 90f);
                spawnVehicle(10, true, 558, 413, 90, 160, 90f);
                spawnVehicle(10, true, 558, 503, 90, 160, 90f);
                spawnVehicle(10, false, 558, 593, 90, 160, 90f);
                layout = 2;
                break;
            }
            case 31: {
                spawnVehicle(1, false, 50, 500, 90, 180, 0f, false, true, true);
                spawnVehicle(10, false, 47, 92, 90, 180);
                spawnVehicle(10, true, 214, 92, 90, 180);
                spawnVehicle(10, true, 304, 92, 90, 180);
                spawnVehicle(10, true, 394, 92, 90, 180);
                spawnVehicle(10, true, 570, 92, 90, 180);
                spawnVehicle(10, true, 234, 460, 90, 180);
                spawnVehicle(10, true, 324, 460, 90, 180);
                spawnVehicle(10, true, 494, 460, 90, 180);
                spawnVehicle(10, true, 584, 460, 90, 180);
                spawnVehicle(6, false, 130, 96, 0, 0);
                spawnVehicle(6, false, 480, 96, 0, 0);
                spawnVehicle(6, false, 150, 458, 0, 0);
                spawnVehicle(6, false, 410, 458, 0, 0);
                spawnVehicle(6, false, 210, 590, 0, 0, 90f);
                spawnVehicle(6, false, 400, 590, 0, 0, 90f);
                spawnVehicle(6, false, 590, 590, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 32: {
                spawnVehicle(1, false, 320, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(10, false, 82, 46, 88, 159, 90f);
                spawnVehicle(10, true, 241, 46, 88, 159, 90f);
                spawnVehicle(10, true, 400, 46, 88, 159, 90f);
                spawnVehicle(10, false, 559, 46, 88, 159, 90f);
                spawnVehicle(10, false, 82, 594, 88, 159, 90f);
                spawnVehicle(10, true, 241, 594, 88, 159, 90f);
                spawnVehicle(10, true, 400, 594, 88, 159, 90f);
                spawnVehicle(10, false, 559, 594, 88, 159, 90f);
                spawnVehicle(10, true, 46, 240, 88, 159);
                spawnVehicle(10, true, 46, 399, 88, 159);
                spawnVehicle(10, true, 594, 240, 88, 159);
                spawnVehicle(10, true, 594, 399, 88, 159);
                layout = 2;
                break;
            }
            case 33: {
                spawnVehicle(1, false, 300, 506, 90, 180, 90f, false, true, true);
                spawnVehicle(10, true, 220, 314, 90, 180, 90f);
                spawnVehicle(10, true, 300, 506, 90, 180, 90f, true, false);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(6, false, 240, 34, 0, 0, 90f);
                spawnVehicle(5, false, 390, 34, 0, 0, 90f);
                spawnVehicle(7, false, 544, 70, 0, 0, 90f);
                spawnVehicle(6, false, 602, 240, 0, 0);
                spawnVehicle(5, false, 602, 390, 0, 0);
                spawnVehicle(7, false, 568, 544, 0, 0, 180f);
                spawnVehicle(6, false, 402, 602, 0, 0, 90f);
                spawnVehicle(6, false, 212, 602, 0, 0, 90f);
                spawnVehicle(7, false, 188, 470, 0, 0);
                spawnVehicle(7, false, 330, 352, 0, 0, 180f);
                spawnVehicle(6, false, 306, 220, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 34: {
                spawnVehicle(1, false, 280, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 150, 90, 160);
                spawnVehicle(10, true, 210, 150, 90, 160);
                spawnVehicle(10, true, 300, 150, 90, 160);
                spawnVehicle(10, true, 390, 150, 90, 160);
                spawnVehicle(10, true, 560, 150, 90, 160);
                spawnVehicle(10, true, 80, 500, 90, 160, 90f);
                spawnVehicle(10, true, 300, 500, 90, 160, 90f);
                spawnVehicle(10, false, 80, 590, 90, 160, 90f);
                spawnVehicle(10, false, 300, 590, 90, 160, 90f);
                spawnVehicle(10, true, 500, 550, 90, 160);
                spawnVehicle(10, true, 590, 550, 90, 160);
                spawnVehicle(8, false, 130, 80, 0, 0, 90f);
                spawnVehicle(5, false, 300, 34, 0, 0, 90f);
                spawnVehicle(8, false, 470, 80, 0, 0, 90f);
                spawnVehicle(6, false, 90, 340, 0, 0, 90f);
                spawnVehicle(5, false, 360, 340, 0, 0, 90f);
                spawnVehicle(5, false, 600, 340, 0, 0, 90f);
                spawnVehicle(6, false, 418, 546, 0, 0);
                layout = 2;
                break;
            }
            case 35: {
                spawnVehicle(1, false, 580, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, true, 160, 50, 90, 160, 90f);
                spawnVehicle(10, true, 400, 50, 90, 160, 90f);
                spawnVehicle(10, true, 80, 240, 90, 160, 90f);
                spawnVehicle(10, true, 240, 240, 90, 160, 90f);
                spawnVehicle(10, true, 400, 240, 90, 160, 90f);
                spawnVehicle(10, true, 80, 400, 90, 160, 90f);
                spawnVehicle(10, true, 240, 400, 90, 160, 90f);
                spawnVehicle(10, true, 400, 400, 90, 160, 90f);
                spawnVehicle(10, true, 160, 590, 90, 160, 90f);
                spawnVehicle(10, true, 400, 590, 90, 160, 90f);
                spawnVehicle(6, false, 40, 0, 0, 0);
                spawnVehicle(6, false, 280, 0, 0, 0);
                spawnVehicle(6, false, 520, 0, 0, 0);
                spawnVehicle(6, false, 40, 320, 0, 0, 90f);
                spawnVehicle(6, false, 230, 320, 0, 0, 90f);
                spawnVehicle(6, false, 420, 320, 0, 0, 90f);
                spawnVehicle(6, false, 40, 640, 0, 0);
                spawnVehicle(6, false, 280, 640, 0, 0);
                spawnVehicle(6, false, 520, 640, 0, 0);
                layout = 3;
                break;
            }
            case 36: {
                spawnVehicle(1, false, 320, 320, 91, 160, 0f, false, true, true);
                spawnVehicle(10, false, 47, 82, 91, 160);
                spawnVehicle(10, true, 138, 82, 91, 160);
                spawnVehicle(10, true, 229, 82, 91, 160);
                spawnVehicle(10, false, 320, 82, 91, 160);
                spawnVehicle(10, true, 411, 82, 91, 160);
                spawnVehicle(10, true, 502, 82, 91, 160);
                spawnVehicle(10, false, 593, 82, 91, 160);
                spawnVehicle(10, false, 47, 320, 91, 160);
                spawnVehicle(10, true, 138, 320, 91, 160);
                spawnVehicle(10, false, 229, 320, 91, 160);
                spawnVehicle(10, false, 320, 320, 91, 160, 0f, true, false, false);
                spawnVehicle(10, false, 411, 320, 91, 160);
                spawnVehicle(10, true, 502, 320, 91, 160);
                spawnVehicle(10, false, 593, 320, 91, 160);
                spawnVehicle(10, false, 47, 558, 91, 160);
                spawnVehicle(10, true, 138, 558, 91, 160);
                spawnVehicle(10, true, 229, 558, 91, 160);
                spawnVehicle(10, false, 320, 558, 91, 160);
                spawnVehicle(10, true, 411, 558, 91, 160);
                spawnVehicle(10, true, 502, 558, 91, 160);
                spawnVehicle(10, false, 593, 558, 91, 160);
                layout = 4;
                break;
            }
            case 37: {
                spawnVehicle(1, false, 320, 560, 106, 186, 90f, false, true, true);
                spawnVehicle(11, true, 44, 250, 80, 140);
                spawnVehicle(11, true, 124, 250, 80, 140);
                spawnVehicle(11, true, 274, 250, 80, 140);
                spawnVehicle(11, true, 354, 250, 80, 140);
                spawnVehicle(11, true, 504, 250, 80, 140);
                spawnVehicle(11, true, 44, 390, 80, 140);
                spawnVehicle(11, true, 124, 390, 80, 140);
                spawnVehicle(11, true, 274, 390, 80, 140);
                spawnVehicle(11, true, 354, 390, 80, 140);
                spawnVehicle(11, true, 504, 390, 80, 140);
                spawnVehicle(6, false, 200, 320, 0, 0);
                spawnVehicle(6, false, 430, 320, 0, 0);
                layout = 4;
                break;
            }
            case 38: {
                spawnVehicle(1, false, 320, 320, 106, 186, 0f, false, true, true);
                spawnVehicle(11, true, 50, 84, 90, 158);
                spawnVehicle(11, true, 50, 242, 90, 158);
                spawnVehicle(11, true, 50, 400, 90, 158);
                spawnVehicle(11, true, 50, 558, 90, 158);
                spawnVehicle(11, true, 480, 50, 90, 160, 90f);
                spawnVehicle(11, true, 480, 140, 90, 160, 90f);
                spawnVehicle(11, true, 480, 230, 90, 160, 90f);
                spawnVehicle(11, true, 480, 320, 90, 160, 90f);
                spawnVehicle(11, true, 480, 410, 90, 160, 90f);
                spawnVehicle(11, true, 480, 500, 90, 160, 90f);
                spawnVehicle(11, true, 480, 590, 90, 160, 90f);
                spawnVehicle(6, false, 240, 90, 0, 0);
                spawnVehicle(4, false, 240, 320, 0, 0);
                spawnVehicle(6, false, 240, 550, 0, 0);
                spawnVehicle(6, false, 600, 100, 0, 0);
                spawnVehicle(6, false, 600, 320, 0, 0);
                spawnVehicle(6, false, 600, 540, 0, 0);
                layout = 4;
                break;
            }
            case 39: {
                spawnVehicle(1, false, 580, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(11, true, 90, 90, 80, 140, 150f);
                spawnVehicle(11, true, 270, 90, 80, 140, 150f);
                spawnVehicle(11, false, 450, 90, 80, 140, 150f);
                spawnVehicle(11, true, 90, 550, 80, 140, 30f);
                spawnVehicle(11, true, 270, 550, 80, 140, 30f);
                spawnVehicle(11, false, 450, 550, 80, 140, 30f);
                spawnVehicle(11, true, 150, 320, 80, 140, 90f);
                spawnVehicle(11, true, 370, 320, 80, 140, 90f);
                spawnVehicle(6, false, 186, 100, 0, 0, 150f);
                spawnVehicle(6, false, 366, 100, 0, 0, 150f);
                spawnVehicle(6, false, 546, 100, 0, 0, 150f);
                spawnVehicle(5, false, 40, 320, 0, 0);
                spawnVehicle(5, false, 260, 320, 0, 0);
                spawnVehicle(5, false, 480, 320, 0, 0);
                spawnVehicle(6, false, 186, 540, 0, 0, 30f);
                spawnVehicle(6, false, 366, 540, 0, 0, 30f);
                spawnVehicle(6, false, 546, 540, 0, 0, 30f);
                layout = 4;
                break;
            }
            case 40: {
                spawnVehicle(1, false, 340, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(11, true, 44, 83, 84, 158, 0f);
                spawnVehicle(11, true, 44, 241, 84, 158, 0f);
                spawnVehicle(11, true, 44, 399, 84, 158, 0f);
                spawnVehicle(11, true, 44, 557, 84, 158, 0f);
                spawnVehicle(11, true, 636, 83, 84, 158, 0f);
                spawnVehicle(11, true, 636, 241, 84, 158, 0f);
                spawnVehicle(11, true, 636, 399, 84, 158, 0f);
                spawnVehicle(11, true, 636, 557, 84, 158, 0f);
                spawnVehicle(11, true, 261, 44, 84, 158, 90f);
                spawnVehicle(11, true, 419, 44, 84, 158, 90f);
                spawnVehicle(11, true, 261, 128, 84, 158, 90f);
                spawnVehicle(11, true, 419, 128, 84, 158, 90f);
                spawnVehicle(11, false, 261, 212, 84, 158, 90f);
                spawnVehicle(11, false, 419, 212, 84, 158, 90f);
                spawnVehicle(11, false, 261, 428, 84, 158, 90f);
                spawnVehicle(11, false, 419, 428, 84, 158, 90f);
                spawnVehicle(11, true, 261, 512, 84, 158, 90f);
                spawnVehicle(11, true, 419, 512, 84, 158, 90f);
                spawnVehicle(11, true, 261, 596, 84, 158, 90f);
                spawnVehicle(11, true, 419, 596, 84, 158, 90f);
                worldWidth = 680;
                layout = 4;
                break;
            }
            case 50: {
                // World 2 starts from the same layouts with a type 2 player. Stage 50's player
                // starts at y 510 instead of 520, and later stages such as 60 to 63 have layouts
                // of their own.
                spawnVehicle(2, false, 320, 510, 106, 186, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 96, 168, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            case 51: {
                spawnVehicle(2, false, 510, 530, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 170, 130, 80, 160, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(5, false, 388, 34, 0, 0, 90f);
                spawnVehicle(7, false, 546, 68, 0, 0, 90f);
                spawnVehicle(6, false, 96, 228, 0, 0, 90f);
                spawnVehicle(4, false, 228, 228, 0, 0, 90f);
                spawnVehicle(7, false, 360, 262, 0, 0, 90f);
                spawnVehicle(6, false, 418, 430, 0, 0);
                spawnVehicle(6, false, 418, 620, 0, 0);
                spawnVehicle(6, false, 604, 230, 0, 0);
                spawnVehicle(6, false, 604, 420, 0, 0);
                spawnVehicle(6, false, 604, 610, 0, 0);
                layout = 1;
                break;
            }
            case 52: {
                spawnVehicle(2, false, 320, 556, 90, 168, 0f, false, true, true);
                spawnVehicle(10, false, 50, 176, 90, 168);
                spawnVehicle(10, true, 140, 176, 90, 168);
                spawnVehicle(10, true, 230, 176, 90, 168);
                spawnVehicle(10, false, 320, 176, 90, 168);
                spawnVehicle(10, true, 410, 176, 90, 168);
                spawnVehicle(10, true, 500, 176, 90, 168);
                spawnVehicle(10, false, 590, 176, 90, 168);
                spawnVehicle(10, false, 50, 554, 90, 168);
                spawnVehicle(10, true, 140, 554, 90, 168);
                spawnVehicle(10, true, 230, 554, 90, 168);
                spawnVehicle(10, true, 320, 554, 90, 168, 0f, true, false, false);
                spawnVehicle(10, true, 410, 554, 90, 168);
                spawnVehicle(10, true, 500, 554, 90, 168);
                spawnVehicle(10, false, 590, 554, 90, 168);
                layout = 2;
                break;
            }
            case 53: {
                spawnVehicle(2, false, 100, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(10, true, 136, 164, 90, 160, 30f);
                spawnVehicle(10, true, 241, 164, 90, 160, 30f);
                spawnVehicle(10, true, 346, 164, 90, 160, 30f);
                spawnVehicle(10, true, 451, 164, 90, 160, 30f);
                spawnVehicle(10, true, 556, 164, 90, 160, 30f);
                spawnVehicle(10, true, 82, 474, 90, 160, 30f);
                spawnVehicle(10, true, 188, 474, 90, 160, 30f);
                spawnVehicle(10, true, 294, 474, 90, 160, 30f);
                spawnVehicle(10, true, 400, 474, 90, 160, 30f);
                spawnVehicle(10, true, 506, 474, 90, 160, 30f);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(6, false, 426, 34, 0, 0, 90f);
                spawnVehicle(6, false, 616, 34, 0, 0, 90f);
                spawnVehicle(6, false, 24, 604, 0, 0, 90f);
                spawnVehicle(6, false, 214, 604, 0, 0, 90f);
                spawnVehicle(6, false, 404, 604, 0, 0, 90f);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(7, false, 570, 546, 0, 0, 180f);
                layout = 2;
                break;
            }
            case 54: {
                spawnVehicle(2, false, 250, 480, 90, 160, 60f, false, true, true);
                spawnVehicle(10, true, 90, 334, 90, 160, 135f);
                spawnVehicle(10, true, 154, 270, 90, 160, 135f);
                spawnVehicle(10, true, 218, 206, 90, 160, 135f);
                spawnVehicle(10, true, 354, 150, 90, 160);
                spawnVehicle(10, true, 444, 150, 90, 160);
                spawnVehicle(10, true, 534, 150, 90, 160);
                spawnVehicle(10, true, 410, 558, 90, 160);
                spawnVehicle(10, true, 500, 558, 90, 160);
                spawnVehicle(10, true, 590, 558, 90, 160);
                spawnVehicle(6, false, 148, 110, 0, 0, 45f);
                spawnVehicle(6, false, 8, 250, 0, 0, 45f);
                spawnVehicle(6, false, 336, 34, 0, 0, 90f);
                spawnVehicle(6, false, 532, 34, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 55: {
                spawnVehicle(2, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 82, 90, 160);
                spawnVehicle(10, true, 140, 82, 90, 160);
                spawnVehicle(10, true, 230, 82, 90, 160);
                spawnVehicle(10, false, 320, 82, 90, 160);
                spawnVehicle(10, true, 410, 82, 90, 160);
                spawnVehicle(10, true, 500, 82, 90, 160);
                spawnVehicle(10, false, 590, 82, 90, 160);
                spawnVehicle(10, false, 82, 323, 90, 160, 90f);
                spawnVehicle(10, true, 82, 413, 90, 160, 90f);
                spawnVehicle(10, true, 82, 503, 90, 160, 90f);
                spawnVehicle(10, false, 82, 593, 90, 160, 90f);
                spawnVehicle(10, false, 558, 323, 90, 160, 90f);
                spawnVehicle(10, true, 558, 413, 90, 160, 90f);
                spawnVehicle(10, true, 558, 503, 90, 160, 90f);
                spawnVehicle(10, false, 558, 593, 90, 160, 90f);
                layout = 2;
                break;
            }
            case 56: {
                spawnVehicle(2, false, 50, 500, 90, 180, 0f, false, true, true);
                spawnVehicle(10, false, 47, 92, 90, 180);
                spawnVehicle(10, true, 214, 92, 90, 180);
                spawnVehicle(10, true, 304, 92, 90, 180);
                spawnVehicle(10, true, 394, 92, 90, 180);
                spawnVehicle(10, true, 570, 92, 90, 180);
                spawnVehicle(10, true, 234, 460, 90, 180);
                spawnVehicle(10, true, 324, 460, 90, 180);
                spawnVehicle(10, true, 494, 460, 90, 180);
                spawnVehicle(10, true, 584, 460, 90, 180);
                spawnVehicle(6, false, 130, 96, 0, 0);
                spawnVehicle(6, false, 480, 96, 0, 0);
                spawnVehicle(6, false, 150, 458, 0, 0);
                spawnVehicle(6, false, 410, 458, 0, 0);
                spawnVehicle(6, false, 210, 590, 0, 0, 90f);
                spawnVehicle(6, false, 400, 590, 0, 0, 90f);
                spawnVehicle(6, false, 590, 590, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 57: {
                spawnVehicle(2, false, 320, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(10, false, 82, 46, 88, 159, 90f);
                spawnVehicle(10, true, 241, 46, 88, 159, 90f);
                spawnVehicle(10, true, 400, 46, 88, 159, 90f);
                spawnVehicle(10, false, 559, 46, 88, 159, 90f);
                spawnVehicle(10, false, 82, 594, 88, 159, 90f);
                spawnVehicle(10, true, 241, 594, 88, 159, 90f);
                spawnVehicle(10, true, 400, 594, 88, 159, 90f);
                spawnVehicle(10, false, 559, 594, 88, 159, 90f);
                spawnVehicle(10, true, 46, 240, 88, 159);
                spawnVehicle(10, true, 46, 399, 88, 159);
                spawnVehicle(10, true, 594, 240, 88, 159);
                spawnVehicle(10, true, 594, 399, 88, 159);
                layout = 2;
                break;
            }
            case 58: {
                spawnVehicle(2, false, 300, 506, 90, 180, 90f, false, true, true);
                spawnVehicle(10, true, 220, 314, 90, 180, 90f);
                spawnVehicle(10, true, 300, 506, 90, 180, 90f, true, false);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(6, false, 240, 34, 0, 0, 90f);
                spawnVehicle(5, false, 390, 34, 0, 0, 90f);
                spawnVehicle(7, false, 544, 70, 0, 0, 90f);
                spawnVehicle(6, false, 602, 240, 0, 0);
                spawnVehicle(5, false, 602, 390, 0, 0);
                spawnVehicle(7, false, 568, 544, 0, 0, 180f);
                spawnVehicle(6, false, 402, 602, 0, 0, 90f);
                spawnVehicle(6, false, 212, 602, 0, 0, 90f);
                spawnVehicle(7, false, 188, 470, 0, 0);
                spawnVehicle(7, false, 330, 352, 0, 0, 180f);
                spawnVehicle(6, false, 306, 220, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 59: {
                spawnVehicle(2, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 150, 90, 160);
                spawnVehicle(10, true, 210, 150, 90, 160);
                spawnVehicle(10, true, 300, 150, 90, 160);
                spawnVehicle(10, true, 390, 150, 90, 160);
                spawnVehicle(10, true, 560, 150, 90, 160);
                spawnVehicle(10, true, 80, 500, 90, 160, 90f);
                spawnVehicle(10, true, 300, 500, 90, 160, 90f);
                spawnVehicle(10, false, 80, 590, 90, 160, 90f);
                spawnVehicle(10, false, 300, 590, 90, 160, 90f);
                spawnVehicle(10, true, 500, 550, 90, 160);
                spawnVehicle(10, true, 590, 550, 90, 160);
                spawnVehicle(8, false, 130, 80, 0, 0, 90f);
                spawnVehicle(5, false, 300, 34, 0, 0, 90f);
                spawnVehicle(8, false, 470, 80, 0, 0, 90f);
                spawnVehicle(6, false, 90, 340, 0, 0, 90f);
                spawnVehicle(5, false, 600, 340, 0, 0, 90f);
                spawnVehicle(6, false, 418, 546, 0, 0);
                layout = 2;
                break;
            }
            case 60: {
                spawnVehicle(2, false, 580, 320, 88, 176, 0f, false, true, true);
                spawnVehicle(10, true, 175, 46, 88, 176, 90f);
                spawnVehicle(10, true, 445, 46, 88, 176, 90f);
                spawnVehicle(10, false, 90, 238, 88, 176, 90f);
                spawnVehicle(10, true, 266, 238, 88, 176, 90f);
                spawnVehicle(10, false, 442, 238, 88, 176, 90f);
                spawnVehicle(10, false, 90, 402, 88, 176, 90f);
                spawnVehicle(10, true, 266, 402, 88, 176, 90f);
                spawnVehicle(10, false, 442, 402, 88, 176, 90f);
                spawnVehicle(10, true, 175, 594, 88, 176, 90f);
                spawnVehicle(10, true, 445, 594, 88, 176, 90f);
                spawnVehicle(6, false, 40, 0, 0, 0);
                spawnVehicle(6, false, 310, 0, 0, 0);
                spawnVehicle(6, false, 580, 0, 0, 0);
                spawnVehicle(6, false, 60, 320, 0, 0, 90f);
                spawnVehicle(6, false, 250, 320, 0, 0, 90f);
                spawnVehicle(6, false, 440, 320, 0, 0, 90f);
                spawnVehicle(6, false, 40, 640, 0, 0);
                spawnVehicle(6, false, 310, 640, 0, 0);
                spawnVehicle(6, false, 580, 640, 0, 0);
                worldWidth = 736;
                layout = 3;
                break;
            }
            case 61: {
                spawnVehicle(2, false, 340, 320, 91, 160, 90f, false, true, true);
                spawnVehicle(10, false, 82, 47, 91, 160, 90f);
                spawnVehicle(10, true, 82, 138, 91, 160, 90f);
                spawnVehicle(10, true, 82, 229, 91, 160, 90f);
                spawnVehicle(10, false, 82, 320, 91, 160, 90f);
                spawnVehicle(10, true, 82, 411, 91, 160, 90f);
                spawnVehicle(10, true, 82, 502, 91, 160, 90f);
                spawnVehicle(10, false, 82, 593, 91, 160, 90f);
                spawnVehicle(10, false, 340, 47, 91, 160, 90f);
                spawnVehicle(10, true, 340, 138, 91, 160, 90f);
                spawnVehicle(10, false, 340, 229, 91, 160, 90f);
                spawnVehicle(10, false, 340, 320, 91, 160, 90f, true, false, false);
                spawnVehicle(10, false, 340, 411, 91, 160, 90f);
                spawnVehicle(10, true, 340, 502, 91, 160, 90f);
                spawnVehicle(10, false, 340, 593, 91, 160, 90f);
                spawnVehicle(10, false, 598, 47, 91, 160, 90f);
                spawnVehicle(10, true, 598, 138, 91, 160, 90f);
                spawnVehicle(10, true, 598, 229, 91, 160, 90f);
                spawnVehicle(10, false, 598, 320, 91, 160, 90f);
                spawnVehicle(10, true, 598, 411, 91, 160, 90f);
                spawnVehicle(10, true, 598, 502, 91, 160, 90f);
                spawnVehicle(10, false, 598, 593, 91, 160, 90f);
                worldWidth = 680;
                layout = 4;
                break;
            }
            case 62: {
                spawnVehicle(2, false, 320, 320, 106, 186, 0f, false, true, true);
                spawnVehicle(11, true, 90, 116, 96, 168, 90f);
                spawnVehicle(11, true, 550, 116, 96, 168, 90f);
                spawnVehicle(11, true, 320, 590, 96, 168, 90f);
                spawnVehicle(6, false, 94, 34, 0, 0, 90f);
                spawnVehicle(6, false, 544, 34, 0, 0, 90f);
                spawnVehicle(6, false, 320, 130, 0, 0, 90f);
                spawnVehicle(6, false, 100, 320, 0, 0, 90f);
                spawnVehicle(6, false, 540, 320, 0, 0, 90f);
                spawnVehicle(6, false, 320, 500, 0, 0, 90f);
                layout = 3;
                break;
            }
            case 63: {
                spawnVehicle(2, false, 100, 450, 90, 170, 0f, false, true, true);
                spawnVehicle(10, true, 90, 48, 90, 170, 90f);
                spawnVehicle(10, true, 440, 90, 90, 170);
                spawnVehicle(10, true, 340, 410, 90, 170, 90f);
                spawnVehicle(10, true, 460, 500, 90, 170, 90f);
                spawnVehicle(7, false, 90, 170, 0, 0, 90f);
                spawnVehicle(6, false, 350, 10, 0, 0, 0f);
                spawnVehicle(7, false, 410, 190, 0, 0, 270f);
                spawnVehicle(7, false, 270, 460, 0, 0, 270f);
                spawnVehicle(7, false, 530, 450, 0, 0, 90f);
                layout = 3;
                break;
            }
            case 75: {
                // World 3 uses type 3 vehicles with longer bodies, mostly 240 units or more, and
                // several of its stages widen the world to between 716 and 736 units.
                spawnVehicle(3, false, 320, 510, 100, 240, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 100, 240, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            case 76: {
                spawnVehicle(3, false, 460, 500, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 210, 160, 100, 240, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 230, 34, 0, 0, 90f);
                spawnVehicle(5, false, 384, 34, 0, 0, 90f);
                spawnVehicle(7, false, 542, 68, 0, 0, 90f);
                spawnVehicle(7, false, 92, 254, 0, 0, 270f);
                spawnVehicle(7, false, 290, 324, 0, 0, 90f);
                spawnVehicle(6, false, 600, 240, 0, 0);
                spawnVehicle(6, false, 600, 430, 0, 0);
                spawnVehicle(6, false, 600, 620, 0, 0);
                spawnVehicle(6, false, 348, 490, 0, 0);
                spawnVehicle(6, false, 348, 680, 0, 0);
                layout = 1;
                break;
            }
            case 77: {
                spawnVehicle(3, false, 320, 480, 106, 250, 0f, false, true, true);
                spawnVehicle(3, false, 57, 127, 106, 250);
                spawnVehicle(3, true, 163, 127, 106, 250);
                spawnVehicle(3, true, 269, 127, 106, 250);
                spawnVehicle(3, true, 375, 127, 106, 250);
                spawnVehicle(3, true, 481, 127, 106, 250);
                spawnVehicle(3, false, 587, 127, 106, 250);
                layout = 2;
                break;
            }
            case 78: {
                spawnVehicle(3, false, 368, 510, 100, 240, 0f, false, true, true);
                spawnVehicle(3, false, 130, 70, 100, 240, 120f);
                spawnVehicle(3, true, 130, 186, 100, 240, 120f);
                spawnVehicle(3, true, 130, 302, 100, 240, 120f);
                spawnVehicle(3, true, 130, 418, 100, 240, 120f);
                spawnVehicle(3, false, 130, 534, 100, 240, 120f);
                spawnVehicle(3, false, 606, 70, 100, 240, 60f);
                spawnVehicle(3, true, 606, 186, 100, 240, 60f);
                spawnVehicle(3, true, 606, 302, 100, 240, 60f);
                spawnVehicle(3, true, 606, 418, 100, 240, 60f);
                spawnVehicle(3, false, 606, 534, 100, 240, 60f);
                worldWidth = 736;
                layout = 2;
                break;
            }
            case 79: {
                spawnVehicle(3, false, 568, 520, 106, 240, 0f, false, true, true);
                spawnVehicle(3, true, 122, 372, 106, 240, 90f);
                spawnVehicle(3, true, 122, 478, 106, 240, 90f);
                spawnVehicle(3, true, 122, 584, 106, 240, 90f);
                spawnVehicle(3, true, 518, 57, 106, 240, 90f);
                spawnVehicle(3, true, 518, 163, 106, 240, 90f);
                spawnVehicle(3, true, 518, 269, 106, 240, 90f);
                layout = 2;
                break;
            }
            case 80: {
                spawnVehicle(3, false, 130, 340, 100, 240, 0f, false, true, true);
                spawnVehicle(3, true, 500, 130, 100, 240, 90f);
                spawnVehicle(3, true, 500, 230, 100, 240, 90f);
                spawnVehicle(3, true, 500, 330, 100, 240, 90f);
                spawnVehicle(3, true, 500, 430, 100, 240, 90f);
                spawnVehicle(3, true, 500, 530, 100, 240, 90f);
                spawnVehicle(6, false, 90, 40, 0, 0, 90f);
                spawnVehicle(6, false, 300, 40, 0, 0, 90f);
                spawnVehicle(6, false, 520, 40, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 81: {
                spawnVehicle(3, false, 560, 480, 100, 250, 0f, false, true, true);
                spawnVehicle(3, true, 80, 480, 100, 250);
                spawnVehicle(3, true, 560, 480, 100, 250, 0f, true, false, false);
                spawnVehicle(7, false, 224, 334, 0, 0);
                spawnVehicle(7, false, 400, 310, 0, 0, 90f);
                spawnVehicle(6, false, 190, 540, 0, 0);
                spawnVehicle(6, false, 456, 480, 0, 0);
                spawnVehicle(6, false, 456, 680, 0, 0);
                layout = 2;
                break;
            }
            case 82: {
                spawnVehicle(3, false, 368, 320, 106, 240, 0f, false, true, true);
                spawnVehicle(3, true, 122, 57, 106, 240, 90f);
                spawnVehicle(3, true, 122, 163, 106, 240, 90f);
                spawnVehicle(3, true, 122, 269, 106, 240, 90f);
                spawnVehicle(3, true, 122, 375, 106, 240, 90f);
                spawnVehicle(3, true, 122, 481, 106, 240, 90f);
                spawnVehicle(3, true, 122, 587, 106, 240, 90f);
                spawnVehicle(3, true, 614, 57, 106, 240, 90f);
                spawnVehicle(3, true, 614, 163, 106, 240, 90f);
                spawnVehicle(3, true, 614, 269, 106, 240, 90f);
                spawnVehicle(3, true, 614, 375, 106, 240, 90f);
                spawnVehicle(3, true, 614, 481, 106, 240, 90f);
                spawnVehicle(3, true, 614, 587, 106, 240, 90f);
                worldWidth = 736;
                layout = 2;
                break;
            }
            case 83: {
                spawnVehicle(3, false, 560, 500, 106, 240, 0f, false, true, true);
                spawnVehicle(3, true, 320, 370, 106, 240);
                spawnVehicle(3, true, 560, 500, 106, 240, 0f, true, false, false);
                spawnVehicle(7, false, 228, 264, 0, 0);
                spawnVehicle(7, false, 392, 240, 0, 0, 90f);
                spawnVehicle(5, false, 450, 374, 0, 0);
                spawnVehicle(6, false, 450, 530, 0, 0);
                layout = 2;
                break;
            }
            case 84: {
                spawnVehicle(3, false, 320, 320, 108, 240, 0f, false, true, true);
                spawnVehicle(3, true, 58, 124, 108, 240);
                spawnVehicle(3, false, 582, 124, 108, 240);
                spawnVehicle(3, false, 58, 516, 108, 240);
                spawnVehicle(3, true, 582, 516, 108, 240);
                spawnVehicle(6, false, 152, 144, 0, 0);
                spawnVehicle(6, false, 488, 144, 0, 0);
                spawnVehicle(6, false, 152, 496, 0, 0);
                spawnVehicle(6, false, 488, 496, 0, 0);
                layout = 2;
                break;
            }
            case 85: {
                spawnVehicle(3, false, 400, 320, 96, 250, 90f, false, true, true);
                spawnVehicle(3, true, 127, 180, 96, 250, 90f);
                spawnVehicle(3, true, 377, 180, 96, 250, 90f);
                spawnVehicle(3, false, 627, 180, 96, 250, 90f);
                spawnVehicle(3, true, 127, 460, 96, 250, 90f);
                spawnVehicle(3, true, 377, 460, 96, 250, 90f);
                spawnVehicle(3, false, 627, 460, 96, 250, 90f);
                spawnVehicle(6, false, 100, 92, 0, 0, 90f);
                spawnVehicle(6, false, 300, 92, 0, 0, 90f);
                spawnVehicle(6, false, 500, 92, 0, 0, 90f);
                spawnVehicle(6, false, 700, 92, 0, 0, 90f);
                spawnVehicle(6, false, 100, 548, 0, 0, 90f);
                spawnVehicle(6, false, 300, 548, 0, 0, 90f);
                spawnVehicle(6, false, 500, 548, 0, 0, 90f);
                spawnVehicle(6, false, 700, 548, 0, 0, 90f);
                worldWidth = 736;
                layout = 3;
                break;
            }
            case 86: {
                spawnVehicle(3, false, 360, 320, 106, 240, 180f, false, true, true);
                spawnVehicle(3, true, 122, 48, 92, 240, 90f);
                spawnVehicle(3, true, 122, 140, 92, 240, 90f);
                spawnVehicle(3, true, 122, 232, 92, 240, 90f);
                spawnVehicle(3, true, 122, 324, 92, 240, 90f);
                spawnVehicle(3, true, 122, 416, 92, 240, 90f);
                spawnVehicle(3, true, 122, 508, 92, 240, 90f);
                spawnVehicle(3, false, 122, 600, 92, 240, 90f);
                spawnVehicle(3, true, 598, 48, 92, 240, 90f);
                spawnVehicle(3, true, 598, 140, 92, 240, 90f);
                spawnVehicle(3, true, 598, 232, 92, 240, 90f);
                spawnVehicle(3, true, 598, 324, 92, 240, 90f);
                spawnVehicle(3, true, 598, 416, 92, 240, 90f);
                spawnVehicle(3, true, 598, 508, 92, 240, 90f);
                spawnVehicle(3, false, 598, 600, 92, 240, 90f);
                worldWidth = 720;
                layout = 4;
                break;
            }
            case 87: {
                spawnVehicle(3, false, 320, 518, 92, 240, 0f, false, true, true);
                spawnVehicle(3, true, 320, 518, 92, 240, 0f, true, false);
                spawnVehicle(3, true, 48, 518, 92, 240);
                spawnVehicle(3, true, 592, 518, 92, 240);
                spawnVehicle(6, false, 184, 140, 0, 0);
                spawnVehicle(6, false, 456, 140, 0, 0);
                spawnVehicle(6, false, 184, 480, 0, 0);
                spawnVehicle(6, false, 456, 480, 0, 0);
                layout = 3;
                break;
            }
            case 88: {
                spawnVehicle(3, false, 358, 558, 92, 240, 90f, false, true, true);
                spawnVehicle(3, false, 48, 80, 92, 240);
                spawnVehicle(3, true, 48, 320, 92, 240);
                spawnVehicle(3, false, 48, 560, 92, 240);
                spawnVehicle(3, false, 668, 80, 92, 240);
                spawnVehicle(3, true, 668, 320, 92, 240);
                spawnVehicle(3, false, 668, 560, 92, 240);
                spawnVehicle(3, false, 358, 182, 92, 240, 90f);
                spawnVehicle(3, true, 358, 274, 92, 240, 90f);
                spawnVehicle(3, true, 358, 366, 92, 240, 90f);
                spawnVehicle(3, false, 358, 458, 92, 240, 90f);
                worldWidth = 716;
                layout = 3;
                break;
            }
            default: {
                // Any stage index without its own case, such as 16, gets this small layout, which
                // needs one park.
                spawnVehicle(3, false, 320, 320, 80, 220, 0f, false, true, true);
                spawnVehicle(3, false, 40, 111, 80, 220);
                spawnVehicle(3, true, 120, 111, 80, 220);
                spawnVehicle(3, false, 200, 111, 80, 220);
                spawnVehicle(3, false, 280, 111, 80, 220);
                spawnVehicle(3, true, 360, 111, 80, 220);
                spawnVehicle(3, false, 440, 111, 80, 220);
                layout = 1;
                break;
            }
        }

        // Every active vehicle is stepped once before the first target is chosen.
        for (int i = 0; i < 50; i++) {
            if (vehicles[i].active) {
                vehicles[i].step();
            }
        }

        // With hoverIndex and parkedCount at -1, nothing but distance limits the first target.
        hoverIndex = pickNextTarget();
    }

	public void updateDeltaTime() {	
		// Gives the seconds since the previous call, from the nanosecond clock. updateState and
		// initGame both call it, and the call in initGame sets the starting point.
		float now = System.nanoTime() / 1E09F;
        deltaTime = now - lastTime;
        lastTime = now;
	}

	public void resetLevel() {
		// Prepares the editor: all slots cleared, slot 0 selected, editor type 1, and one type 1
		// vehicle at the centre. The final world width is 736, because the 640 set here is
		// overwritten below.
		worldWidth = 640;
		worldHeight = 640;
		highlightIndex = 0;
		speedLevel = 1;

		for (int i = 0; i < MAX_VEHICLES; i++) {
			vehicles[i].reset();
		}
		parkedCount = -1;
		hoverIndex = -1;
		worldWidth = 736;
		// After the reset the first free slot is 0, which matches highlightIndex 0 above, so the
		// new vehicle starts selected.
		spawnVehicle(1, Boolean.valueOf(false), 320, 320, 80, 160, 0, Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true));
	}
	
	/**
	 * Runs when a stage is cleared. On the world's last stage it unlocks the world's achievement;
	 * on a new record it saves the record, updates the stage's stars and submits the world total.
	 */
	public void checkLevelComplete() {
		// Last stage index per world: 11, 36, 61 and 84. Each is the world's start plus 11, or
		// plus 9 for world 3's ten stages.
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

		// Levels.isNewRecord decides whether this time beats the stored one; only then are the
		// records saved and a score submitted.
		if (Levels.isNewRecord(level2, timeScore)) {
			Levels.save(game.getFileIO());
			stageScores[level2] = getRating(level2, timeScore);

			// The world total is the sum of the world's positive best records: 9000 and 8500, with
			// the rest unset, give 17500, which is submitted to this world's board.
			int temp2 = 0;
			for (int i = 0; i < 25; i++) {
				if (Levels.bestRecords[level * 25 + i] > 0) temp2 += Levels.bestRecords[level * 25 + i];
			}

			submitScore(level, temp2);
		}
	}

	/**
	 * Each world button sets level and opens stage select, and the back button returns to the main
	 * menu. The clicked flag is cleared first so that a tap is handled only once.
	 */
	public void handleWorldSelect() {
		if (menu.getButton(world1Button).clicked == true) {
			menu.buttons[world1Button].clicked = Boolean.valueOf(false);
			level = 0;
			setState(3);
		}
		if (menu.getButton(world2Button).clicked == true) {
			menu.buttons[world2Button].clicked = Boolean.valueOf(false);
			level = 1;
			setState(3);
		}
		if (menu.getButton(world3Button).clicked == true) {
			menu.buttons[world3Button].clicked = Boolean.valueOf(false);
			level = 2;
			setState(3);
		}
		if (menu.getButton(world4Button).clicked == true) {
			menu.buttons[world4Button].clicked = Boolean.valueOf(false);
			level = 3;
			setState(3);
		}
		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			setState(1);
		}
	}

	/**
	 * The more button only raises moreGamesRequested; the back button returns to the main menu.
	 */
	public void handleOptionsInput() {
		if (menu.getButton(moreButton).clicked == true) {
			menu.buttons[moreButton].clicked = Boolean.valueOf(false);
			moreGamesRequested = Boolean.valueOf(true);
		}
		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			setState(1);
		}
	}

	/**
	 * Result-screen buttons: next advances to the following stage across world borders, retry
	 * restarts, menu goes to the main menu, and the leaderboard button opens the current world's
	 * board.
	 */
	public void handleLevelNavigation() {
		if (menu.getButton(nextButton).clicked == true) {
			menu.buttons[nextButton].clicked = Boolean.valueOf(false);

			level2++;

			// Moving past a world's last stage jumps to the first stage of the next world: 11 to
			// 25, 36 to 50, 61 to 75, and 84 back to 0 with world 0. Example: from 36, level2
			// becomes 37, which is above 36, so it is set to 50 and level to 2.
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
			// setState(4) rebuilds the stage for the new level2.
			setState(4);
		}

		if (menu.getButton(retryButton).clicked == true) {
			menu.buttons[retryButton].clicked = Boolean.valueOf(false);
			setState(4);
		}

		if (menu.getButton(menuButton).clicked == true) {
			menu.buttons[menuButton].clicked = Boolean.valueOf(false);
			setState(1);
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
	 * Main-menu buttons: play opens world select, info opens the editor, and options opens the
	 * credits screen. The leaderboard and achievement buttons open dashboards, and rate only
	 * raises a flag.
	 */
	public void handleToolbarInput() {
		if (menu.getButton(playButton).clicked == true) {
			menu.buttons[playButton].clicked = Boolean.valueOf(false);
			setState(2);
		}

		if (menu.getButton(infoButton).clicked == true) {
			menu.buttons[infoButton].clicked = Boolean.valueOf(false);
			setState(9);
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
			setState(8);
		}

		if (menu.getButton(rateButton).clicked == true) {
			menu.buttons[rateButton].clicked = Boolean.valueOf(false);
			rateRequested = Boolean.valueOf(true);
		}

		// The sound setting is flipped and saved through Levels at once.
		if (menu.getButton(soundButton).clicked == true) {
			menu.buttons[soundButton].clicked = Boolean.valueOf(false);
			Levels.soundEnabled = !Levels.soundEnabled;
			Levels.save(game.getFileIO());
		}
	}

	/**
	 * Editor input for state 9, applied to the selected vehicle: arrow-pad nudges, type cycling,
	 * adding and removing vehicles, picking and dragging by touch, and turning with the wheel. The
	 * back button returns to the main menu.
	 */
	public void updateVehicles() {
		// vehicle motion
		if (menu.getButton(nudgePad).pressed && highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {

			float slope = 0.2f;
			// The pad angle picks a direction from 90-degree sectors centred on 0, 90, 180 and
			// 270, moving 0.2 units per frame: angle 100 adds 0.2 to posY, and 350 adds 0.2 to
			// posX.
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
			// The type cycles from 0 to 9, then back to 0.
			speedLevel++;
			if (speedLevel > 9) speedLevel = 0;
		}

		// add vehicle
		if (menu.getButton(addVehicleButton).clicked == true) {
			menu.buttons[addVehicleButton].clicked = Boolean.valueOf(false);
			// A new vehicle takes the editor type and spawns movable at the centre. The size given
			// here is replaced below according to type: types above 2 get 100 by 240, type 2 gets
			// 90 by 190, and the others 80 by 160.
			highlightIndex = spawnVehicle(speedLevel, Boolean.valueOf(true), 320, 320, 90, 170);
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
				// Removing resets the slot but leaves highlightIndex pointing at it.
				vehicles[highlightIndex].reset();
			}
		}

		// pick the vehicle under the touch
		if (menu.getButton(dragArea).clicked == true) {
			menu.buttons[dragArea].clicked = Boolean.valueOf(false);
			// A tap first clears the selection, then selects the first active vehicle whose
			// Manhattan distance from the touch is below half its width plus length. A 90 by 170
			// vehicle at 320, 320 is picked by a tap at 360, 400, since 40 + 80 = 120 is below
			// 130.
			highlightIndex = -1;

			for (int i = 0; i < MAX_VEHICLES; i++) {
				if (vehicles[i].active) {
					if (abs(vehicles[i].posX - menu.getButton(dragArea).touchX) + abs(vehicles[i].posY - menu.getButton(dragArea).touchY) < (vehicles[i].width + vehicles[i].length) / 2) {
						highlightIndex = i;
						// The wheel dial is set to three times the vehicle's angle, the inverse of
						// the turning below, so the wheel starts from the current angle.
						menu.buttons[wheelButton].dialValue = vehicles[highlightIndex].angle * 3;
						break;
					}
				}
			}
		}
		if (menu.getButton(dragArea).pressed && highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {

			// The vehicle moves by the touch movement since the last frame. The touch is then
			// recorded as the new reference, so each frame adds only fresh movement.
			vehicles[highlightIndex].posX += menu.getButton(dragArea).touchX - menu.getButton(dragArea).lastTouchX;
			vehicles[highlightIndex].posY += menu.getButton(dragArea).touchY - menu.getButton(dragArea).lastTouchY;

			menu.buttons[dragArea].lastTouchX = menu.getButton(dragArea).touchX;
			menu.buttons[dragArea].lastTouchY = menu.getButton(dragArea).touchY;
		}

		if (menu.getButton(wheelButton).pressed && highlightIndex >= 0 && highlightIndex < MAX_VEHICLES) {

			// car direction
			vehicles[highlightIndex].angle = menu.getButton(wheelButton).dialValue / 3;

			// The dial holds 3 units per degree, so a dial value of 1200 gives 400, which wraps to
			// 40.
			while (vehicles[highlightIndex].angle > 360) {
				vehicles[highlightIndex].angle -= 360;
			}
			while (vehicles[highlightIndex].angle < 0) {
				vehicles[highlightIndex].angle += 360;
			}
		}

		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			setState(1);
		}
	}

	/**
	 * Stage buttons map to level2 = i + level * 25, so button 4 in world 2 is stage 54. Only the
	 * first clicked button is handled, and the method returns before the back button is checked.
	 */
	public void handleLevelButtons() {
		for (int i = 0; i < levelButtonIds.length; i++) {
			if (menu.getButton(levelButtonIds[i]).clicked == true) {
				menu.buttons[levelButtonIds[i]].clicked = Boolean.valueOf(false);
				level2 = i + (level * 25);
				setState(4);
				return;
			}
		}
		if (menu.getButton(backButton).clicked == true) {
			menu.buttons[backButton].clicked = Boolean.valueOf(false);
			setState(2);
		}
	}

	public void handlePauseInput() {
		// The return button goes to the state number held in previousState.
		if (menu.getButton(returnButton).clicked == true) {
			menu.buttons[returnButton].clicked = Boolean.valueOf(false);
			setState(previousState);
		}

		if (menu.getButton(retryButton).clicked == true) {
			menu.buttons[retryButton].clicked = Boolean.valueOf(false);
			setState(4);
		}

		if (menu.getButton(menuButton).clicked == true) {
			menu.buttons[menuButton].clicked = Boolean.valueOf(false);
			setState(1);
		}

		// Boards are chosen per world, as on the result screen; world 3 and any other value use
		// the last board.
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
	 * Called when the wheel is tapped; lines up hitched vehicles near the player's hitch. The
	 * hitch point lies hitchOffset from the player's pivot along its angle. Every other active,
	 * hitchable vehicle within 200 of that point by Manhattan distance is set to its rest angle,
	 * and its pivot is placed hitchOffset behind its position.
	 */
	public void snapHitchedVehicles() {
		float x2 = vehicles[0].pivotX;
		x2 += vehicles[0].hitchOffset * FloatMath.sin(DEG_TO_RAD * vehicles[0].angle);
		float y2 = vehicles[0].pivotY;
		y2 -= vehicles[0].hitchOffset * FloatMath.cos(DEG_TO_RAD * vehicles[0].angle);

		for (int i = 1; i < MAX_VEHICLES; i++) {
			if (vehicles[i].active != Boolean.valueOf(false) && vehicles[i].hitchable != Boolean.valueOf(false)) {
				float error = abs(x2 - vehicles[i].posX) + abs(y2 - vehicles[i].posY);
				if (error < 200) {
					// With a rest angle of 90, sin is 1 and cos is 0, so the pivot lands
					// hitchOffset below posX in x, at the same y.
					vehicles[i].angle = vehicles[i].restAngle;
					vehicles[i].pivotX = vehicles[i].posX;
					vehicles[i].pivotX -= vehicles[i].hitchOffset * FloatMath.sin(DEG_TO_RAD * vehicles[i].angle);
					vehicles[i].pivotY = vehicles[i].posY;
					vehicles[i].pivotY += vehicles[i].hitchOffset * FloatMath.cos(DEG_TO_RAD * vehicles[i].angle);
				}
			}
		}
	}

	/**
	 * World-select backdrop, the same as the main menu's, plus the icons of worlds 2 to 4; no
	 * world 1 icon is drawn here.
	 */
	public void presentWorldSelect() {
		batcher.beginBatch(GameAssets.uiTexture);
		batcher.drawSprite(screenWidth / 2, 320.0f, 1.3333334f, 1.3333334f, GameAssets.uiBackground);
		batcher.endBatch();
		batcher.beginBatch(GameAssets.itemsTexture);
		batcher.drawSprite(41.0f, 320.0f, GameAssets.sidePanelLeft);
		batcher.drawSprite(screenWidth - 41, 320.0f, GameAssets.sidePanelRight);
		batcher.endBatch();
		batcher.beginBatch(GameAssets.uiTexture);
		// world icons are drawn only for unlocked worlds
		if (!menu.getButton(world2Button).locked) {
			batcher.drawSprite(menu.buttons[world2Button].x, menu.buttons[world2Button].y, GameAssets.iconButtons[1]);
		}
		if (!menu.getButton(world3Button).locked) {
			batcher.drawSprite(menu.buttons[world3Button].x, menu.buttons[world3Button].y, GameAssets.iconButtons[2]);
		}
		if (!menu.getButton(world4Button).locked) {
			batcher.drawSprite(menu.buttons[world4Button].x, menu.buttons[world4Button].y, GameAssets.iconButtons[3]);
		}
		batcher.endBatch();
	}

	/**
	 * Credits screen for state 8: the menu backdrop, then four role headings, each followed by a
	 * line of names, left-aligned 160 units left of the centre. Each names line sits 40 units
	 * below its heading, and the next heading 60 units below that.
	 */
	public void presentCredits() {
		batcher.beginBatch(GameAssets.uiTexture);
		batcher.drawSprite(screenWidth / 2, 320.0f, 1.3333334f, 1.3333334f, GameAssets.uiBackground);
		batcher.endBatch();
		batcher.beginBatch(GameAssets.itemsTexture);
		batcher.drawSprite(41.0f, 320.0f, GameAssets.sidePanelLeft);
		batcher.drawSprite(screenWidth - 41, 320.0f, GameAssets.sidePanelRight);
		batcher.endBatch();
		batcher.beginBatch(GameAssets.fontTexture);
		GameAssets.font.drawText(batcher, "- Excutive Producer", screenWidth / 2 - 160, 140.0f);
		GameAssets.font.drawText(batcher, "Jordan Hale", screenWidth / 2 - 160, 180.0f);
		GameAssets.font.drawText(batcher, "- Programmer", screenWidth / 2 - 160, 240.0f);
		GameAssets.font.drawText(batcher, "Casey Lind", screenWidth / 2 - 160, 280.0f);
		GameAssets.font.drawText(batcher, "- Graphic Artist", screenWidth / 2 - 160, 340.0f);
		GameAssets.font.drawText(batcher, "Robin Vale, Taylor Moss", screenWidth / 2 - 160, 380.0f);
		GameAssets.font.drawText(batcher, "- Level Designer", screenWidth / 2 - 160, 440.0f);
		GameAssets.font.drawText(batcher, "Jordan Hale, Morgan Reed", screenWidth / 2 - 160, 480.0f);
		batcher.endBatch();
	}

}
