/*
 * Answers the three FileIO calls directly from Android: assets through an AssetManager taken once
 * from the context, and the game's own files through the context's file methods.
 */
package com.obvora.framework.impl;

import android.content.Context;
import android.content.res.AssetManager;

import com.obvora.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the AssetManager, files from the app's private storage.
 */
public class AndroidFileIO implements FileIO {

	Context context;
	AssetManager assets;

	public AndroidFileIO(Context context) {
		this.context = context;
		this.assets = context.getAssets();
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// A file that does not exist throws FileNotFoundException, which Levels.load catches to
		// keep its defaults.
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces any earlier contents instead of appending, so a save always writes
		// the whole file.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
