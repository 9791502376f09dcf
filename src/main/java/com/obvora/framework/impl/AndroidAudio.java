/*
 * Routes the volume keys to the music stream and loads each asset into one SoundPool shared by all
 * the Sounds it returns; each Sound keeps the pool and its sample id.
 */
package com.obvora.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.obvora.framework.Audio;
import com.obvora.framework.Sound;

import java.io.IOException;

/**
 * Plays sounds through one SoundPool on the music stream.
 */
public class AndroidAudio implements Audio {

	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// At most 20 sounds play at once; the last argument is the sample quality.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	/** The asset must be stored uncompressed, so that openFd can reach it. */
	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			// The try closes the descriptor once load has returned; load's last argument is the
			// priority.
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			// A missing asset, or one stored compressed, ends here as an unchecked exception
			// naming the file.
			throw new RuntimeException("Couldn't load sound '" + fileName + "'");
		}
	}
}
