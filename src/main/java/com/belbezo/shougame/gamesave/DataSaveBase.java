/*
 * Stores and reads single ints in any named private preferences file. commit writes synchronously
 * before returning. A missing key reads as -1, the same as a stored -1.
 */
package com.belbezo.shougame.gamesave;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 作用：通用的int存储(不能用Utils, 屏幕尺寸还没初始化)<br>
 */
public class DataSaveBase {

	private static final SharedPreferences getShared(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static final void saveDataInt(Context context, String name, String key, int value) {
		getShared(context, name).edit().putInt(key, value).commit();
	}

	/** 没有存储时返回-1 */
	public static final int readDataInt(Context context, String name, String key) {
		return getShared(context, name).getInt(key, -1);
	}
}
