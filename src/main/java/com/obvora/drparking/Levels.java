/*
 * Keeps the sound flag and the per-stage best scores in static fields shared by the whole game,
 * and stores them as a text file of 101 lines: the sound flag, then one record per stage in stage
 * order. load must run before the records are read, because until then every record is 0 rather
 * than -1; save writes back whatever is in memory.
 */
package com.obvora.drparking;

import com.obvora.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;

/**
 * The saved data: whether sound is on, and the best time score of each of the 100 stages (-1
 * while a stage has none).
 */
public class Levels {
	static final String FILE = ".drparking";

	public static boolean soundEnabled = true;
	public static int[] bestRecords = new int[100];

	/**
	 * A missing or unreadable file leaves the defaults: sound on and no records.
	 */
	public static void load(FileIO files) {
		// The defaults are set before reading, so they hold when the file is missing.
		soundEnabled = true;
		Arrays.fill(bestRecords, -1);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE)))) {
			// Everything is parsed into locals and assigned only at the end, so a short or
			// malformed file leaves both defaults in place.
			boolean sound = Boolean.parseBoolean(in.readLine());
			int[] records = new int[bestRecords.length];
			for (int i = 0; i < records.length; i++)
				records[i] = Integer.parseInt(in.readLine());
			soundEnabled = sound;
			bestRecords = records;
		} catch (Exception e) {
			// keep the defaults
		}
	}

	public static void save(FileIO files) {
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(files.writeFile(FILE)))) {
			// Writes in the order load reads: the flag first, then the records in stage order.
			out.write(soundEnabled + "\n");
			for (int record : bestRecords)
				out.write(record + "\n");
		} catch (Exception e) {
			// the data stays in memory
		}
	}

	/**
	 * Stores the score when it beats the stage's record, and says so.
	 */
	public static boolean isNewRecord(int stage, int score) {
		// Ties do not count: with a record of 120, a score of 120 returns false and 121 replaces
		// it. Any score of 0 or more beats the -1 of a stage with no record; stage must be 0 to
		// 99.
		if (score <= bestRecords[stage])
			return false;
		bestRecords[stage] = score;
		return true;
	}
}
