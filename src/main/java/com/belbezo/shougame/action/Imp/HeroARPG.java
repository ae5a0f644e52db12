/*
 * Controls the player fighter in a side-scrolling brawler. It turns direction and button input
 * into animation frame tables, and moves either the sprite or the map. On chosen animation frames
 * it places an attack box and tests it against NPC hit boxes. Each tick the game runs
 * dealSmallAction for timed status effects (bleed, heal, swim, invincibility, knockback flight,
 * special-meter charge), hit to refresh boxes, and actionEnding for combo logic; drawBefore,
 * hitDraw and showAtk draw the overlays. State is shared through static fields here and in
 * HeroData, XuanGuan.data and Map, and setNpc and initShow must run before the per-tick methods.
 */
package com.belbezo.shougame.action.Imp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.game.s.saisdj.game.SnakeView;
import com.belbezo.shougame.action.ARPG;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.effect.DeadlyEffect6;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * 主角ARPG类
 */
public final class HeroARPG extends ARPG implements Hero_Help {
	public static final byte BLEED = 8;
	/**
	 * Value of weaponIndex meaning no weapon: setWeapon sends it to the bare-hand combo, and
	 * setAction compares against it to choose between a weapon swing and another punch.
	 */
	private static final byte EMPTY_HAND = 8; // 无武器

	public static byte bulletIndex = -1;
	public int Atk_BiteL, Atk_BiteR, Atk_BiteT;
	public int hit_Left, hit_Top, hit_Right, hit_Bottom;
	/**
	 * centre_Point is the horizontal offset from the sprite origin to the body centre and
	 * leg_Point the vertical offset to the feet; most boxes and effects are placed relative to
	 * them.
	 */
	public int hit_RRight, centre_Point, leg_Point;
	/**
	 * Once dealFly sets this, every later dealSmallAction calls Map.dealTimeFail until setReplce
	 * or setWin clears it.
	 */
	public static boolean isFail; // 通关失效
	public static byte bleedC; // 周期计时器
	public static int bleedNum; // 每次流血扣血量
	/**
	 * Sprite x at which moving toward the middle starts scrolling the map instead of the sprite.
	 */
	public static float screen_Centre; // 屏幕中心点
	public static byte bleedCount; // 流血持续时间控制器
	private static boolean isARPG_Acion;
	public static boolean isSwim; // 判断是否处于游泳状态
	public static byte weaponIndex; // 武器编号
	private static ScoreShow sShow;
	/**
	 * HIT_R is the hero body box in screen coordinates, rebuilt by hit(); ATK_RQ1 is the current
	 * strike box tested against NPC hit boxes.
	 */
	public final RectF HIT_R = new RectF(), ATK_RQ1 = new RectF();
	/**
	 * Kick and punch box edges in design units, already shifted left by centre_Point; actionEnding
	 * adds centre_Point back and mirrors them when facing left.
	 */
	private int Atk_Leg1L, Atk_Leg1T, Atk_Leg1R, Atk_Leg1B;
	private int Atk_Q1L, Atk_Q1T, Atk_Q1R, Atk_Q1B, Atk_Q2T, Atk_Q2B;
	private int Atk_Leg2L, Atk_Leg2T, Atk_Leg2R, Atk_Leg2B; // 腿侧范围
	private int Atk_Leg3L, Atk_Leg3T, Atk_Leg3R, Atk_Leg3B;
	private int Atk_Q3T, Atk_Q3R, Atk_Q3B;
	/**
	 * Direction the knockback flight carries the hero, used by dealFly.
	 */
	private byte spOri;
	/**
	 * Selects the branch in actionEnding: 0 special skill, 1 fist combo, 3 kick combo, 4 weapon
	 * swing, -1 none.
	 */
	private byte doubleHit_Type; // 双打动画类型
	/**
	 * Last different button pressed during a combo; setAction treats the initial -10 the same as
	 * 1.
	 */
	private byte doubleHit_Save = -10; // 保存连续点击标志
	private NpcARPG[] npc;
	/**
	 * Counts apex ticks in heroJump before the fall starts.
	 */
	private byte cs_Temp; // 索引重计数器
	private float shadow_x, shadow_y;
	private boolean isRegHp, isBom;
	private boolean isFistn, isJumpPrepare; // 角色跳状态控制
	private boolean isActionEnding;
	private int count = -2; // 计时控制器
	private boolean isFly; // 人物是否为飞行状态
	private boolean isHeight;
	/**
	 * -1 means idle; after a flight it counts 0 to 9, and while not -1 both setFly and setIsSwim
	 * refuse.
	 */
	private byte invincibleCount = -1, // 受击后无敌帧计数
			swimCount;
	private MagicShow magicShow;
	/**
	 * 255 is normal opacity; heroByAtk sets 125, and actionEnding then flickers the paint and
	 * restores 255.
	 */
	private int alphaC;
	private byte chCount;

	/**
	 * atkCount holds queued combo hits, capped at 2 by setIsARPG_Acion.
	 */
	private byte regHpCount, atkCount;
	/**
	 * ARPG_Acion is the pending button action: 0 special, 1 fist or weapon, 2 jump, 3 kick, 4
	 * none, -1 release.
	 */
	private int group_ACTION, ARPG_Acion;

	/**
	 * SoundPool assigns sound IDs from 1 in load order, so in soundPool1 ID 1 is the hit sound and
	 * 2 the death sound, and in soundPool IDs 1 to 5 follow the five loads in SPInit.
	 */
	private SoundPool soundPool1, soundPool;
	private boolean isInvincible;

	private Hero_ATKSHOW show = new Hero_ATKSHOW(Menu_Help.hero_AtkShow,
			true, 279, 132, 558);

	/**
	 * Cached sprite position, refreshed at the start of hit().
	 */
	float hero_x, hero_y;

	/**
	 * bom_x keeps its default 0 in this class; bom_y is set in hitInit.
	 */
	private int bom_x, bom_y;

	/**
	 * 初始化分数显示
	 */
	public static void initShow() {
		// sShow is static and created only once; drawShadow and heroAtkNpc dereference it, so this
		// must run before them.
		if (sShow == null) {
			sShow = new ScoreShow();
		}
	}

	/**
	 * hitInit must run before screen_Centre and shadInit, because both read centre_Point and
	 * leg_Point. The ground line passed to super is then replaced with a value scaled from 100 by
	 * Utils.getContentH.
	 */
	public HeroARPG(Context context, float map_Hit) {
		super(context, map_Hit, Menu_Help.hero_wait, 442, true,
				heroWaitFrames());
		/** 角色碰撞初始化 **/
		hitInit();
		super.map_Hit = Utils.getContentH(100);
		spMain.setPosition(0, super.map_Hit);
		// Scaled 400 is the middle of the 800-wide design screen, so subtracting centre_Point
		// gives the sprite x at which the body centre sits at mid-screen.
		screen_Centre = Utils.getContentW800(400) - centre_Point;
		magicShow = new MagicShow();
		weaponIndex = EMPTY_HAND;
		shadInit();
		SPInit();
	}

	/**
	 * 16-tick idle table mapping each tick to an image: for example ticks 8 to 11 all show image 3
	 * and ticks 14 and 15 show image 5. heroWait uses the same table.
	 */
	private static int[] heroWaitFrames() {
		int[] temp = new int[16];
		temp[4] = 1;
		temp[5] = 1;
		temp[6] = 2;
		temp[7] = 2;
		temp[8] = 3;
		temp[9] = 3;
		temp[10] = 3;
		temp[11] = 3;
		temp[12] = 4;
		temp[13] = 4;
		temp[14] = 5;
		temp[15] = 5;
		return temp;
	}

	/**
	 * Loads the hit and attack sounds, whose load order fixes the IDs passed to play(). It also
	 * fills every boomerang and effect slot in Weapon with a new object, replacing any left by an
	 * earlier hero.
	 */
	private void SPInit() {
		/** 音效加载 **/
		soundPool1 = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		soundPool1.load(MyGameCanvas.context, R.raw.wj_aida, 0);
		soundPool1.load(MyGameCanvas.context, R.raw.wj_siwang, 0);

		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		soundPool.load(MyGameCanvas.context, R.raw.wj_quan, 0);
		soundPool.load(MyGameCanvas.context, R.raw.wj_jiao, 0);
		soundPool.load(MyGameCanvas.context, R.raw.wj_dazhao, 0);
		soundPool.load(MyGameCanvas.context, R.raw.wjwuqi1, 0);
		soundPool.load(MyGameCanvas.context, R.raw.wjwuqi2, 0);

		for (int i = 0; i < Weapon.bm.length; i++) {
			Weapon.bm[i] = new Boomerang(Menu_Help.hero_AtkWeap[0]);
		}
		for (int i = 0; i < Weapon.de6.length; i++) {
			Weapon.de6[i] = new DeadlyEffect6();
		}
	}

	/**
	 * The sprite moves only while ismove is 1; combos and knockback set it to 0 to pin the hero in
	 * place.
	 */
	@Override
	protected void move() {
		if (ismove == 1) {
			hero_move();
		}
	}

	/**
	 * Input is ignored in flight. While a locked action plays, only the direction is stored so it
	 * applies when the action ends. In a jump the direction turns the hero and enables air drift.
	 */
	@Override
	public void move(byte action, boolean isAtk) {
		if (isFly) {
		} else {
			if (!isActionEnding) {
				if (isJump) {
					this.action_place = action;
					ismove = 1;
					this.orientation = action;
				} else {
					moveL(action, isAtk);
				}
			} else {
				this.action_place = action;
			}
		}
	}

	/**
	 * With isAtk set, any pending group action is cancelled (ARPG_Acion 4) before the base move.
	 * While group_ACTION is 12, only the direction is stored.
	 */
	public void moveL(byte action, boolean isAtk) {
		if (isAtk) {

			isARPG_Acion = false;
			ARPG_Acion = 4;
			super.move(action, false);

			if (action == 3 || action == 2) {
				ismove = 1;
			}
			loading(action, isAtk);
		} else {
			if (group_ACTION != 12) {
				if (action == 3 || action == 2) {
					ismove = 1;
				}
				if (!isJump)
					super.move(action, isAtk);
				loading(action, isAtk);
			} else {
				this.action_place = action;
			}
		}
	}

	/**
	 * Three kick boxes, one per kick in the kick combo, in 800x480 design units scaled to the
	 * screen.
	 */
	private void atk_Head() {
		Atk_Leg1L = (int) Utils.getContentW800(237) - centre_Point;
		Atk_Leg1T = (int) Utils.getContentH480(140);
		Atk_Leg1R = (int) Utils.getContentW800(328) - centre_Point;
		Atk_Leg1B = (int) Utils.getContentH480(179);
		Atk_Leg2L = (int) Utils.getContentW800(237) - centre_Point;
		Atk_Leg2T = (int) Utils.getContentH480(84);
		Atk_Leg2R = (int) Utils.getContentW800(318) - centre_Point;
		Atk_Leg2B = (int) Utils.getContentH480(142);
		Atk_Leg3L = (int) Utils.getContentW800(259) - centre_Point;
		Atk_Leg3T = (int) Utils.getContentH480(23);
		Atk_Leg3R = (int) Utils.getContentW800(354) - centre_Point;
		Atk_Leg3B = (int) Utils.getContentH480(95);
	}

	/**
	 * Punch boxes: Q1, Q2 and Q3 are the three strikes of the fist combo and share Atk_Q1L as
	 * their near edge. The initial ATK_RQ1 uses hero_x and hero_y, which are still 0 at
	 * construction.
	 */
	private void atk_Q1() {
		Atk_Q1L = (int) Utils.getContentW800(244) - centre_Point;
		Atk_Q1T = (int) Utils.getContentH480(87);
		Atk_Q1R = (int) Utils.getContentW800(332) - centre_Point;
		Atk_Q1B = (int) Utils.getContentH480(108);
		Atk_Q2T = (int) Utils.getContentH480(96);
		Atk_Q2B = (int) Utils.getContentH480(118);
		Atk_Q3T = (int) Utils.getContentH480(68);
		Atk_Q3R = (int) Utils.getContentW800(334) - centre_Point;
		Atk_Q3B = (int) Utils.getContentH480(102);
		ATK_RQ1.set(hero_x + Atk_Q1L, hero_y + Atk_Q1T, hero_x + Atk_Q1R,
				hero_y + Atk_Q1B);
		atk_Head();
	}

	/**
	 * Blocks the step when the hero overlaps an NPC on the side it faces. For example, facing left
	 * (2) with an overlapping NPC whose centre is left of the hero centre, the method returns
	 * without moving.
	 */
	public void hero_move() {
		for (NpcARPG n : npc) {
			switch (orientation) {
			case 2:
				if (Utils.isRectF(HIT_R, n.Hit_R)) {
					if (n.Hit_R.centerX() < hero_x + centre_Point) {
						return;
					}
				}
				break;
			case 3:
				if (Utils.isRectF(HIT_R, n.Hit_R)) {
					if (n.Hit_R.centerX() > hero_x + centre_Point) {
						return;
					}
				}
				break;
			}
		}
		switch (orientation) {
		case 2:
			heroMove(-speedMain, 0);
			break;
		case 3:
			heroMove(speedMain, 0);
			break;
		}
	}

	/**
	 * Moving right past screen_Centre scrolls the map the opposite way; when map.move returns
	 * false, the sprite moves instead. The same applies mirrored for leftward moves. The hero
	 * stops when the body centre reaches either screen edge, and spX of 0 does nothing.
	 */
	public void heroMove(float spX, float spY) {
		if (spX > 0) {
			// 判断是否在屏幕右边
			if (hero_x + centre_Point >= MyGameCanvas.SCREEN_WIDTH) {
				return;
			}
			// 主角是否超过屏幕中心
			if (screen_Centre < hero_x) {
				if (!SnakeView.map.move(-spX, 0)) {
					spMain.move(spX, 0);
				}
			} else {
				spMain.move(spX, 0);
			}
		} else if (spX < 0) {
			// 判断是否在屏幕左边
			if (hero_x + centre_Point <= 0) {
				return;
			}
			// 主角是否超过屏幕中心
			if (screen_Centre > hero_x) {
				if (!SnakeView.map.move(-spX, 0)) {
					spMain.move(spX, 0);
				}
			} else {
				spMain.move(spX, 0);
			}
		}
	}

	/**
	 * Must run each tick before collision checks, because it refreshes hero_x and hero_y. Facing
	 * left swaps the left and right extents so the box mirrors around the body centre. Other
	 * orientations leave HIT_R unchanged.
	 */
	public void hit() {
		hero_x = spMain.getX();
		hero_y = spMain.getY();
		magicShow.showDeal();
		show.showDeal();
		switch (orientation) {
		case 2:
			HIT_R.set(centre_Point - hit_Right + hero_x, hit_Top + hero_y,
					centre_Point + hit_Left + hero_x, leg_Point + hero_y);
			break;
		case 3:
			HIT_R.set(centre_Point - hit_Left + hero_x, hit_Top + hero_y,
					centre_Point + hit_Right + hero_x, leg_Point + hero_y);
			break;
		}
	}

	/**
	 * The initial HIT_R is relative to the sprite origin; hit() rebuilds it from the real position
	 * each tick. bom_y is scaled with the width function.
	 */
	private void hitInit() {
		hit_Left = (int) Utils.getContentW800(35);
		hit_Top = (int) Utils.getContentH480(93);
		hit_Right = (int) Utils.getContentW800(27);
		hit_Bottom = (int) Utils.getContentH480(87);
		centre_Point = (int) Utils.getContentW800(220);
		leg_Point = (int) Utils.getContentH480(220);
		HIT_R.set(centre_Point - hit_Left, hit_Top, centre_Point + hit_Right,
				hit_Top + hit_Bottom);
		hit_RRight = (int) (77 * spMain.getScale(0));
		atk_Q1();
		bom_y = (int) Utils.getContentW800(94);
	}

	public void atkQ1(Canvas canvas) {
		for (Boomerang b : Weapon.bm) {
			b.draw(canvas);
		}
		drawShadow(canvas);
		drawHeroWarn(canvas);
	}

	/**
	 * Each boomerang first advances; it is tested against every NPC only while bigSpeed is
	 * positive and not equal to SCREEN_WIDTH.
	 */
	public void dealB() {
		for (int j = 0; j < Weapon.bm.length; j++) {
			Boomerang b = Weapon.bm[j];
			b.deal(j);
			if (b.bigSpeed > 0 && b.bigSpeed != MyGameCanvas.SCREEN_WIDTH) {
				for (NpcARPG n : npc) {
					b.setHit(n, j);
				}
			}
		}
	}

	/**
	 * Also draws the score. The ground shadow is hidden while the hero is airborne.
	 */
	private void drawShadow(Canvas canvas) {
		sShow.drawScore(canvas);
		if (!isJump) {
			canvas.drawBitmap(Menu_Help.heor_HP[6], shadow_x + hero_x, shadow_y
					+ hero_y, null);
		}
	}

	/**
	 * Centres the shadow bitmap under the body, 20 design pixels above the feet.
	 */
	private void shadInit() {
		shadow_x = centre_Point - Menu_Help.heor_HP[6].getWidth() / 2;
		shadow_y = leg_Point - Utils.getContentH480(20);
	}

	/**
	 * isARPG_Acion chooses between the plain walk or idle animation and the pending group action.
	 */
	private void loading(byte action, boolean isAtk) {
		if (!isARPG_Acion) {
			oldSave();
		} else {
			getGroupAction();
		}
	}

	/**
	 * Jumps drive their own frame indices and vertical motion instead of the base animation step.
	 */
	@Override
	public void nextFrame() {
		if (isJump) {
			heroJump();
		} else {
			super.nextFrame();
		}
	}

	/**
	 * Runs the jump in phases. First it rises at JUMP_UPSPEED until frame 7, then climbs at
	 * JUMP_SPEED until getBitmap_move reports the height, then holds the apex for 8 ticks via
	 * cs_Temp, then falls. Near the ground it pushes out of overlapping NPCs and plays the landing
	 * frames.
	 */
	private void heroJump() {
		if (!isFly) {
			if (!isJumpPrepare) {
				spMain.NextFrames();
				spMain.move(0, -JUMP_UPSPEED);
				if (spMain.getFrame() == 7) {
					isJumpPrepare = true;
				}
			} else {
				if (!isHeight) {
					if (spMain.getBitmap_move(JUMP_WIDTH)) {
						isHeight = true;
					} else {
						spMain.move(0, -JUMP_SPEED);
					}
					if (isJumpPrepare) {
						spMain.setFrameIndex(7, 9);
						spMain.nextFrame();
					}
				} else {
					float mapHit_ = spMain.getY();
					if (mapHit_ + 16 * JUMP_SPEED > super.map_Hit) {
						for (NpcARPG n : npc) {
							if (Utils.isRectF(HIT_R, n.Hit_R)) {
								if (n.Hit_R.centerX() < hero_x + centre_Point) {
									heroMove(Utils.PE4, 0);
								} else {
									heroMove(-Utils.PE4, 0);
								}
							}
						}
						if (spMain.getFrame() < 9) {
							spMain.setFrame(9);
						}
						// Moves by the exact remaining distance so the hero lands on map_Hit
						// instead of passing below it.
						if (mapHit_ + JUMP_SPEED > super.map_Hit) {
							float heightMove = super.map_Hit - mapHit_;
							spMain.move(0, heightMove);
							spMain.setFrame(-1);
							cs_Temp = 0;
							isJump = false;
							isHeight = false;
							spMain.recoverIndex();
							isJumpPrepare = false;
							// ARPG_Acion 4 means the button was released or nothing was queued
							// during the jump, so the hero returns to walk or idle; otherwise the
							// queued action starts on landing.
							if (ARPG_Acion == 4) {
								isARPG_Acion = false;
								oldSave();
							} else {
								getGroupAction();
							}
						} else {
							if (spMain.getFrame() < 18) {
								spMain.NextFrames();
							}
							spMain.move(0, JUMP_UPSPEED);
						}
					} else {
						if (cs_Temp < 8) {
							cs_Temp++;
							spMain.nextFrame();
						} else {
							spMain.move(0, JUMP_SPEED);
							spMain.nextFrame();
						}
					}
				}
			}
		}
	}

	/**
	 * Input during a jump resets action_place to 4, and input during a locked action is dropped.
	 */
	public void setAction_place(byte action_place) {
		if (!isFly) {
			if (!isActionEnding) {
				if (!isJump) {
					this.action_place = action_place;
					if (!isARPG_Acion) {
						oldSave();
					}
					getGroupAction();
				} else {
					this.action_place = 4;
				}
			}
		}
	}

	/**
	 * Only 2 and 3 (walk) and 4 (idle) are handled. The walk table holds each of its 8 images for
	 * 3 ticks.
	 */
	public void oldSave() {
		switch (action_place) {
		case 2:
			ismove = 1;
			setGameImage(Menu_Help.hero_go, new int[] { 0, 0, 0, 1, 1, 1, 2, 2,
					2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7 });
			break;
		case 3:
			ismove = 1;
			setGameImage(Menu_Help.hero_go, new int[] { 0, 0, 0, 1, 1, 1, 2, 2,
					2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7 });
			break;
		case 4:
			heroWait();
			break;
		}
	}

	private void heroWait() {
		group_ACTION = 4;
		setGameImage(Menu_Help.hero_wait,
				new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5 });
	}

	/**
	 * 33-tick special animation. Its last image is held from tick 15 on, and during that hold
	 * actionEnding damages on-screen NPCs.
	 */
	private void addFire() {
		ismove = 0;
		setGameImage(Menu_Help.hero_Skill, new int[] { 0, 0, 0, 0, 1, 1, 1, 1,
				1, 1, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
				4, 4, 4, 4 });
	}

	/**
	 * A standing jump (action_place 4, 0 or 1) is vertical unless a running jump (group 8) is
	 * active. A running jump keeps ismove at 1 so the hero drifts sideways in the air.
	 */
	private void addJump() {
		if ((action_place == 4 || action_place == 0 || action_place == 1)
				&& (group_ACTION != 8)) {
			ismove = 0;
			group_ACTION = 7;
			holder_jump();
		} else {
			if (action_place == 2 || action_place == 3) {
				group_ACTION = 8;
				ismove = 1;
				
				if (count != -2) {
					count = -2;
				}
				holder_jump();
			}
		}
	}

	private void holder_jump() {
		setGameImage(Menu_Help.hero_HolderJump, null);
	}

	/**
	 * Starts the kick combo table (hero_LegATK), whose frames 2, 15 and 28 strike in actionEnding.
	 */
	private void addDefense() {
		isActionEnding = true;
		ismove = 0;

		setGameImage(Menu_Help.hero_LegATK,
				new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7,
						7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14,
						15, 15 });
	}

	/**
	 * Case 0 acts only when the meter is full (isBom). It empties the meter, adds 100 points,
	 * makes the hero invincible until the skill animation ends, and raises achievement prompt 13.
	 * Without a full meter the press does nothing.
	 */
	private void getGroupAction() {
		switch (ARPG_Acion) {
		case 0:
			if (isBom) {
				isBom = false;
				isInvincible = true;
				UnPlay.point2_ += 100;
				HeroData.heroUpPom = 0;
				soundPool.play(3,PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0, 1);
				
				AchievePrompt.promptAchieve(13);
				
				doubleHit_Type = 0;
				isActionEnding = true;
				addFire();
			}
			break;
		case 1:
			doubleHit_Type = 4;
			isFistn = true;
			isActionEnding = true;
			atkCount = 1;
			addFistn();
			break;
		case 2:
			spMain.setBitmap_move();
			isJump = true;
			addJump();
			break;
		case 3:
			doubleHit_Type = 3;
			isFistn = true;
			atkCount = 1;
			addDefense();
			break;
		}
	}

	/**
	 * Uses the weapon in the slot Map.weapIndex selects from Map.bring.
	 */
	private void addFistn() {
		ismove = 0;
		weaponIndex = Map.bring[Map.weapIndex];
		setWeapon();
	}

	/**
	 * Each weapon first checks its remaining uses in XuanGuan.data. At zero it falls back to the
	 * bare-hand combo; otherwise it plays the weapon table and locks the action.
	 */
	private void setWeapon() {
		switch (weaponIndex) {
		case 1: // 棍子
			if (XuanGuan.data.weaponGra_CLU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(Menu_Help.hero_CLUB,
						new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6,
								6, 6, 7, 7 });
				isActionEnding = true;
			}
			break;
		case 2: // 双节棍
			if (XuanGuan.data.weaponGra_NUU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(
						Menu_Help.hero_NUNCHAKUS,
						new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7,
								7, 8, 8, 9, 9, 10, 10, 11, 11 });
				isActionEnding = true;
			}
			break;
		case 3:
			if (XuanGuan.data.weaponGra_BIU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(Menu_Help.hero_BITTER, new int[] { 0, 0, 0, 0, 1,
						1, 2, 2, 2, 2, 3, 4, 4, 5, 5 });
				isActionEnding = true;
			}
			break;
		case 4: // 拐杖
			if (XuanGuan.data.weaponGra_CRU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(Menu_Help.hero_CRUTCH,
						new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6,
								6, 6, 7, 7 });
				isActionEnding = true;
			}
			break;
		case 5: // 平底锅
			if (XuanGuan.data.weaponGra_PAU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(Menu_Help.hero_PAN,
						new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6,
								6, 6, 7, 7 });
				isActionEnding = true;
			}
			break;
		case 6: // 铁拳
			if (XuanGuan.data.weaponGra_FIU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(Menu_Help.hero_FISTS,
						new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7,
								7, 8, 8, 9, 9, 10, 10 });
				isActionEnding = true;
			}
			break;
		case 7:
			if (XuanGuan.data.weaponGra_PUU == 0) {
				holderFistn();
				break;
			} else {
				setGameImage(Menu_Help.hero_PUNCH,
						new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7,
								7, 8, 8, 9, 9, 10, 10 });
				isActionEnding = true;
			}
			break;
		case 8: // 素手
			holderFistn();
			break;
		}
	}

	/**
	 * Resets the selection to slot 7 and reloads weaponIndex from it. The 39-tick fist table holds
	 * three punches: actionEnding strikes on frames 7, 23 and 32 and decides whether to continue
	 * on frames 9, 25 and 37.
	 */
	private void holderFistn() {
		Map.weapIndex = 7;
		weaponIndex = Map.bring[Map.weapIndex];
		doubleHit_Type = 1;
		// 男主素手攻击
		setGameImage(Menu_Help.hero_FistATK,
				new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 5, 6, 6,
						7, 7, 8, 8, 9, 10, 10, 10, 10, 11, 12, 12, 13, 13, 14,
						14, 14, 14, 15, 15, 15, 15 });
	}

	/**
	 * A dead hero skips everything except dealFly, so the death flight animation can still finish.
	 */
	public void dealSmallAction() {
		if (!isDie) {
			heroWarn();
			dealBleed();
			dealRegHp();
			dealB();
			dealSwim();
			dealDeadly();
			dealInvincible();
			dealSwimTime();
			dealHpLow();
			nextFrame();
		}
		dealFly();
	}

	/**
	 * Each flight tick clears swimming and decays flySpeed by 0.2 per tick. Drift happens only
	 * before frame 14; for example, after 5 ticks it is 2.0 times speedMain. Dead heroes do not
	 * advance in dealSmallAction, so here the animation advances to frame 15 and stops there,
	 * setting isFail. A living hero recovers at frame 35 and gets 10 grace ticks.
	 */
	private void dealFly() {
		if (isFly && !isFail) {
			isSwim = false;
			swimCount = 0;
			Hero_State.setIsSwim();
			if (HeroData.heroHp <= 0) {
				if(spMain.getFrame() != 15){
					nextFrame();
				}else{
					ismove = 0;
					isFail = true;
				}
			}
			int i = spMain.getFrame();
			isJump = false;
			if (i < 14) {
				switch (spOri) {
				case 2:
					heroMove(-(speedMain * flySpeed), 0);
					break;
				case 3:
					heroMove((speedMain * flySpeed), 0);
					break;
				}
			}
			flySpeed -= 0.2f;
			if (spMain.getFrame() == 35) {
				ismove = 0;
				heroWait();
				flySpeed = 3.0f;
				invincibleCount = 0;
				isFly = false;
			}
		}
		if(isFail){
			Map.dealTimeFail();
		}
	}

	private void dealDeadly() {
		for (DeadlyEffect6 d : Weapon.de6) {
			d.dealBoom();
		}
	}

	private void drawDeadly(Canvas canvas) {
		for (DeadlyEffect6 d : Weapon.de6) {
			d.drawBoom(canvas);
		}
	}

	/**
	 * Damage is cut by a percentage. For example, with odds_PA 10, heroHpUp 5 and f 40, the loss
	 * is (100 - 10 - 10) * 40 / 100 = 32.
	 */
	public void loserHp(float f) {
		HeroData.heroHp -= (100 - Weapon.odds_PA - 2 * XuanGuan.data.heroHpUp)
				* f / 100;
	}

	/**
	 * Ignored while invincible, dead, preparing a jump or flying. Each hit flashes the hero and
	 * pushes it PE3 in the attacker's facing direction. Every type except 1 first takes the base
	 * ATK damage. Type 1 takes only ATK_Bom and then knocks the hero into flight. Type 3 also
	 * starts bleeding at ATK/2 + 10 per pulse, so ATK 30 gives 25.
	 */
	public void heroByAtk(NpcARPG npcARPG, int attackType) {
		if (!isInvincible && !isDie && !isJumpPrepare && !isFly) {
			soundPool1.play(1, PoolActivity.sound_Nub2,PoolActivity.sound_Nub2, 0, 0, 1);
			p.setAlpha((alphaC = 125));
			switch (npcARPG.orientation) {
			case 2:
				heroMove(-Utils.PE3, 0);
				break;
			case 3:
				heroMove(Utils.PE3, 0);
				break;
			}
			if (attackType != 1){
				loserHp(npcARPG.grade.ATK);
				if (HeroData.heroHp <= 0) {
					soundPool1.play(2,
							PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
							1);
					isDie = true;
					// 角色死亡
					dealFail();
					// On death the hero is moved far off-screen and the body box shrinks to zero
					// width left of the screen, so box overlap tests stop finding it.
					hero_x = 50000;
					HIT_R.set(-100, 0, -100, 0);
					return;
				}
			}
			switch (attackType) {
			case 1: // 爆破
				loserHp(npcARPG.grade.ATK_Bom);
				if (HeroData.heroHp <= 0) {
					soundPool1.play(2,
							PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
							1);
					isDie = true;
					// 角色死亡
					dealFail();
					hero_x = 50000;
					HIT_R.set(-100, 0, -100, 0);
					return;
				}
				setFly(npcARPG.orientation);
				break;
			case 2: // 水攻
				setIsSwim();
				break;
			case 3: // 流血
				setBleed((npcARPG.grade.ATK / 2) + 10);
				break;
			}
		}
	}

	/** 角色死亡时击飞倒地 **/
	private void dealFail() {
		ismove = 0;
		float facey = map_Hit - spMain.getY();
		isActionEnding = false;
		isFistn = false;
		atkCount = 0;
		isARPG_Acion = false;
		ARPG_Acion = 4;
		spMain.move(0, facey);
		spOri = orientation == 2 ? (byte) 3 : (byte) 2;
		setGameImage(Menu_Help.hero_Fly, new int[] { 0, 0, 0, 1, 1, 1, 2, 2,
				2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4,
				5, 5, 5, 6, 6, 7, 7 });
		isFly = true;
	}

	/** 主角流血 **/
	private void setBleed(int i) {
		isBleed = true;
		bleedC = 0;
		bleedNum = i;
	}

	private boolean isBleed = false; // 是否流血

	/**
	 * 流血处理
	 */
	private void dealBleed() {
		if (isBleed) {
			if (bleedCount <= 40) {
				bleedCount++;
			} else {
				Hero_State.dealBleed(hero_x, hero_y, p);
			}
			if (bleedCount == 40) {
				bleedC++;
				HeroData.heroHp -= bleedNum;
				if (bleedC == 8) {
					bleedC = 0;
					isBleed = false;
				}
			}
		}
	}

	private void drawBleed(Canvas canvas) {
		if (isBleed) {
			if (bleedCount > 40) {
				Hero_State.drawBleed(canvas);
			}
		}
	}

	/**
	 * Knockback drift multiplier, reset to 3.0 when a flight ends.
	 */
	private float flySpeed = 3.0f;

	/**
	 * At a full meter of 1000 the special becomes available. Otherwise the meter gains 5 + pom
	 * each time renCount reaches 127 - 10 * pom; for example, pom 2 adds 7 every 108 ticks. bomC
	 * drives the blinking icon while the meter is full.
	 */
	private void heroWarn() {
		if (HeroData.heroUpPom == 1000) {
			isBom = true;
		} else {
			int pom = XuanGuan.data.heroPom;
			if (renCount++ == RENNEW - pom * 10) {
				renCount = 0;
				addPom(5 + pom);
			}
		}
		if (isBom) {
			bomC++;
		}
	}

	private byte bomC;

	/**
	 * Values 0 to 7 draw the first icon. Reaching 8 draws the second icon once and resets to 0, so
	 * with one update per draw the second image shows once every 8 ticks.
	 */
	private void drawHeroWarn(Canvas canvas) {
		if (isBom) {
			switch (bomC) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				canvas.drawBitmap(Menu_Help.hero_Bulk[0], bom_x, bom_y, null);
				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				canvas.drawBitmap(Menu_Help.hero_Bulk[1], bom_x, bom_y, null);
				bomC = 0;
				break;
			}
		}
	}

	/**
	 * Clamps the meter at 1000, the value heroWarn checks with ==.
	 */
	public void addPom(int num) {
		HeroData.heroUpPom += num;
		if (HeroData.heroUpPom >= 1000) {
			HeroData.heroUpPom = 1000;
		}
	}

	public boolean isBom() {
		return isBom;
	}
 
	private byte renCount = 0; // 火药起始附加
	private byte RENNEW = 127; // 附加时间

	private void dealSwim() {
		if (isSwim) {
			if (HeroData.heroHp > 0) {
				Hero_State.dealSwim(hero_x, hero_y);
			}
		}
	}

	private void drawSwim(Canvas canvas) {
		if (isSwim) {
			if (HeroData.heroHp > 0) {
				Hero_State.drawSwim(canvas);
			}
		}
	}

	/**
	 * 主角无敌处理
	 */
	private void dealInvincible() {
		if (invincibleCount != -1) {
			invincibleCount++;
			if (invincibleCount == 10) {
				invincibleCount = -1;
			}
		}
	}

	/**
	 * Swimming lasts while swimCount stays under 30 minus the hp upgrade level; with level 5 it
	 * ends when the count reaches 25. The count then keeps rising as a cooldown until 50, when it
	 * resets to 0. setIsSwim refuses while the count is non-zero.
	 */
	private void dealSwimTime() {
		if (HeroData.heroHp > 0) {
			if (isSwim) {
				if (swimCount++ >= 30 - XuanGuan.data.heroHp) {
					isSwim = false;
				}
			} else {
				if (swimCount != 0) {
					if (swimCount++ == 50) {
						swimCount = 0;
						Hero_State.setIsSwim();
					}
				}
			}
		}
	}

	/**
	 * 低血处理
	 */
	private void dealHpLow() {
		MapName.dealHpLow();
	}

	/**
	 * 绘制低血
	 */
	private void drawHpLow(Canvas canvas) {
		if ((HeroData.heroHp * 100 / HeroData.heroHpMax < 18)) {
			MapName.drawHpLow(canvas, hero_x, hero_y);
		}
	}


	/**
	 * 回血状态处理
	 */
	private void dealRegHp() {
		if (isRegHp) {
			if (regHpCount++ == 20) {
				regHpCount = 0;
				isRegHp = false;
				Hero_State.setIsReghp();
			}
			Hero_State.dealRegHp(hero_x, hero_y);
		}
	}

	private void drawRegHp(Canvas canvas) {
		if (isRegHp) {
			Hero_State.drawRegHp(canvas);
		}
	}

	/**
	 * 按最大血量百分比回血
	 */
	public void setIsRegHp_(float n) {
		isRegHp = true;
		regHpCount = 0;
		int temp = (int) (HeroData.heroHpMax * n / 100);

		if (HeroData.heroHp + temp < HeroData.heroHpMax) {
			HeroData.heroHp += temp;
		} else {
			HeroData.heroHp = HeroData.heroHpMax;
		}
	}

	/**
	 * 回血
	 */
	public void setIsRegHp(float n) {
		Hero_State.dealRegHp(hero_x, hero_y);
		regHpCount = 0;
		if (HeroData.heroHp + n < HeroData.heroHpMax) {
			HeroData.heroHp += n;
		} else {
			HeroData.heroHp = HeroData.heroHpMax;
		}
		isRegHp = true;
	}

	public void drawBefore(Canvas canvas) {
		drawBleed(canvas);
		drawRegHp(canvas);
		drawSwim(canvas);
		drawDeadly(canvas);
		drawHpLow(canvas);
		MapName.drawName(canvas);
	}

	public void hitDraw(Canvas canvas) {
		atkQ1(canvas);
	}

	/**
	 * After a hit, alphaC is not 255, so opacity changes on ticks 5, 10, 15 and 20 and is restored
	 * on tick 25. Then, unless the hero is flying, the branch for the current combo type runs on
	 * exact frame indices.
	 */
	public void actionEnding() {
		if (alphaC != 255) {
			switch ((++chCount)) {
			case 5:
				p.setAlpha(240);
				break;
			case 10:
				p.setAlpha(140);
				break;
			case 15:
				p.setAlpha(245);
				break;
			case 20:
				p.setAlpha(160);
				break;
			case 25:
				chCount = 0;
				p.setAlpha((alphaC = 255));
				break;
			}
		}
		if (!isFly) {
			if (isActionEnding) {
				if (doubleHit_Type == 1) {
					int frame = spMain.getFrame();
					switch (frame) {
					case 9:
						setAction();
						break;
					case 25:
						setAction();
						break;
					case 37:
						setAction();
						break;
					}
					if (frame == 7) {
						switch (orientation) {
						case 2:
							// Facing left mirrors the box: the negated far edge becomes the left
							// side, giving left = hero_x - Atk_Q1R + centre_Point.
							ATK_RQ1.set(hero_x + -Atk_Q1R + centre_Point,
									hero_y + Atk_Q1T, hero_x + -Atk_Q1L
											+ centre_Point, hero_y + Atk_Q1B);
							break;
						case 3:
							ATK_RQ1.set(hero_x + Atk_Q1L + centre_Point,
									hero_y + Atk_Q1T, hero_x + Atk_Q1R
											+ centre_Point, hero_y + Atk_Q1B);
							break;
						}
						soundPool.play(1,
								PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
								1);
						setAtk(true);
					} else if (frame == 23) {
						switch (orientation) {
						case 2:
							ATK_RQ1.set(hero_x + -Atk_Q1R + centre_Point,
									hero_y + Atk_Q2T, hero_x + -Atk_Q1L
											+ centre_Point, hero_y + Atk_Q2B);
							break;
						case 3:
							ATK_RQ1.set(hero_x + Atk_Q1L + centre_Point,
									hero_y + Atk_Q2T, hero_x + Atk_Q1R
											+ centre_Point, hero_y + Atk_Q2B);
							break;
						}
						soundPool.play(1,
								PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
								1);
						setAtk(true);
					} else if (frame == 32) {
						switch (orientation) {
						case 2:
							ATK_RQ1.set(hero_x + -Atk_Q3R + centre_Point,
									hero_y + Atk_Q3T, hero_x + -Atk_Q1L
											+ centre_Point, hero_y + Atk_Q3B);
							break;
						case 3:
							ATK_RQ1.set(hero_x + Atk_Q1L + centre_Point,
									hero_y + Atk_Q3T, hero_x + Atk_Q3R
											+ centre_Point, hero_y + Atk_Q3B);
							break;
						}
						soundPool.play(1,
								PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
								1);
						setAtk(true);
					}
				} else if (doubleHit_Type == 3) {
					int frame = spMain.getFrame();
					switch (frame) {
					case 10:
					case 20:
					case 33:
						atkCount--;
						int temp = Utils.getRandom(0, 10);
						if (temp < 4) {
							spMain.setFrame(0);
						} else if (temp < 8) {
							spMain.setFrame(11);
						} else if (temp < 10) {
							spMain.setFrame(21);
						}
						if (action_place == 2 || action_place == 3) {
							orientation = action_place;
						}
						if (atkCount <= 0) {
							atkCount = 0;
							setAtkAtion();
						}
						break;
					}
					if (frame == 2) {
						switch (orientation) {
						case 2:
							ATK_RQ1.set(hero_x + -Atk_Leg1R + centre_Point,
									hero_y + Atk_Leg1T, hero_x + -Atk_Leg1L
											+ centre_Point, hero_y + Atk_Leg1B);
							break;
						case 3:
							ATK_RQ1.set(hero_x + Atk_Leg1L + centre_Point,
									hero_y + Atk_Leg1T, hero_x + Atk_Leg1R
											+ centre_Point, hero_y + Atk_Leg1B);
							break;
						}
						soundPool.play(2,
								PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
								1);
						setAtk(false);
					} else if (frame == 15) {
						switch (orientation) {
						case 2:
							ATK_RQ1.set(hero_x + -Atk_Leg2R + centre_Point,
									hero_y + Atk_Leg2T, hero_x + -Atk_Leg2L
											+ centre_Point, hero_y + Atk_Leg2B);
							break;
						case 3:
							ATK_RQ1.set(hero_x + Atk_Leg2L + centre_Point,
									hero_y + Atk_Leg2T, hero_x + Atk_Leg2R
											+ centre_Point, hero_y + Atk_Leg2B);
							break;
						}
						soundPool.play(2,
								PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
								1);
						setAtk(false);
					} else if (frame == 28) {
						switch (orientation) {
						case 2:
							ATK_RQ1.set(hero_x + -Atk_Leg3R + centre_Point,
									hero_y + Atk_Leg3T, hero_x + -Atk_Leg3L
											+ centre_Point, hero_y + Atk_Leg3B);
							break;
						case 3:
							ATK_RQ1.set(hero_x + Atk_Leg3L + centre_Point,
									hero_y + Atk_Leg3T, hero_x + Atk_Leg3R
											+ centre_Point, hero_y + Atk_Leg3B);
							break;
						}
						soundPool.play(2,
								PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0,
								1);
						// The third kick shows its effect here rather than through setAtk, and
						// does so only when an NPC was hit.
						if (heroAtkNpc(false)) {
							switch (orientation) {
							case 2:
								show.setIsShow(true, ATK_RQ1.left,
										ATK_RQ1.centerY(), orientation);
								break;
							case 3:
								show.setIsShow(true, ATK_RQ1.right,
										ATK_RQ1.centerY(), orientation);
								break;
							}
						}
					}
				} else if (doubleHit_Type == 0) {
					if (spMain.isLastFrame(Menu_Help.hero_Skill)) {
						isInvincible = false;
						setAtkAtion();
					} else {
						if (spMain.getFrame() == 4) {
							magicShow.setIsShow(true, hero_x + centre_Point,
									hero_y + leg_Point);
						} else {
							if ((spMain.getFrame() % 3 == 0)
									&& (spMain.getFrame() >= 4)) {
								for (NpcARPG n : npc) {
									if (Utils.isRectF(n.Hit_R, Utils.SCREEN_RF)) {
										n.setNpcAction(HeroData.heroPom, false,
												true);
										sShow.doubleHitAdd();
									}
								}
							}
						}
					}
				} else if (doubleHit_Type == 4) {
					if (endingAnima()) {
						setAtkAtion();
					}
				}
			}
		}
	}

	/**
	 * Returns true on the weapon's final frame so the caller can end the swing. Club, crutch and
	 * pan strike on frame 11 and end on 18. Weapons 6 and 7 strike on frames 4 and 16, spend one
	 * use on frame 4, and end on 21. Weapon 2 spends a use and strikes on frame 6, strikes again
	 * on 15, and ends on 23. Weapon 3 strikes on frame 10 and ends on 14.
	 */
	private boolean endingAnima() {
		boolean isAtk = false;
		int index = spMain.getFrame();
		switch (weaponIndex) {
		case 1: // 棍子
		case 4: // 拐杖
		case 5: // 平底锅
			if (index == 11) {
				if (Weapon.atkNpc(weaponIndex, hero_x + centre_Point, hero_y,
						npc, orientation, this, false)) {
					soundPool.play(5, PoolActivity.sound_Nub2,
							PoolActivity.sound_Nub2, 0, 0, 1);
				}
			} else if (index == 18) {
				isAtk = true;
			}
			break;
		case 6: // 铁拳
		case 7:
			if (index == 4) {
				switch (weaponIndex) {
				case 6:
					XuanGuan.data.weaponGra_FIU--;
					break;
				case 7:
					XuanGuan.data.weaponGra_PUU--;
					break;
				}
				soundPool.play(5, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2,
						0, 0, 1);
				switch (orientation) {
				case 2:
					ATK_RQ1.set(hero_x + -Atk_Q1R + centre_Point, hero_y
							+ Atk_Q1T, hero_x + -Atk_Q1L + centre_Point, hero_y
							+ Atk_Q1B);
					if (Weapon.atkNpc(weaponIndex, 0, 0, npc,
							orientation, this, false)) {
						show.setIsShow(true, ATK_RQ1.left, ATK_RQ1.top,
								orientation);
					}
					break;
				case 3:
					ATK_RQ1.set(hero_x + Atk_Q1L + centre_Point, hero_y
							+ Atk_Q1T, hero_x + Atk_Q1R + centre_Point, hero_y
							+ Atk_Q1B);
					if (Weapon.atkNpc(weaponIndex, 0, 0, npc,
							orientation, this, false)) {
						show.setIsShow(true, ATK_RQ1.right, ATK_RQ1.top,
								orientation);
					}
					break;
				}
			} else if (index == 16) {
				soundPool.play(5, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2,
						0, 0, 0);
				switch (orientation) {
				case 2:
					ATK_RQ1.set(hero_x + -Atk_Q1R + centre_Point, hero_y
							+ Atk_Q2T, hero_x + -Atk_Q1L + centre_Point, hero_y
							+ Atk_Q2B);
					if (Weapon.atkNpc(weaponIndex, 0, 0, npc, orientation,
							this, true)) { 
						show.setIsShow(true, ATK_RQ1.left, ATK_RQ1.top,
								orientation); 
					} 
					break;
				case 3:
					ATK_RQ1.set(hero_x + Atk_Q1L + centre_Point, hero_y
							+ Atk_Q2T, hero_x + Atk_Q1R + centre_Point, hero_y
							+ Atk_Q2B);
					if (Weapon.atkNpc(weaponIndex, 0, 0, npc,
							orientation, this, true)) {
						show.setIsShow(true, ATK_RQ1.right, ATK_RQ1.top,
								orientation);
					}
					break;
				}
			} else if (index == 21) {
				isAtk = true;
			}
			break;
		case 2: // 双节棍
			if (index == 6) {
				XuanGuan.data.weaponGra_NUU--;
				if (Weapon.atkNpc(weaponIndex, hero_x + centre_Point, hero_y,
						npc, orientation, this, false)) {
					switch (orientation) {
					case 2:
						show.setIsShow(true, ATK_RQ1.left, ATK_RQ1.centerY(),
								orientation);
						break;
					case 3:
						show.setIsShow(true, ATK_RQ1.right, ATK_RQ1.centerY(),
								orientation);
						break;
					}
				}
				soundPool.play(5, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2,
						0, 0, 2);

			} else if (index == 15) {
				if (Weapon.atkNpc(weaponIndex, hero_x + centre_Point, hero_y,
						npc, orientation, this, true)) {
					switch (orientation) {
					case 2:
						show.setIsShow(true, ATK_RQ1.left, ATK_RQ1.centerY(),
								orientation);
						break;
					case 3:
						show.setIsShow(true, ATK_RQ1.right, ATK_RQ1.centerY(),
								orientation);
						break;
					}
				}
				soundPool.play(4, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2,
						0, 0, 0);
			} else if (index == 23) {
				isAtk = true;
			}
			break;
		case 3:
			if (index == 10) {
				Weapon.atkNpc(weaponIndex, hero_x + centre_Point, hero_y, npc,
						orientation, this, false);
				soundPool.play(4, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2,
						0, 0, 1);
			} else if (index == 14) {
				isAtk = true;
			}
			break;
		}
		return isAtk;
	}

	public void setAtk(boolean flag) {
		if (heroAtkNpc(flag)) {
			switch (orientation) {
			case 2:
				show.setIsShow(true, ATK_RQ1.left, ATK_RQ1.top, orientation);
				break;
			case 3:
				show.setIsShow(true, ATK_RQ1.right, ATK_RQ1.top, orientation);
				break;
			}
		}
	}

	/**
	 * Damages every NPC overlapping ATK_RQ1 by heroAtk. The knockback chance is (attack upgrade
	 * level + 15) * 2 percent when flag is true (level 5 gives 40) and 15 percent otherwise.
	 * show.isBom keeps the last roll, and each hit adds to the combo counter. Returns whether
	 * anything was hit.
	 */
	private boolean heroAtkNpc(boolean flag) {
		boolean isAtk_ = false;
		for (NpcARPG n : npc) {
			if (Utils.isRectF(ATK_RQ1, n.Hit_R)) {
				n.setNpcAction(HeroData.heroAtk, false, false);
				if (flag) {
					if (( (show.isBom = (Utils.getRandom(0, 100) < ((XuanGuan.data.heroAtk + 15) * 2) ? true : false )))) {
						switch (orientation) {
						case 2:
							n.spMain.move(-speedMain * 2, 0);
							break;
						case 3:
							n.spMain.move(speedMain * 2, 0);
							break;
						}
					}
				} else {
					if ((show.isBom = (Utils.getRandom(0, 100) < 15 ? true : false))) {
						switch (orientation) {
						case 2:
							n.spMain.move(-speedMain * 2, 0);
							break;
						case 3:
							n.spMain.move(speedMain * 2, 0);
							break;
						}
					}
				}
				isAtk_ = true;
				sShow.doubleHitAdd();
			}
		}

		return isAtk_;
	}

	/**
	 * Runs at the continuation frames of the fist combo. A newly selected weapon switches to a
	 * weapon swing. Otherwise one queued hit is used, a saved kick press (3) switches to the kick
	 * combo, and any other case restarts at a random punch. Because atkCount is decremented first,
	 * the combo continues only when a second press raised it to 2.
	 */
	private void setAction() {
		weaponIndex = Map.bring[Map.weapIndex];
		if (weaponIndex != EMPTY_HAND) {
			doubleHit_Type = 4;
			atkCount = 1;
			setWeapon();
		} else {
			if (action_place == 2 || action_place == 3) {
				orientation = action_place;
			}
			atkCount--;
			if (doubleHit_Save == 1 || doubleHit_Save == -10) {
				doubleHit_Type = 1;
				int temp = Utils.getRandom(0, 10);
				if (temp < 4) {
					spMain.setFrame(-1);
				} else if (temp < 8) {
					spMain.setFrame(10);
				} else if (temp < 10) {
					spMain.setFrame(26);
				}
			} else if (doubleHit_Save == 3) {
				ARPG_Acion = 3;
				doubleHit_Type = 3;
				addDefense();
			}
			if (atkCount <= 0) {
				atkCount = 0;
				setAtkAtion();
			}
		}
	}

	/**
	 * Clears every combo flag. If the run input is still held, the hero keeps walking in that
	 * direction; otherwise it goes idle.
	 */
	private void setAtkAtion() {
		isActionEnding = false;
		ARPG_Acion = 4;
		isFistn = false;
		atkCount = 0;
		doubleHit_Type = -1; // 重置连击动画类型
		isARPG_Acion = false;
		if (!is_UndoRunState) {
			action_place = 4;
		} else {
			orientation = action_place;
		}
		weaponIndex = Map.bring[Map.weapIndex];
		oldSave();
	}

	/**
	 * Button handler, where -1 means release. During a combo, pressing the same button queues one
	 * more hit (at most 2), and a different button is saved for setAction, except during a weapon
	 * swing. During a jump only a release (4) or a jump press (2) is recorded. Otherwise the
	 * action starts at once, and a release while isFistn is set locks the hero into finishing the
	 * combo.
	 */
	public void setIsARPG_Acion(byte ID) {
		if (!isFly) {
			if (isActionEnding) {
				if (ID != -1) {
					if (doubleHit_Type != 0) {
						if (doubleHit_Type != ID) {
							if (doubleHit_Type != 4) {
								doubleHit_Save = ID;
							}
						} else {
							if (doubleHit_Type == 1) {
								ismove = 0;
								if (atkCount < 2) {
									atkCount++;
								}
							} else if (doubleHit_Type == 3) {
								ismove = 0;
								if (atkCount < 2) {
									atkCount++;
								}
							}
						}
					}
				}
			}
			if (isJump || isActionEnding) {
				if (isJump) {
					if (ID == -1) {
						ARPG_Acion = 4;
					} else if (ID == 2) {
						ARPG_Acion = 2; // 备份
					}
				}
			} else {
				ARPG_Acion = ID;
				if (ID == -1) {
					isARPG_Acion = false;
					if (action_place == 3 || action_place == 2) {
						ismove = 1;
					}
					group_ACTION = -1;
					if (!isFistn == true) {
						oldSave();
					} else {
						isActionEnding = true;
						ismove = 0;
						atkCount = 2;
					}
				} else {
					isARPG_Acion = true;
					getGroupAction();
				}
			}
		}
	}

	/**
	 * Refused during grace ticks, jump preparation, invincibility or death. Otherwise it cancels
	 * any combo and grounds the hero, and returns true only when a new flight starts.
	 */
	public boolean setFly(byte index) {
		if (invincibleCount == -1 && !isJumpPrepare && !isInvincible
				&& !isDie) {
			ismove = 0;
			float facey = map_Hit - spMain.getY();
			isActionEnding = false;
			isFistn = false;
			atkCount = 0;
			isARPG_Acion = false;
			ARPG_Acion = 4;
			spMain.move(0, facey);
			
			if (!isFly) {
				spOri = index;
				isFly = true;
				setGameImage(Menu_Help.hero_Fly, new int[] { 0, 0, 0, 1, 1, 1,
						2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
						3, 4, 4, 4, 4, 5, 5, 5, 6, 6, 7, 7 });
				return true;
			}
		}
		return false;
	}

	/**
	 * Resets hero state only when a jump is in progress; SnakeView.replace runs in every case.
	 */
	public void setReplce() {
		if (isJump) {
			isJumpPrepare = false;
			isFly = false;
			isActionEnding = false;
			isFistn = false;
			atkCount = 0;
			isARPG_Acion = false;
			ARPG_Acion = 4;
			group_ACTION = 4;
			isJump = false;
			ismove = 0;
			spMain.setPosition(0, super.map_Hit);
			invincibleCount = -1;
			isFail = false;
			spMain.setBitmap_move();
			spMain.recoverIndex();
			cs_Temp = 0;
			isARPG_Acion = false;
			is_UndoRunState = false;
			is_UndoAtkState = false;
			action_place = 4;
			isHeight = false;
			setAtkAtion();
			hero_x = spMain.getX();
			hero_y = spMain.getY();
		}
		SnakeView.replace();
	}

	/**
	 * Full reset for a new stage: map origin zeroed, hp full, meter empty, all statuses and combo
	 * state cleared.
	 */
	public void setWin() {
		Map.map_x = 0;
		Map.map_y = 0;
		Map.map_w = 0;
		Map.map_h = 0;
		isJumpPrepare = false;
		isFly = false;
		isActionEnding = false;
		isFistn = false;
		atkCount = 0;
		isARPG_Acion = false;
		ARPG_Acion = 4;
		group_ACTION = 4;
		isJump = false;
		isDie = false;
		HeroData.heroHp = HeroData.heroHpMax;
		HeroData.heroUpPom = 0;
		ismove = 0;
		isBleed = false;
		isBom = false;
		swimCount = 0;
		isSwim = false;
		spMain.setPosition(0, super.map_Hit);
		spOri = 0;
		invincibleCount = -1;
		isFail = false;
		spMain.setBitmap_move();
		spMain.recoverIndex();
		cs_Temp = 0;
		isARPG_Acion = false;
		is_UndoRunState = false;
		is_UndoAtkState = false;
		action_place = 4;
		isHeight = false;
		setAtkAtion();
		SnakeView.replace();
	}

	/**
	 * With an extra NPC, builds a new array with it first. For example, 3 NPCs become [n, npc0,
	 * npc1, npc2]. With n null the caller's array itself is kept.
	 */
	public void setNpc(NpcARPG[] npc, NpcARPG n) {
		if (n == null) {
			this.npc = npc;
		} else {
			this.npc = new NpcARPG[npc.length + 1];
			for (int i = 0; i < this.npc.length; i++) {
				if (i == 0) {
					this.npc[i] = n;
				} else {
					this.npc[i] = npc[i - 1];
				}
			}
		}
	}

	/**
	 * Applies only outside the swim cooldown and while the hero is vulnerable. It cancels jumps
	 * and combos, grounds the hero and shows the idle pose.
	 */
	public void setIsSwim() {
		if (swimCount == 0) {
			if (!isDie && invincibleCount == -1
					&& !isJumpPrepare) {
				if (!isInvincible && !isFly) {
					isJump = false;
					ismove = 0;
					float facey = map_Hit - spMain.getY();
					isActionEnding = false;
					isFistn = false;
					atkCount = 0;
					isARPG_Acion = false;
					ARPG_Acion = 4;
					spMain.move(0, facey);
					heroWait();
					isSwim = true;
 
				}
			}
		}
	}

	/**
	 * Both facings place the effect at the given point; other orientations show nothing.
	 */
	public void setShowDown(float hit_Left, float hit_Top) {
		switch (orientation) {
		case 2:
			show.setIsShow(true, hit_Left, hit_Top, orientation);
			break;
		case 3:
			show.setIsShow(true, hit_Left, hit_Top, orientation);
			break;
		}
	}

	public void setis_UndoRunState(boolean b) {
		is_UndoRunState = b;
	}

	public void setis_UndoAtkState(boolean b) {
		is_UndoAtkState = b;
	}

	/**
	 * The magic effect is drawn only while the special skill keeps the hero invincible.
	 */
	public void showAtk(Canvas canvas) {
		if (isInvincible) {
			magicShow.showDraw(canvas);
		}
		show.showDraw(canvas);
	}

}
