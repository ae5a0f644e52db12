/*
 * Random percentage checks: each returns true when Utils.getRandom(0, 100) falls below wpg.
 */
package com.belbezo.shougame.action.Imp;

import com.belbezo.shougame.tools.Utils;

/**
 * 武器技能
 * 
 */
public class WeaponSkill {

	public final static boolean isReduce(int wpg) {
		return Utils.getRandom(0, 100) < wpg;
	}

	public final static boolean isRegHp(int wpg) {
		return Utils.getRandom(0, 100) < wpg;
	}

}
