/*
 * Holds every texture, region, font and sound the game draws or plays in static fields, so other
 * code reads them without passing references. loadAssets must run once before any use: it builds
 * each Texture from a PNG asset, cuts named regions and region arrays out of it, builds the font,
 * and creates four sounds through the game's audio. reloadTextures calls reload only on the six
 * Textures and creates no new regions, so it depends on an earlier loadAssets. Sounds are never
 * reloaded.
 */
package com.obvora.drparking;

import com.obvora.framework.impl.GLGame;

public class GameAssets {
	
	/**
	 * The six Texture fields are the only ones reloadTextures touches; every TextureRegion field
	 * is cut from one of them inside loadAssets.
	 */
	public static com.obvora.framework.gl.Texture roadTexture;
	public static com.obvora.framework.gl.TextureRegion roadRegion;
	public static com.obvora.framework.gl.Texture uiTexture;
	public static com.obvora.framework.gl.TextureRegion uiBackground;
	public static com.obvora.framework.gl.TextureRegion sidePanelLeft, sidePanelRight;
	public static com.obvora.framework.gl.TextureRegion[] iconButtons;
	public static com.obvora.framework.gl.TextureRegion menuIcon;
	public static com.obvora.framework.gl.TextureRegion scrollBar;
	public static com.obvora.framework.gl.TextureRegion[] cardButtons;
	public static com.obvora.framework.gl.TextureRegion circleButton;
	public static com.obvora.framework.gl.TextureRegion[] arrowButtons;
	public static com.obvora.framework.gl.TextureRegion nudgeArrow;
	public static com.obvora.framework.gl.Texture buttonTexture;
	public static com.obvora.framework.gl.TextureRegion[] buttons;
	public static com.obvora.framework.gl.Texture carTexture;
	/**
	 * carSprites and carSpritesShort are parallel arrays of 24 that share each entry's first three
	 * numbers. For indices 0 to 17 the short entry has a smaller last value, as at index 0 with
	 * 132 against 96; indices 18 to 23 are identical in both arrays.
	 */
	public static com.obvora.framework.gl.TextureRegion[] carSprites;
	public static com.obvora.framework.gl.TextureRegion[] carSpritesShort;
	public static com.obvora.framework.gl.Texture fontTexture;
	public static com.obvora.framework.gl.Font font;
	public static com.obvora.framework.gl.Texture itemsTexture;
	public static com.obvora.framework.gl.TextureRegion itemIcon;
	public static com.obvora.framework.gl.TextureRegion[] itemIcons;
	public static com.obvora.framework.gl.TextureRegion[] carIcons;
	public static com.obvora.framework.gl.TextureRegion panelLeft, panelRight;
	public static com.obvora.framework.gl.TextureRegion dotLarge, dotSmall;
	public static com.obvora.framework.gl.TextureRegion label, badge;
	/**
	 * The four sounds are set only by loadAssets, and playSound gets a null sound if it runs
	 * earlier.
	 */
	public static com.obvora.framework.Sound crashSound;
	public static com.obvora.framework.Sound hornSound;
	public static com.obvora.framework.Sound toggleSound;
	public static com.obvora.framework.Sound startupSound;
	
	/**
	 * Reloads each Texture in place, so regions cut from it stay usable. Any Texture still null
	 * because loadAssets has not run makes this throw NullPointerException at that line.
	 */
	public static void reloadTextures() {
		roadTexture.reload();
		uiTexture.reload();
		buttonTexture.reload();
		fontTexture.reload();
		itemsTexture.reload();
		carTexture.reload();
	}
	
	public static void playSound(com.obvora.framework.Sound sound) {
		// Every sound plays at the fixed value 1.0 passed to Sound.play; callers cannot change it.
		sound.play(1.0f);
	}
	
	public static void loadAssets(GLGame drParking, boolean korean) {
		// x offset of the localized column of button labels
		int row = korean ? 255 : 0;
		
		// The background region and the icon, card, circle, arrow and nudge regions all come from
		// ui.png.
		uiTexture = new com.obvora.framework.gl.Texture(drParking, "ui.png");
		uiBackground = new com.obvora.framework.gl.TextureRegion(uiTexture, 0, 0, 960, 480);
		iconButtons = new com.obvora.framework.gl.TextureRegion[4];
		// The four icon buttons and the menu icon are 128-square regions in one row at 650. Their
		// first coordinate grows by 138 per icon, from 0 up to 552.
		iconButtons[0] = new com.obvora.framework.gl.TextureRegion(uiTexture, 0, 650, 128, 128);
		iconButtons[1] = new com.obvora.framework.gl.TextureRegion(uiTexture, 138, 650, 128, 128);
		iconButtons[2] = new com.obvora.framework.gl.TextureRegion(uiTexture, 276, 650, 128, 128);
		iconButtons[3] = new com.obvora.framework.gl.TextureRegion(uiTexture, 414, 650, 128, 128);
		menuIcon = new com.obvora.framework.gl.TextureRegion(uiTexture, 552, 650, 128, 128);
		scrollBar = new com.obvora.framework.gl.TextureRegion(uiTexture, 731, 650, 13, 97);
		cardButtons = new com.obvora.framework.gl.TextureRegion[4];
		// The card regions follow the same pattern at 788, with a step of 168 in the first
		// coordinate.
		cardButtons[0] = new com.obvora.framework.gl.TextureRegion(uiTexture, 0, 788, 158, 168);
		cardButtons[1] = new com.obvora.framework.gl.TextureRegion(uiTexture, 168, 788, 158, 168);
		cardButtons[2] = new com.obvora.framework.gl.TextureRegion(uiTexture, 336, 788, 158, 168);
		cardButtons[3] = new com.obvora.framework.gl.TextureRegion(uiTexture, 504, 788, 158, 168);
		circleButton = new com.obvora.framework.gl.TextureRegion(uiTexture, 680, 788, 104, 104);
		arrowButtons = new com.obvora.framework.gl.TextureRegion[2];
		// The two arrow buttons are the same 28 by 18 size and differ only in the first
		// coordinate, 679 against 715.
		arrowButtons[0] = new com.obvora.framework.gl.TextureRegion(uiTexture, 679, 902, 28, 18);
		arrowButtons[1] = new com.obvora.framework.gl.TextureRegion(uiTexture, 715, 902, 28, 18);
		nudgeArrow = new com.obvora.framework.gl.TextureRegion(uiTexture, 808, 656, 80, 78);

		buttonTexture = new com.obvora.framework.gl.Texture(drParking, "button.png");
		// All 35 slots get a region: 0 to 2 one by one, 3 to 13 from the label loop, 14 to 20 one
		// by one, 21 to 32 from the grid loop, and 33 and 34 last.
		buttons = new com.obvora.framework.gl.TextureRegion[35];
		buttons[0] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 504, 707, 270, 270);
		buttons[1] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 789, 697, 108, 176);
		buttons[2] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 904, 740, 118, 120);
		// The korean flag affects only these eleven labels, which come from the column at row (0
		// or 255). Label i uses second coordinate i*88, so buttons[5] (i = 2) sits at 176 and
		// buttons[13] at 880.
		for (int i=0; i<11; i++)
			buttons[i+3] = new com.obvora.framework.gl.TextureRegion(buttonTexture, row, i*88, 246, 80);
		// Regions 14 to 16 are 56-square cells stacked 66 apart at first coordinate 846.
		buttons[14] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 846, 345, 56, 56);
		buttons[15] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 846, 411, 56, 56);
		buttons[16] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 846, 477, 56, 56);
		// Regions 17 to 20 form a 2 by 2 block of 158 by 168 cells, with columns at 510 and 678
		// and rows at 345 and 523.
		buttons[17] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 510, 345, 158, 168);
		buttons[18] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 678, 345, 158, 168);
		buttons[19] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 510, 523, 158, 168);
		buttons[20] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 678, 523, 158, 168);
		for (int i=0; i<12; i++)
			buttons[i+21] = new com.obvora.framework.gl.TextureRegion(buttonTexture, i%4*115+510, i/4*115, 106, 106);
		buttons[33] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 848, 550, 66, 66);
		buttons[34] = new com.obvora.framework.gl.TextureRegion(buttonTexture, 924, 550, 66, 66);

		fontTexture = new com.obvora.framework.gl.Texture(drParking, "font.png");
		// The font has its own texture, which reloadTextures reloads with the others.
		font = new com.obvora.framework.gl.Font(fontTexture, 224, 0, 16, 16, 20);
		
		roadTexture = new com.obvora.framework.gl.Texture(drParking, "road.png");
		// The road is a single region from road.png, cut from the origin.
		roadRegion = new com.obvora.framework.gl.TextureRegion(roadTexture, 0, 0, 368, 320);
		
		itemsTexture = new com.obvora.framework.gl.Texture(drParking, "items.png");
		itemIcons = new com.obvora.framework.gl.TextureRegion[6];
		// The six item icons are 88-square cells in a 3 by 2 grid spaced 92 apart and filled by
		// column: 0 and 1 at first coordinate 0, 2 and 3 at 92, and 4 and 5 at 184.
		itemIcons[0] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 0, 0, 88, 88);
		itemIcons[1] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 0, 92, 88, 88);
		itemIcons[2] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 92, 0, 88, 88);
		itemIcons[3] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 92, 92, 88, 88);
		itemIcons[4] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 184, 0, 88, 88);
		itemIcons[5] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 184, 92, 88, 88);
		carIcons = new com.obvora.framework.gl.TextureRegion[3];
		// The three car icons come from the same row area of items.png as the item icons, each
		// with its own size.
		carIcons[0] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 276, 97, 84, 204);
		carIcons[1] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 420, 92, 128, 210);
		carIcons[2] = new com.obvora.framework.gl.TextureRegion(itemsTexture, 598, 93, 128, 212);
		// The four panels are all 640 high and start at 384; they differ only in first coordinate
		// and width.
		panelLeft = new com.obvora.framework.gl.TextureRegion(itemsTexture, 0, 384, 256, 640);
		panelRight = new com.obvora.framework.gl.TextureRegion(itemsTexture, 266, 384, 386, 640);
		sidePanelLeft = new com.obvora.framework.gl.TextureRegion(itemsTexture, 662, 384, 84, 640);
		sidePanelRight = new com.obvora.framework.gl.TextureRegion(itemsTexture, 756, 384, 84, 640);
		// dotLarge and dotSmall are the same 4 by 4 size, cut from different spots of items.png.
		dotLarge = new com.obvora.framework.gl.TextureRegion(itemsTexture, 328, 100, 4, 4);
		itemIcon = new com.obvora.framework.gl.TextureRegion(itemsTexture, 276, 0, 74, 88);
		
		label = new com.obvora.framework.gl.TextureRegion(itemsTexture, 300, 141, 72, 20);
		badge = new com.obvora.framework.gl.TextureRegion(itemsTexture, 296, 176, 94, 63);
		
		dotSmall = new com.obvora.framework.gl.TextureRegion(itemsTexture, 10, 396, 4, 4);
		
		carTexture = new com.obvora.framework.gl.Texture(drParking, "cars.png");
		carSprites = new com.obvora.framework.gl.TextureRegion[24];
		// Entries fall into groups with a shared second coordinate and size: 0 to 4 at 67 (48 by
		// 132), 5 to 12 at 781 (56 by 166), 13 and 14 at 5 (64 by 228), and 15 to 17 at 5 (72 by
		// 336). Entries 18 to 23 each have their own size.
		carSprites[0] = new com.obvora.framework.gl.TextureRegion(carTexture, 562, 67, 48, 132);
		carSprites[1] = new com.obvora.framework.gl.TextureRegion(carTexture, 652, 67, 48, 132);
		carSprites[2] = new com.obvora.framework.gl.TextureRegion(carTexture, 741, 67, 48, 132);
		carSprites[3] = new com.obvora.framework.gl.TextureRegion(carTexture, 831, 67, 48, 132);
		carSprites[4] = new com.obvora.framework.gl.TextureRegion(carTexture, 921, 67, 48, 132);
		carSprites[5] = new com.obvora.framework.gl.TextureRegion(carTexture, 76, 781, 56, 166);
		carSprites[6] = new com.obvora.framework.gl.TextureRegion(carTexture, 193, 781, 56, 166);
		carSprites[7] = new com.obvora.framework.gl.TextureRegion(carTexture, 310, 781, 56, 166);
		carSprites[8] = new com.obvora.framework.gl.TextureRegion(carTexture, 427, 781, 56, 166);
		carSprites[9] = new com.obvora.framework.gl.TextureRegion(carTexture, 544, 781, 56, 166);
		carSprites[10] = new com.obvora.framework.gl.TextureRegion(carTexture, 661, 781, 56, 166);
		carSprites[11] = new com.obvora.framework.gl.TextureRegion(carTexture, 778, 781, 56, 166);
		carSprites[12] = new com.obvora.framework.gl.TextureRegion(carTexture, 896, 781, 56, 166);
		carSprites[13] = new com.obvora.framework.gl.TextureRegion(carTexture, 348, 5, 64, 228);
		carSprites[14] = new com.obvora.framework.gl.TextureRegion(carTexture, 448, 5, 64, 228);
		carSprites[15] = new com.obvora.framework.gl.TextureRegion(carTexture, 41, 5, 72, 336);
		carSprites[16] = new com.obvora.framework.gl.TextureRegion(carTexture, 142, 5, 72, 336);
		carSprites[17] = new com.obvora.framework.gl.TextureRegion(carTexture, 243, 5, 72, 336);
		carSprites[18] = new com.obvora.framework.gl.TextureRegion(carTexture, 45, 541, 72, 72);
		carSprites[19] = new com.obvora.framework.gl.TextureRegion(carTexture, 191, 541, 72, 92);
		carSprites[20] = new com.obvora.framework.gl.TextureRegion(carTexture, 358, 541, 72, 190);
		carSprites[21] = new com.obvora.framework.gl.TextureRegion(carTexture, 531, 541, 140, 188);
		carSprites[22] = new com.obvora.framework.gl.TextureRegion(carTexture, 784, 541, 160, 186);
		carSprites[23] = new com.obvora.framework.gl.TextureRegion(carTexture, 358, 556, 72, 160);
		
		carSpritesShort = new com.obvora.framework.gl.TextureRegion[24];
		// Each short group keeps its long counterpart's origin and width but lowers the last
		// value: 132 to 96, 166 to 120, 228 to 160 and 336 to 232.
		carSpritesShort[0] = new com.obvora.framework.gl.TextureRegion(carTexture, 562, 67, 48, 96);
		carSpritesShort[1] = new com.obvora.framework.gl.TextureRegion(carTexture, 652, 67, 48, 96);
		carSpritesShort[2] = new com.obvora.framework.gl.TextureRegion(carTexture, 741, 67, 48, 96);
		carSpritesShort[3] = new com.obvora.framework.gl.TextureRegion(carTexture, 831, 67, 48, 96);
		carSpritesShort[4] = new com.obvora.framework.gl.TextureRegion(carTexture, 921, 67, 48, 96);
		carSpritesShort[5] = new com.obvora.framework.gl.TextureRegion(carTexture, 76, 781, 56, 120);
		carSpritesShort[6] = new com.obvora.framework.gl.TextureRegion(carTexture, 193, 781, 56, 120);
		carSpritesShort[7] = new com.obvora.framework.gl.TextureRegion(carTexture, 310, 781, 56, 120);
		carSpritesShort[8] = new com.obvora.framework.gl.TextureRegion(carTexture, 427, 781, 56, 120);
		carSpritesShort[9] = new com.obvora.framework.gl.TextureRegion(carTexture, 544, 781, 56, 120);
		carSpritesShort[10] = new com.obvora.framework.gl.TextureRegion(carTexture, 661, 781, 56, 120);
		carSpritesShort[11] = new com.obvora.framework.gl.TextureRegion(carTexture, 778, 781, 56, 120);
		carSpritesShort[12] = new com.obvora.framework.gl.TextureRegion(carTexture, 896, 781, 56, 120);
		carSpritesShort[13] = new com.obvora.framework.gl.TextureRegion(carTexture, 348, 5, 64, 160);
		carSpritesShort[14] = new com.obvora.framework.gl.TextureRegion(carTexture, 448, 5, 64, 160);
		carSpritesShort[15] = new com.obvora.framework.gl.TextureRegion(carTexture, 41, 5, 72, 232);
		carSpritesShort[16] = new com.obvora.framework.gl.TextureRegion(carTexture, 142, 5, 72, 232);
		carSpritesShort[17] = new com.obvora.framework.gl.TextureRegion(carTexture, 243, 5, 72, 232);
		// From here to index 23 the short entries repeat the long ones exactly, so the two arrays
		// agree on these six.
		carSpritesShort[18] = new com.obvora.framework.gl.TextureRegion(carTexture, 45, 541, 72, 72);
		carSpritesShort[19] = new com.obvora.framework.gl.TextureRegion(carTexture, 191, 541, 72, 92);
		carSpritesShort[20] = new com.obvora.framework.gl.TextureRegion(carTexture, 358, 541, 72, 190);
		carSpritesShort[21] = new com.obvora.framework.gl.TextureRegion(carTexture, 531, 541, 140, 188);
		carSpritesShort[22] = new com.obvora.framework.gl.TextureRegion(carTexture, 784, 541, 160, 186);
		carSpritesShort[23] = new com.obvora.framework.gl.TextureRegion(carTexture, 358, 556, 72, 160);
		
		// The four sounds are created last, through the GLGame's audio, from the named asset
		// files.
		startupSound = drParking.getAudio().newSound("startup.ogg");
		crashSound = drParking.getAudio().newSound("Crash2.ogg");
		hornSound = drParking.getAudio().newSound("horn.ogg");
		toggleSound = drParking.getAudio().newSound("toggle2.ogg");
	}

}
