/*
 * Runs one enemy or boss that fights the hero on a horizontal map. Each tick, deal() rebuilds the
 * hit box and the hero's position, checks whether the current attack frame should strike the hero,
 * and advances the animation. A per-type routine then picks the next Action and Direction, and
 * Action() runs it. Action is a small state machine (wait, move, attack, recoil, knocked down, get
 * up, restore); most transitions wait for ismove() and set isChange so the new bitmap set is
 * applied. Damage arrives through setNpcAction, setIsBleed and setIsBoom, and death_fly pays out
 * drops, score and rewards before setInit clears state. One object is reused across spawns via
 * addNewNpc, and draw() paints the body, health bars and effects whose counters advance per draw
 * call.
 */
package com.belbezo.shougame.action.Imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.game.s.saisdj.game.SnakeView;
import com.belbezo.shougame.action.ARPG;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.effect.Prop;
import com.belbezo.shougame.effect.PropGather;
import com.belbezo.shougame.gamesave.AchieveData;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.InfiniteEnd;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * Animation state (spMain, the paint p, speedMain, setGameImage) is inherited from ARPG; this
 * class adds the fighting rules. Per-life fields are filled again by addNewNpc and cleared by
 * setInit, so a new field that must not survive a respawn belongs in both places.
 */
public class NpcARPG extends ARPG {

	/**
	 * Type codes stored in name. They select graphics in chooseNpc, AI in deal_action, and sounds,
	 * rewards and score elsewhere. Codes 10 to 15 are not used, so name <= 16 covers every regular
	 * type and name >= 17 every boss.
	 */
	public static final byte NPC1 = 1;
	public static final byte NPC2 = 2;
	public static final byte NPC3 = 3;
	public static final byte NPC4 = 4;
	public static final byte NPC5 = 5;
	public static final byte NPC6 = 6;
	public static final byte NPC7 = 7;
	public static final byte NPC8A = 8;
	public static final byte NPC8B = 9;
	public static final byte NPC8C = 16;

	public static final byte BOSS1 = 17;
	public static final byte BOSS2 = 18;
	public static final byte BOSS3 = 19;
	public static final byte BOSS4 = 20;
	public static final byte BOSS5 = 21;

	/**
	 * Public Action codes; together with the private WAIT, MOVE, GETUP and RESTORE below they make
	 * up every state that Action() switches on.
	 */
	public static final byte ATK = 3;
	public static final byte ATKHIT = 4;
	public static final byte GETDOWN = 5;

	private final int WAIT = 1;
	private final int MOVE = 2;
	private final int GETUP = 6;
	private final int RESTORE = 7;

	/**
	 * dealNotify compares passCount++ before incrementing, so a pause lasts 61 calls (counts 0 to
	 * 60).
	 */
	private static final int PassTime = 60; // 原地停留的帧数

	/**
	 * Holds Hp, Hp_Max and combat stats, filled by gradeInit. gradeInit reads isElite, so elite
	 * status must be settled before it runs.
	 */
	public final NpcGrade grade; // Npc属性信息
	public byte name;
	public boolean isShow; // 是否显示
	public boolean isDie; // 是否死亡
	public boolean isDown; // 是否倒下
	/**
	 * Besides the facing, it sets the sign of every horizontal offset: attack boxes, effects,
	 * recoil and knock-up movement are all mirrored on it.
	 */
	private byte Direction; // 方向 左 = 2 右 = 3
	public boolean isTalk; // 是否已经讲话
	public boolean isShowHead; // 是否显示boss头像和血条

	/**
	 * Quarter of the screen width; the forced walks in action_npc4 and action_npc7 end once the
	 * NPC is this far past the hero.
	 */
	private final float screen4 = MyGameCanvas.SCREEN_WIDTH / 4;
	private int Action; // 动作 1.等待 2.移动 3.攻击 4.受击 5.倒下 6.起身 7.恢复

	public static final int Effect_Fly = 1; // 特殊效果 Nub_Effect = 1 时 浮空
	public static final int Effect_Giddy = 2; // 特殊效果 Nub_Effect = 2 时 眩晕
	public static final int Effect_Bleed = 3; // 特殊效果 Nub_Effect = 3 时 流血

	/**
	 * Static, so one value is shared by all NPCs. AtkR_change clears it and may set it in the same
	 * call that hands it to heroByAtk, so one NPC's effect never carries into another's strike.
	 */
	public static int Nub_Effect = 0; // 当前攻击帧的特殊效果

	/**
	 * Drop list rolled by romPro at spawn. death_fly places it, adds it to PropGather.listp and
	 * sets it back to null.
	 */
	private Prop[] prop = null; // Npc掉落的道具

	private float hero_x; // hero人物x轴坐标

	/**
	 * Added to spMain.getX() in getX(), so every distance test and box uses this point inside the
	 * image instead of the sprite's left edge.
	 */
	public float Npc_Variable; // Npc精灵x轴坐标的偏移

	private Paint peliet = new Paint(); // 精英画笔
	private Matrix ma = new Matrix(); // 精英光效矩阵
	private boolean isChange = true; // 图片切换的标识
	public boolean isBoss;

	/**
	 * Screen width minus 200 scaled units; a hurt boss farther than this from the hero may stop to
	 * heal.
	 */
	private float Half = MyGameCanvas.SCREEN_WIDTH - Utils.getContentW800(200.0f);

	/**
	 * The hero this NPC fights. Its position and HIT_R are read here, and it is changed through
	 * heroByAtk, heroMove, addPom and setReplce.
	 */
	private HeroARPG arpg;

	// Npc精灵的图片信息
	private Bitmap[] bitmap_atk1;
	private Bitmap[] bitmap_atk2;
	private Bitmap[] bitmap_go;
	private Bitmap[] bitmap_wait;
	private Bitmap[] bitmap_down;
	private Bitmap[] bitmap_up;
	private Bitmap[] bitmap_back;
	private Bitmap[] bitmap_restore;
	private Bitmap bitmap_head;

	// Npc精灵的图片帧数变化信息
	private int[] nub_atk1;
	private int[] nub_atk2;
	private int[] nub_go;
	private int[] nub_wait;
	private int[] nub_down;
	private int[] nub_up;
	private int[] nub_back; // 反震帧数
	private int[] nub_restore;

	// hp血量信息
	public boolean Hp_kind; // 是否有血条标识
	/**
	 * Hit box offsets: npc_HitL is the distance from getX() to the left edge, npc_HitR the width,
	 * npc_HitT the top below getY() and npc_HitB the height (see hitInit).
	 */
	private float npc_HitL;
	private float npc_HitR;
	private float npc_HitT;
	private float npc_HitB;
	/**
	 * Attack profiles 1 to 4: R is the width, T the top below getY() and B the height. AtkR_1 to
	 * AtkR_4 copy one profile into npc_AtkR, npc_AtkT and npc_AtkB, which atkInit reads.
	 */
	private float npc_AtkR1;
	private float npc_AtkT1;
	private float npc_AtkB1;
	private float npc_AtkR2;
	private float npc_AtkT2;
	private float npc_AtkB2;
	private float npc_AtkR3;
	private float npc_AtkT3;
	private float npc_AtkB3;
	private float npc_AtkR;
	private float npc_AtkT;
	private float npc_AtkB;
	private float npc_AtkR4;
	private float npc_AtkT4;
	private float npc_AtkB4;
	// 长距离偏移
	private float Atk_remote; // Npc长距离偏移
	// 血条偏移值
	private float Hp_x;
	/**
	 * Hp_x is half the overhead bar's width and Hp_y its height, both taken from
	 * Menu_Help.npc_Hp[1] in addNewNpc; bossHp_w and bossHp_h size the boss bar fill.
	 */
	private float Hp_y;
	private float bossHp_w;
	private float bossHp_h;
	// 恢复特效偏移值
	private float Restore_Offset;
	private float Restore_y;
	// 流血特效偏移值
	private float bleed_Offset;

	/**
	 * This NPC's cursor into the shared Map.Random table; NPCs with equal cursors read the same
	 * entries.
	 */
	private int Random_Index = 0;

	/**
	 * true selects bitmap_atk1 in atkNpc; setNpcAction sets it from the parity of atkHeroCount
	 * after each hit.
	 */
	public boolean isChangeATK = false; // 切换两种攻击动作的标识
	/**
	 * hit_Action reads the value from before the current hit, because setNpcAction increments it
	 * afterwards. Several regular types wrap it at 6, bosses at 8, and setInit zeroes it.
	 */
	public byte atkHeroCount; // 被主角攻击的次数
	public boolean isElite; // 是不是精英
	/**
	 * spC counts calls and spM is the step divisor: when spM is non-zero, attack animations
	 * advance only once every spM + 1 calls (see NpcnextFrame).
	 */
	private int spC;
	private int spM;

	/**************************** 反弹特效 *******************************/
	private float Rebound_x = Utils.getContentW800(50.0f);
	private float Rebound_y = Utils.getContentH480(50.0f);
	private int Rebound_Index = 0;

	/**************************** 恢复特效 *******************************/
	private int Restore_Index = 0;
	/**
	 * Counts restore draw calls; draw_restore paces its images from it and draw_symbol blinks its
	 * icon from it.
	 */
	private int Nub_Restore = 0;

	/**************************** 音效 *******************************/
	private SoundPool soundPool;

	/**************************** 特效偏移信息 ******************************/
	/**
	 * sling_left 左偏移
	 * sling_right 右偏移
	 * sling_y
	 */
	private float sling_left = Utils.getContentW800(955.0f);
	/**
	 * drawBitmap places an image by its top-left corner, so the left-facing offset is subtracted
	 * from getX() and the right-facing one added; the two values differ because of that.
	 */
	private float sling_right = Utils.getContentW800(120.0f);
	private float sling_y = Utils.getContentH480(55.0f);

	/**
	 * Laser_left 左偏移
	 * Laser_right 右偏移
	 * Laser_y
	 */
	private float Laser_left = Utils.getContentW800(900.0f);
	private float Laser_right = Utils.getContentW800(75.0f);
	private float Laser_y = Utils.getContentH480(100.0f);

	/**
	 * WindLeg_left 左偏移
	 * WindLeg_right 右偏移
	 * WindLeg_y
	 */
	private float WindLeg_left1 = Utils.getContentW800(162.0f);
	private float WindLeg_right1 = Utils.getContentW800(63.0f);
	private float WindLeg_y1 = Utils.getContentH480(158.0f);
	private float WindLeg_left2 = Utils.getContentW800(206.0f);
	private float WindLeg_right2 = Utils.getContentW800(116.0f);
	private float WindLeg_y2 = Utils.getContentH480(56.0f);

	/**
	 * FlameFist_left 左偏移
	 * FlameFist_right 右偏移
	 * FlameFist_y
	 */
	private float FlameFist_left1 = Utils.getContentW800(230.0f);
	private float FlameFist_right1 = Utils.getContentW800(230.0f);
	private float FlameFist_y1 = Utils.getContentH480(50.0f);
	private float FlameFist_left2 = Utils.getContentW800(200.0f);
	private float FlameFist_right2 = Utils.getContentW800(180.0f);
	private float FlameFist_y2 = Utils.getContentH480(45.0f);

	/**
	 * Earthquake_left 左偏移
	 * Earthquake_right 右偏移
	 * Earthquake_y
	 */
	private float Earthquake_left = Utils.getContentW800(295.0f);
	private float Earthquake_right = Utils.getContentW800(130.0f);
	private float Earthquake_y = Utils.getContentW800(150.0f);

	/**************************** Npc透明度 *******************************/
	private int NpcAphla = 255;

	/**************************** Npc强制移动标识 *******************************/
	private boolean isEnforceMove = false; // 强制移动
	/**
	 * Set when type 4 or 7 reaches a map edge outside its pause. It then walks back inward until
	 * it is a quarter screen past the hero.
	 */
	private boolean isEnforceLeft = false; // 强制向左 地图的右边
	private boolean isEnforceRight = false; // 强制向右 地图的左边

	/**
	 * Lets action_npc7 pick a retreat direction only once per attack cycle; AtkR_change clears it
	 * on each laser strike frame.
	 */
	private boolean isPass = false;

	/**************************** 原地停留 *******************************/
	private boolean isOnMove;
	/**
	 * Ticks spent in the post-attack pause of types 4 and 7. isOnMove marks that pause and also
	 * switches their AI to random wandering.
	 */
	private int passCount = 0;

	/**************************** 火拳攻击 *******************************/
	private int FlameFistIndex = 0;

	/**************************** 普通攻击 *******************************/

	public final RectF Hit_R = new RectF(); // 碰撞矩形

	/**
	 * Rebuilt by atkInit only on strike frames, so between strikes it still holds the last
	 * strike's box.
	 */
	public final RectF Atk_R = new RectF(); // 攻击碰撞矩形

	/**************************** npc4 炮弹 *******************************/

	private boolean isFire2 = false;

	/**************************** npc7 激光 *******************************/

	private boolean isFire1 = false;

	/**************************** 风腿攻击 *******************************/

	private boolean isWindLeg1 = false;
	private boolean isWindLeg2 = false;
	/**
	 * Shared by both wind-leg effects; each runs until this count reaches 6.
	 */
	private int Nub_WindLeg = 0;

	/**************************** 火拳攻击 *******************************/

	private boolean isFlameFist1 = false;
	private boolean isFlameFist2 = false;

	/**************************** 反弹攻击 *******************************/

	private boolean isRebound = false;

	/**************************** 地震攻击 *******************************/

	private boolean isEarthquake = false;
	private int Earthquake_Index = 0;
	private int Nub_Earthquake = 0;

	// 边界移动信息
	private boolean isGoLeft = true; // 能否向左移动
	/**
	 * Updated by AbleToWalk only for the side the NPC faces; move() refuses to step while the flag
	 * for that side is false.
	 */
	private boolean isGoRight = true; // 能否向右移动

	/**************************** 攻击中出现眩晕 *******************************/

	private boolean isDizzy = false;

	/**************************** 攻击中出现流血 *******************************/

	private boolean isBleed = false;
	/**
	 * Bleed_Index picks one of two bleed images, Nub_Bleed counts toward the 200-call duration,
	 * and Nub_bleed paces the image swap every 5 calls.
	 */
	private int Bleed_Index = 0;
	private int Nub_Bleed = 0;
	private int Nub_bleed = 0;

	/**************************** npc攻击计数 *******************************/

	private byte isNake;

	/**************************** npc飞 *******************************/

	public boolean isFly = false; // 是否浮空
	/**
	 * While true, NpcnextFrame holds the animation so fly_Action can move the body on one frame,
	 * and setNpcAction applies only Hp loss.
	 */
	public boolean isStopFly = false; // 是否停止浮空
	/**
	 * Knock-up phase: true while rising, false while falling. fly_Nub counts the rising steps, so
	 * the fall takes the same number.
	 */
	private boolean isUp = true;
	/**
	 * Feet-line height (getStandY) where rising stops: five eighths of the screen height, measured
	 * from the top.
	 */
	private float fly_Height = MyGameCanvas.SCREEN_HEIGHT * 5 / 8;
	private int fly_Nub = 0;

	/**************************** Npc倒下去后的Pom *******************************/
	private int NPCPOM = 50;

	/***************************** 是否随意游走 ************************************/
	private boolean isDrive;

	/**
	 * Number of wander decisions made; once it passes 20, each new decision may turn wandering
	 * off.
	 */
	private byte onCount;
	private byte byAtkHeroCount = 0;

	/***************************** npc是否奔跑 ************************************/
	private boolean isRun;
	/**
	 * When true, the flee check in action_npc2/3/5/6/8 is skipped and the NPC fights. It is set by
	 * chance in dealRun and setNpcAction and cleared on every strike frame.
	 */
	private boolean isForce;

	/***************************** npc走的速度 ************************************/
	private byte speedCount = 10;
	/**
	 * Ticks since the last wander decision. A new decision comes when this reaches speedCount,
	 * which is rerolled with Utils.getRandom(5, 20), plus 20 when the roll is WAIT.
	 */
	private byte onSpeed;

	/***************************** 死亡音效是否已播放 ************************************/
	private boolean isPlayDie;

	/**
	 * Creates the grade and a first SoundPool. It marks a regular type elite when Map.ONPASS is a
	 * multiple of 3, then configures everything through addNewNpc with isBoss false. isElite is
	 * set first because romPro, run inside addNewNpc, rolls elite drops from it.
	 */
	protected NpcARPG(Context context, HeroARPG arpg, int Count, Bitmap[] bitmap,
			int changeSpace, boolean isLoop, byte name, boolean isDown,
			int[] filter, int X, int Y, int Action, byte Direction) {
		super(context, Count, bitmap, changeSpace, isLoop, filter);
		grade = new NpcGrade();
		this.arpg = arpg;
		// addSound, reached through addNewNpc, releases this pool and builds the one that is
		// actually played.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		if (Map.ONPASS % 3 == 0 && name <= 16) {
			isElite = true;
		}
		addNewNpc(bitmap, changeSpace, isLoop, name, isDown, filter, X, Y,
				Action, Direction, false);
	}

	/**
	 * Builds a drop of kind index with a fixed size pair per kind, passed to Prop's constructor.
	 * Kinds 1 to 13 are mapped; any other index yields null.
	 */
	private Prop PropWH(byte index) {
		Prop p = null;
		switch (index) {
		case 1:
			p = new Prop(110, 16, index);
			break;
		case 2:
			p = new Prop(66, 18, index);
			break;
		case 3:
			p = new Prop(64, 29, index);
			break;
		case 4:
			p = new Prop(98, 11, index);
			break;
		case 5:
			p = new Prop(84, 22, index);
			break;
		case 6:
			p = new Prop(54, 26, index);
			break;
		case 7:
			p = new Prop(53, 17, index);
			break;
		case 8:
			p = new Prop(90, 60, index);
			break;
		case 9:
			p = new Prop(70, 45, index);
			break;
		case 10:
			p = new Prop(70, 50, index);
			break;
		case 11:
			p = new Prop(58, 40, index);
			break;
		case 12:
			p = new Prop(58, 40, index);
			break;
		case 13:
			p = new Prop(58, 40, index);
			break;
		}
		return p;
	}

	/**
	 * Sets the reward passed to arpg.addPom when this NPC dies; an unlisted name keeps the
	 * previous value, 50 at first.
	 */
	private void addNpcPom() {
		switch (name) {
		case 1:
			NPCPOM = 50;
			break;
		case 2:
			NPCPOM = 35;
			break;
		case 3:
			NPCPOM = 60;
			break;
		case 4:
			NPCPOM = 40;
			break;
		case 5:
			NPCPOM = 30;
			break;
		case 6:
			NPCPOM = 30;
			break;
		case 7:
			NPCPOM = 60;
			break;
		case 8:
			NPCPOM = 40;
			break;
		case 9:
			NPCPOM = 45;
			break;
		case 16:
			NPCPOM = 45;
			break;
		case 17:
			NPCPOM = 100;
			break;
		case 18:
			NPCPOM = 150;
			break;
		case 19:
			NPCPOM = 200;
			break;
		case 20:
			NPCPOM = 250;
			break;
		case 21:
			NPCPOM = 250;
			break;
		}
	}

	/**
	 * Releases any old pool, then loads four samples in a fixed order. The play calls in this
	 * class address them as IDs 1 to 4: 1 on taking damage, 2 and 3 on strike frames, 4 on death.
	 * Type 1 and the bosses have their own sets; other regular types share one, with type 4 and
	 * type 7 loading their own attack sample in slot 2.
	 */
	private void addSound() {
		if (soundPool != null)
			soundPool.release();
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		if (name == 1) {
			soundPool.load(MyGameCanvas.context, R.raw.npc_nv_aida, 0);
			soundPool.load(MyGameCanvas.context, R.raw.npc_nv_quanda, 0);
			soundPool.load(MyGameCanvas.context, R.raw.npc_nv_jiaoti, 0);
			soundPool.load(MyGameCanvas.context, R.raw.npc_nv_siwang, 0);
		} else if (name <= 16) {
			soundPool.load(MyGameCanvas.context, R.raw.npc_aida, 0);
			if (name == 4 || name == 7) {
				if (name == 4) {
					soundPool.load(MyGameCanvas.context, R.raw.npc_qiang, 0);
				} else {
					soundPool.load(MyGameCanvas.context, R.raw.npc_dangong, 0);
				}
			} else {
				soundPool.load(MyGameCanvas.context, R.raw.npc_gongji, 0);
			}
			soundPool.load(MyGameCanvas.context, R.raw.npc_daodi, 0);
			soundPool.load(MyGameCanvas.context, R.raw.npc_siwang, 0);
		} else if (name > 16) {
			soundPool.load(MyGameCanvas.context, R.raw.bossaida, 0);
			soundPool.load(MyGameCanvas.context, R.raw.bossquanda, 0);
			soundPool.load(MyGameCanvas.context, R.raw.bossjiaoti, 0);
			soundPool.load(MyGameCanvas.context, R.raw.bosssiwang, 0);
		}
	}

	/**
	 * Recoil after a hit, shown with bitmap_back. When the last recoil frame (nub_back.length - 1)
	 * is reached, type 1 and the bosses go straight to ATK as a counter, and every other type goes
	 * to MOVE. isChange = true lets the next state apply its graphics.
	 */
	private void atkHit() { // npc受击后的反震动作
		int index = spMain.getFrame(); // 获取当前帧
		switch (name) {
		case 1:
			setGameImage(bitmap_back, nub_back);
			// Type 1 on recoil frame 1: if its body does not touch the hero, it slides PE5 along
			// Direction's sign. If it does, it reflects the blow: the hero loses 100 Hp, is pushed
			// PE50 away, and draw_Rebound1 shows the flash.
			if (index == 1) {
				if (!isHit(Hit_R)) {
					switch (Direction) {// 没有碰撞时后退
					case 2:
						spMain.move(-Utils.PE5, 0.0f);
						break;
					case 3:
						spMain.move(Utils.PE5, 0.0f);
						break;
					}
				} else {
					isRebound = true;
					HeroData.heroHp -= 100;
					switch (Direction) {// 碰撞时把主角弹开
					case 2:
						arpg.heroMove(-Utils.PE50, 0.0f);
						break;
					case 3:
						arpg.heroMove(Utils.PE50, 0.0f);
						break;
					}
				}
			} else if (index == nub_back.length - 1) {
				this.Action = ATK;
				isChange = true;
			}
			break;
		case 2:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 3:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 4:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 5:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 6:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 7:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 8:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 9:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 16:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = MOVE;
				isChange = true;
			}
			break;
		case 17:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = ATK;
				isChange = true;
			}
			break;

		case 18:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = ATK;
				isChange = true;
			}
			break;
		case 19:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = ATK;
				isChange = true;
			}
			break;
		case 20:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = ATK;
				isChange = true;
			}
			break;
		case 21:
			setGameImage(bitmap_back, nub_back);
			if (index == nub_back.length - 1) {
				this.Action = ATK;
				isChange = true;
			}
			break;
		}
	}

	/**
	 * Current elite glow alpha, kept equal to peliet's alpha by dealEliet.
	 */
	private int aphla = 255;

	/**
	 * true while the glow is dimming, false while it brightens.
	 */
	private boolean isLight;

	/**
	 * Pulses the elite glow between 100 and 255 in steps of 5, about 31 calls each way. Starting
	 * at 255 with isLight false, the first call only flips isLight.
	 */
	private void dealEliet() {
		if (isElite) {
			if (isLight) {
				if (aphla > 100) {
					peliet.setAlpha(aphla -= 5);
				} else {
					isLight = false;
				}
			} else {
				if (aphla < 255) {
					peliet.setAlpha(aphla += 5);
				} else {
					isLight = true;
				}
			}
		}
	}

	/**
	 * When either attack animation ends, it shows the wait graphics, sets isOnMove and clears
	 * isChange, so atkNpc and deal_Bullet4/7 leave the pose alone. After PassTime it returns to
	 * MOVE with isChange set again.
	 */
	private void dealNotify() { // npc4 npc7 攻击后原地停留
		if (name == 4 || name == 7) {
			if (isOnMove) { // 停留中
				if (passCount++ == PassTime) {
					passCount = 0;
					isOnMove = false;
					isChange = true;
					Action = MOVE;
				}
			} else if (spMain.isLastFrame(bitmap_atk1)
					|| spMain.isLastFrame(bitmap_atk2)) { // 攻击结束
				setGameImage(bitmap_wait, nub_wait);
				isOnMove = true;
				Action = WAIT;
				isChange = false;
			}
		}
	}

	/**
	 * Story mode only, bosses with name 18 and up, once per spawn. When the bottom-right corner of
	 * the hit box enters Utils.SCREEN_RF, it places the speech bubble 135 by 28 scaled units
	 * up-left of the sprite. It then clears MyGameCanvas.ismove, notifies the hero and SnakeView,
	 * and starts Map.dealTalkText.
	 */
	private void dealTalk() { // 对话
		if (!Map.isInfinite) {
			if (name >= 18) {
				if (!isTalk) {
					if (Utils.SCREEN_RF.contains(this.Hit_R.right,
							this.Hit_R.bottom)) {
						Map.bossTalkX = spMain.getX()
								- Utils.getContentW800(135);
						Map.bossTalkY = spMain.getY()
								- Utils.getContentH480(28);
						isTalk = true;
						MyGameCanvas.ismove = false;
						arpg.setReplce();
						SnakeView.isONTALK = true;
						Map.dealTalkText();
					}
				}
			}
		}
	}

	/**
	 * Static and computed when the class loads, so Menu_Help.hero_alone[8] has to be loaded before
	 * NpcARPG is first used.
	 */
	private static final float off_x = Utils
			.getContentW800(Menu_Help.hero_alone[8].getWidth() / 2);
	private static final float off_y = Utils.getContentH480(55);

	/**
	 * Draws Menu_Help.hero_alone[8] behind an elite, centred on getX() and raised off_y above the
	 * feet line, with the pulsing peliet alpha.
	 */
	private void drawEliet(Canvas canvas) {
		if (isElite) {
			ma.set(Utils.m);
			ma.postTranslate(getX() - off_x, getStandY() - off_y);
			canvas.drawBitmap(Menu_Help.hero_alone[8], ma, peliet);
		}
	}

	/**
	 * Endless-mode score for a kill: a base per type plus Map.infiniteCount, times 1.5 for elites,
	 * truncated. Example: type 3 at infiniteCount 10 gives 70, or 105 if elite.
	 */
	private int getDiePoint() {
		int point = 0;
		switch (name) {
		case 1:
			point = 50 + Map.infiniteCount;
			break;
		case 2:
			point = 40 + Map.infiniteCount;
			break;
		case 3:
			point = 60 + Map.infiniteCount;
			break;
		case 4:
			point = 55 + Map.infiniteCount;
			break;
		case 5:
			point = 30 + Map.infiniteCount;
			break;
		case 6:
			point = 31 + Map.infiniteCount;
			break;
		case 7:
			point = 65 + Map.infiniteCount;
			break;
		case 8:
			point = 32 + Map.infiniteCount;
			break;
		case 9:
			point = 34 + Map.infiniteCount;
			break;
		case 16:
			point = 35 + Map.infiniteCount;
			break;
		case 17:
			point = 100 + Map.infiniteCount;
			break;
		case 18:
			point = 110 + Map.infiniteCount;
			break;
		case 19:
			point = 120 + Map.infiniteCount;
			break;
		case 20:
			point = 130 + Map.infiniteCount;
			break;
		case 21:
			point = 150 + Map.infiniteCount;
			break;
		}
		return isElite ? (int) (point * 1.5) : point;
	}

	/**
	 * Lays 1 to 5 drops in a row around getX() using each drop's width getWH(0), each at the feet
	 * line shifted by a random amount from Utils.getRandom. Odd counts centre the middle drop on
	 * getX(); even counts put the gap between the two middle drops there. Example: three drops 40,
	 * 60 and 40 wide with getX() 300 start at 230, 270 and 330.
	 */
	private void getPropPlace(Prop[] p) {
		float x = getX();
		switch (p.length) {
		case 1:
			x -= p[0].getWH(0) / 2.0f;
			p[0].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			break;
		case 2:
			x -= p[0].getWH(0);
			p[0].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX();
			p[1].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			break;
		case 3:
			x -= p[0].getWH(0) + p[1].getWH(0) / 2.0f;
			p[0].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() - p[1].getWH(0) / 2.0f;
			p[1].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() + p[1].getWH(0) / 2.0f;
			p[2].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			break;
		case 4:
			x -= p[0].getWH(0) + p[1].getWH(0);
			p[0].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() - p[1].getWH(0);
			p[1].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX();
			p[2].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() + p[2].getWH(0);
			p[3].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			break;
		case 5:
			x -= p[0].getWH(0) + p[1].getWH(0) + p[2].getWH(0) / 2.0f;
			p[0].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() - p[1].getWH(0) - p[2].getWH(0) / 2.0f;
			p[1].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() - p[2].getWH(0) / 2.0f;
			p[2].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() + p[2].getWH(0) / 2.0f;
			p[3].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			x = getX() + p[2].getWH(0) / 2.0f + p[3].getWH(0);
			p[4].setPropPosition(x,
					getStandY()
							- Utils.getRandom((int) (Utils.PE5 - Utils.PE5),
									(int) (-Utils.PE10 - Utils.PE20)));
			break;
		}
	}

	/**
	 * Plays the knock-down. For the listed types, a knock-down that leaves Hp above 0 returns to
	 * MOVE at a type-specific frame, and fly_Action launches the knock-up at another frame. Types
	 * 4, 7 and the bosses only play the animation; death_fly finishes a death at the last frame.
	 */
	private void getdown() {
		int index = spMain.getFrame(); // 获取帧
		setGameImage(bitmap_down, nub_down);
		switch (name) {
		case 1:
			if (index == 13 && grade.Hp > 0)
				Action = MOVE;
			fly_Action(0, bitmap_down);
			break;
		case 2:
			if (index == 14 && grade.Hp > 0)
				Action = MOVE;
			fly_Action(2, bitmap_down);
			break;
		case 3:
			if (index == 14 && grade.Hp > 0)
				Action = MOVE;
			fly_Action(2, bitmap_down);
			break;
		case 5:
			if (index == 11 && grade.Hp > 0) {
				Action = MOVE;
			}
			fly_Action(1, bitmap_down);
			break;
		case 6:
			if (index == 15 && grade.Hp > 0) {
				Action = MOVE;
			}
			fly_Action(2, bitmap_down);
			break;
		case 8:
			if (index == 16 && grade.Hp > 0)
				Action = MOVE;
			fly_Action(3, bitmap_down);
			break;
		case 9:
			if (index == 16 && grade.Hp > 0)
				Action = MOVE;
			fly_Action(3, bitmap_down);
			break;
		case 16:
			if (index == 16 && grade.Hp > 0)
				Action = MOVE;
			fly_Action(3, bitmap_down);
			break;

		}
	}

	/**
	 * Applies the current strike when Atk_R touches the hero's box, passing this NPC and the
	 * current Nub_Effect to heroByAtk.
	 */
	private void hero_hit() {
		if (isHit(Atk_R)) { // 判断与人物精灵是否碰撞
			arpg.heroByAtk(this, Nub_Effect); // hero受伤
		}
	}

	/**
	 * True when m lies inside the hero's HIT_R or overlaps it.
	 */
	private boolean isHit(RectF m) {
		if (arpg.HIT_R.contains(m) || RectF.intersects(arpg.HIT_R, m)) {
			return true;
		}
		return false;
	}

	/**
	 * Rolls this spawn's drops. Elites drop when a 0 to 100 roll is at most 65 + infiniteCount/2 +
	 * ONPASS, then a second roll picks 5, 4, 3 or 2 drops. Others also roll isDrive and compare
	 * against ChengJiu.NPCODDS plus a stage or endless term, doubled for bosses, then get 3, 2 or
	 * 1 drops. Thresholds are cast to byte, so sums above 127 wrap to negative values.
	 */
	private void romPro(boolean isBoss) {
		boolean isDo = false;
		byte odds = 1;
		if (name == 4) {
		} else if (name == 7) {

		}
		if (isElite) {
			odds = (byte) (65 + Map.infiniteCount / 2 + Map.ONPASS);
			isDo = Utils.getRandom(0, 100) > odds ? false : true;
			if (isDo) {
				odds = (byte) Utils.getRandom(0, 100);
				if (odds <= 5) { // 5%
					prop = new Prop[5];
					for (int i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				} else if (odds <= 20) { // 15%
					prop = new Prop[4];
					for (int i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				} else if (odds <= 50) { // 30%
					prop = new Prop[3];
					for (int i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				} else { // 50%
					prop = new Prop[2];
					for (int i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				}
			}
		} else {
			if (name != 4 || name != 7)
				isDrive = Utils.getRandom(0, 1) == 0 ? false : true;
			if (isBoss)
				odds = (byte) ((ChengJiu.NPCODDS + Map.ONPASS) * 2);
			else {
				if (Map.isInfinite)
					odds = (byte) (ChengJiu.NPCODDS + Map.infiniteCount / 2);
				else
					odds = (byte) (ChengJiu.NPCODDS + Map.ONPASS);
			}
			isDo = Utils.getRandom(0, 100) > odds ? false : true;
			if (isDo) {

				int i;
				odds = (byte) Utils.getRandom(0, 100);
				if (odds <= 5) {
					prop = new Prop[3];
					for (i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				} else if (odds <= 15) {
					prop = new Prop[2];
					for (i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				} else {
					prop = new Prop[1];
					for (i = 0; i < prop.length; i++) {
						prop[i] = PropWH((byte) Utils.getIndex());
					}
				}
			}
		}
	}

	/**
	 * Besides the resets, it removes elite status and releases the SoundPool, leaving soundPool
	 * null. addNewNpc, which calls addSound, must therefore run before this object can take
	 * damage, strike or die again, since those paths call soundPool.play.
	 */
	private void setInit() { // 死亡后重置变量 以便再次出现
		isBoss = false;
		isChange = false;
		isFire1 = false;
		isFire2 = false;
		isRebound = false;
		isUp = true;
		isStopFly = false;
		isFly = false;
		fly_Nub = 0;
		atkHeroCount = 0; // 重置被攻击次数
		isNake = 0;
		Action = WAIT;
		isChangeATK = false;
		Hp_kind = false;
		Random_Index = 0;
		Rebound_Index = 0;
		Earthquake_Index = 0;
		isEnforceMove = false;
		isEnforceLeft = false;
		isEnforceRight = false;
		isDizzy = false;
		isBleed = false;
		Nub_Bleed = Bleed_Index = 0;
		Atk_remote = 0;
		isElite = false;
		soundPool.release();
		soundPool = null;
	}

	private void setSpeed(float speed) {
		this.speedMain = speed;
	}

	/**
	 * Refreshes only the edge flag for the side the NPC faces: the left stop is Map.map_x and the
	 * right stop Map.map_x + Map.map_w. The other flag keeps its last value until the NPC turns,
	 * or until a forced walk resets it.
	 */
	public void AbleToWalk() { // 判断是否到达地图边界
		if (Direction == 2) {
			if ((getX() - Map.map_x) <= 0)
				isGoLeft = false;
			else
				isGoLeft = true;
		}
		if (Direction == 3) {
			if ((getX() - Map.map_x) >= Map.map_w)
				isGoRight = false;
			else
				isGoRight = true;
		}
	}

	/**
	 * Runs the state chosen for this tick. MOVE first switches to walking graphics via
	 * move(Direction, false), then steps through the edge-checking move(). GETDOWN also runs
	 * death_fly, which is where a death is finished. AbleToWalk runs last, so the next tick sees
	 * flags for the new position.
	 */
	public void Action() {
		switch (Action) {
		case WAIT:
			waitNpc(Direction);
			break;
		case MOVE:
			move(Direction, false);
			this.move();
			break;
		case ATK:
			atkNpc(Direction);
			break;
		case ATKHIT:
			atkHit();
			break;
		case GETDOWN:
			getdown();
			death_fly();
			break;
		case GETUP:
			getUp(Direction);
			break;
		case RESTORE:
			restore(Direction);
			break;
		}
		AbleToWalk();
	}

	/**
	 * Selects attack profile 1 for atkInit; AtkR_2, AtkR_3 and AtkR_4 do the same for their
	 * profiles.
	 */
	public void AtkR_1() {
		npc_AtkR = npc_AtkR1;
		npc_AtkT = npc_AtkT1;
		npc_AtkB = npc_AtkB1;
	}

	public void AtkR_2() {
		npc_AtkR = npc_AtkR2;
		npc_AtkT = npc_AtkT2;
		npc_AtkB = npc_AtkB2;
	}

	public void AtkR_3() {
		npc_AtkR = npc_AtkR3;
		npc_AtkT = npc_AtkT3;
		npc_AtkB = npc_AtkB3;
	}

	public void AtkR_4() {
		npc_AtkR = npc_AtkR4;
		npc_AtkT = npc_AtkT4;
		npc_AtkB = npc_AtkB4;
	}

	/**
	 * Decides whether this tick is a strike frame of the running attack for this type. If it is,
	 * it selects the attack profile, plays a strike sound, may roll a special effect through
	 * RandomChange, and tests the hero. isOnFrame is given a bitmap set, so only frames of that
	 * attack count. Type 4 falls through into type 5's test and type 7 into type 8's, so those
	 * types also strike on the other type's frames.
	 */
	public void AtkR_change() {
		boolean isAtk = false; // 当前帧是否为攻击帧
		Nub_Effect = 0; // 帧的特效默认都为0 也就是没有特效的
		switch (name) {
		case 1:
			if (spMain.isOnFrame(4, bitmap_atk1)
					|| spMain.isOnFrame(10, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
			} else if (spMain.isOnFrame(5, bitmap_atk2)) {
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_2();
			}
			break;
		case 2:
			if (spMain.isOnFrame(9, bitmap_atk1)) {
				AtkR_1();
				isAtk = true;
				// Type 2 can cause bleeding on both strikes; the first uses threshold 8 and the
				// second 6, so the first bleeds at least as often.
				if (RandomChange(8)) {
					Nub_Effect = Effect_Bleed;
				}
			} else if (spMain.isOnFrame(21, bitmap_atk1)) {
				AtkR_2();
				isAtk = true;
				if (RandomChange(6)) {
					Nub_Effect = Effect_Bleed;
				}
			}
			break;
		case 3:
			if (spMain.isOnFrame(8, bitmap_atk1)) {
				AtkR_1();
				isAtk = true;
				// Type 3 can daze on either strike with threshold 5.
				if (RandomChange(5)) {
					Nub_Effect = Effect_Giddy;
				}
			} else if (spMain.isOnFrame(19, bitmap_atk1)) {
				AtkR_2();
				isAtk = true;
				if (RandomChange(5)) {
					Nub_Effect = Effect_Giddy;
				}
			}
			break;
		case 4:
			if (spMain.isOnFrame(11, bitmap_atk1)) {
				AtkR_1();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				byAtkHeroCount++;
			}
			// 继续执行 case 5 的判断
		case 5:
			// isNake counts these strikes. From the tenth on, each strike jumps the animation back
			// to frame 2 or frame 9 in turn, so the attack keeps looping until the fortieth resets
			// the count. Example: strike 10 jumps to frame 2, strike 11 to frame 9.
			if (spMain.isOnFrame(4, bitmap_atk1)
					|| spMain.isOnFrame(12, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
				isNake++;
				if (isNake >= 10) {
					if (isNake % 2 == 0)
						spMain.setFrame(2);
					else
						spMain.setFrame(9);
					if (isNake == 40) {
						isNake = 0;
					}
				}
			}
			break;
		case 6:
			if (spMain.isOnFrame(3, bitmap_atk1)
					|| spMain.isOnFrame(10, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
			}
			break;
		case 7:
			if (spMain.isOnFrame(11, bitmap_atk1)
					|| spMain.isOnFrame(40, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
				// Clearing isPass lets action_npc7 choose a fresh retreat direction after this
				// laser strike.
				isPass = false;
				byAtkHeroCount++;
			}
			// 继续执行 case 8 的判断
		case 8:
			if (spMain.isOnFrame(5, bitmap_atk1)
					|| spMain.isOnFrame(12, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
			}
			break;
		case 9:
			if (spMain.isOnFrame(5, bitmap_atk1)
					|| spMain.isOnFrame(12, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
			}
			break;
		case 16:
			if (spMain.isOnFrame(5, bitmap_atk1)
					|| spMain.isOnFrame(12, bitmap_atk1)) {
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				AtkR_1();
			}
			break;
		// Bosses have four strikes: two on bitmap_atk1 (wind leg, profiles 1 and 2) and two on
		// bitmap_atk2 (flame fist, profiles 3 and 4). A successful RandomChange starts the
		// matching effect and makes the strike launch the hero. Later bosses pass higher
		// thresholds, so their effects come at least as often.
		case 17:
			if (spMain.isOnFrame(4, bitmap_atk1)) {
				AtkR_1();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 2f);
				isAtk = true;
				if (RandomChange(2)) {
					isWindLeg1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(13, bitmap_atk1)) {
				AtkR_2();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 2f);
				isAtk = true;
				if (RandomChange(2)) {
					isWindLeg2 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(9, bitmap_atk2)) {
				AtkR_3();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 2f);
				isAtk = true;
				if (RandomChange(2)) {
					isFlameFist1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(21, bitmap_atk2)) {
				AtkR_4();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 2f);
				isAtk = true;
				if (RandomChange(2)) {
					isFlameFist2 = true;
					Nub_Effect = Effect_Fly;
				}
			}
			break;
		case 18:
			if (spMain.isOnFrame(4, bitmap_atk1)) {
				AtkR_1();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(3)) {
					isWindLeg1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(13, bitmap_atk1)) {
				AtkR_2();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(3)) {
					isWindLeg2 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(9, bitmap_atk2)) {
				AtkR_3();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(3)) {
					isFlameFist1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(21, bitmap_atk2)) {
				AtkR_4();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(3)) {
					isFlameFist2 = true;
					Nub_Effect = Effect_Fly;
				}
			}
			break;
		case 19:
			if (spMain.isOnFrame(6, bitmap_atk1)) {
				AtkR_1();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(3)) {
					isWindLeg1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(16, bitmap_atk1)) {
				AtkR_2();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(3)) {
					// This wind leg also sets Map.shakeCount to -1 along with the effect.
					Map.shakeCount = -1;
					isWindLeg2 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(8, bitmap_atk2)) {
				AtkR_3();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				// Boss 19's second attack always starts the earthquake and always launches the
				// hero, with no RandomChange roll.
				isEarthquake = true;
				isAtk = true;
				Nub_Effect = Effect_Fly;
			}
			break;
		case 20:
			if (spMain.isOnFrame(4, bitmap_atk1)) {
				AtkR_1();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(4)) {
					isWindLeg1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(13, bitmap_atk1)) {
				AtkR_2();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(4)) {
					isWindLeg2 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(9, bitmap_atk2)) {
				AtkR_3();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(4)) {
					isFlameFist1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(21, bitmap_atk2)) {
				AtkR_4();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(4)) {
					isFlameFist2 = true;
					Nub_Effect = Effect_Fly;
				}
			}
			break;
		case 21:
			if (spMain.isOnFrame(4, bitmap_atk1)) {
				AtkR_1();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(5)) {
					isWindLeg1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(13, bitmap_atk1)) {
				AtkR_2();
				soundPool.play(3, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(5)) {
					isWindLeg2 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(9, bitmap_atk2)) {
				AtkR_3();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(5)) {
					isFlameFist1 = true;
					Nub_Effect = Effect_Fly;
				}
			} else if (spMain.isOnFrame(21, bitmap_atk2)) {
				AtkR_4();
				soundPool.play(2, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
				isAtk = true;
				if (RandomChange(5)) {
					isFlameFist2 = true;
					Nub_Effect = Effect_Fly;
				}
			}
			break;
		}
		// 攻击帧时 计算攻击矩形并与人物做碰撞检测
		if (isAtk) {
			// A strike frame ends any forced-fight phase, so the next AI pass may flee again. The
			// attack box is then built from the chosen profile and tested against the hero.
			isForce = false;
			atkInit();
			hero_hit();
		}
	}

	/**
	 * Advances the animation unless a knock-up holds it. In ATK with spM non-zero, spC must count
	 * from 0 up to spM before each step. Example: spM 2 advances every third call.
	 */
	public void NpcnextFrame() {
		if (!isStopFly) {
			if (spM != 0 && (Action == ATK)) {
				if (spC++ == spM) {
					spC = 0;
					super.nextFrame();
				}
			} else {
				super.nextFrame();
			}
		}
	}

	/**
	 * Moves this NPC's cursor through the shared Map.Random table, wrapping from the last entry to
	 * 0, and returns true when the entry there is below p. The cursor moves before reading, so
	 * after a reset the first entry read is index 1. A larger p accepts more entries, so it never
	 * lowers the chance.
	 */
	public boolean RandomChange(int p) {
		if (Random_Index < Map.Random.length - 1) {
			Random_Index++;
		} else
			Random_Index = 0;
		if (Map.Random[Random_Index] < p)
			return true;
		return false;
	}

	/**************************** Npc的动作 *******************************/

	public void action_boss1() {
		// Boss AI; action_boss2 to action_boss5 differ only in heal threshold and amount. In
		// contact with the hero, it faces the hero and attacks. Out of reach and farther than Half
		// while hurt, it may enter RESTORE through RandomChange(2), gaining 1 Hp on entry; RESTORE
		// lasts until a hit or contact, since the walking branch skips it. Closer than Half, it
		// walks toward the hero once ismove() reports the animation finished.
		if (!isHit(Hit_R) && getX() > hero_x) {
			if ((getX() - hero_x) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(2)) {
						grade.Hp += 1;
						Direction = 2;
						Action = RESTORE;
					} else
						Direction = 2;
				} else
					Direction = 2;
			} else if (ismove() && Action != RESTORE) {
				Direction = 2;
				Action = MOVE;
				isChange = true;
			}
		} else if (!isHit(Hit_R) && getX() < hero_x) {
			if ((hero_x - getX()) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(2)) {
						grade.Hp += 1;
						Direction = 3;
						Action = RESTORE;
					} else
						Direction = 3;
				} else
					Direction = 3;
			} else if (ismove() && Action != RESTORE) {
				Direction = 3;
				Action = MOVE;
				isChange = true;
			}
		} else if (isHit(Hit_R) && getX() > hero_x) {
			Direction = 2;
			Action = ATK;
		} else if (isHit(Hit_R) && getX() < hero_x) {
			Direction = 3;
			Action = ATK;
		}
	}

	/**
	 * Heal roll uses RandomChange(3) and adds 2 Hp; otherwise identical to action_boss1.
	 */
	public void action_boss2() {
		if (!isHit(Hit_R) && getX() > hero_x) {
			if ((getX() - hero_x) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(3)) {
						grade.Hp += 2;
						Direction = 2;
						Action = RESTORE;
					} else
						Direction = 2;
				} else
					Direction = 2;
			} else if (ismove() && Action != RESTORE) {
				Direction = 2;
				Action = MOVE;
				isChange = true;
			}
		} else if (!isHit(Hit_R) && getX() < hero_x) {
			if ((hero_x - getX()) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(3)) {
						grade.Hp += 2;
						Direction = 3;
						Action = RESTORE;
					} else
						Direction = 3;
				} else
					Direction = 3;
			} else if (ismove() && Action != RESTORE) {
				Direction = 3;
				Action = MOVE;
				isChange = true;
			}
		} else if (isHit(Hit_R) && getX() > hero_x) {
			Direction = 2;
			Action = ATK;
		} else if (isHit(Hit_R) && getX() < hero_x) {
			Direction = 3;
			Action = ATK;
		}
	}

	/**
	 * Heal roll uses RandomChange(4) and adds 3 Hp; otherwise identical to action_boss1.
	 */
	public void action_boss3() {
		if (!isHit(Hit_R) && getX() > hero_x) {
			if ((getX() - hero_x) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(4)) {
						grade.Hp += 3;
						Direction = 2;
						Action = RESTORE;
					} else
						Direction = 2;
				} else
					Direction = 2;
			} else if (ismove() && Action != RESTORE) {
				Direction = 2;
				Action = MOVE;
				isChange = true;
			}
		} else if (!isHit(Hit_R) && getX() < hero_x) {
			if ((hero_x - getX()) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(4)) {
						grade.Hp += 3;
						Direction = 3;
						Action = RESTORE;
					} else
						Direction = 3;
				} else
					Direction = 3;
			} else if (ismove() && Action != RESTORE) {
				Direction = 3;
				Action = MOVE;
				isChange = true;
			}
		} else if (isHit(Hit_R) && getX() > hero_x) {
			Direction = 2;
			Action = ATK;
		} else if (isHit(Hit_R) && getX() < hero_x) {
			Direction = 3;
			Action = ATK;
		}
	}

	/**
	 * Heal roll uses RandomChange(5) and adds 3 Hp; otherwise identical to action_boss1.
	 */
	public void action_boss4() {
		if (!isHit(Hit_R) && getX() > hero_x) {
			if ((getX() - hero_x) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(5)) {
						grade.Hp += 3;
						Direction = 2;
						Action = RESTORE;
					} else
						Direction = 2;
				} else
					Direction = 2;
			} else if (ismove() && Action != RESTORE) {
				Direction = 2;
				Action = MOVE;
				isChange = true;
			}
		} else if (!isHit(Hit_R) && getX() < hero_x) {
			if ((hero_x - getX()) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(5)) {
						grade.Hp += 3;
						Direction = 3;
						Action = RESTORE;
					} else
						Direction = 3;
				} else
					Direction = 3;
			} else if (ismove() && Action != RESTORE) {
				Direction = 3;
				Action = MOVE;
				isChange = true;
			}
		} else if (isHit(Hit_R) && getX() > hero_x) {
			Direction = 2;
			Action = ATK;
		} else if (isHit(Hit_R) && getX() < hero_x) {
			Direction = 3;
			Action = ATK;
		}
	}

	/**
	 * Heal roll uses RandomChange(6) and adds 4 Hp; otherwise identical to action_boss1.
	 */
	public void action_boss5() {
		if (!isHit(Hit_R) && getX() > hero_x) {
			if ((getX() - hero_x) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(6)) {
						grade.Hp += 4;
						Direction = 2;
						Action = RESTORE;
					} else
						Direction = 2;
				} else
					Direction = 2;
			} else if (ismove() && Action != RESTORE) {
				Direction = 2;
				Action = MOVE;
				isChange = true;
			}
		} else if (!isHit(Hit_R) && getX() < hero_x) {
			if ((hero_x - getX()) > Half && grade.Hp < grade.Hp_Max) {
				if (Action != RESTORE) {
					if (RandomChange(6)) {
						grade.Hp += 4;
						Direction = 3;
						Action = RESTORE;
					} else
						Direction = 3;
				} else
					Direction = 3;
			} else if (ismove() && Action != RESTORE) {
				Direction = 3;
				Action = MOVE;
				isChange = true;
			}
		} else if (isHit(Hit_R) && getX() > hero_x) {
			Direction = 2;
			Action = ATK;
		} else if (isHit(Hit_R) && getX() < hero_x) {
			Direction = 3;
			Action = ATK;
		}
	}

	/**
	 * Melee chase. Out of contact, it walks toward the hero, but only when ismove() says the
	 * current animation ended, so running animations are not cut. In contact, it faces the hero
	 * and attacks at once.
	 */
	public void action_npc1() {
		if (!isHit(Hit_R) && getX() > hero_x) { // 距离主人公较远 默认状态
			if (ismove()) {
				Direction = 2;
				Action = MOVE;
				isChange = true;
			}
		} else if (!isHit(Hit_R) && getX() < hero_x) {
			if (ismove()) {
				Direction = 3;
				Action = MOVE;
				isChange = true;

			}
		} else if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 攻击状态 主角在npc的左侧
			Direction = 2;
			Action = ATK;
		} else if (isHit(Hit_R) && getX() < hero_x) {
			Direction = 3;
			Action = ATK;
		}
	}

	public void action_npc2() {
		// dealRun is evaluated only while isForce is false; when it reports a flight, the empty
		// branch skips the rest of the AI this tick.
		if (!isForce && dealRun()) {
		} else {
			// Random wandering applies only while isDrive holds and the hit box is inside
			// Utils.SCREEN_RF1. Every speedCount ticks it rolls a new direction and MOVE or WAIT,
			// with waits lasting 20 ticks longer. Bumping into the hero meanwhile makes it walk
			// away for 30 ticks.
			if (isDrive && Utils.isRectF(Hit_R, Utils.SCREEN_RF1)) {
				if (onSpeed == speedCount) {
					onCount++;
					if (onCount > 20) {
						isDrive = Utils.getRandom(0, 1) == 1 ? true : false;
					}
					speedCount = (byte) Utils.getRandom(5, 20);
					Direction = Utils.getRandom(0, 1) == 1 ? (byte) 3
							: (byte) 2;
					Action = Utils.getRandom(0, 1) == 1 ? MOVE : WAIT;
					if (Action == WAIT) {
						speedCount += 20;
					}
					isChange = true;
					onSpeed = 0;
				} else {
					onSpeed++;
					if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 主角在npc的左侧
						Direction = 3;
						Action = MOVE;
						onSpeed = 0;
						speedCount = 30;
					} else if (isHit(Hit_R) && getX() < hero_x) {
						Direction = 2;
						Action = MOVE;
						onSpeed = 0;
						speedCount = 30;
					}
				}

			} else {
				// Without wandering, it chases and attacks like action_npc1.
				if (!isHit(Hit_R) && getX() > hero_x) { // 距离主人公较远 默认状态
					if (ismove()) {
						Direction = 2;
						Action = MOVE;
						isChange = true;
					}
				} else if (!isHit(Hit_R) && getX() < hero_x) {
					if (ismove()) {
						Direction = 3;
						Action = MOVE;
						isChange = true;

					}
				} else if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 攻击状态 主角在npc的左侧

					Direction = 2;
					Action = ATK;

				} else if (isHit(Hit_R) && getX() < hero_x) {

					Direction = 3;
					Action = ATK;
				}
			}
		}
	}

	/**
	 * Flee check as in action_npc2, then a plain chase and attack as in action_npc1.
	 */
	public void action_npc3() {
		if (!isForce && dealRun()) {
		} else {
			if (!isHit(Hit_R) && getX() > hero_x) { // 距离主人公较远 默认状态
				if (ismove()) {
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
			} else if (!isHit(Hit_R) && getX() < hero_x) {
				if (ismove()) {
					Direction = 3;
					Action = MOVE;
					isChange = true;

				}
			} else if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 攻击状态 主角在npc的左侧
				Direction = 2;
				Action = ATK;
			} else if (isHit(Hit_R) && getX() < hero_x) {
				Direction = 3;
				Action = ATK;
			}
		}
	}

	/**
	 * Ranged AI. During the post-attack pause (isOnMove), it wanders with random rolls and walks
	 * away from contact. Outside the pause, reaching a map edge starts a forced walk inward.
	 * Otherwise it keeps a gap between a quarter and a third of the screen width: closer means
	 * back off, farther means approach, and inside the band it faces the hero and attacks.
	 * Example, 800-wide screen: a hero 230 away is attacked, one 150 away is backed away from.
	 */
	public void action_npc4() {
		if (isOnMove) {
			if (onSpeed == speedCount) {
				speedCount = (byte) Utils.getRandom(5, 20);
				Direction = Utils.getRandom(0, 1) == 1 ? (byte) 3 : (byte) 2;
				// Only one value of the roll gives MOVE, so the pause is spent mostly standing; a
				// WAIT also lengthens the wait by 20 ticks.
				Action = Utils.getRandom(0, 4) == 1 ? MOVE : WAIT;
				if (Action == WAIT) {
					speedCount += 20;
				}
				onSpeed = 0;
			} else {
				onSpeed++;
				if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 主角在npc的左侧
					Direction = 3;
					Action = MOVE;
					onSpeed = 0;
					speedCount = 30;
				} else if (isHit(Hit_R) && getX() < hero_x) {
					Direction = 2;
					Action = MOVE;
					onSpeed = 0;
					speedCount = 30;
				}
			}
		} else {
			if ((getX() - Map.map_x) <= 0) {// 到达最左边
				isEnforceMove = true;
				isEnforceRight = true;
			} else if ((getX() - Map.map_x) >= Map.map_w) {// 到达最右边
				isEnforceMove = true;
				isEnforceLeft = true;
			}
		}
		// The forced walk takes priority over the pause and the distance rules until its exit test
		// passes. It also sets the matching edge flag back to true, so move() is not blocked by
		// the edge it just left.
		if (isEnforceMove) {
			if (isEnforceRight) {
				if (ismove()) {
					isGoLeft = true;
					Direction = 3;
					Action = MOVE;
					isChange = true;
				}
				if (getX() > hero_x + screen4) {
					isEnforceMove = false;
					isEnforceRight = false;
				}
			} else if (isEnforceLeft) {
				if (ismove()) {
					isGoRight = true;
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
				if (getX() < hero_x - screen4) {
					isEnforceMove = false;
					isEnforceLeft = false;
				}
			}
		}

		// 普通判断的移动
		if (isEnforceMove || isOnMove) {

		} else {
			if ((getX() - hero_x) > MyGameCanvas.SCREEN_WIDTH / 3 || // 距离过远 或主人公太近
					((hero_x - getX()) < MyGameCanvas.SCREEN_WIDTH / 4 && (hero_x - getX()) > 0)) {
				if (ismove()) {
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
			} else if ((hero_x - getX()) > MyGameCanvas.SCREEN_WIDTH / 3
					|| ((getX() - hero_x) < MyGameCanvas.SCREEN_WIDTH / 4 && (getX()
							- hero_x) > 0)) { // 距离过远 或主人公太近
				if (ismove()) {
					Direction = 3;
					Action = MOVE;
					isChange = true;

				}
			} else if ((getX() - hero_x) > MyGameCanvas.SCREEN_WIDTH / 4
					&& (getX() - hero_x) < MyGameCanvas.SCREEN_WIDTH / 3) { // 攻击范围到达

				Direction = 2;
				Action = ATK;

			} else if ((hero_x - getX()) > MyGameCanvas.SCREEN_WIDTH / 4
					&& (hero_x - getX()) < MyGameCanvas.SCREEN_WIDTH / 3) {

				Direction = 3;
				Action = ATK;
			}
		}
		// Runs every tick, including pauses and forced walks, so isFire2 always reflects the
		// current frame.
		deal_Bullet4();
	}

	/**
	 * Flee check as in action_npc2, then chase and attack as in action_npc1.
	 */
	public void action_npc5() {
		if (!isForce && dealRun()) {
		} else {
			if (!isHit(Hit_R) && getX() > hero_x) { // 距离主人公较远 默认状态
				if (ismove()) {
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
			} else if (!isHit(Hit_R) && getX() < hero_x) {
				if (ismove()) {
					Direction = 3;
					Action = MOVE;
					isChange = true;
				}
			} else if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 攻击状态 主角在npc的左侧
				Direction = 2;
				Action = ATK;

			} else if (isHit(Hit_R) && getX() < hero_x) {

				Direction = 3;
				Action = ATK;
			}
		}
	}

	/**
	 * Flee check as in action_npc2, then chase and attack as in action_npc1.
	 */
	public void action_npc6() {
		if (!isForce && dealRun()) {
		} else {
			if (!isHit(Hit_R) && getX() > hero_x) { // 距离主人公较远 默认状态
				if (ismove()) {
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
			} else if (!isHit(Hit_R) && getX() < hero_x) {
				if (ismove()) {
					Direction = 3;
					Action = MOVE;
					isChange = true;
				}
			} else if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 攻击状态 主角在npc的左侧
				Direction = 2;
				Action = ATK;

			} else if (isHit(Hit_R) && getX() < hero_x) {
				Direction = 3;
				Action = ATK;
			}
		}
	}

	/**
	 * Like action_npc4, but the attack band lies between two fifths and half the screen width (320
	 * to 400 on an 800-wide screen), and decisions trigger on onSpeed >= speedCount. During the
	 * pause, only the first contact reaction chooses a direction (isPass); later ones keep that
	 * direction until a laser strike clears isPass.
	 */
	public void action_npc7() {
		if (isOnMove) {
			if (onSpeed >= speedCount) {
				speedCount = (byte) Utils.getRandom(5, 20);
				Direction = Utils.getRandom(0, 1) == 1 ? (byte) 3 : (byte) 2;
				Action = Utils.getRandom(0, 4) == 1 ? MOVE : WAIT;
				if (Action == WAIT) {
					speedCount += 20;
				}
				onSpeed = 0;
			} else {
				onSpeed++;
				if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 主角在npc的左侧
					if (!isPass) {
						isPass = true;
						Direction = 2;
					}
					Action = MOVE;
					onSpeed = 0;
					speedCount = 30;
				} else if (isHit(Hit_R) && getX() < hero_x) {
					if (!isPass) {
						isPass = true;
						Direction = 3;
					}
					Action = MOVE;
					onSpeed = 0;
					speedCount = 30;
				}
			}
		} else {
			if ((getX() - Map.map_x) <= 0) {// 到达最左边
				isEnforceMove = true;
				isEnforceRight = true;
			} else if ((getX() - Map.map_x) >= Map.map_w) {// 到达最右边
				isEnforceMove = true;
				isEnforceLeft = true;
			}
		}
		if (isEnforceMove) {
			if (isEnforceRight) {
				if (ismove()) {
					isGoLeft = true;
					Direction = 3;
					Action = MOVE;
					isChange = true;
				}
				if (getX() > hero_x + screen4) {
					isEnforceMove = false;
					isEnforceRight = false;
				}
			} else if (isEnforceLeft) {
				if (ismove()) {
					isGoRight = true;
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
				if (getX() < hero_x - screen4) {
					isEnforceMove = false;
					isEnforceLeft = false;
				}
			}
		}
		// 普通判断的移动
		if (!isEnforceMove && !isOnMove) {
			if ((getX() - hero_x) > MyGameCanvas.SCREEN_WIDTH / 2 || // 距离过远 或主人公太近
					((hero_x - getX()) < MyGameCanvas.SCREEN_WIDTH * 2 / 5 && (hero_x - getX()) > 0)) {
				if (ismove()) {
					Direction = 2;
					Action = MOVE;
					isChange = true;
				}
			} else if ((hero_x - getX()) > MyGameCanvas.SCREEN_WIDTH / 2
					|| ((getX() - hero_x) < MyGameCanvas.SCREEN_WIDTH * 2 / 5 && (getX()
							- hero_x) > 0)) { // 距离过远 或主人公太近
				if (ismove()) {
					Direction = 3;
					Action = MOVE;
					isChange = true;
				}
			} else if ((getX() - hero_x) > MyGameCanvas.SCREEN_WIDTH * 2 / 5
					&& (getX() - hero_x) < MyGameCanvas.SCREEN_WIDTH / 2) { // 攻击范围到达
				Direction = 2;
				Action = ATK;
			} else if ((hero_x - getX()) > MyGameCanvas.SCREEN_WIDTH * 2 / 5
					&& (hero_x - getX()) < MyGameCanvas.SCREEN_WIDTH / 2) {
				Direction = 3;
				Action = ATK;
			}
			// Called only on this normal branch, so during pauses and forced walks isFire1 keeps
			// the value it last had.
			deal_Bullet7();
		}
	}

	/**
	 * Same logic as action_npc2, used by types 8, 9 and 16.
	 */
	public void action_npc8() {
		if (!isForce && dealRun()) {
		} else {
			if (isDrive && Utils.isRectF(Hit_R, Utils.SCREEN_RF1)) {
				if (onSpeed == speedCount) {
					onCount++;
					if (onCount > 20) {
						isDrive = Utils.getRandom(0, 1) == 1 ? true : false;
					}
					speedCount = (byte) Utils.getRandom(5, 20);
					Direction = Utils.getRandom(0, 1) == 1 ? (byte) 3
							: (byte) 2;
					Action = Utils.getRandom(0, 1) == 1 ? MOVE : WAIT;
					if (Action == WAIT) {
						speedCount += 20;
					}
					isChange = true;
					onSpeed = 0;
				} else {
					onSpeed++;
					if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 主角在npc的左侧
						Direction = 3;
						Action = MOVE;
						onSpeed = 0;
						speedCount = 30;
					} else if (isHit(Hit_R) && getX() < hero_x) {
						Direction = 2;
						Action = MOVE;
						onSpeed = 0;
						speedCount = 30;
					}
				}
			} else {
				if (!isHit(Hit_R) && getX() > hero_x) { // 距离主人公较远 默认状态
					if (ismove()) {
						Direction = 2;
						Action = MOVE;
						isChange = true;
					}
				} else if (!isHit(Hit_R) && getX() < hero_x) {
					if (ismove()) {
						Direction = 3;
						Action = MOVE;
						isChange = true;
					}
				} else if (isHit(Hit_R) && getX() > hero_x) { // 距离主人公很近 攻击状态 主角在npc的左侧
					Direction = 2;
					Action = ATK;
				} else if (isHit(Hit_R) && getX() < hero_x) {
					Direction = 3;
					Action = ATK;
				}
			}
		}
	}

	/**
	 * Configures this object for a new spawn of type name at (X, Y), scaled from 800x480 design
	 * units. name is stored before chooseNpc, romPro, addNpcPom and addSound read it. Opacity is
	 * then restored and isDie cleared, undoing the death fade. Stats are not set here; gradeInit
	 * does that afterwards.
	 */
	public void addNewNpc(Bitmap[] bitmap, int changeSpace, boolean isLoop,
			byte name, boolean isDown, int[] filter, int X, int Y, int Action,
			byte Direction, boolean isBoss) {
		this.Action = Action;
		this.Direction = Direction;
		this.name = name;
		this.isDown = isDown;
		// HP bar, restore and bleed offsets come from loaded bitmaps, so the Menu_Help and
		// Npc_Help images have to be loaded before any spawn.
		Hp_x = Menu_Help.npc_Hp[1].getWidth() / 2;
		Hp_y = Menu_Help.npc_Hp[1].getHeight();
		bossHp_w = Npc_Help.boss_Hp[1].getWidth();
		bossHp_h = Npc_Help.boss_Hp[1].getHeight();
		Restore_Offset = Npc_Help.boss_restore[0].getWidth() / 2;
		Restore_y = Utils.getContentH480(60);
		bleed_Offset = Npc_Help.npc_bleed[1].getWidth() / 2;
		spMain.onCreateSprite(bitmap, changeSpace, isLoop, filter);
		spMain.setPosition(Utils.getContentW800(X), Utils.getContentH480(Y));
		chooseNpc();
		romPro(isBoss);
		addNpcPom();
		addSound();
		isTalk = false;
		NpcAphla = 255;
		p.setAlpha(NpcAphla);
		isDie = false;
	}

	/**
	 * Builds Atk_R in front of the NPC from the active profile, pushed out by Atk_remote for
	 * ranged types. Example: getX() 400, Atk_remote 0, npc_AtkR 91 spans x 400 to 491 when facing
	 * right (3), or 309 to 400 when facing left (2).
	 */
	public void atkInit() { // 攻击帧开始后的初始化攻击矩形
		float x = getX();
		float y = getY();
		switch (Direction) {
		case 2:
			Atk_R.set(x - Atk_remote - npc_AtkR, y + npc_AtkT, x - Atk_remote,
					y + npc_AtkT + npc_AtkB);
			break;
		case 3:
			Atk_R.set(x + Atk_remote, y + npc_AtkT, x + Atk_remote + npc_AtkR, y
					+ npc_AtkT + npc_AtkB);
			break;
		}
	}

	/**
	 * Switches to attack graphics only while isChange is set; isChangeATK true picks bitmap_atk1.
	 * With isChange cleared, as dealNotify does, the current graphics stay.
	 */
	public void atkNpc(byte Direction) { // npc攻击的 判断
		if (isChange) {
			if (isChangeATK)
				setGameImage(bitmap_atk1, nub_atk1);
			else
				setGameImage(bitmap_atk2, nub_atk2);
		}
	}

	public void atkhit(byte Direction) { // Npc反震
		setGameImage(bitmap_back, nub_back);
	}

	/**
	 * Loads boss 1's images and frame tables from Npc_Help. Each nub_ table lists one bitmap index
	 * per tick, so its length is the animation's duration. Frame numbers tested elsewhere, such as
	 * nub_back.length - 1 in atkHit, are positions in these tables. Bosses get no overhead bar and
	 * four attack profiles.
	 */
	public void boss1() {
		// 读取图片
		bitmap_atk1 = Npc_Help.boss1_atk1;
		bitmap_atk2 = Npc_Help.boss1_atk2;
		bitmap_go = Npc_Help.boss1_go;
		bitmap_wait = Npc_Help.boss1_wait;
		bitmap_down = Npc_Help.boss1_down;
		bitmap_back = Npc_Help.boss1_back;
		bitmap_restore = Npc_Help.boss1_restore;
		bitmap_head = Npc_Help.boss1_head;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0, 0, 0, 0 };
		nub_restore = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		Npc_Variable = Utils.getContentW800(218);
		Hp_kind = false;
		Atk_remote = 0;
		npc_HitL = Utils.getContentW800(71);
		npc_HitR = Utils.getContentW800(140);
		npc_HitT = Utils.getContentH480(107);
		npc_HitB = Utils.getContentH480(162);
		npc_AtkR1 = Utils.getContentW800(145);
		npc_AtkT1 = Utils.getContentH480(150);
		npc_AtkB1 = Utils.getContentH480(85);
		npc_AtkR2 = Utils.getContentW800(193);
		npc_AtkT2 = Utils.getContentH480(75);
		npc_AtkB2 = Utils.getContentH480(78);
		npc_AtkR3 = Utils.getContentW800(218);
		npc_AtkT3 = Utils.getContentH480(85);
		npc_AtkB3 = Utils.getContentH480(64);
		npc_AtkR4 = Utils.getContentW800(187);
		npc_AtkT4 = Utils.getContentH480(74);
		npc_AtkB4 = Utils.getContentH480(80);
	}

	/**
	 * Same layout as boss1 with boss 2's images and a recoil one tick shorter.
	 */
	public void boss2() {
		// 读取图片
		bitmap_atk1 = Npc_Help.boss2_atk1;
		bitmap_atk2 = Npc_Help.boss2_atk2;
		bitmap_go = Npc_Help.boss2_go;
		bitmap_wait = Npc_Help.boss2_wait;
		bitmap_down = Npc_Help.boss2_down;
		bitmap_back = Npc_Help.boss2_back;
		bitmap_restore = Npc_Help.boss2_restore;
		bitmap_head = Npc_Help.boss2_head;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0, 0, 0 };
		nub_restore = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		Npc_Variable = Utils.getContentW800(218);
		Hp_kind = false;
		Atk_remote = 0;
		npc_HitL = Utils.getContentW800(71);
		npc_HitR = Utils.getContentW800(140);
		npc_HitT = Utils.getContentH480(107);
		npc_HitB = Utils.getContentH480(162);
		npc_AtkR1 = Utils.getContentW800(145);
		npc_AtkT1 = Utils.getContentH480(150);
		npc_AtkB1 = Utils.getContentH480(85);
		npc_AtkR2 = Utils.getContentW800(193);
		npc_AtkT2 = Utils.getContentH480(75);
		npc_AtkB2 = Utils.getContentH480(78);
		npc_AtkR3 = Utils.getContentW800(218);
		npc_AtkT3 = Utils.getContentH480(85);
		npc_AtkB3 = Utils.getContentH480(64);
		npc_AtkR4 = Utils.getContentW800(187);
		npc_AtkT4 = Utils.getContentH480(74);
		npc_AtkB4 = Utils.getContentH480(80);
	}

	/**
	 * Boss 3 has a shorter second attack, a lower hit-box top and only profiles 1 to 3, which
	 * matches AtkR_change, where this boss never selects profile 4.
	 */
	public void boss3() {
		// 读取图片
		bitmap_atk1 = Npc_Help.boss3_atk1;
		bitmap_atk2 = Npc_Help.boss3_atk2;
		bitmap_go = Npc_Help.boss3_go;
		bitmap_wait = Npc_Help.boss3_wait;
		bitmap_down = Npc_Help.boss3_down;
		bitmap_back = Npc_Help.boss3_back;
		bitmap_restore = Npc_Help.boss3_restore;
		bitmap_head = Npc_Help.boss3_head;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6 };
		nub_atk2 = new int[] { 0, 0, 1, 2, 2, 2, 2, 3, 4, 4, 4, 4, 4, 4, 4, 4,
				4, 4, 5, 5, 6 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0, 0 };
		nub_restore = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		Npc_Variable = Utils.getContentW800(218);
		Hp_kind = false;
		Atk_remote = 0;
		npc_HitL = Utils.getContentW800(71);
		npc_HitR = Utils.getContentW800(140);
		npc_HitT = Utils.getContentH480(127);
		npc_HitB = Utils.getContentH480(162);
		npc_AtkR1 = Utils.getContentW800(145);
		npc_AtkT1 = Utils.getContentH480(170);
		npc_AtkB1 = Utils.getContentH480(85);
		npc_AtkR2 = Utils.getContentW800(193);
		npc_AtkT2 = Utils.getContentH480(97);
		npc_AtkB2 = Utils.getContentH480(78);
		npc_AtkR3 = Utils.getContentW800(141);
		npc_AtkT3 = Utils.getContentH480(150);
		npc_AtkB3 = Utils.getContentH480(123);
	}

	/**
	 * Same layout as boss1 with boss 4's images and a five-tick recoil.
	 */
	public void boss4() {
		// 读取图片
		bitmap_atk1 = Npc_Help.boss4_atk1;
		bitmap_atk2 = Npc_Help.boss4_atk2;
		bitmap_go = Npc_Help.boss4_go;
		bitmap_wait = Npc_Help.boss4_wait;
		bitmap_down = Npc_Help.boss4_down;
		bitmap_back = Npc_Help.boss4_back;
		bitmap_restore = Npc_Help.boss4_restore;
		bitmap_head = Npc_Help.boss4_head;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0, 0 };
		nub_restore = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		Npc_Variable = Utils.getContentW800(218);
		Hp_kind = false;
		Atk_remote = 0;
		npc_HitL = Utils.getContentW800(71);
		npc_HitR = Utils.getContentW800(140);
		npc_HitT = Utils.getContentH480(107);
		npc_HitB = Utils.getContentH480(162);
		npc_AtkR1 = Utils.getContentW800(145);
		npc_AtkT1 = Utils.getContentH480(150);
		npc_AtkB1 = Utils.getContentH480(85);
		npc_AtkR2 = Utils.getContentW800(193);
		npc_AtkT2 = Utils.getContentH480(75);
		npc_AtkB2 = Utils.getContentH480(78);
		npc_AtkR3 = Utils.getContentW800(218);
		npc_AtkT3 = Utils.getContentH480(85);
		npc_AtkB3 = Utils.getContentH480(64);
		npc_AtkR4 = Utils.getContentW800(187);
		npc_AtkT4 = Utils.getContentH480(74);
		npc_AtkB4 = Utils.getContentH480(80);
	}

	/**
	 * Same layout as boss1 with boss 5's images and four-tick wait and recoil tables.
	 */
	public void boss5() {
		// 读取图片
		bitmap_atk1 = Npc_Help.boss5_atk1;
		bitmap_atk2 = Npc_Help.boss5_atk2;
		bitmap_go = Npc_Help.boss5_go;
		bitmap_wait = Npc_Help.boss5_wait;
		bitmap_down = Npc_Help.boss5_down;
		bitmap_back = Npc_Help.boss5_back;
		bitmap_restore = Npc_Help.boss5_restore;
		bitmap_head = Npc_Help.boss5_head;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0 };
		nub_down = new int[] { 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0 };
		nub_restore = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		Npc_Variable = Utils.getContentW800(218);
		Hp_kind = false;
		Atk_remote = 0;
		npc_HitL = Utils.getContentW800(71);
		npc_HitR = Utils.getContentW800(140);
		npc_HitT = Utils.getContentH480(107);
		npc_HitB = Utils.getContentH480(162);
		npc_AtkR1 = Utils.getContentW800(145);
		npc_AtkT1 = Utils.getContentH480(150);
		npc_AtkB1 = Utils.getContentH480(85);
		npc_AtkR2 = Utils.getContentW800(193);
		npc_AtkT2 = Utils.getContentH480(75);
		npc_AtkB2 = Utils.getContentH480(78);
		npc_AtkR3 = Utils.getContentW800(218);
		npc_AtkT3 = Utils.getContentH480(85);
		npc_AtkB3 = Utils.getContentH480(64);
		npc_AtkR4 = Utils.getContentW800(187);
		npc_AtkT4 = Utils.getContentH480(74);
		npc_AtkB4 = Utils.getContentH480(80);
	}

	/**
	 * Loads images, frame tables and boxes for name; an unlisted code leaves the previous type's
	 * setup in place.
	 */
	public void chooseNpc() {
		switch (name) {
		case NPC1:
			npc1();
			break;
		case NPC2:
			npc2();
			break;
		case NPC3:
			npc3();
			break;
		case NPC4:
			npc4();
			break;
		case NPC5:
			npc5();
			break;
		case NPC6:
			npc6();
			break;
		case NPC7:
			npc7();
			break;
		case NPC8A:
			npc8a();
			break;
		case NPC8B:
			npc8b();
			break;
		case NPC8C:
			npc8c();
			break;
		case BOSS1:
			boss1();
			break;
		case BOSS2:
			boss2();
			break;
		case BOSS3:
			boss3();
			break;
		case BOSS4:
			boss4();
			break;
		case BOSS5:
			boss5();
			break;
		}
	}

	/**
	 * Per-tick update, skipped for isBoss. While isDie and isShow are both false, it runs in
	 * order: blast timer, bleed drain, hit box and hero position, strike check, animation step,
	 * post-attack pause, AI choice, state action, elite glow, boss talk. Otherwise the body fades
	 * by 10 alpha per tick; at 10 or less it moves 50000 units left and becomes fully transparent,
	 * 26 ticks from 255.
	 */
	@Override
	public void deal() {
		if (!isBoss) {
			if (!isDie && !isShow) { // 活着并且显示时处理逻辑
				/*** 普通Npc *****/
				dealBoom();
				// Runs every tick. It drains Hp while bleeding, by XuanGuan.data.weaponGra_PU + 1
				// per tick, and forces GETDOWN once Hp is 0 or less, which is how any fatal hit
				// reaches death_fly.
				setIsBleed(XuanGuan.data.weaponGra_PU + 1);
				// Must come before the AI, because it also refreshes hero_x, which every decision
				// compares against.
				hitInit(); // 初始化碰撞矩形
				AtkR_change(); // 设置攻击矩形的偏移 帧特效
				NpcnextFrame(); // 帧变化
				dealNotify();
				// Recoil, knock-down and get-up, and any state at 0 Hp, are left to finish without
				// the AI overriding Action.
				if (Action != ATKHIT && grade.Hp > 0 && Action != GETDOWN
						&& Action != GETUP) {
					deal_action(); // Npc动作改变
				}
				Action();
				/*** 精英 *****/
				dealEliet(); // 处理精英光效
				/**** 其他 ****/
				dealTalk(); // 处理对话
			} else {
				if (NpcAphla > 0) { // 死亡后逐渐透明
					if (NpcAphla <= 10) {
						spMain.move(-50000, 0);
						p.setAlpha(NpcAphla = 0);
					} else
						p.setAlpha(NpcAphla -= 10);
				}
			}
		}
	}

	/**
	 * Ends the setIsBoom lock. boomCount is tested before incrementing, so the lock lasts 7 ticks
	 * (counts 0 to 6).
	 */
	public void dealBoom() {
		if (isBoom) {
			if (boomCount++ > 5) {
				boomCount = 0;
				isBoom = false;
			}
		}
	}

	/**
	 * Flight while isRun is set and the NPC is on screen. It faces away from the hero and walks,
	 * returning true so the caller skips its normal AI. Each tick it may also roll isForce through
	 * Utils.getRandom(30), which makes later ticks fight instead. Off screen or not running, it
	 * clears isRun and returns false.
	 */
	public boolean dealRun() {
		if (isRun && Utils.isRectF(Hit_R, Utils.SCREEN_RF1)) {
			if (getX() > hero_x) { // 主角在npc的左侧 向右逃跑
				if (!isForce) {
					isForce = Utils.getRandom(30);
				}
				Direction = 3;
				Action = MOVE;
			} else if (getX() < hero_x) {
				if (!isForce) {
					isForce = Utils.getRandom(30);
				}
				Direction = 2;
				Action = MOVE;
			}
			return true;
		} else {
			isRun = false;
		}
		return false;
	}

	/**
	 * Shows type 4's shell only on attack frames 9 to 11, and only while isChange is set, so it
	 * vanishes once dealNotify starts the pause.
	 */
	public void deal_Bullet4() {
		if (Action == ATK && isChange) {
			if (spMain.getFrame() == 9 || spMain.getFrame() == 10
					|| spMain.getFrame() == 11) {
				isFire2 = true;
			} else
				isFire2 = false;
		} else
			isFire2 = false;
	}

	/**
	 * Laser shows on attack frames 10 to 12 and 37 to 42, around the strike frames 11 and 40 that
	 * AtkR_change tests.
	 */
	public void deal_Bullet7() {
		if (Action == ATK && isChange) {
			if (spMain.getFrame() == 10 || spMain.getFrame() == 11
					|| spMain.getFrame() == 12 || spMain.getFrame() == 37
					|| spMain.getFrame() == 38 || spMain.getFrame() == 39
					|| spMain.getFrame() == 40 || spMain.getFrame() == 41
					|| spMain.getFrame() == 42) {
				isFire1 = true;
			} else
				isFire1 = false;
		} else
			isFire1 = false;
	}

	/**
	 * Types 8, 9 and 16 share action_npc8; each boss code has its own routine.
	 */
	public void deal_action() {
		switch (name) {
		case NPC1:
			action_npc1();
			break;
		case NPC2:
			action_npc2();
			break;
		case NPC3:
			action_npc3();
			break;
		case NPC4:
			action_npc4();
			break;
		case NPC5:
			action_npc5();
			break;
		case NPC6:
			action_npc6();
			break;
		case NPC7:
			action_npc7();
			break;
		case NPC8A:
			action_npc8();
			break;
		case NPC8B:
			action_npc8();
			break;
		case NPC8C:
			action_npc8();
			break;
		case 17:
			action_boss1();
			break;
		case 18:
			action_boss2();
			break;
		case 19:
			action_boss3();
			break;
		case 20:
			action_boss4();
			break;
		case 21:
			action_boss5();
			break;
		}
	}

	/**
	 * Finishes a death. The death sound plays once per life (isPlayDie, reset by the
	 * three-argument gradeInit). When Hp is 0 or less and the down animation shows its last frame,
	 * it records the kill and releases drops. It then lowers Map.npcCount, pays NPCPOM, and runs
	 * the story hooks for stages up to 3 and the boss prompt. Next it parks the hit box, refills
	 * Hp, sets isDie, adds endless score and calls setInit.
	 */
	public void death_fly() {
		if (grade.Hp <= 0 && !isPlayDie) {
			isPlayDie = true;
			soundPool.play(4, PoolActivity.sound_Nub2,
					PoolActivity.sound_Nub2, 0, 0, 1f);
		}
		if (grade.Hp <= 0 && spMain.isLastFrame(bitmap_down)) {
			// The kill record and getDiePoint both read isElite, so they run before setInit clears
			// it.
			AchieveData.writeDataNpc(MyGameCanvas.context, isElite);
			if (prop != null) {
				getPropPlace(prop);
				PropGather.listp.add(prop);
				prop = null;
			}
			Map.npcCount--;
			arpg.addPom(NPCPOM);
			if (!Map.isInfinite && Map.ONPASS <= 3) {
				Map.dealWeapChange();
				Map.drawEf = 0;
			}
			if (name >= 17) {
				AchievePrompt.promptAchieve(4);
			}

			// Parks the box far left of the screen for anything that tests Hit_R while the body
			// fades.
			Hit_R.set(-50000, 0, 0, 0); // 重置碰撞矩形
			grade.Hp = grade.Hp_Max;
			isDie = true;
			if (Map.isInfinite) {
				InfiniteEnd.point1 += getDiePoint();
			}
			setInit(); // 初始化参数
		}
	}

	/**
	 * Paints in layer order: elite glow, reflect flash, projectiles, earthquake and HP bars behind
	 * the body, then flame fist, wind leg, bleed and restore in front. Several effect routines
	 * advance their counters here, so their durations count draw calls. Nothing is drawn for
	 * isBoss.
	 */
	@Override
	public void draw(Canvas canvas) { // 画npc
		if (!isBoss) {
			drawEliet(canvas);
			draw_RectF(canvas);
			draw_Rebound1(canvas); // 画反弹攻击
			draw_Bullet4(canvas); // 画炮弹 npc4
			draw_Bullet7(canvas); // 画激光 npc7
			draw_Earthquake(canvas); // 画地震
			draw_Npc_Hp(canvas); // 画hp血条
			if (!isDie) {
				draw_Boss_Hp(canvas);
				draw_symbol(canvas); // 画boss恢复图标
			}
			draw_npc(canvas); // 画npc本身
			draw_FlameFist(canvas); // 画火拳
			draw_WindLeg(canvas);
			draw_bleed(canvas); // 画流血
			draw_restore(canvas); // 画boss恢复
		}
	}

	/**
	 * Boss bar at the top of the screen, positioned in 854x480 design units. The fill width is
	 * bossHp_w * Hp / Hp_Max, so half health fills half the bar. The head portrait is added when
	 * bitmap_head is set.
	 */
	public void draw_Boss_Hp(Canvas canvas) {
		if (!Hp_kind && name >= 17) { // boss的血条
			if(isShowHead){
				Matrix bossHeadMatrix = new Matrix(Utils.m);
				bossHeadMatrix.postTranslate(MyGameCanvas.SCREEN_WIDTH * 292
			    		/ 854, 0);
				canvas.drawBitmap(Npc_Help.boss_Hp[0], bossHeadMatrix, null);
				Utils.Brush(canvas, null, MyGameCanvas.SCREEN_WIDTH * 351
						/ 854, MyGameCanvas.SCREEN_HEIGHT * 36 / 480, bossHp_w
						* grade.Hp / grade.Hp_Max, bossHp_h, 0, 0,
						Npc_Help.boss_Hp[1], 0);
				if (bitmap_head != null) {
					Matrix m = new Matrix(Utils.m);
					m.postTranslate(MyGameCanvas.SCREEN_WIDTH * 292 / 854, 3);
					canvas.drawBitmap(bitmap_head, m, null);
				}
			}
		}
	}

	/**
	 * The two images are the left- and right-facing shells, placed by their top-left corner using
	 * the sling offsets.
	 */
	public void draw_Bullet4(Canvas canvas) { // 画炮弹
		if (isFire2) { // npc4的炮弹
			switch (Direction) {
			case 2:
				canvas.drawBitmap(Npc_Help.npc4_Bullet, getX() - sling_left,
						getY() + sling_y, Utils.p);
				break;
			case 3:
				canvas.drawBitmap(Npc_Help.npc4_Bullet_, getX() + sling_right,
						getY() + sling_y, Utils.p);
				break;
			}
		}
	}

	/**
	 * Same as draw_Bullet4, using the laser images and the Laser offsets.
	 */
	public void draw_Bullet7(Canvas canvas) { // 画激光
		if (isFire1) {
			switch (Direction) {
			case 2:
				canvas.drawBitmap(Npc_Help.npc7_Bullet, getX() - Laser_left,
						getY() + Laser_y, Utils.p);
				break;
			case 3:
				canvas.drawBitmap(Npc_Help.npc7_Bullet_, getX() + Laser_right,
						getY() + Laser_y, Utils.p);
				break;
			}
		}
	}

	/**
	 * Plays the earthquake image sequence. Nub_Earthquake counts calls, and the image index moves
	 * on every fifth call. After the last image has been drawn, the flag and both counters reset.
	 */
	public void draw_Earthquake(Canvas canvas) {
		if (isEarthquake) {
			Nub_Earthquake++;
			switch (Direction) {
			case 2:
				Matrix ma_ = new Matrix(Utils.m);
				ma_.postTranslate(getX() - Earthquake_left, getY()
						+ Earthquake_y);
				canvas.drawBitmap(Npc_Help.boss3_earthquake[Earthquake_Index],
						ma_, Utils.p);
				break;
			case 3:
				Matrix ma = new Matrix(Utils.m);
				ma.postTranslate(getX() - Earthquake_right, getY()
						+ Earthquake_y);
				canvas.drawBitmap(Npc_Help.boss3_earthquake[Earthquake_Index],
						ma, Utils.p);
				break;
			}
			if (Earthquake_Index < Npc_Help.boss3_earthquake.length - 1) {
				if (Nub_Earthquake % 5 == 0) {
					Earthquake_Index++;
				}
			} else {
				isEarthquake = false;
				Earthquake_Index = 0;
				Nub_Earthquake = 0;
			}
		}
	}

	/**
	 * Steps through Npc_Help.boss_FlameFist, one image per call for either fist, then clears that
	 * fist's flag and the index. Both fists share FlameFistIndex, so with both flags set it
	 * advances twice per call. Facing right uses the Utils.m_ base matrix instead of Utils.m.
	 */
	public void draw_FlameFist(Canvas canvas) {
		if (isFlameFist1) {
			if (FlameFistIndex < Npc_Help.boss_FlameFist.length) {
				switch (Direction) {
				case 2:
					Matrix ma = new Matrix(Utils.m);
					ma.postTranslate(getX() - FlameFist_left1, getY()
							+ FlameFist_y1);
					canvas.drawBitmap(Npc_Help.boss_FlameFist[FlameFistIndex],
							ma, Utils.p);
					FlameFistIndex++;
					break;
				case 3:
					Matrix _ma = new Matrix(Utils.m_);
					_ma.postTranslate(getX() + FlameFist_right1, getY()
							+ FlameFist_y1);
					canvas.drawBitmap(Npc_Help.boss_FlameFist[FlameFistIndex],
							_ma, Utils.p);
					FlameFistIndex++;
					break;
				}
			} else {
				isFlameFist1 = false;
				FlameFistIndex = 0;
			}
		}
		if (isFlameFist2) {
			if (FlameFistIndex < Npc_Help.boss_FlameFist.length) {
				switch (Direction) {
				case 2:
					Matrix ma = new Matrix(Utils.m);
					ma.postTranslate(getX() - FlameFist_left2, getY()
							+ FlameFist_y2);
					canvas.drawBitmap(Npc_Help.boss_FlameFist[FlameFistIndex],
							ma, Utils.p);
					FlameFistIndex++;
					break;
				case 3:
					Matrix _ma = new Matrix(Utils.m_);
					_ma.postTranslate(getX() + FlameFist_right2, getY()
							+ FlameFist_y2);
					canvas.drawBitmap(Npc_Help.boss_FlameFist[FlameFistIndex],
							_ma, Utils.p);
					FlameFistIndex++;
					break;
				}
			} else {
				isFlameFist2 = false;
				FlameFistIndex = 0;
			}
		}
	}

	/**
	 * Overhead bar for regular types, drawn two bar heights above the hit box. The fill is drawn
	 * by Utils.Brush with 1 - Hp / Hp_Max as one of its arguments.
	 */
	public void draw_Npc_Hp(Canvas canvas) {
		if (Hp_kind) { // npc血条
			canvas.drawBitmap(Menu_Help.npc_Hp[1], getX() - Hp_x, Hit_R.top
					- Hp_y * 2, Utils.p);
			Utils.Brush(canvas, null, getX() - Hp_x, Hit_R.top - Hp_y * 2,
					Hp_x * 2, Hp_y, 0.0f, 1.0f - grade.Hp / grade.Hp_Max,
					Menu_Help.npc_Hp[0], 0);
		}
	}

	/**
	 * Shows type 1's reflect flash for two draw calls, image 0 then image 1, and then clears
	 * isRebound.
	 */
	public void draw_Rebound1(Canvas canvas) {
		if (isRebound) { // npc1的反弹攻击
			switch (Direction) {
			case 2:
				canvas.drawBitmap(Npc_Help.npc1_rebound[Rebound_Index],
						spMain.getX() + Rebound_x, spMain.getY() + Rebound_y,
						Utils.p);
				break;
			case 3:
				canvas.drawBitmap(Npc_Help.npc1_rebound_[Rebound_Index],
						spMain.getX() + Rebound_x + npc_HitR,
						spMain.getY() + Rebound_y, Utils.p);
				break;
			}
			if (Rebound_Index == 0) {
				Rebound_Index++;
			} else {
				Rebound_Index = 0;
				isRebound = false;
			}
		}
	}

	public void draw_RectF(Canvas canvas) { // 画碰撞矩形 测试用
	}

	/**
	 * Each wind-leg image stays until the shared Nub_WindLeg reaches 6; with both flags set, the
	 * shared count ends them sooner.
	 */
	public void draw_WindLeg(Canvas canvas) {
		if (isWindLeg1) {
			switch (Direction) {
			case 2:
				canvas.drawBitmap(Npc_Help.boss_WindLeg, getX() - WindLeg_left1,
						getY() + WindLeg_y1, Utils.p);
				Nub_WindLeg++;
				break;
			case 3:
				canvas.drawBitmap(Npc_Help.boss_WindLeg_, getX()
						+ WindLeg_right1, getY() + WindLeg_y1, Utils.p);
				Nub_WindLeg++;
				break;
			}
			if (Nub_WindLeg >= 6) {
				Nub_WindLeg = 0;
				isWindLeg1 = false;
			}
		}
		if (isWindLeg2) {
			switch (Direction) {
			case 2:
				canvas.drawBitmap(Npc_Help.boss_WindLeg, getX() - WindLeg_left2,
						getY() + WindLeg_y2, Utils.p);
				Nub_WindLeg++;
				break;
			case 3:
				canvas.drawBitmap(Npc_Help.boss_WindLeg_, getX()
						+ WindLeg_right2, getY() + WindLeg_y2, Utils.p);
				Nub_WindLeg++;
				break;
			}
			if (Nub_WindLeg >= 6) {
				Nub_WindLeg = 0;
				isWindLeg2 = false;
			}
		}
	}

	/**
	 * A pending daze is turned into bleeding here. The bleed image alternates between two frames,
	 * swapping when Nub_bleed is a multiple of 5, and stops after 200 draw calls. The Hp loss
	 * itself happens in setIsBleed.
	 */
	public void draw_bleed(Canvas canvas) { // 画流血
		if (isDizzy) { // 眩晕转为流血
			isBleed = true;
			isDizzy = false;
		}
		if (isBleed) {
			canvas.drawBitmap(Npc_Help.npc_bleed[Bleed_Index], getX()
					- bleed_Offset, Hit_R.top, Utils.p);
			if (Nub_bleed % 5 == 0)
				Bleed_Index++;
			Nub_Bleed++;
			Nub_bleed++;
			if (Bleed_Index == 2)
				Bleed_Index = 0;
			if (Nub_Bleed >= 200) {
				isBleed = false;
				Nub_Bleed = Bleed_Index = Nub_bleed = 0;
			}
		}
	}

	/**
	 * Direction 2 draws with paintMa and 3 with paintMa_; any other value draws nothing.
	 */
	public void draw_npc(Canvas canvas) { // 画Npc自身
		switch (Direction) {
		case 2:
			spMain.paintMa(canvas, p);
			break;
		case 3:
			spMain.paintMa_(canvas, p);
			break;
		}
	}

	/**
	 * While in RESTORE, it loops the heal images above the hit box, moving on every fifth call and
	 * wrapping to 0 after the last. It also clears isDizzy.
	 */
	public void draw_restore(Canvas canvas) {
		if (Action == RESTORE) {
			isDizzy = false;
			Nub_Restore++;
			Matrix ma = new Matrix(Utils.m);
			ma.postTranslate(getX() - Restore_Offset, Hit_R.top - Restore_y);
			canvas.drawBitmap(Npc_Help.boss_restore[Restore_Index], ma,
					Utils.p);
			if (Restore_Index < Npc_Help.boss_restore.length - 1) {
				if (Nub_Restore % 5 == 0) {
					Restore_Index++;
				}
			} else {
				Restore_Index = 0;
			}
		}
	}

	/**
	 * Restore icon at the top of the screen: symbol image 0 for 10 calls, then image 1 for 10,
	 * chosen from Nub_Restore % 20.
	 */
	public void draw_symbol(Canvas canvas) {
		if (Action == RESTORE) {
			canvas.drawBitmap(Npc_Help.icon_bleed,
					MyGameCanvas.SCREEN_WIDTH * 347 / 854,
					MyGameCanvas.SCREEN_HEIGHT * 4 / 480, Utils.p);
			if (Nub_Restore % 20 < 10)
				canvas.drawBitmap(Npc_Help.symbol_bleed[0],
						MyGameCanvas.SCREEN_WIDTH * 380 / 854,
						MyGameCanvas.SCREEN_HEIGHT * 6 / 480, Utils.p);
			else
				canvas.drawBitmap(Npc_Help.symbol_bleed[1],
						MyGameCanvas.SCREEN_WIDTH * 380 / 854,
						MyGameCanvas.SCREEN_HEIGHT * 6 / 480, Utils.p);
		}
	}

	/**
	 * Knock-up on frame FrameNub of the down animation. It holds the animation, then each tick
	 * moves the body 4 × speedMain upward and 6 × speedMain sideways while the feet line is below
	 * fly_Height, counting steps. It then falls the same number of steps and releases the
	 * animation. Example: speedMain 2 moves 12 across and 8 up or down per step.
	 */
	public void fly_Action(int FrameNub, Bitmap[] btimap) { // 倒地时的浮空动作
		if (spMain.isOnFrame(FrameNub, btimap)) {
			isStopFly = true;
			if (getStandY() > fly_Height && isUp) {
				fly_Effect(speedMain, -speedMain);
				fly_Nub++;
			} else {
				isUp = false;
				if (fly_Nub > 0) {
					fly_Effect(speedMain, speedMain);
					fly_Nub--;
					if (fly_Nub == 0) {
						isStopFly = false;
						isUp = true;
					}
				}
			}
		}
	}

	/**
	 * Facing left (2) pushes toward positive x and facing right (3) toward negative x, so the body
	 * flies opposite its facing.
	 */
	public void fly_Effect(float x, float y) { // 浮空位移
		float scale = 6.0f;
		switch (Direction) {
		case 2:
			spMain.move(x * scale, 4.0f * y);
			break;
		case 3:
			spMain.move(-x * scale, 4.0f * y);
			break;
		}
	}

	public void getDown(byte Direction) {
		setGameImage(bitmap_down, nub_down);
	}

	/**
	 * Feet line, the bottom of the hit box; used for drops, the elite glow and the knock-up
	 * height.
	 */
	public float getStandY() {
		return spMain.getY() + npc_HitT + npc_HitB;
	}

	/**
	 * Plays bitmap_up, which npc5, npc6 and npc8a to npc8c load, and returns to MOVE with isChange
	 * set at its last frame.
	 */
	public void getUp(byte Direction) {
		setGameImage(bitmap_up, nub_up);
		if (spMain.isLastFrame(bitmap_up)) {
			Action = MOVE;
			isChange = true;
		}
	}

	/**
	 * Logical x: sprite x plus Npc_Variable; every distance test and box uses it.
	 */
	public float getX() {
		return spMain.getX() + Npc_Variable;
	}

	public float getY() {
		return spMain.getY();
	}

	/**
	 * Sets stats for a new life and re-arms the death sound. An elite has Hp, atk and def
	 * multiplied by Utils.getRandom(20 + ONPASS, 35 + 2 × ONPASS) / 10, truncated; at ONPASS 3 the
	 * factor is 2.3 to 4.1.
	 */
	public void gradeInit(int Hp, int atk, int def) { // 初始化
		if (isElite) {
			float scale = Utils.getRandom(20 + Map.ONPASS, 35 + 2
					* Map.ONPASS) / 10.0f;
			grade.setNpcGrade((int) (Hp * scale), (int) (Hp * scale),
					(int) (atk * scale), (int) (def * scale));
		} else
			grade.setNpcGrade(Hp, Hp, atk, def);
		isPlayDie = false;
	}

	/**
	 * Also sets walk speed. Elites scale Hp by one factor and atk and def by another: 2.5 to 8.0
	 * and 2.5 to 6.5 in endless mode, or (ONPASS + 25 to ONPASS + 30)/10 and (ONPASS + 15 to
	 * ONPASS + 20)/10 in story mode. A speed of 0 leaves speedMain unchanged; elites walk 2 design
	 * units faster.
	 */
	public void gradeInit(int Hp, int atk, int def, float speed) { // 初始化
		if (isElite) {
			if (Map.isInfinite) {
				float scale = Utils.getRandom(25, 80) / 10.0f;
				float speedAtk = Utils.getRandom(25, 65) / 10.0f;
				grade.setNpcGrade((int) (Hp * scale), (int) (Hp * scale),
						(int) (atk * speedAtk), (int) (def * speedAtk));
			} else {
				float scale = Utils.getRandom(Map.ONPASS + 25, Map.ONPASS + 30) / 10.0f;
				float speedAtk = Utils.getRandom(Map.ONPASS + 15, Map.ONPASS + 20) / 10.0f;
				grade.setNpcGrade((int) (Hp * scale), (int) (Hp * scale),
						(int) (atk * speedAtk), (int) (def * speedAtk));
			}
		} else
			grade.setNpcGrade(Hp, Hp, atk, def);
		if (speed != 0) {
			if (isElite)
				setSpeed(Utils.getContentW800(2 + speed));
			else
				setSpeed(Utils.getContentW800(speed));
		}
	}

	/**
	 * Rebuilds Hit_R around getX() and caches the hero's reference point, arpg.hero_x +
	 * centre_Point, in hero_x.
	 */
	public void hitInit() { // 碰撞矩形
		float x = getX(); // 获取坐标
		float y = getY();
		Hit_R.set(x - npc_HitL, y + npc_HitT, x - npc_HitL + npc_HitR, y
				+ npc_HitT + npc_HitB);
		hero_x = arpg.hero_x + arpg.centre_Point;
	}

	/**
	 * Chooses the reaction from atkHeroCount before setNpcAction increments it. A killing or
	 * launching hit knocks an isDown NPC down and otherwise leaves Action unchanged. Otherwise,
	 * bosses (no overhead bar) recoil for their first five hits and counterattack after that.
	 * Regular types recoil, except that isDown ones are knocked down when the count is 5. Every
	 * hit stops random wandering.
	 */
	public void hit_Action(boolean isFly) { // npc被攻击后的动作
		isDrive = false;
		if (!(grade.Hp <= 0) && !isFly) {
			if (!Hp_kind && atkHeroCount < 5) {
				Action = ATKHIT;
			} else if (Hp_kind && atkHeroCount == 5 && isDown)
				Action = GETDOWN;
			else if (Hp_kind && atkHeroCount != 5)
				Action = ATKHIT;
			else if (!Hp_kind && atkHeroCount >= 5)
				Action = ATK;
			else
				Action = ATKHIT;
		} else {
			if (isDown) {
				Action = GETDOWN;
			}
		}
	}

	/**
	 * True when the sprite is on the last frame of any of this type's animations, i.e. the running
	 * animation has ended. The AI waits for it before switching states.
	 */
	@Override
	public boolean ismove() {
		if (spMain.isLastFrame(bitmap_atk1) || spMain.isLastFrame(bitmap_atk2)
				|| spMain.isLastFrame(bitmap_up)
				|| spMain.isLastFrame(bitmap_back)
				|| spMain.isLastFrame(bitmap_down)
				|| spMain.isLastFrame(bitmap_wait)
				|| spMain.isLastFrame(bitmap_go)
				|| spMain.isLastFrame(bitmap_restore)) {
			return true;
		}
		return false;
	}

	/**
	 * Steps only when the edge flag for the facing side allows it; && binds tighter than ||.
	 */
	@Override
	protected void move() {
		if (Direction == 2 && isGoLeft || Direction == 3 && isGoRight) {
			super.move();
		}
	}

	/**
	 * Sets the walking graphics after the parent's move(Direction, isChange); Action() passes
	 * false.
	 */
	@Override
	public void move(byte Direction, boolean isChange) { // 移动
		super.move(Direction, isChange);
		setGameImage(bitmap_go, nub_go);
	}

	/**
	 * Moves the sprite directly, without checking the edge flags.
	 */
	public void move(float x, float y) { // 移动
		spMain.move(x, y);
	}

	/**
	 * Type 1 setup. change is a random 0 to 10 widening of the hit box: HitL grows by change and
	 * HitR by twice that, so the box stays nearly centred on getX(). Example: change 4 gives a box
	 * from getX() - 54 to getX() + 52 design units.
	 */
	public void npc1() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc1_atk1;
		bitmap_atk2 = Npc_Help.npc1_atk2;
		bitmap_go = Npc_Help.npc1_go;
		bitmap_wait = Npc_Help.npc1_wait;
		bitmap_down = Npc_Help.npc1_down;
		bitmap_back = Npc_Help.npc1_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 0, 1, 1, 1, 1, 2, 2, 3, 3, 3 };
		nub_atk2 = new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 2 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		nub_down = new int[] { 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(130);
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(50 + change);
		npc_HitR = Utils.getContentW800(98 + change * 2);
		npc_HitT = Utils.getContentH480(18);
		npc_HitB = Utils.getContentH480(153);
		npc_AtkR1 = Utils.getContentW800(91);
		npc_AtkT1 = Utils.getContentH480(47);
		npc_AtkB1 = Utils.getContentH480(33);
		npc_AtkR2 = Utils.getContentW800(100);
		npc_AtkT2 = Utils.getContentH480(85);
		npc_AtkB2 = Utils.getContentH480(74);
	}

	/**
	 * Type 2 setup. Both attack slots hold the same animation, so isChangeATK does not change what
	 * is shown.
	 */
	public void npc2() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc2_atk;
		bitmap_atk2 = Npc_Help.npc2_atk;
		bitmap_go = Npc_Help.npc2_go;
		bitmap_wait = Npc_Help.npc2_wait;
		bitmap_down = Npc_Help.npc2_down;
		bitmap_back = Npc_Help.npc2_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 4, 5, 6, 6, 6,
				6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 11 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 4, 5, 6, 6, 6,
				6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 11 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4,
				4, 4 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(103); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(44 + change);
		npc_HitR = Utils.getContentW800(88 + change * 2);
		npc_HitT = Utils.getContentH480(66);
		npc_HitB = Utils.getContentH480(150);
		npc_AtkR1 = Utils.getContentW800(103);
		npc_AtkT1 = Utils.getContentH480(17);
		npc_AtkB1 = Utils.getContentH480(198);
		npc_AtkR2 = Utils.getContentW800(87);
		npc_AtkT2 = Utils.getContentH480(57);
		npc_AtkB2 = Utils.getContentH480(126);
	}

	/**
	 * Type 3 setup, following npc2's pattern with its own images and boxes.
	 */
	public void npc3() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc3_atk;
		bitmap_atk2 = Npc_Help.npc3_atk;
		bitmap_go = Npc_Help.npc3_go;
		bitmap_wait = Npc_Help.npc3_wait;
		bitmap_down = Npc_Help.npc3_down;
		bitmap_back = Npc_Help.npc3_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 0, 0, 1, 1, 1, 2, 2, 3, 4, 5, 5, 5, 5, 6,
				6, 7, 7, 8, 8, 9, 9, 10, 10, 10 };
		nub_atk2 = new int[] { 0, 0, 0, 0, 1, 1, 1, 2, 2, 3, 4, 5, 5, 5, 5, 6,
				6, 7, 7, 8, 8, 9, 9, 10, 10, 10 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0 };
		nub_down = new int[] { 0, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4,
				4, 4 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(100); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(47 + change);
		npc_HitR = Utils.getContentW800(91 + 2 * change);
		npc_HitT = Utils.getContentH480(97);
		npc_HitB = Utils.getContentH480(150);
		npc_AtkR1 = Utils.getContentW800(100);
		npc_AtkT1 = Utils.getContentH480(44);
		npc_AtkB1 = Utils.getContentH480(198);
		npc_AtkR2 = Utils.getContentW800(88);
		npc_AtkT2 = Utils.getContentH480(83);
		npc_AtkB2 = Utils.getContentH480(129);
	}

	/**
	 * Type 4 setup. Atk_remote starts its strike box 138 design units ahead of getX(), and the
	 * type has no get-up animation.
	 */
	public void npc4() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc4_atk;
		bitmap_atk2 = Npc_Help.npc4_atk;
		bitmap_go = Npc_Help.npc4_go;
		bitmap_wait = Npc_Help.npc4_wait;
		bitmap_down = Npc_Help.npc4_down;
		bitmap_back = Npc_Help.npc4_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		nub_atk2 = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3,
				3, 4, 4, 4, 4, 4, 4 };
		nub_back = new int[] { 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(190); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = Utils.getContentW800(138);
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(38 + change);
		npc_HitR = Utils.getContentW800(82 + change * 2);
		npc_HitT = Utils.getContentH480(10);
		npc_HitB = Utils.getContentH480(160);
	}

	/**
	 * Type 5 setup, with a get-up animation and a single attack profile.
	 */
	public void npc5() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc5_atk;
		bitmap_atk2 = Npc_Help.npc5_atk;
		bitmap_go = Npc_Help.npc5_go;
		bitmap_wait = Npc_Help.npc5_wait;
		bitmap_down = Npc_Help.npc5_down;
		bitmap_up = Npc_Help.npc5_up;
		bitmap_back = Npc_Help.npc5_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 4 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 4 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 1, 2, 3 };
		nub_down = new int[] { 0, 1, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4 };
		nub_up = new int[] { 0, 0, 0, 0, 1, 1, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 0 };
		Npc_Variable = Utils.getContentW800(84); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(51 + change);
		npc_HitR = Utils.getContentW800(98 + change * 2);
		npc_HitT = Utils.getContentH480(34);
		npc_HitB = Utils.getContentH480(177);
		npc_AtkR1 = Utils.getContentW800(84);
		npc_AtkT1 = Utils.getContentH480(81);
		npc_AtkB1 = Utils.getContentH480(45);
	}

	/**
	 * Type 6 setup; boxes match type 5, and images and frame tables are its own.
	 */
	public void npc6() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc6_atk;
		bitmap_atk2 = Npc_Help.npc6_atk;
		bitmap_go = Npc_Help.npc6_go;
		bitmap_wait = Npc_Help.npc6_wait;
		bitmap_down = Npc_Help.npc6_down;
		bitmap_up = Npc_Help.npc6_up;
		bitmap_back = Npc_Help.npc6_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 1, 2, 2, 3, 3, 4, 4, 4 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 1, 2, 2, 3, 3, 4, 4, 4 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7, 8, 8, 8 };
		nub_wait = new int[] { 0, 1, 2, 3 };
		nub_down = new int[] { 0, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6,
				6, 6, 6, 6 };
		nub_up = new int[] { 0, 0, 0, 0, 1, 1, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(84); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(51 + change);
		npc_HitR = Utils.getContentW800(98 + change * 2);
		npc_HitT = Utils.getContentH480(34);
		npc_HitB = Utils.getContentH480(177);
		npc_AtkR1 = Utils.getContentW800(84);
		npc_AtkT1 = Utils.getContentH480(81);
		npc_AtkB1 = Utils.getContentH480(45);
	}

	/**
	 * Type 7 setup. The strike box starts 100 design units ahead and is 730 wide. Its 46-tick
	 * attack table contains both laser strike frames, 11 and 40.
	 */
	public void npc7() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc7_atk;
		bitmap_atk2 = Npc_Help.npc7_atk;
		bitmap_go = Npc_Help.npc7_go;
		bitmap_wait = Npc_Help.npc7_wait;
		bitmap_down = Npc_Help.npc7_down;
		bitmap_back = Npc_Help.npc7_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 2, 2, 2,
				2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 6, 6, 6, 7, 7, 7 };
		nub_atk2 = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 2, 2, 2,
				2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 6, 6, 6, 7, 7, 7 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		nub_down = new int[] { 0, 1, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5,
				5, 5 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(228); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = Utils.getContentW800(100);
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(94 + change);
		npc_HitR = Utils.getContentW800(170 + change * 2);
		npc_HitT = Utils.getContentH480(45);
		npc_HitB = Utils.getContentH480(186);
		npc_AtkR1 = Utils.getContentW800(730);
		npc_AtkT1 = Utils.getContentH480(110);
		npc_AtkB1 = Utils.getContentH480(18);
	}

	/**
	 * Types 8a, 8b and 8c use identical tables and boxes; only the images differ.
	 */
	public void npc8a() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc8a_atk;
		bitmap_atk2 = Npc_Help.npc8a_atk;
		bitmap_go = Npc_Help.npc8a_go;
		bitmap_wait = Npc_Help.npc8a_wait;
		bitmap_down = Npc_Help.npc8a_down;
		bitmap_up = Npc_Help.npc8a_up;
		bitmap_back = Npc_Help.npc8a_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6,
				7, 7, 8, 8, 8 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6,
				7, 7, 8, 8, 8 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 1, 2, 3 };
		nub_down = new int[] { 0, 1, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 7,
				7, 7, 7, 7, 7 };
		nub_up = new int[] { 0, 0, 0, 0, 1, 1, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(93); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(46 + change);
		npc_HitR = Utils.getContentW800(91 + change * 2);
		npc_HitT = Utils.getContentH480(53);
		npc_HitB = Utils.getContentH480(175);
		npc_AtkR1 = Utils.getContentW800(88);
		npc_AtkT1 = Utils.getContentH480(91);
		npc_AtkB1 = Utils.getContentH480(46);
	}

	public void npc8b() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc8b_atk;
		bitmap_atk2 = Npc_Help.npc8b_atk;
		bitmap_go = Npc_Help.npc8b_go;
		bitmap_wait = Npc_Help.npc8b_wait;
		bitmap_down = Npc_Help.npc8b_down;
		bitmap_up = Npc_Help.npc8b_up;
		bitmap_back = Npc_Help.npc8b_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6,
				7, 7, 8, 8, 8 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6,
				7, 7, 8, 8, 8 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 1, 2, 3 };
		nub_down = new int[] { 0, 1, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 7,
				7, 7, 7, 7, 7 };
		nub_up = new int[] { 0, 0, 0, 0, 1, 1, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(93); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(46 + change);
		npc_HitR = Utils.getContentW800(91 + change * 2);
		npc_HitT = Utils.getContentH480(53);
		npc_HitB = Utils.getContentH480(175);
		npc_AtkR1 = Utils.getContentW800(88);
		npc_AtkT1 = Utils.getContentH480(91);
		npc_AtkB1 = Utils.getContentH480(46);
	}

	public void npc8c() {
		// 读取图片
		bitmap_atk1 = Npc_Help.npc8c_atk;
		bitmap_atk2 = Npc_Help.npc8c_atk;
		bitmap_go = Npc_Help.npc8c_go;
		bitmap_wait = Npc_Help.npc8c_wait;
		bitmap_down = Npc_Help.npc8c_down;
		bitmap_up = Npc_Help.npc8c_up;
		bitmap_back = Npc_Help.npc8c_back;
		// 帧数
		nub_atk1 = new int[] { 0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6,
				7, 7, 8, 8, 8 };
		nub_atk2 = new int[] { 0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6,
				7, 7, 8, 8, 8 };
		nub_go = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5,
				5, 6, 6, 6, 7, 7, 7 };
		nub_wait = new int[] { 0, 1, 2, 3 };
		nub_down = new int[] { 0, 1, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 7,
				7, 7, 7, 7, 7 };
		nub_up = new int[] { 0, 0, 0, 0, 1, 1, 2, 2 };
		nub_back = new int[] { 0, 0, 0, 1, 1, 1, 1 };
		Npc_Variable = Utils.getContentW800(93); // 偏移量
		Hp_kind = true; // 初始化一些变量
		Atk_remote = 0;
		float change = Utils.getRandom(0, 10);
		npc_HitL = Utils.getContentW800(46 + change);
		npc_HitR = Utils.getContentW800(91 + change * 2);
		npc_HitT = Utils.getContentH480(53);
		npc_HitB = Utils.getContentH480(175);
		npc_AtkR1 = Utils.getContentW800(88);
		npc_AtkT1 = Utils.getContentH480(91);
		npc_AtkB1 = Utils.getContentH480(46);
	}

	public void restore(byte Direction) {
		setGameImage(bitmap_restore, nub_restore);
	}

	/**
	 * romPro and gradeInit read isElite, so a call changes drops or stats only if it comes before
	 * them. The glow and the kill score follow it from the next tick on.
	 */
	public void setEliet() {
		isElite = true;
	}

	/**
	 * While bleeding, subtracts hpNub on every call. The switch to GETDOWN applies whenever Hp is
	 * 0 or less, bleeding or not.
	 */
	public void setIsBleed(float hpNub) {
		if (isBleed) {
			grade.Hp -= hpNub;
		}
		if (grade.Hp <= 0) {
			Action = GETDOWN;
		}
	}

	private boolean isBoom = false;// 是不是处于爆炸滞空状态
	private byte boomCount = 0;// 爆炸滞空帧数

	/**
	 * Applies hpNub through setNpcAction, with no daze and no launch, and returns true. While an
	 * earlier blast's lock is still running (see dealBoom), it does nothing and returns false.
	 */
	public boolean setIsBoom(float hpNub) {
		if (!isBoom) {
			setNpcAction(hpNub, false, false);
			isBoom = true;
			boomCount = 0;
			return true;
		}
		return false;
	}

	/**
	 * Main damage entry, ignored once isDie is set. While a knock-up holds the body (isStopFly),
	 * only Hp drops. Otherwise it picks the reaction, stores Dizzy for draw_bleed, counts the hit,
	 * may roll isForce, and applies per-type reactions. Finally it sets isChangeATK from the
	 * count's parity: odd selects bitmap_atk2, even bitmap_atk1.
	 */
	public void setNpcAction(float HP, boolean Dizzy, boolean isFly) { // Npc受伤
		if (!isDie) {
			/** 扣除伤害 *****/
			grade.Hp -= HP;
			// The hurt sound is ID 1 in addSound's load order. A killing hit skips it, and
			// death_fly plays ID 4 instead.
			if (grade.Hp > 0)
				soundPool.play(1, PoolActivity.sound_Nub2,
						PoolActivity.sound_Nub2, 0, 0, 1f);
			if (!isStopFly) {
				// isFly is used only for isDown NPCs; the others always react as to a plain hit.
				if (!isDown) {
					hit_Action(false);
				} else {
					System.out.println("dddddddddddddddddd" + name);
					hit_Action(isFly);
				}
				this.isDizzy = Dizzy;
				atkHeroCount++;
				if (!isForce) {
					isForce = Utils.getRandom(80);
				}
				switch (name) {
				case 1:
					if (grade.Hp > 0)
						atkhit(Direction);
					else
						getDown(Direction);
					break;
				case 2:
				// Types 2 and 3 wrap the hit count at 6 and may start fleeing below a third of
				// Hp_Max.
				case 3:
					if (atkHeroCount == 6)
						atkHeroCount = 0;
					if (grade.Hp < grade.Hp_Max / 3) {
						isRun = Utils.getRandom(0, 1) == 1 ? true : false;
					}
					break;
				case 4:
					if (grade.Hp > 0)
						atkhit(Direction);
					else
						getDown(Direction);
					break;
				// Type 5 wraps at 6 and may flee below a quarter of Hp_Max.
				case 5:
					if (atkHeroCount == 6)
						atkHeroCount = 0;
					if (grade.Hp < grade.Hp_Max / 4) {
						isRun = Utils.getRandom(0, 1) == 1 ? true : false;
					}
					break;
				// Type 6 uses the same rules as type 5.
				case 6:
					if (atkHeroCount == 6)
						atkHeroCount = 0;
					if (grade.Hp < grade.Hp_Max / 4) {
						isRun = Utils.getRandom(0, 1) == 1 ? true : false;
					}
					break;
				case 7:
					if (grade.Hp > 0)
						atkhit(Direction);
					else
						getDown(Direction);
					break;
				// Type 8 falls through into the shared block and rolls isRun again there, so the
				// second roll decides. Type 9 may flee below half of Hp_Max and type 16 below a
				// fifth.
				case 8:
					isRun = Utils.getRandom(0, 1) == 1 ? true : false;
				case 9:
				case 16:
					switch (name) {
					case 8:
						isRun = Utils.getRandom(0, 1) == 1 ? true : false;
						break;
					case 9:
						if (grade.Hp < grade.Hp_Max / 2) {
							isRun = Utils.getRandom(0, 1) == 1 ? true : false;
						}
						break;
					case 16:
						if (grade.Hp < grade.Hp_Max / 5) {
							isRun = Utils.getRandom(0, 1) == 1 ? true : false;
						}
						break;
					}
					if (atkHeroCount == 6)
						atkHeroCount = 0;
					break;
				// Boss graphics follow the count after this hit: 1 to 4 recoil, 5 to 8 attack, and
				// 8 wraps back to 0. A boss at 0 Hp gets the down graphics.
				case BOSS1:
				case BOSS2:
				case BOSS3:
				case BOSS4:
				case BOSS5:
					if (grade.Hp > 0) {
						if (atkHeroCount >= 5) {
							atkNpc(Direction);
							if (atkHeroCount == 8)
								atkHeroCount = 0;
						} else {
							atkhit(Direction);
						}
					} else {
						getDown(Direction);
					}
					break;
				}
				if (atkHeroCount % 2 == 1) {
					isChangeATK = false;
				} else
					isChangeATK = true;
			}
		}
	}

	public void waitNpc(byte Direction) { // npc等待
		setGameImage(bitmap_wait, nub_wait);
	}
}
