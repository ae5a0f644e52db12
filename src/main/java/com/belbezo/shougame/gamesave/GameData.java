/*
 * Keeps progress as one string. writeData stores GameDataInfo.toString(), and readData parses it
 * back through Utils.getIntS and setData.
 */
package com.belbezo.shougame.gamesave;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbezo.shougame.tools.Utils;

/**
 * 作用：保存游戏进度<br>
 */
public class GameData {

	private static final String gamename = "laotou";
	private static final String gamedata = "data";

	private static final SharedPreferences getSharedRead(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	private static final SharedPreferences getSharedWrite(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	/** 没有存储时返回null */
	public static final GameDataInfo readData(Context context) {
		GameDataInfo gd = null;
		String saveD = getSharedRead(context).getString(gamedata, "");
		if (saveD.length() != 0) {
			gd = new GameDataInfo();
			// A saved string with fewer than 21 numbers throws ArrayIndexOutOfBoundsException
			// inside setData.
			gd.setData(Utils.getIntS(saveD));
		}
		return gd;
	}

	public static final void writeData(Context context, GameDataInfo data) {
		getSharedWrite(context).edit().putString(gamedata, data.toString()).apply();
	}
}
