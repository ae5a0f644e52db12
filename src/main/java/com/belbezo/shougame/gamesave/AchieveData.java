/*
 * Stores achievement flags and kill counts in one private preferences file as "|"-separated
 * integer strings, which Utils.getIntS parses. readData and writeData move ChengJiu.jiesuo in and
 * out. writeDataNpc adds to the totals on each kill, and readDataNpcPUU turns the total into a
 * weapon level.
 */
package com.belbezo.shougame.gamesave;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.Utils;

/**
 * 作用：保存成就和击杀Npc的个数<br>
 */
public class AchieveData {

	private static final String gamename = "laotouAchieve";
	private static final String gamedata = "dataAchieve";
	private static final String gamenpc = "dataNpc";
	private static final int PUUNPC = 100; // 每击杀100个Npc跳拳升一级

	private static final SharedPreferences getSharedRead(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	private static final SharedPreferences getSharedWrite(Context context) {
		return context.getSharedPreferences(gamename, Context.MODE_PRIVATE);
	}

	/** 读取成就到ChengJiu.jiesuo */
	public static final void readData(Context context) {
		String saveD = getSharedRead(context).getString(gamedata, "");
		if (saveD.length() != 0) {
			int[] nums = Utils.getIntS(saveD);
			// The loop follows jiesuo's length: extra saved entries are ignored, and fewer entries
			// throw ArrayIndexOutOfBoundsException.
			for (int i = 0; i < ChengJiu.jiesuo.length; i++) {
				ChengJiu.jiesuo[i] = nums[i] == 1;
			}
		}
	}

	public static final void writeData(Context context) {
		String sr = "";
		for (boolean b : ChengJiu.jiesuo) {
			// Example: {true, false, true} becomes "1|0|1|".
			sr += (b ? 1 : 0) + "|";
		}
		getSharedWrite(context).edit().putString(gamedata, sr).apply();
	}

	/** 0.击杀总数 1.击杀精英数 */
	private static final int[] readNpc(Context context) {
		String saveD = getSharedRead(context).getString(gamenpc, "");
		// With nothing saved, both counts start at zero.
		return saveD.length() != 0 ? Utils.getIntS(saveD) : new int[2];
	}

	/** Npc死亡时计数 */
	public static final void writeDataNpc(Context context, boolean isElite) {
		// This is a read-modify-write. apply updates the in-memory preferences at once, so the
		// next kill reads the new totals even before the disk write finishes.
		int[] npc = readNpc(context);
		npc[0]++;
		if (isElite) {
			npc[1]++;
		}
		getSharedWrite(context).edit().putString(gamenpc, npc[0] + "|" + npc[1] + "|").apply();
	}

	/** 跳拳(商店不卖)的等级由击杀数决定, 最高10级 */
	public static final void readDataNpcPUU(Context context) {
		// Example: 250 kills give level 2, and 1200 kills are capped at 10.
		XuanGuan.data.weaponGra_PU = (byte) Math.min(readNpc(context)[0] / PUUNPC, 10);
	}
}
