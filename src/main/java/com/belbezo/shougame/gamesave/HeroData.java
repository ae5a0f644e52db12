package com.belbezo.shougame.gamesave;

/**
 * 作用：主角当前的属性(由商店的等级算出)<br>
 */
public class HeroData {

	private static final int HPMAX = 1000; // 基础血量

	public static float heroHp = HPMAX; // 当前血量
	public static int heroHpMax = HPMAX; // 最大血量
	public static int heroAtk = 66; // 空手攻击力
	public static int heroPom = 100; // 大招伤害
	public static int heroUpPom; // 大招能量 0-1000

	/**
	 * @param atk 攻击等级
	 * @param hp 血瓶购买次数
	 * @param hpUp 气血卷等级
	 * @param pom 大招等级
	 * @param refill 是否回满血
	 */
	public static void set(int atk, int hp, int hpUp, int pom, boolean refill) {
		heroAtk = 66 + atk * 10;
		heroPom = 100 + pom * 20;
		if (refill || hpUp != 0) { // (atk,0,0,pom,false)只升级攻击或大招, 不动血量
			heroHpMax = HPMAX + hpUp * 100;
		}
		if (refill) {
			heroHp = heroHpMax;
		}
	}
}
