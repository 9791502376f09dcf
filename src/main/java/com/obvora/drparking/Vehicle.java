/*
 * Holds the position and size of one slot and works out from them where its sprite is drawn and
 * where its three collision circles lie. init fills a slot from its arguments, always after reset
 * so nothing from the slot's earlier use remains, and ends with step. After posX, posY or angle
 * change, step must run again for the derived points to follow; update does this for the player's
 * car, from its heading.
 */
package com.obvora.drparking;

import com.obvora.framework.math.Circle;

import java.util.Random;

/**
 * One slot of the lot: the player's car (slot 0), a parking space with or without a parked car,
 * or an obstacle. posX and posY are the turning point; the anchor is the centre of the body,
 * frontOffset ahead of it along the heading. width and length are the space the vehicle marks.
 */
public class Vehicle {

	/**
	 * The sprite of each type; the editor's preview shows types 0 to 9 with these. Types 10 and 11
	 * are spaces that hold a car picked at random from carSprites 5 to 12 or 0 to 4.
	 */
	static final int[] TYPE_SPRITES = { 3, 9, 14, 16, 18, 19, 20, 21, 22, 23 };
	/**
	 * One generator, shared by all slots, picks the car shown in spaces of type 10 and 11.
	 */
	static final Random random = new Random();

	public boolean active, visible, outlined, pending, parkable, hitchable;
	public int type, spriteIndex;
	public float posX, posY, width, length, angle, heading, outlineAngle, restAngle;
	public float anchorX, anchorY, drawX, drawY, frontOffset;
	public float pivotX, pivotY, hitchOffset, turnSpeed, steerFactor;
	public Circle[] circles = { new Circle(0, 0, 0), new Circle(0, 0, 0), new Circle(0, 0, 0) };

	/**
	 * A width and length of 0 make an obstacle of its type's own size, with no space lines. A space
	 * that is not occupied shows no car and is not solid. The player's car turns about a point a
	 * quarter of its body behind the spawn point, so its body starts centred there.
	 */
	public void init(int type, boolean parkable, int x, int y, int width, int length,
			float angle, boolean visible, boolean occupied, boolean player) {
		reset();
		this.type = type;
		// Type 10 picks one of the eight sprites 5 to 12 and type 11 one of 0 to 4; every other
		// type goes through TYPE_SPRITES, so it must be below 10.
		if (type == 10)
			spriteIndex = 5 + random.nextInt(8);
		else if (type == 11)
			spriteIndex = random.nextInt(5);
		else
			spriteIndex = TYPE_SPRITES[type];
		active = true;
		this.parkable = parkable;
		this.visible = visible && occupied;
		// An occupied space starts pending, except for the player's car.
		pending = occupied && !player;
		outlined = width > 0 || length > 0;
		// Without space lines, the vehicle takes the size of its full sprite.
		this.width = outlined ? width : GameAssets.carSprites[spriteIndex].width;
		this.length = outlined ? length : GameAssets.carSprites[spriteIndex].height;
		this.angle = heading = outlineAngle = restAngle = angle;
		if (player) {
			// Only the player's car gets a front offset and a steer factor; all others keep the 0
			// from reset, so their turning point and anchor coincide.
			frontOffset = GameAssets.carSpritesShort[spriteIndex].height / 4;
			steerFactor = 15;
		}
		// Moves the turning point back from the spawn point so that step puts the anchor exactly
		// on it: at angle 0 with frontOffset 10 and y 200, posY is 210 and the anchor lands at
		// 200.
		posX = x - frontOffset * (float) Math.sin(GameScreen.DEG_TO_RAD * angle);
		posY = y + frontOffset * (float) Math.cos(GameScreen.DEG_TO_RAD * angle);
		step();
	}

	public void reset() {
		active = visible = outlined = pending = parkable = hitchable = false;
		posX = posY = width = length = angle = heading = outlineAngle = restAngle = 0;
		frontOffset = turnSpeed = steerFactor = hitchOffset = 0;
	}

	/**
	 * Places the anchor, the draw point, the pivot and the collision circles for the current
	 * position and angle. The body is the short sprite, no longer than nine tenths of its space;
	 * the full sprite is longer at its back end.
	 */
	public void step() {
		float sin = (float) Math.sin(GameScreen.DEG_TO_RAD * angle);
		float cos = (float) Math.cos(GameScreen.DEG_TO_RAD * angle);
		// The anchor lies frontOffset ahead along the angle; angle 0 points towards smaller y,
		// which is up on a y-down screen.
		anchorX = posX + frontOffset * sin;
		anchorY = posY - frontOffset * cos;
		pivotX = posX;
		pivotY = posY;
		float bodyWidth = 0, bodyLength = 0, back = 0;
		// An inactive slot gets a body size of zero, so all its circles shrink to radius 0 at the
		// anchor.
		if (active) {
			bodyWidth = GameAssets.carSpritesShort[spriteIndex].width;
			bodyLength = GameAssets.carSpritesShort[spriteIndex].height;
			// Half the extra length of the full sprite, which is how far its centre sits behind
			// the body's centre.
			back = (GameAssets.carSprites[spriteIndex].height - bodyLength) / 2;
			if (outlined)
				bodyLength = Math.min(bodyLength, length * 0.9f);
		}
		drawX = anchorX - back * sin;
		drawY = anchorY + back * cos;
		// Cars and long obstacles fill their width; square and corner pieces fill only its middle.
		float radius = bodyWidth > bodyLength * 0.6f ? bodyWidth / 4 : bodyWidth / 2;
		// The circles sit at -d, 0 and d along the body. A 40 by 80 body gets radius 20 and d 20;
		// a 40 by 40 square gets radius 10 and d 10. The max keeps d at 0 rather than negative.
		float d = Math.max(0, bodyLength / 2 - radius);
		for (int i = 0; i < circles.length; i++) {
			circles[i].center.x = anchorX + (i - 1) * d * sin;
			circles[i].center.y = anchorY - (i - 1) * d * cos;
			circles[i].radius = radius;
		}
	}

	/**
	 * Each frame for the player's car: it faces its heading.
	 */
	public void update() {
		angle = outlineAngle = heading;
		step();
	}
}
