/*
 * Keeps the best endless-mode result in its own preferences file, using InfiniteData's string
 * form. writeData reads the stored record first and replaces it only when there is none or the new
 * score is higher.
 */
package com.belbezo.shougame.gamesave;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbezo.shougame.tools.Utils;

/**
 * 作用：保存无限模式的最高分数<br>
 */
public class InfiniteSave {

	private static final String gamename = "laotouInfinite";
	private static final String gamedata = "dataInfinite";

	private static final SharedPreferences getSharedRead(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	private static final SharedPreferences getSharedWrite(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	/** 没有存储时返回null */
	public static final InfiniteData readData(Context context) {
		InfiniteData id = null;
		String saveD = getSharedRead(context).getString(gamedata, "");
		if (saveD.length() != 0) {
			id = new InfiniteData();
			id.setData(Utils.getIntS(saveD));
		}
		return id;
	}

	/** 只保存最高分 */
	public static final void writeData(Context context, InfiniteData data) {
		InfiniteData old = readData(context);
		// Example: with 500 stored, a new 500 is dropped and 501 is saved. An equal score keeps
		// the older round count.
		if (old == null || data.onPoint > old.onPoint) {
			getSharedWrite(context).edit().putString(gamedata, data.toString()).apply();
		}
	}
}
