/*
 * Wraps one SoundPool sound id; play sends the same volume to both channels, at priority 0, with
 * no loop and normal rate.
 */
package com.obvora.framework.impl;

import android.media.SoundPool;

import com.obvora.framework.Sound;

/**
 * One sound loaded into a SoundPool.
 */
public class AndroidSound implements Sound {

	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
