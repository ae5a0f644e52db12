/*
 * Persists a TestGame's time count as one int in private SharedPreferences. readData builds a
 * fresh TestGame through setTime, so the time-up flag is recomputed from the stored value.
 * writeData stores getTime() with apply(), which commits asynchronously.
 */
package com.belbezo.shougame.action.test;

import android.content.Context;
import android.content.SharedPreferences;

public class TimeData {
	private static final String gamedata = "datatime";
	private static final String gamename = "laotoutime";

	private static SharedPreferences getSharedRead(Context con) {
		return con.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	private static SharedPreferences getSharedWrite(Context con) {
		return con.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	public static TestGame readData(Context context) {
		SharedPreferences sped = getSharedRead(context);
		// A missing key yields 0, so the first run starts with no time counted.
		int time = sped.getInt(gamedata, 0);
		TestGame data = new TestGame();
		data.setTime(time);
		return data;
	}

	public static void writeData(Context context, TestGame data) {
		getSharedWrite(context).edit().putInt(gamedata, data.getTime()).apply();
	}
}
