/*
 * Saves and restores the shared XuanGuan.wu as a string in a private SharedPreferences file.
 * readData parses the stored string with Utils.getIntS, or returns an all-zero WeapUse when the
 * string is empty. writeData updates the in-memory values first, then commits on a background
 * thread and prompts achievement 3 when every slot is set.
 */
package com.belbezo.shougame.gamesave;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.Utils;

/**
 * 作用：保存武器使用次数<br>
 */
public class WeapUseData {

	private static final String gamename = "laotouUse";
	private static final String gamedata = "dataUse";

	private static final SharedPreferences getSharedRead(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	/**
	 * Opens the same preferences file as getSharedRead.
	 */
	private static final SharedPreferences getSharedWrite(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	public static final WeapUse readData(Context context) {
		WeapUse wu = null;
		String saveD = getSharedRead(context).getString(gamedata, "");
		if (saveD != null && saveD.trim() != "" && saveD.length() != 0) {
			int[] nums = Utils.getIntS(saveD);
			wu = new WeapUse();
			wu.setData(nums);
		} else {
			wu = new WeapUse();
		}
		return wu;
	}

	public static final void writeData(final Context context, int i) {
		// Nothing is written when setUserNum reports no change, such as an already-set flag or an
		// index out of range.
		if (!XuanGuan.wu.setUserNum(i)) {
			return;
		}
		// When ChengJiu.jiesuo[2] is set, only index 1 is persisted, though setUserNum has already
		// changed memory.
		if (ChengJiu.jiesuo[2] && i != 1) {
			return;
		}
		new Thread() {
			public void run() {
				// Locking on the class serializes commits from several write threads; commit()
				// blocks this thread until the write finishes.
				synchronized (WeapUseData.class) {
					getSharedWrite(context).edit().putString(gamedata, XuanGuan.wu.toString()).commit();
				}
				if (XuanGuan.wu.isGetWarlord()) {
					AchievePrompt.promptAchieve(3);
				}
			};
		}.start();
	}
}
