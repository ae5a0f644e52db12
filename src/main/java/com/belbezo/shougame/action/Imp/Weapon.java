/*
 * Resolves a hero attack with one of seven weapon ids. atkNpc places the attack rectangle or a
 * boomerang beside the hero by weapon and facing, then hands off to loadWeapon. loadWeapon tests
 * that rectangle against each NPC's Hit_R and applies damage, score points, wear and usage
 * records. setWeaponGra must run first, because it stores the grades and derives the static damage
 * values and odds fields that loadWeapon reads. All state is static and shared across calls,
 * including the rotating boomerang and effect pools.
 */
package com.belbezo.shougame.action.Imp;

import com.game.s.saisdj.game.MyGameCanvas;
import com.belbezo.shougame.effect.DeadlyEffect6;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamesave.WeapUseData;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.Utils;

public class Weapon {

	

	public Weapon() {
		super();
	}

	
	
	/**
	 * Takes a weapon id but keeps no state, since all weapon data lives in static fields.
	 */
	public Weapon(byte weaponId) {

	}

	/**
	 * Grade at which setWeaponGra switches from the per-grade formula to fixed full-grade damage
	 * and odds; CLUB wear in loadWeapon stops at this grade or above.
	 */
	private static final byte ATKFULLGRADE = 10;

	/**
	 * Has no case in atkNpc or loadWeapon, so an attack with this id hits nothing and returns
	 * false.
	 */
	public static final byte EMPTY_HAND = 8;

	/*** 武器id */
	public static final byte CLUB = 1;

	public static final byte NUNCHAKUS = 2;

	public static final byte BITTER = 3;

	public static final byte CRUTCH = 4;

	public static final byte PAN = 5;

	public static final byte FISTS = 6;

	public static final byte PUNCH = 7;

	/** 当前攻击状态 */
	public static final byte ATKSTA1 = 1;
	public static final byte ATKSTA2 = 2;
	public static final byte ATKSTA3 = 3;
	public static final byte ATKSTA4 = 4;

	/** 武器等级 */
	private static byte weaponGra_CL;

	private static byte weaponGra_NU;

	private static byte weaponGra_BI;

	private static byte weaponGra_CR;

	private static byte weaponGra_PA;

	private static byte weaponGra_FI;

	private static byte weaponGra_PU;

	/** 武器攻击力 */
	private final static float wpAtk_CL = 1.6f;

	private final static float wpAtk_NU = 1.5f;

	private final static float wpAtk_BI = 1.9f;

	private final static float wpAtk_CR = 2.0f;

	private final static float wpAtk_PA = 3.2f;

	private final static float wpAtk_FI = 2.8f;

	private final static float wpAtk_PU = 1.80f;

	/** 武器攻击基数 */
	private static int WEAPONATK = 88;

	/** 武器攻击基础计算值 */
	public static float wpAtkO_CL = 1.4f * WEAPONATK;

	/**
	 * These starting values use base 88 until setWeaponGra recomputes them; for example 1.5f * 88
	 * = 132.
	 */
	public static float wpAtkO_NU = 1.5f * WEAPONATK;

	public static float wpAtkO_BI = 1.9f * WEAPONATK;

	public static float wpAtkO_CR = 2.0f * WEAPONATK;

	public static float wpAtkO_PA = 3.2f * WEAPONATK;

	public static float wpAtkO_FI = 2.8f * WEAPONATK;

	public static float wpAtkO_PU = 1.8f * WEAPONATK;
	
	/**
	 * Pool of two effects reused in turn by full-charge FISTS hits. The array starts with null
	 * slots, so both must be filled before such a hit lands.
	 */
	public static DeadlyEffect6 [] de6 = new DeadlyEffect6[2]; 
	public static byte de6Index = 0;

	/**
	 * Five boomerangs reused in rotation by BITTER throws; every slot must be filled before the
	 * first throw.
	 */
	public final static Boomerang[] bm = new Boomerang[5];

	private static byte bmIndex;
	/**
	 * Offsets of the CLUB, CRUTCH and PAN attack box from the hero; L and R are the near and far
	 * horizontal distances, T and B the vertical span below y.
	 */
	private final static float CLR_L = Utils.getContentW800(53f);
	private final static float CLR_T = Utils.getContentH480(17f);
	private final static float CLR_R = Utils.getContentW800(242f);
	private final static float CLR_B = Utils.getContentH480(172f);

	private final static float NUR_L = Utils.getContentW800(61f);
	private final static float NUR_T = Utils.getContentH480(29f);
	private final static float NUR_R = Utils.getContentW800(253f);
	private final static float NUR_B = Utils.getContentH480(154f);

	/**
	 * Horizontal and vertical offset of the boomerang's start point from the hero.
	 */
	private final static float BIR_L = Utils.getContentW800(75f);
	private final static float BIR_T = Utils.getContentH480(72f);

	/**
	 * HERO攻击
	 * 
	 * @param weaponId
	 *            武器id
	 * @param x
	 *            hero x坐标
	 * @param y
	 *            hero y坐标
	 * @param ej
	 *            npc数组
	 * @param hW
	 *            方向
	 * @param playerArpg
	 *            hero
	 * @param isfull
	 *            是否满气
	 * @return 是否攻击在怪物身上
	 * 
	 */
	public static final boolean atkNpc(byte weaponId, float x, float y,
			NpcARPG[] ej, byte hW, HeroARPG playerArpg, boolean isfull) {

		// 根据方向分配攻击到基础位置
		switch (weaponId) {
		case CLUB:
		case CRUTCH:
		case PAN:
			// Facing 2 mirrors the box to the left of x and facing 3 puts it to the right; any
			// other hW leaves ATK_RQ1 as the previous attack set it.
			switch (hW) {
			case 2:
				playerArpg.ATK_RQ1.set(x - CLR_R, y + CLR_T, x - CLR_L, y
						+ CLR_B);
				break;
			case 3:
				playerArpg.ATK_RQ1.set(x + CLR_L, y + CLR_T, x + CLR_R, y
						+ CLR_B);
				break;
			}

			break;
		case NUNCHAKUS:
			switch (hW) {
			case 2:
				playerArpg.ATK_RQ1.set(x - NUR_R, y + NUR_T, x - NUR_L, y
						+ NUR_B);
				break;
			case 3:
				playerArpg.ATK_RQ1.set(x + NUR_L, y + NUR_T, x + NUR_R, y
						+ NUR_B);
				break;
			}
			break;
		case BITTER:
			// The index advances before use, so starting from 0 the throws use slots 1, 2, 3, 4,
			// 0, 1 and so on.
			if (bmIndex < 4)
				bmIndex++;
			else
				bmIndex = 0;
			// For any hW other than 2 or 3, the chosen boomerang is not repositioned.
			switch (hW) {
			case 2:
				bm[bmIndex].setPosition(x - BIR_L, y + BIR_T, hW);
				break;
			case 3:
				bm[bmIndex].setPosition(x + BIR_L, y + BIR_T, hW);
				break;
			}
			break;
		}

		/** 根据武器类型,计算统计伤害 */
		return loadWeapon(weaponId, ej, playerArpg, isfull);
	}

	/**
	 * Returns true if any NPC was hit. CLUB and FISTS hit only the first overlapping NPC in array
	 * order, while NUNCHAKUS, CRUTCH, PAN and PUNCH hit every overlapping NPC. BITTER does no hit
	 * test here, so it returns false.
	 */
	public final static boolean loadWeapon(byte weaponId, NpcARPG[] ej,
			HeroARPG playerArpg, boolean isfull) {
		boolean isAtk = false;
		switch (weaponId) {
		case CLUB: {
			WeapUseData.writeData(MyGameCanvas.context, 0);
			UnPlay.point3_ += 5;
			// The wear check below uses this grade as it was read before the attack.
			byte wpg = XuanGuan.data.weaponGra_CL;
			for (NpcARPG e : ej) {
				if (Utils.isRectF(e.Hit_R, playerArpg.ATK_RQ1)) {
					e.setNpcAction(wpAtkO_CL, false, true);
					playerArpg.setShowDown(e.Hit_R.centerX(),
							e.Hit_R.centerY());
					isAtk = true;
					break;
				}
			}

			// 耐久减少判断
			if (wpg < ATKFULLGRADE) {
				// Below full grade, a roll of at least odds_CL decrements
				// XuanGuan.data.weaponGra_CLU. For example, grade 3 gives odds_CL 3*7+25 = 46, so
				// any roll of 46 or more causes wear.
				if (Utils.getRandom(0, 100) >= odds_CL)
					XuanGuan.data.weaponGra_CLU--;
			}

			break;
		}
		case NUNCHAKUS:
			UnPlay.point3_ += 6;
			// Without full charge, each hit also heals the hero by odds_NU * wpAtkO_NU / 25 + 20 *
			// (1 + 0.2 * grade). At grade 0 with base 88 this is 5 * 132 / 25 + 20 = 46.4. With
			// full charge there is no heal and no usage record.
			if (!isfull) {
				WeapUseData.writeData(MyGameCanvas.context, 1);
				for (NpcARPG a : ej) {
					if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
						isAtk = true;
						playerArpg.setIsRegHp(odds_NU * wpAtkO_NU / 25f + 20
								* (1 + 0.2f * XuanGuan.data.weaponGra_NU));
						a.setNpcAction(wpAtkO_NU, false, false);
					}
				}
			} else {
				for (NpcARPG a : ej) {
					if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
						isAtk = true;
						a.setNpcAction(wpAtkO_NU, false, true);
					}
				}
			}
			break;
		case BITTER:
			UnPlay.point3_ += 10;
			/** 飞一次武器耐久 -1 */
			XuanGuan.data.weaponGra_BIU-- ;
			WeapUseData.writeData(MyGameCanvas.context, 2);
			break;
		case CRUTCH:
			UnPlay.point3_ += 12;
			XuanGuan.data.weaponGra_CRU-- ;
			WeapUseData.writeData(MyGameCanvas.context, 3);
			// With chance odds_CR, every overlapping NPC takes triple damage and adds 5 more
			// points; for example grade 2 gives odds_CR 28. The counter i limits setShowDown to
			// the first NPC hit.
			if (Utils.getRandom(0, 100) <= odds_CR) {
				int i = 0;
				for (NpcARPG a : ej) {
					if (Utils.isRectF(a.Hit_R, playerArpg.ATK_RQ1)) {
						a.setNpcAction(wpAtkO_CR * 3, false, true);
						UnPlay.point3_ += 5;
						isAtk = true;
						if (i == 0) {
							playerArpg.setShowDown(a.Hit_R.centerX(),
									a.Hit_R.centerY());
							i++;
						}
					}
				}
			} else {
				int i = 0;
				for (NpcARPG a : ej) {
					if (Utils.isRectF(a.Hit_R, playerArpg.ATK_RQ1)) {
						a.setNpcAction(wpAtkO_CR, false, false);
						isAtk = true;
						if (i == 0) {
							playerArpg.setShowDown(a.Hit_R.centerX(),
									a.Hit_R.centerY());
							i++;
						}
					}
				}
			}
			break;

		case PAN: {
			UnPlay.point3_ += 7;
			XuanGuan.data.weaponGra_PAU-- ;
			WeapUseData.writeData(MyGameCanvas.context, 4);
			// The counter i makes setShowDown run only for the first NPC hit.
			int i = 0;
			for (NpcARPG a : ej) {
				if (Utils.isRectF(a.Hit_R, playerArpg.ATK_RQ1)) {
					a.setNpcAction(wpAtkO_PA, false, true);
					isAtk = true;
					if (i == 0) {
						playerArpg.setShowDown(a.Hit_R.centerX(),
								a.Hit_R.centerY());
						i++;
					}
				}
			}
			break;
		}
		case FISTS:
			UnPlay.point3_ += 15;
			if (isfull) {
				WeapUseData.writeData(MyGameCanvas.context, 5);
					if (Utils.getRandom(0, 100) <= 100) {
						for (NpcARPG a : ej) {
							if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
								isAtk = true;
								if (de6Index == 2)
									de6Index = 0;
								UnPlay.point3_ += 100;
								// de6Index wraps to 0 before the post-increment, so the slots used
								// go 0, 1, 0, 1.
								de6[de6Index++].setBoom(playerArpg.hero_x, playerArpg.hero_y,
										playerArpg.orientation);
								// Damage is wpAtkO_FI times a random factor bounded by odds_FI / 3
								// + 2 and odds_FI. At grade 0, odds_FI is 5, and integer division
								// gives bounds 3 and 5. The NPC is then pushed PE40 in the hero's
								// facing direction.
								a.setNpcAction(
										wpAtkO_FI
												* Utils.getRandom(odds_FI / 3 + 2,
														odds_FI), false, true);
								if (playerArpg.orientation == 2)
									a.spMain.move(-Utils.PE40, 0);
								else
									a.spMain.move(Utils.PE40, 0);
								break;
							}
						}
					} else
						for (NpcARPG a : ej) {
							if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
								isAtk = true;
								a.setNpcAction(wpAtkO_FI, false, false);
								break;
							}
						}
			} else {
				for (NpcARPG a : ej) {
					if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
						isAtk = true;
						a.setNpcAction(wpAtkO_FI, false, false);
						break;
					}
				}
			}
			break;
		case PUNCH:
			UnPlay.point3_ += 8;
			if (isfull) {
				WeapUseData.writeData(MyGameCanvas.context, 6);
				for (NpcARPG a : ej) {
					if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
						isAtk = true;
						// Each overlapping NPC rolls on its own; the static weaponGra_PU raises
						// the chance of passing true as the second argument, from a base of 60
						// with full charge or 25 without.
						if (Utils.getRandom(0, 100) < 60 + weaponGra_PU)
							a.setNpcAction(wpAtkO_PU, true, false);
						else
							a.setNpcAction(wpAtkO_PU, false, false);
					}
				}
			} else {
				for (NpcARPG a : ej) {
					if (Utils.isRectF(playerArpg.ATK_RQ1, a.Hit_R)) {
						isAtk = true;
						if (Utils.getRandom(0, 100) < 25 + weaponGra_PU)
							a.setNpcAction(wpAtkO_PU, true, false);
						else
							a.setNpcAction(wpAtkO_PU, false, false);
					}
				}
			}

			break;
		}
		return isAtk;
	}

	/**
	 * Percentage thresholds compared against rolls from 0 to 100; they stay 0 until setWeaponGra
	 * runs.
	 */
	public static int odds_CL;

	public static int odds_NU;

	public static int odds_BI;

	public static int odds_CR;

	public static int odds_PA;

	public static int odds_FI;

	public static int odds_PU;

	/**
	 * 设置武器等级对应的伤害值
	 * 
	 */
	public static final void setWeaponGra(byte weaponGra_CL, byte weaponGra_NU,
			byte weaponGra_BI, byte weaponGra_CR, byte weaponGra_PA,
			byte weaponGra_FI, byte weaponGra_PU) {
		// The damage base is HeroData.heroAtk + 22 when Map.isInfinite is set, and 88 otherwise.
		Weapon.weaponGra_CL = weaponGra_CL;
		Weapon.weaponGra_NU = weaponGra_NU;
		Weapon.weaponGra_BI = weaponGra_BI;
		Weapon.weaponGra_CR = weaponGra_CR;
		Weapon.weaponGra_PA = weaponGra_PA;
		Weapon.weaponGra_FI = weaponGra_FI;
		Weapon.weaponGra_PU = weaponGra_PU;
		/*
		 * 统计属性攻击,设置武器增幅
		 */
		if (Map.isInfinite)
			WEAPONATK = HeroData.heroAtk + 22;
		else
			WEAPONATK = 88;
		// Below full grade, damage is (weapon factor + step * grade) * base; at exactly
		// ATKFULLGRADE a fixed multiplier applies instead. For example, club grade 2 with base 88
		// gives (1.6 + 0.28) * 88 = 165.44.
		wpAtkO_CL = (Weapon.weaponGra_CL != ATKFULLGRADE ? (wpAtk_CL + 0.14f
				* weaponGra_CL)
				* WEAPONATK : WEAPONATK * 1.8f);

		wpAtkO_NU = (Weapon.weaponGra_NU != ATKFULLGRADE ? (wpAtk_NU + 0.15f
				* weaponGra_NU)
				* WEAPONATK : 2.4f * WEAPONATK);

		wpAtkO_BI = (Weapon.weaponGra_BI != ATKFULLGRADE ? (wpAtk_BI + 0.12f
				* weaponGra_BI)
				* WEAPONATK : WEAPONATK * 2.0f);

		wpAtkO_CR = (Weapon.weaponGra_CR != ATKFULLGRADE ? (wpAtk_CR + 0.18f
				* weaponGra_CR)
				* WEAPONATK : 3.0f * WEAPONATK);

		wpAtkO_PA = (Weapon.weaponGra_PA != ATKFULLGRADE ? (wpAtk_PA + 0.28f
				* weaponGra_PA)
				* WEAPONATK : 5.0f * WEAPONATK);

		wpAtkO_FI = (Weapon.weaponGra_FI != ATKFULLGRADE ? (wpAtk_FI + 0.22f
				* weaponGra_FI)
				* WEAPONATK : 3.8f * WEAPONATK);

		wpAtkO_PU = (Weapon.weaponGra_PU != ATKFULLGRADE ? (wpAtk_PU + 0.25f
				* weaponGra_PU)
				* WEAPONATK : 3.5f * WEAPONATK);

		/** 根据武器等级赋予几率 */
		odds_CL = Weapon.weaponGra_CL != ATKFULLGRADE ? weaponGra_CL * 7 + 25
				: 100;

		// Odds follow the same rule, linear in grade below full and fixed at full; for example
		// nunchaku grade 3 gives 3 * 2 + 5 = 11, and full grade gives 30.
		odds_NU = Weapon.weaponGra_NU != ATKFULLGRADE ? weaponGra_NU * 2 + 5
				: 30;

		odds_BI = Weapon.weaponGra_BI != ATKFULLGRADE ? weaponGra_BI + 1 : 20;

		odds_CR = Weapon.weaponGra_CR != ATKFULLGRADE ? weaponGra_CR * 4 + 20
				: 80;

		odds_PA = Weapon.weaponGra_PA != ATKFULLGRADE ? weaponGra_PA * 2 + 3
				: 30;

		odds_FI = Weapon.weaponGra_FI != ATKFULLGRADE ? weaponGra_FI * 2 + 5
				: 24;

		// For example, grade 2 gives 2 * 10 + 20 = 40.
		odds_PU = Weapon.weaponGra_PU != ATKFULLGRADE ? weaponGra_PU * 10 + 20
				: 150;

	}

	/**
	 * 武器特殊技能攻击
	 * 
	 */
	public void wpSkillAtk(byte wpId) {

	}

}
