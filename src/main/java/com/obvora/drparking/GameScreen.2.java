package com.obvora.drparking;

import android.util.FloatMath;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends com.obvora.framework.impl.GLScreen {
	/**
	 * This converts degrees to radians: 90 * 0.017453294 is about 1.5708.
	 */
	public static float DEG_TO_RAD = 0.017453294F;

	public static Vehicle[] vehicles = new Vehicle[50];

	boolean fadeIn, achievementsRequested;
	float offsetX;
	float gearIndex;
	int offsetX2;
	int collisions;
	int worldWidth, worldHeight;
	float deltaTime, elapsedTime, crashTimer, distance, timeElapsed;
	int screenWidth;
	int timeScore;
	int steerDirection;
	int previousState;
	int hoverIndex;
	int parkedCount;
	int layout;
	int parkedCount2;
	int level, level2;
	int menuButton5, backButton;
	int[] levelButtonIds;
	float accel, damage, friction;
	int pauseButton, carsParked, brakeButton, playerIndex;
	int hitCount, menuButton2, comboCount, maxCombo, menuButton4, menuButton6;
	int endX, menuButton3;
	int optionButton1, optionButton2, optionButton3, musicVolume, optionButton5;
	int homeButton, pauseArea;
	int bestScore, bestStage, lastStage, levelButton4;
	int scrollY, flashTimer, bigButton;

	public Menu menu;
	float lastTime;
	boolean isOver;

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
	public final int LANE_COUNT;
	public final int GRID_COLS;
	public final int GRID_ROWS;

	int[] stageTargets;
	int[] stageScores;
	int state;

	public final Random random;

	com.obvora.framework.gl.Camera2D audio;
	com.obvora.framework.gl.BitmapFont font;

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
		GL10 gl = glGame.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		audio.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		update3();
		gl.glDisable(GL10.GL_BLEND);
	}

	public void drawRows(int newState) {
		timeElapsed = 0.0f;
		// Leaving state 9 restores the home button's normal bounds, which case 9 shrinks. This
		// must happen before state is overwritten.
		if (state == 9) {
			setVehicleBounds(homeButton, 72, 600, 100, 100);
		}
		previousState = state;
		state = newState;
		switch (state) {
		case 1:
			menu.hideAll();
			menu.show(hitCount);
			menu.show(menuButton3);
			menu.show(comboCount);
			menu.show(maxCombo);
			menu.show(menuButton2);
			menu.show(menuButton4);
			menu.show(endX);
			break;
		case 2:
			menu.hideAll();
			menu.show(bestScore);
			menu.show(bestStage);
			menu.show(lastStage);
			menu.show(levelButton4);
			menu.show(homeButton);
			break;
		case 3: {
			menu.hideAll();
			int count = 12;
			// World 3 shows 10 stage buttons instead of 12.
			if (level == 3) {
				count = 10;
			}
			menu.show(levelButtonIds[0]);
			for (int i = 1; i < count; i++) {
				// a level button is shown only when the slot before it is not negative
				if (levels.slots[level * 25 + i - 1] >= 0) {
					menu.show(levelButtonIds[i]);
				}
			}
			menu.show(homeButton);
			break;
		}
		case 4:
			menu.hideAll();
			restart();
			menu.show(pauseButton);
			menu.show(carsParked);
			menu.show(brakeButton);
			menu.show(playerIndex);
			if (levels.soundOn)
				GameAssets.playSound(GameAssets.startSound);
			break;
		case 5:
			menu.show(pauseArea);
			menu.hide(optionButton5);
			menu.hide(musicVolume);
			menu.hide(optionButton2);
			menu.hide(optionButton1);
			menu.hide(optionButton3);
			break;
		case 6:
			menu.hide(pauseArea);
			menu.show(optionButton5);
			menu.show(optionButton2);
			menu.show(musicVolume);
			menu.show(optionButton3);
			break;
		case 7:
			menu.hide(pauseArea);
			// optionButton1 is offered only when the required number of parks was reached and
			// level2 is below 84.
			if (level2 < 84 && parkedCount2 >= layout) {
				menu.show(optionButton1);
			}
			menu.show(optionButton2);
			menu.show(musicVolume);
			menu.show(optionButton3);
			break;
		case 8:
			menu.hideAll();
			menu.show(menuButton6);
			menu.show(homeButton);
			break;
		case 9:
			menu.hideAll();
			initSwapCars();
			menu.show(pauseButton);
			menu.show(menuButton5);
			menu.show(bigButton);
			menu.show(backButton);
			menu.show(scrollY);
			menu.show(flashTimer);
			menu.show(homeButton);
			setVehicleBounds(homeButton, 30, 600, 60, 60);
			break;
		default:
			break;
		}
	}

	/**
	 * Only boards 0 to 3 are submitted. Any other value does nothing.
	 */
	public void drawBlock(int board, int score) { 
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
		if (t > 0) {
			return t;
		}
		return -t;
	}

	@Override
	public void resume() {
		
	}

	public void unlockAchievement(int id) {
		// Only ids 0 to 3 unlock an achievement. Any other value does nothing.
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

	public void drawWorld() {
	}

	public boolean isGameOver() {
		
		// Leaving the world or hitting a pending vehicle ends the run only while driving (state
		// 5).
		if (state == 5) {
			
			// the player's car must stay inside the world
			for (int i = 0; i < vehicles[0].circles.length; i++) {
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
 
			// Index 0 is the player, so the loop tests vehicles 1 to 49.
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

	public boolean checkParked() {
		
		
		float angleDifference;

		// The tolerance in degrees depends on the world: 12 for level 0, 10 for level 1, 7 for
		// level 3, and 9 otherwise.
		float maxAngleDifference = 9.0f;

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

			// Both angles are folded into the range 0 to 180, so a car facing the opposite way
			// along the spot compares as the same angle. For example, a heading of 190 becomes 10
			// and matches a spot at 5 with a difference of 5.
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

				// Half the slack between the spot's length and the car's width, less 2. A spot 60
				// long and a car 30 wide give a padding of 13.
				float padding = (vehicles[hoverIndex].length - vehicles[0].width) / 2.0f - 2;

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

					// Calling this method counts a successful park as a side effect, so it must be
					// called at most once per frame; checkEvents does this.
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
	
	public void updateSteering() {
		if (menu.getButton(pauseButton).clicked) { 
			if (levels.soundOn)
				GameAssets.playSound(GameAssets.crashSound);

			menu.buttons[pauseButton].clicked = false;
			snapHitchedVehicles();
		}
		if (menu.getButton(playerIndex).held) {
			if (menu.buttons[playerIndex].position < 120) {
				steerDirection = -1;
			} else if (menu.buttons[playerIndex].position < 198) {
				steerDirection = 0;
			} else {
				steerDirection = 1;
			}
		}

		if (menu.getButton(carsParked).held) {
			gearIndex += accel * steerDirection;
		} 

		if (menu.getButton(brakeButton).held) {
			if (gearIndex < -friction) {
				gearIndex += friction;
			} else if (gearIndex > friction) {
				gearIndex -= friction;
			} else {
				gearIndex = 0;
			}
		} 

		// Speed decays by 0.2% per frame and then moves 0.01 toward zero. Anything within ±0.01
		// snaps to a stop.
		gearIndex = gearIndex * 0.998f;

		if (gearIndex > 0.01f) {
			gearIndex -= 0.01f;
		} else if (gearIndex < -0.01f) {
			gearIndex += 0.01f;
		} else {
			gearIndex = 0;
		}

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

		// damage is the speed limit in both directions. initGame sets it to 16.
		if (gearIndex > damage) {
			gearIndex = damage;
		}
		if (gearIndex < -damage) {
			gearIndex = -damage;
		}

		float delta = deltaTime;
		// The frame time is capped so that a long frame cannot turn into a large jump in position.
		if (delta > 0.05f) { 
			delta = 0.05f;
		}
		int steps = 1;
		if (gearIndex > 0.0f) {
			// The number of 0.1-unit moves this frame. At 60 fps (delta about 0.0167) and a
			// gearIndex of 5 this gives 5 steps. The caps of 0.05 on delta and 16 on gearIndex
			// limit it to 48. When |gearIndex| * delta * 60 is below 1 the car does not move at
			// all.
			steps = (int) (delta * gearIndex * 60);
		} else {
			steps = (int) (delta * -gearIndex * 60);
		}

		for (int i = 0; i < steps; i++) {

			// the car only moves while driving
			if (state == 5) { 
				if (gearIndex > 0.0f) {
					// Heading 0 points toward smaller Y. The position follows the heading plus the
					// current turn, and the turn is then added to the heading.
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
				if (menu.getButton(pauseButton).held == false) {
					if (menu.getButton(pauseButton).value > 0.6f) {
						menu.buttons[pauseButton].value -= 0.6f;
					} else if (menu.getButton(pauseButton).value < -0.6f) {
						menu.buttons[pauseButton].value += 0.6f;
					} else {
						menu.buttons[pauseButton].value = 0;
					}
				}
			}

			// A single wrap keeps the heading within 0 to 360, because each step changes it only
			// by a small turnSpeed.
			if (vehicles[0].heading > 360.0f) {
				vehicles[0].heading -= 360.0f;
			}
			if (vehicles[0].heading < 0.0f) {
				vehicles[0].heading += 360.0f;
			}

			// turnSpeed is derived from the wheel value for the next step, so the wheel's return
			// toward centre takes effect gradually.
			vehicles[0].turnSpeed = menu.getButton(pauseButton).value
					* vehicles[0].steerFactor * 0.000005f;
		}

		vehicles[0].update();

		// The anchor is the point frontOffset ahead of posX/posY along the heading. Parking and
		// target distance checks use this point.
		vehicles[0].anchorX = vehicles[0].posX + FloatMath.sin(DEG_TO_RAD
				* vehicles[0].heading)
				* vehicles[0].frontOffset;
		vehicles[0].anchorY = vehicles[0].posY - FloatMath.cos(DEG_TO_RAD
				* vehicles[0].heading)
				* vehicles[0].frontOffset;
	}

	public void checkEvents() {
		updateSteering();
		if (state == 4 || state == 5) {
			// Opening the pause overlay returns early, so no game-over or parking test runs in
			// that frame.
			if (menu.getButton(pauseArea).clicked) {

				menu.buttons[pauseArea].clicked = false;
				drawRows(6);
				return;

			}

		}

		if (isGameOver()) {
			if (levels.soundOn)
				GameAssets.playSound(GameAssets.toggleSound);
			drawRows(7);
		} else { 

			if (checkParked()) {
				if (levels.soundOn)
					GameAssets.playSound(GameAssets.hornSound);

				if (parkedCount2 >= layout) {
					checkLevelComplete();
					drawRows(7);

				} else {

					// pickNextTarget runs while parkedCount still holds the spot parked before
					// this one. The search therefore skips both the spot just used and the one
					// before it. Only afterwards does parkedCount take the spot just used.
					int last_hover = hoverIndex;
					hoverIndex = pickNextTarget();
					parkedCount = last_hover;

					// Every parkable vehicle except the new target and the spot just used becomes
					// pending, which makes it an obstacle in collidesWithPlayer.
					for (int j = 0; j < 50; j++) {
						if (j != hoverIndex && j != parkedCount && vehicles[j].parkable) {
							vehicles[j].pending = Boolean.valueOf(true);
						}
					}
				}
			}
		}
	} 

	public int update3() {
		updateDeltaTime();

		timeElapsed += deltaTime;

		switch (state) {
		case 1:
			renderMainMenu();
			drawObjects(Boolean.valueOf(false));
			renderCredits();
			break;

		case 2:
			handleWorldSelect();
			drawObjects(Boolean.valueOf(false));
			handleOptionsInput();
			break;
		case 3:
			handleLevelNavigation();
			drawObjects(Boolean.valueOf(false));
			handleToolbarInput();
			break;
		case 4:
			crashTimer += deltaTime;
			drawSlots();
			drawHud();
			drawObjects(Boolean.valueOf(false));
			checkEvents();
			// State 4 lasts 4 seconds before driving starts. Input is read in the meantime, but
			// the car moves only in state 5.
			if (crashTimer > 4.0f) {
				drawRows(5);
			}
			break;
		case 5:
			elapsedTime += deltaTime;
			// The score starts at 9999 and loses 100 per second. After 12.5 s it is 8749, and it
			// stays at 0 from about 100 s on.
			timeScore = 9999 - (int) (elapsedTime * 100);
			if (timeScore < 0)
				timeScore = 0;
			drawSlots();
			drawObjects(Boolean.valueOf(false));
			checkEvents();
			break;

		case 6:
			drawSlots();
			drawPauseOverlay();
			drawObjects(Boolean.valueOf(true));
			handleEndInput();
			break;
		case 7:
			drawSlots();
			drawCountdown();
			drawGameOver();
			break;
		case 8:
			handleLevelButtons();
			drawObjects(Boolean.valueOf(false));
			handleAllClearedInput();
			break;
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

	public int pickNextTarget() {

		float anchorX, anchorY;

		int[] vcandidates = new int[50];

		// calculate the approximate position of the player's car
		anchorX = vehicles[0].posX + vehicles[0].frontOffset
				* FloatMath.sin(DEG_TO_RAD * vehicles[0].heading);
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
				// This pass and the final one exclude only hoverIndex, so the spot parked before
				// may be chosen again.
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

						// If no active parkable vehicle is left besides the current target, the
						// next index is used.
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

		// The chosen target is cleared from pending, so driving into it does not count as a
		// collision.
		vehicles[targetVehicle].pending = Boolean.valueOf(false);

		return targetVehicle;

	}

	/**
	 * Sets variables to default values, creates the menu buttons and shows
	 * the main menu.
	 */
	public void initGame() {
		fadeIn = false;
		achievementsRequested = false;
		collisions = 0;
		level =  0;
		level2 = 0;
		lastTime = 0;
		deltaTime = 0;
		elapsedTime = 0;
		distance = 0;
		crashTimer = 0;
		accel = 0.08f;
		damage = 16;
		friction = 0.6f;

		worldWidth = 640;
		worldHeight = 640;

		// create all the references to vehicle objects that we'll need
		for (int i = 0; i < 50; i++) {
			vehicles[i] = new Vehicle();
		}

		// 100 entries, 25 per world, starting at 0, 25, 50 and 75. Stages not listed below keep
		// the default target of 90.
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

		// Ratings are computed from the stored slots only after all targets are set.
		for (int i = 0; i < 100; i++) {
			stageScores[i] = getRating(i, levels.slots[i]);
		}

		updateDeltaTime();

		menu = new Menu();
		menu.init();

		// screen width in a coordinate system that is 640 units high
		screenWidth = glGame.getWidth() * 640 / glGame.getHeight();
		
		// This centres a 960-wide area and adds 100. For 1066 this gives 153. A 640x480 display
		// gives a width of 853 and (-107 / 2) + 100 = 47, because the division truncates toward
		// zero.
		offsetX2 = (screenWidth - 960) / 2 + 100;

		pauseButton = menu.addButton(1, 0, screenWidth - 132, 508, 220, 220);
		carsParked = menu.addButton(2, 1, 56, 400, 100, 100);
		brakeButton = menu.addButton(2, 2, 56, 580, 100, 65);
		playerIndex = menu.addButton(4, -1, screenWidth - 70, 210, 90, 160);

		menuButton5 = menu.addButton(1, -1, screenWidth - 110, 240, 100, 100);
		pauseArea = menu.addButton(3, -1, offsetX2 + 320, 320, 200, 320);
		bigButton = menu.addButton(5, -1, offsetX2 + 320, 320, 320, 320);
		backButton = menu.addButton(3, -1, offsetX2 / 2, 120, offsetX2 / 2, 120);

		optionButton5 = menu.addButton(3, 8, offsetX2 + 170, 440, 140, 50);		
		optionButton1 = menu.addButton(3, 10, offsetX2 + 170, 440, 140, 50);
		optionButton2 = menu.addButton(3, 9, offsetX2 + 470, 440, 140, 50);

		musicVolume = menu.addButton(3, 12, offsetX2 + 170, 560, 140, 50);
		optionButton3 = menu.addButton(3, 4, offsetX2 + 470, 560, 140, 50);

		hitCount = menu.addButton(3, 3, screenWidth / 3, 200, 140, 55);
		menuButton3 = menu.addButton(3, 13, screenWidth * 2 / 3, 200, 140, 55);
		comboCount = menu.addButton(3, 4, screenWidth / 3, 340, 140, 55);
		maxCombo = menu.addButton(3, 5, screenWidth * 2 / 3, 340, 140, 55);
		menuButton2 = menu.addButton(3, 6, screenWidth / 3, 480, 140, 55);
		menuButton6 = menu.addButton(3, 7, screenWidth / 2, 600, 140, 55);
		menuButton4 = menu.addButton(3, 11, screenWidth * 2 / 3, 480, 140, 55);

		homeButton = menu.addButton(3, 14, 72, 600, 100, 100);
		
		endX = menu.addButton(3, 15, 72, 600, 100, 100);

		bestScore = menu.addButton(3, 17, screenWidth / 2 - 300, 330, 90, 100);
		bestStage = menu.addButton(3, 18, screenWidth / 2 - 100, 330, 90, 100);
		lastStage = menu.addButton(3, 19, screenWidth / 2 + 100, 330, 90, 100);
		levelButton4 = menu.addButton(3, 20, screenWidth / 2 + 300, 330, 90,100);

		levelButtonIds = new int[12];
		for (int i = 0; i < 12; i++) { 
			// 12 buttons are laid out in 4 columns and 3 rows. For i = 5 this gives x = 170 +
			// screenWidth/2 - 268 and y = 342.
			levelButtonIds[i] = menu.addButton(3,  21 + i, (i % 4)* 170 + screenWidth / 2 - 268, (i / 4)*130 + 212, 60, 60);
		}
		scrollY = menu.addButton(3, 33, 50, 300, 50, 50);
		flashTimer = menu.addButton(3, 34, 50, 400, 50, 50);

		drawWorld();
		drawRows(1);

	}

	public void restart() {
		crashTimer = 0;
		elapsedTime = 0;
		// A run starts with the full time score, which then counts down in state 5.
		timeScore = 9999;

		worldWidth = 640;
		worldHeight = 640;

		// build the game level
		buildLevel();
	} 

}
