/*
 * Holds saved progress and converts it to and from a "|"-separated list of 21 integers. toString
 * writes the fields in a fixed order, and setData reads an array in the same order: index 0 gold,
 * 1 onPass, 2 to 6 the hero levels, 7 to 13 the weapon levels and 14 to 20 their remaining uses.
 * Adding a field means changing both methods in step.
 */
package com.belbezo.shougame.gamesave;

/**
 * 作用：游戏进度(金币、关卡、属性等级、武器等级和耐久)<br>
 */
public class GameDataInfo {

	public int gold; // 金币
	/**
	 * A new instance starts with level 1 open.
	 */
	public byte onPass = 1; // 开启的最大关卡
	public byte heroAtk; // 攻击等级
	public byte heroPom; // 大招等级
	public byte heroHpUp; // 气血卷等级
	public byte heroHp; // 血瓶购买次数
	public byte heroWeapUP;
	/** 武器等级 */
	public byte weaponGra_CL, weaponGra_NU, weaponGra_BI, weaponGra_CR, weaponGra_PA, weaponGra_FI, weaponGra_PU;
	/** 武器剩余使用次数 */
	public byte weaponGra_CLU, weaponGra_NUU, weaponGra_BIU, weaponGra_CRU, weaponGra_PAU, weaponGra_FIU,
			weaponGra_PUU;

	public GameDataInfo() {
	}

	public void setData(int[] data) {
		this.gold = data[0];
		// Byte casts keep only the low 8 bits, so a stored 200 comes back as -56. Only gold keeps
		// its full int range.
		this.onPass = (byte) data[1];
		this.heroAtk = (byte) data[2];
		this.heroPom = (byte) data[3];
		this.heroHpUp = (byte) data[4];
		this.heroHp = (byte) data[5];
		this.heroWeapUP = (byte) data[6];
		this.weaponGra_CL = (byte) data[7];
		this.weaponGra_NU = (byte) data[8];
		this.weaponGra_BI = (byte) data[9];
		this.weaponGra_CR = (byte) data[10];
		this.weaponGra_PA = (byte) data[11];
		this.weaponGra_FI = (byte) data[12];
		this.weaponGra_PU = (byte) data[13];
		this.weaponGra_CLU = (byte) data[14];
		this.weaponGra_NUU = (byte) data[15];
		this.weaponGra_BIU = (byte) data[16];
		this.weaponGra_CRU = (byte) data[17];
		this.weaponGra_PAU = (byte) data[18];
		this.weaponGra_FIU = (byte) data[19];
		this.weaponGra_PUU = (byte) data[20];
	}

	@Override
	public String toString() {
		// Every field is followed by "|", including the last. getIntS drops the trailing empty
		// part, so a new instance gives "0|1|0|...|0|".
		return "" + gold + "|" + onPass + "|" + heroAtk + "|" + heroPom + "|" + heroHpUp + "|" + heroHp + "|"
				+ heroWeapUP + "|" + weaponGra_CL + "|" + weaponGra_NU + "|" + weaponGra_BI + "|" + weaponGra_CR + "|"
				+ weaponGra_PA + "|" + weaponGra_FI + "|" + weaponGra_PU + "|" + weaponGra_CLU + "|" + weaponGra_NUU
				+ "|" + weaponGra_BIU + "|" + weaponGra_CRU + "|" + weaponGra_PAU + "|" + weaponGra_FIU + "|"
				+ weaponGra_PUU + "|";
	}
}
