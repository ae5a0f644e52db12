/*
 * Stores a boolean, String or long under a key. Each uses commit, which writes to disk before
 * returning, and its success result is dropped.
 */
package com.core.io;

import android.content.SharedPreferences;

public class PreferenceUtils {

	public static void storeValueToSharePreference(SharedPreferences preferences, String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public static void storeValueToSharePreference(SharedPreferences preferences, String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public static void storeValueToSharePreference(SharedPreferences preferences, String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}
}
