/*
 * Runs one level of a side-scrolling brawler. loadIng resets the shared static state, builds a
 * pool of sleeping enemies plus an optional boss and hands them to the hero, then startWave sets
 * how many enemies the level or wave releases. Each frame, deal advances the timers, updates props
 * and enemies, lets dealSpawn wake a pooled enemy off-screen, and lets dealPass end the level or
 * start the next infinite wave. move scrolls the map and shifts every enemy, prop and projectile
 * by the same step; onDraw paints the scene and HUD, the talk methods show boss dialogue, and
 * listen handles the HUD buttons.
 */
package com.belbezo.shougame.action.Imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.SnakeView;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.effect.DeadlyEffect6;
import com.belbezo.shougame.effect.Prop;
import com.belbezo.shougame.effect.PropGather;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.InfiniteEnd;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * 关卡地图：创建并驱动Npc、道具、卷屏、HUD、首领对话、过关与失败
 */
public class Map {

	/**************************** 常量 *******************************/
	private static final byte EFMAX = 20; // 换武器提示的帧数
	private static final byte SHAKEMAX = 12; // 震屏帧数
	/**
	 * Measured in timeCount units, each of which takes TCOUNTMAX frames, so a timed level lasts
	 * TIMEMAX * TCOUNTMAX frames.
	 */
	private static final int TIMEMAX = 300; // 限时关的时间上限
	/**
	 * dealSpawn makes at most one spawn attempt once spawnCount reaches this; dealPass sets
	 * spawnCount to its negative to lengthen the pause between waves.
	 */
	private static final int SPAWNGAP = 40; // 出怪间隔帧数
	private static final int PASSDELAY = 30; // 清场后到过关的帧数
	/**
	 * Reaching this many cleared waves ends infinite mode; InfiniteEnd.countP is capped at it.
	 */
	private static final int WAVEMAX = 100; // 无限模式最大波数
	private static final int TASKSHOW = 100; // 任务说明显示的帧数
	/**
	 * Action code passed to every NpcARPG that newNpc and addNpc create or re-create.
	 */
	private static final byte MOVE = 2; // Npc动作 移动
	/**
	 * Positions on an 800*480 layout, turned into screen units through Utils.getContentW800 and
	 * getContentH480.
	 */
	private static final float HUDX = 10, HPY = 10, NLY = 36, BARX = 70, NPCY = 66, GOLDY = 96, WEAPY = 126; // HUD位置 800*480

	// 每关的敌人数(同UnPlay.PEOPLE)
	private static final int[] PEOPLE = { 15, 20, 8, 20, 25, 10, 30, 35, 12, 40, 45, 14, 45, 50, 40 };
	// 每关出现的Npc种类
	private static final byte[][] TYPES = { { 1, 2 }, { 1, 2, 3 }, { 2, 3 }, { 3, 4 }, { 3, 4, 5 },
			{ 4, 5 }, { 5, 6 }, { 5, 6, 7 }, { 6, 7 }, { 7, 8 },
			{ 7, 8, 9 }, { 8, 9 }, { 9, 16 }, { 8, 9, 16 }, { 7, 16 } };
	// 背景颜色 每三关一种
	private static final int[] SKY = { 0xff9cc4e0, 0xffe0bc88, 0xff8a9cb4, 0xff7a6890, 0xff503c50 };

	/**************************** 对话 *******************************/
	private static final String[] NAME_CH = { "白虎", "朱雀", "玄武", "天策" };
	/**
	 * Same order as NAME_CH; both are indexed by the k that dealTalkText computes.
	 */
	private static final String[] NAME_EN = { "White Tiger", "Vermilion Bird", "Black Tortoise", "Tiance" };
	/**
	 * Each row must be as long as the matching rows of TALK_CH and TALK_EN, because drawTalk and
	 * drawTalkText index all three with talkIndex.
	 */
	private static final byte[][] TALK_WHO = { { 0, 1, 0 }, { 0, 1, 0 }, { 0, 1 }, { 0, 1, 0 } }; // 0首领 1主角
	/**
	 * Row k holds the lines for the boss that dealTalkText picks, in speaking order.
	 */
	private static final String[][] TALK_CH = {
			{ "老头，青龙已败，白虎在此，休想再前进一步！", "老夫的拳头可不认得什么白虎。", "那就让你尝尝虎爪的厉害！" },
			{ "龙虎皆败？哼，朱雀之火会把你烧成灰！", "老骨头，耐烧。", "狂妄！接招吧！" },
			{ "玄武之甲，从来无人能破。", "那老夫就多敲几下。" },
			{ "能走到这里，老头你果然不简单。", "四象已破，就剩你了，天策！", "来吧，让我看看你的真本事！" } };
	/**
	 * Same shape as TALK_CH; dealTalkText picks one of the two by GameViewActivity.isCH.
	 */
	private static final String[][] TALK_EN = {
			{ "Old man, the Dragon fell, but the White Tiger stops you here!", "My fists don't care about tigers.", "Then taste my claws!" },
			{ "Dragon and Tiger beaten? My fire will burn you to ashes!", "Old bones burn slowly.", "Insolent! Take this!" },
			{ "No one has ever broken the Black Tortoise's shell.", "Then I'll just knock a few more times." },
			{ "You made it this far, old man. Impressive.", "The Four Symbols have fallen. Only you remain, Tiance!", "Come, show me what you've got!" } };

	/**************************** 外部读写的关卡状态 *******************************/
	public static byte ONPASS = 1; // 当前关卡 1-15 (无限模式为1)
	/**
	 * Read by loadIng, startWave, addNpc, dealPass and drawBack, so it has to be set before
	 * loadIng runs.
	 */
	public static boolean isInfinite; // 是否无限模式
	/**
	 * Drives infinite-mode difficulty: NPC types, boss turns, wave size, maxAlive, elite odds,
	 * stat grade and sky colour are all derived from it.
	 */
	public static int infiniteCount; // 无限模式已通过的波数
	/**
	 * drawHud draws Menu_Help.hero_AtkWeap[bring[weapIndex]], so every value here must be a valid
	 * index into that array; infinite mode overwrites slots 0-6 with ids 1-7.
	 */
	public static byte[] bring = { 7, 0, 0, 0, 0, 0, 0, 8 }; // 携带的武器 槽位->武器id 7号槽为空手
	/**
	 * nextWeap walks slots 0..unper-1, then slot 7.
	 */
	public static byte unper = 1; // 使用中的武器槽数
	public static byte weapIndex = 0; // 当前武器槽
	/**
	 * startWave sets it to the regular enemies plus one for a waiting boss; dealPass only passes
	 * once it is 0 or below, and the HUD clamps negatives to 0.
	 */
	public static int npcCount = 20; // 本关(本波)剩余敌人
	/**
	 * move keeps map_x between SCREEN_WIDTH - map_w and 0; map_y is not bounded.
	 */
	public static float map_x, map_y, map_w, map_h; // 地图偏移(屏幕坐标) 与 地图宽高
	/**
	 * Filled with 100 values from 0 to 99 each time a Map is built.
	 */
	public static int[] Random; // 随机表 0-99
	/**
	 * Also used by drawStartTask to turn the remaining time into seconds.
	 */
	public static int TCOUNTMAX = 10; // timeCount 加一所需帧数
	public static int timeCount; // 限时关已用时间
	/**
	 * Stops counting once isOver is set; drawStartTask shows the task box while it is below
	 * TASKSHOW.
	 */
	public static int passTime; // 本关已用帧数
	/**
	 * Setting -1 requests a shake: deal turns it into SHAKEMAX and counts down, and onDraw shakes
	 * while it is above 0.
	 */
	public static int shakeCount; // 震屏 -1开始 0停止
	/**
	 * listen sets it to 0; deal raises it by one each frame, and drawHud makes the weapon icon
	 * flash while it is below EFMAX.
	 */
	public static int drawEf = EFMAX; // 换武器提示 0开始 EFMAX停止
	/**
	 * Set outside this class; drawTalk clamps the box to the screen, so these need not be
	 * on-screen.
	 */
	public static float bossTalkX, bossTalkY; // 首领对话框位置

	/**************************** 内部状态 *******************************/
	private final Context context;
	/**
	 * The hero; it receives the enemy arrays in loadIng and supplies the ground line, death state
	 * and head position.
	 */
	private final HeroARPG arpg;
	/**
	 * Enemies are reused rather than created during play: dealSpawn treats a sleeping or fully
	 * faded one as a free slot.
	 */
	private static NpcARPG[] pool = new NpcARPG[0]; // 普通Npc池
	/**
	 * Either the pool itself or a copy with the boss at index 0; deal, move and onDraw all iterate
	 * it.
	 */
	private static NpcARPG[] all = pool; // 池+首领 (与主角的数组一致)
	/**
	 * Null on levels without a boss.
	 */
	private static NpcARPG boss; // 首领
	private static byte[] types; // 本关(本波)的Npc种类
	private static byte bossName; // 本关(本波)的首领 0为没有
	/**
	 * Counts down as dealSpawn releases regular enemies; the boss waits until it reaches 0.
	 */
	private static int toSpawn; // 还要出场的普通Npc
	/**
	 * Cap on regular enemies on screen at once.
	 */
	private static int maxAlive; // 同屏最多Npc
	/**
	 * Counts frames up to SPAWNGAP; a negative value lengthens the wait.
	 */
	private static int spawnCount; // 出怪计时
	/**
	 * Frame counter of the timed levels; each time it reaches TCOUNTMAX, timeCount goes up by one.
	 */
	private static int tCount; // 限时计时
	/**
	 * Frames since the field was cleared on a normal level; dealPass passes at PASSDELAY.
	 */
	private static int overCount; // 过关延时
	private static boolean bossWait; // 首领等待出场
	/**
	 * Once true, passTime, spawning and the pass and fail checks stop; only loadIng clears it.
	 */
	private static boolean isOver; // 本关已结束(过关或失败)
	/**
	 * Hero foot line: addNpc stands new enemies on it and drawBack starts the ground just above
	 * it.
	 */
	private static float groundY; // 地面(主角脚下)

	/**
	 * Empty until dealTalkText fills them, so drawTalk and drawTalkText draw nothing before the
	 * first boss talk.
	 */
	private static byte[] talkWho = {};
	private static String[] talkText = {};
	private static String talkName = "", heroName = "";
	/**
	 * Line of the talk being shown; listenerTalk advances it and the talk ends at talkText.length.
	 */
	private static int talkIndex;
	/**
	 * Shared by drawBox, drawTalk and drawTalkText; drawTalkText writes into the box that drawTalk
	 * last set, so drawTalk must run first in a frame.
	 */
	private static final RectF talkR = new RectF();

	/**
	 * Touch areas, set in loadIng and tested by listen; drawHud draws the shop image at rShop.
	 */
	private static final RectF rShop = new RectF(), rPause = new RectF(), rWeap = new RectF();
	/**
	 * Reused by drawRaw to avoid a new Matrix for each bitmap.
	 */
	private static final Matrix hm = new Matrix();
	/**
	 * Static and shared, so every Map instance changes the same paints.
	 */
	private static final Paint tPaint = new Paint(), boxPaint = new Paint(), hudPaint = new Paint(), bgPaint = new Paint();

	/**
	 * Fills the Random table and sets up the text and box paints; the text size is scaled from 20
	 * on the 480-high layout.
	 */
	public Map(Context context, HeroARPG arpg) {
		this.context = context;
		this.arpg = arpg;
		Random = new int[100];
		for (int i = 0; i < Random.length; i++) {
			Random[i] = Utils.getRandom(0, 99);
		}
		tPaint.setAntiAlias(true);
		tPaint.setTextSize(Utils.getContentH480(20));
		boxPaint.setAntiAlias(true);
		boxPaint.setColor(0xe0ffffff);
	}

	/**
	 * 加载第level关 (无限模式为1)
	 */
	public void loadIng(int level) {
		// Normal levels run 1-15, so the byte cast does not overflow.
		ONPASS = (byte) level;
		passTime = timeCount = tCount = shakeCount = spawnCount = overCount = 0;
		// EFMAX means no weapon-change flash is running.
		drawEf = EFMAX;
		isOver = false;
		map_x = map_y = 0;
		// Three screens wide, so map_x can scroll from 0 down to -2 * SCREEN_WIDTH.
		map_w = MyGameCanvas.SCREEN_WIDTH * 3; // 地图三屏宽
		map_h = MyGameCanvas.SCREEN_HEIGHT;
		weapIndex = 0;
		SnakeView.isOnFail = SnakeView.isOnpass = SnakeView.isOnEnding = SnakeView.isONTALK = false;
		SnakeView.playState = SnakeView.ONPLAY;
		UnPlay.point1_ = UnPlay.point2_ = UnPlay.point3_ = UnPlay.point4_ = 0;
		// Infinite mode carries weapons 1-7 in slots 0-6 and starts its counters at 0.
		if (isInfinite) { // 无限模式 携带全部武器
			infiniteCount = InfiniteEnd.countP = InfiniteEnd.point1 = 0;
			unper = 7;
			for (byte i = 0; i < 7; i++) {
				bring[i] = (byte) (i + 1);
			}
		}
		MapName.setNameBegin(level);
		Menu_Help.loadingFinal(context);
		HeroARPG.initShow();
		GameDataInfo d = XuanGuan.data;
		Weapon.setWeaponGra(d.weaponGra_CL, d.weaponGra_NU, d.weaponGra_BI, d.weaponGra_CR, d.weaponGra_PA,
				d.weaponGra_FI, d.weaponGra_PU);
		// With refill true, HeroData.set also restores heroHp to the new maximum.
		HeroData.set(d.heroAtk, d.heroHp, d.heroHpUp, d.heroPom, true);
		// Drops props left over from the previous level before this one spawns any.
		PropGather.listp.clear();
		// Taken from the hero after HeroARPG.initShow, before any enemy is placed.
		groundY = arpg.map_Hit + arpg.leg_Point;

		// HUD按钮区域 商店与暂停在同一张图上 左商店右暂停 放在右上角横幅广告(高50dp)之下
		Bitmap b = Menu_Help.heor_HP[2];
		// The shop-and-pause image is right-aligned with a PE10 margin.
		float x = MyGameCanvas.SCREEN_WIDTH - b.getWidth() - Utils.PE10;
		// Starts 50dp down, under the banner ad, plus a margin.
		float y = com.ad.myad.Utils.dpToPx(context, 50) + Utils.PE10;
		// The left half of the image is the shop button.
		rShop.set(x, y, x + b.getWidth() / 2f, y + b.getHeight());
		// The right half, same height, is the pause button.
		rPause.set(rShop.right, rShop.top, x + b.getWidth(), rShop.bottom);
		// The weapon button takes the size of weapon image 8 at HUD scale.
		b = Menu_Help.hero_AtkWeap[8];
		rWeap.set(Utils.getContentW800(HUDX), Utils.getContentH480(WEAPY), Utils.getContentW800(HUDX + b.getWidth()),
				Utils.getContentH480(WEAPY + b.getHeight()));

		// Npc池 先休眠 由dealSpawn逐个出场
		pool = new NpcARPG[isInfinite ? 6 : 3 + (level - 1) / 5];
		for (int i = 0; i < pool.length; i++) {
			// The first type of the level is only a placeholder look; addNpc re-creates each enemy
			// with its real type when it spawns.
			pool[i] = newNpc(TYPES[isInfinite ? 0 : level - 1][0]);
		}
		// Bosses on levels 3, 6, ..., 15 map to BOSS1 + level / 3 - 1, so level 3 gets BOSS1 and
		// level 15 gets BOSS1 + 4; infinite mode always builds a boss object.
		boss = isInfinite || level % 3 == 0 ? newNpc(isInfinite ? NpcARPG.BOSS1 : (byte) (NpcARPG.BOSS1 + level / 3 - 1)) : null;
		arpg.setNpc(pool, boss);
		NpcARPG[] a = pool;
		if (boss != null) {
			// The boss goes first, followed by a copy of the pool.
			a = new NpcARPG[pool.length + 1];
			a[0] = boss;
			System.arraycopy(pool, 0, a, 1, pool.length);
		}
		all = a;
		// Must come after all is built, because startWave reads pool.length.
		startWave();
	}

	private NpcARPG newNpc(byte name) {
		NpcARPG n = new NpcARPG(context, arpg, (int) Utils.getContentW800(3), goBit(name), 0, true, name, true,
				null, 0, 0, MOVE, (byte) 2);
		// Both flags mark the enemy as not yet spawned, and dealSpawn reads isBoss as a free pool
		// slot; addNpc clears isBoss when it spawns one.
		n.isDie = true; // 未出场
		n.isBoss = true; // 休眠 不处理不绘制
		return n;
	}

	// 设置本关(本波)的敌人
	private static void startWave() {
		if (isInfinite) {
			// The type row moves up every 5 waves and stops at row 14 from wave 70 on.
			types = TYPES[Math.min(14, infiniteCount / 5)];
			// Every fifth wave (counts 4, 9, 14, ...) has a boss, cycling through BOSS1 to BOSS1 +
			// 4; count 9 gives BOSS1 + 1.
			bossName = infiniteCount % 5 == 4 ? (byte) (NpcARPG.BOSS1 + infiniteCount / 5 % 5) : 0;
			// Wave size grows by one every 4 waves: count 0 gives 5, count 20 gives 10.
			toSpawn = 5 + infiniteCount / 4;
			// Starts at 3 on screen and rises every 20 waves, up to the pool size of 6.
			maxAlive = Math.min(pool.length, 3 + infiniteCount / 20);
		} else {
			types = TYPES[ONPASS - 1];
			bossName = ONPASS % 3 == 0 ? (byte) (NpcARPG.BOSS1 + ONPASS / 3 - 1) : 0;
			// Boss levels release one regular enemy less, so the total matches PEOPLE: level 3 has
			// 8, which is 7 regular enemies plus the boss.
			toSpawn = PEOPLE[ONPASS - 1] - (bossName != 0 ? 1 : 0);
			maxAlive = pool.length;
		}
		bossWait = bossName != 0;
		// The HUD counter and the pass check both include the waiting boss.
		npcCount = toSpawn + (bossWait ? 1 : 0);
	}

	/**
	 * Any name not listed, including NPC1, falls back to npc1_go.
	 */
	private static Bitmap[] goBit(byte name) {
		switch (name) {
		case NpcARPG.NPC2:
			return Npc_Help.npc2_go;
		case NpcARPG.NPC3:
			return Npc_Help.npc3_go;
		case NpcARPG.NPC4:
			return Npc_Help.npc4_go;
		case NpcARPG.NPC5:
			return Npc_Help.npc5_go;
		case NpcARPG.NPC6:
			return Npc_Help.npc6_go;
		case NpcARPG.NPC7:
			return Npc_Help.npc7_go;
		case NpcARPG.NPC8A:
			return Npc_Help.npc8a_go;
		case NpcARPG.NPC8B:
			return Npc_Help.npc8b_go;
		case NpcARPG.NPC8C:
			return Npc_Help.npc8c_go;
		case NpcARPG.BOSS1:
			return Npc_Help.boss1_go;
		case NpcARPG.BOSS2:
			return Npc_Help.boss2_go;
		case NpcARPG.BOSS3:
			return Npc_Help.boss3_go;
		case NpcARPG.BOSS4:
			return Npc_Help.boss4_go;
		case NpcARPG.BOSS5:
			return Npc_Help.boss5_go;
		}
		return Npc_Help.npc1_go;
	}

	/**
	 * 每帧逻辑
	 */
	public void deal() {
		if (!isOver) {
			passTime++;
		}
		MapName.dealName();
		// Only levels 4 and 10 are timed; because && short-circuits, tCount only advances on those
		// levels while the level runs, and timeCount rises every TCOUNTMAX frames until TIMEMAX
		// fails the level.
		if (!isOver && !isInfinite && (ONPASS == 4 || ONPASS == 10) && ++tCount >= TCOUNTMAX) { // 限时关计时
			tCount = 0;
			if (++timeCount >= TIMEMAX) {
				dealTimeFail();
			}
		}
		// Every prop is updated and then tested against the hero.
		for (Prop[] ps : PropGather.listp) {
			for (Prop p : ps) {
				p.dealProp();
				p.setHit(arpg);
			}
		}
		// Copied to a local variable so the loop keeps one array even if all is replaced
		// meanwhile.
		NpcARPG[] a = all;
		for (NpcARPG n : a) {
			n.deal();
		}
		// Runs after the enemy updates, so an enemy that died this frame can already count as
		// fading or free.
		dealSpawn();
		if (shakeCount == -1) {
			shakeCount = SHAKEMAX;
		} else if (shakeCount > 0) {
			shakeCount--;
		}
		if (drawEf < EFMAX) {
			drawEf++;
		}
		// Last, so the pass check sees this frame's enemy and spawn state.
		dealPass();
	}

	// 出怪：每SPAWNGAP帧最多出一个 屏外两侧进场 普通Npc出完后出首领
	private static void dealSpawn() {
		// spawnCount is only reset after a successful spawn, so once SPAWNGAP is reached a spawn
		// is tried every frame until one succeeds.
		if (isOver || ++spawnCount < SPAWNGAP) {
			return;
		}
		int alive = 0;
		NpcARPG free = null;
		for (NpcARPG n : pool) {
			// A slot is free when it is sleeping, or dead and faded to alpha 0; the first free
			// slot is used. Only the pool is scanned, never the boss.
			if (n.isBoss || n.isDie && n.p.getAlpha() == 0) {
				if (free == null) {
					free = n;
				}
			} else {
				alive++;
			}
		}
		if (toSpawn > 0) {
			if (free == null || alive >= maxAlive) {
				return;
			}
			toSpawn--;
			// Infinite mode raises the elite odds by one for every 5 waves.
			if (Utils.getRandom(ChengJiu.ELITEODDS + (isInfinite ? infiniteCount / 5 : 0))) { // 首领关新建的Npc本来就是精英
				free.setEliet();
			}
			addNpc(free, types[Utils.getRandom(0, types.length - 1)], false);
		} else if (bossWait && alive == 0) {
			bossWait = false;
			addNpc(boss, bossName, true);
			boss.isShowHead = true;
		} else {
			return;
		}
		spawnCount = 0;
	}

	private static void addNpc(NpcARPG n, byte name, boolean isBossName) {
		// Enemies enter 250 layout units beyond the screen edge.
		float off = Utils.getContentW800(250);
		boolean left = Utils.getRandom(0, 1) == 0;
		// With less than off scrolled from the left end, there is no room on the left, so the
		// enemy comes from the right; the next branch handles the right end the same way.
		if (left && map_x > -off) { // 地图最左端 从右边进场
			left = false;
		} else if (!left && map_x < MyGameCanvas.SCREEN_WIDTH - map_w + off) { // 地图最右端 从左边进场
			left = true;
		}
		// Direction code 3 when entering from the left and 2 from the right.
		n.addNewNpc(goBit(name), 0, true, name, true, null, 0, 0, MOVE, left ? (byte) 3 : (byte) 2, isBossName);
		// Moves by the difference to the target, placing the enemy off-screen with its feet on
		// groundY.
		n.move((left ? -off : MyGameCanvas.SCREEN_WIDTH + off) - n.getX(), groundY - n.getStandY());
		n.isBoss = false;
		// Stat grade: the level number, or 1 + infiniteCount / 5 in infinite mode.
		int g = isInfinite ? 1 + infiniteCount / 5 : ONPASS;
		if (isBossName) {
			// Boss values grow with g: at g = 6 they are 3300, 54 and 108.
			n.gradeInit(1500 + 300 * g, 30 + 4 * g, 60 + 8 * g, 4);
		} else {
			// Regular values: at g = 1 they are 230, 18 and 36.
			n.gradeInit(200 + 30 * g, 15 + 3 * g, 30 + 6 * g, 3);
		}
	}

	// 清场：普通关过关 无限模式进入下一波
	private void dealPass() {
		// Waits until nothing is left to spawn, the boss has come out and npcCount has dropped to
		// 0.
		if (isOver || toSpawn > 0 || bossWait || npcCount > 0) {
			return;
		}
		if (isInfinite) {
			infiniteCount++;
			InfiniteEnd.countP = Math.min(infiniteCount, WAVEMAX);
			if (infiniteCount >= WAVEMAX) {
				isOver = true;
				SnakeView.isOnEnding = true;
			} else {
				// A group is dropped only once every prop in it has been picked up.
				for (Prop[] ps : PropGather.listp) { // 去掉已拾取的道具
					boolean up = true;
					for (Prop p : ps) {
						up &= p.isPickUp;
					}
					if (up) {
						PropGather.listp.remove(ps);
					}
				}
				startWave();
				// The next wave's first spawn comes after 2 * SPAWNGAP frames instead of SPAWNGAP.
				spawnCount = -SPAWNGAP;
			}
		} else if (++overCount >= PASSDELAY && !arpg.isDie) {
			isOver = true;
			SnakeView.isOnpass = true;
		}
	}

	/**
	 * 主角倒地后每帧调用 限时关超时也调用
	 */
	public static void dealTimeFail() {
		// Called every frame while the hero is down; the guard makes the outcome happen once.
		if (!isOver) {
			isOver = true;
			// Infinite mode shows its ending screen instead of the fail screen.
			if (isInfinite) {
				SnakeView.isOnEnding = true;
			} else {
				SnakeView.isOnFail = true;
			}
		}
	}

	/**
	 * 新手关(1-3关)每打倒一个敌人换一次武器
	 */
	public static void dealWeapChange() {
		// Moves to the next weapon slot as nextWeap defines it.
		weapIndex = nextWeap();
	}

	// 下一个携带的武器槽 0..unper-1 然后空手(7)
	private static byte nextWeap() {
		// From empty hands (slot 7), go back to slot 0.
		if (weapIndex == 7) {
			return 0;
		}
		// With unper 1 the cycle is 0, 7, 0; with unper 7 it is 0-6, then 7.
		return weapIndex + 1 < unper ? (byte) (weapIndex + 1) : 7;
	}

	/**
	 * 过关时释放本关位图：Map没有自己的位图(背景用画笔绘制)
	 */
	public static void bitMapRe() {
	}

	/**
	 * 卷屏 成功返回true 到地图边界返回false
	 */
	public boolean move(float x, float y) {
		float nx = map_x + x;
		// A step that would cross either edge is rejected whole, not clamped, and the caller sees
		// false.
		if (nx > 0 || nx < MyGameCanvas.SCREEN_WIDTH - map_w) {
			return false;
		}
		map_x = nx;
		map_y += y;
		// Everything on the map shifts by the same step, so it stays at its map position while the
		// view scrolls.
		for (NpcARPG n : all) {
			n.move(x, y);
		}
		for (Prop[] ps : PropGather.listp) {
			for (Prop p : ps) {
				p.hitMap(x, y);
			}
		}
		for (Boomerang b : Weapon.bm) {
			b.move(x, y);
		}
		for (DeadlyEffect6 d : Weapon.de6) {
			d.hitMap(x, y);
		}
		return true;
	}

	/**
	 * 绘制 背景 道具 Npc HUD 成就提示
	 */
	public void onDraw(Canvas canvas) {
		// The offset alternates between +PE5 and -PE5 each frame while shakeCount counts down.
		boolean shake = shakeCount > 0;
		if (shake) {
			// save and restore keep the shake off the HUD, which is drawn after the restore.
			canvas.save();
			canvas.translate(shakeCount % 2 == 0 ? Utils.PE5 : -Utils.PE5, 0);
		}
		drawBack(canvas);
		for (Prop[] ps : PropGather.listp) {
			for (Prop p : ps) {
				p.drawProp(canvas);
			}
		}
		NpcARPG[] a = all;
		for (NpcARPG n : a) {
			n.draw(canvas);
		}
		if (shake) {
			canvas.restore();
		}
		drawHud(canvas);
		AchievePrompt.drawAchieve(canvas);
	}

	// 背景：天空 地面 随地图卷动的刻线
	private static void drawBack(Canvas canvas) {
		// Sky colour changes every three levels, so levels 1-3 use SKY[0] and 13-15 use SKY[4]; in
		// infinite mode it changes every 5 waves and wraps around.
		canvas.drawColor(SKY[isInfinite ? infiniteCount / 5 % SKY.length : (ONPASS - 1) / 3]);
		// The ground starts 40 layout units above the hero's foot line.
		float top = groundY - Utils.getContentH480(40), step = Utils.getContentW800(200);
		bgPaint.setColor(0xff6e5a3c);
		canvas.drawRect(0, top, MyGameCanvas.SCREEN_WIDTH, MyGameCanvas.SCREEN_HEIGHT, bgPaint);
		bgPaint.setColor(0xff56452e);
		// Starting at map_x % step, which is 0 or negative, makes the stripes scroll with the map:
		// with map_x -450 and step 200 they sit at -50, 150, 350 and so on.
		for (float x = map_x % step; x < MyGameCanvas.SCREEN_WIDTH; x += step) {
			canvas.drawRect(x, top, x + Utils.PE10, MyGameCanvas.SCREEN_HEIGHT, bgPaint);
		}
	}

	// HUD：血条 能量条 商店暂停 武器 剩余敌人 金币
	private static void drawHud(Canvas c) {
		Bitmap[] hp = Menu_Help.heor_HP;
		float x = Utils.getContentW800(HUDX), bx = Utils.getContentW800(BARX);
		drawRaw(c, hp[0], 0, 0, null);
		drawRaw(c, Menu_Help.hero_alone[3], x, Utils.getContentH480(HPY), null);
		drawRaw(c, Menu_Help.hero_alone[4], x, Utils.getContentH480(NLY), null);
		// Bar width follows heroHp / heroHpMax with negative health clamped to 0: 500 of 1000
		// draws half the bar.
		Utils.Brush(c, null, bx, Utils.getContentH480(HPY), hp[1].getWidth() * Math.max(0, HeroData.heroHp)
				/ HeroData.heroHpMax, hp[1].getHeight(), 0, 0, hp[1], 0);
		// Energy runs from 0 to 1000, so 250 fills a quarter of the bar.
		Utils.Brush(c, null, bx, Utils.getContentH480(NLY), hp[5].getWidth() * HeroData.heroUpPom / 1000f,
				hp[5].getHeight(), 0, 0, hp[5], 0);
		c.drawBitmap(hp[2], rShop.left, rShop.top, null);
		// Alpha 100 for two frames and 255 for two frames while drawEf is below EFMAX.
		hudPaint.setAlpha(drawEf < EFMAX && drawEf % 4 < 2 ? 100 : 255); // 换武器时闪烁
		drawRaw(c, Menu_Help.hero_AtkWeap[bring[weapIndex]], rWeap.left, rWeap.top, hudPaint);
		Bitmap b = Menu_Help.hero_alone[2];
		drawRaw(c, b, x, Utils.getContentH480(NPCY), null);
		// The count is drawn right after the icon, with PE5 spacing.
		drawNum(c, Math.max(0, npcCount), x + Utils.getContentW800(b.getWidth()) + Utils.PE5, Utils.getContentH480(NPCY));
		b = Menu_Help.hero_Point[10];
		drawRaw(c, b, x, Utils.getContentH480(GOLDY), null);
		drawNum(c, XuanGuan.data.gold, x + Utils.getContentW800(b.getWidth()) + Utils.PE5, Utils.getContentH480(GOLDY));
	}

	// 画原始尺寸的图(按800*480缩放)
	private static void drawRaw(Canvas c, Bitmap b, float x, float y, Paint p) {
		// Starts from the shared layout scale in Utils.m, then moves to screen position x, y.
		hm.set(Utils.m);
		hm.postTranslate(x, y);
		c.drawBitmap(b, hm, p);
	}

	private static void drawNum(Canvas c, int v, float x, float y) {
		// Draws each digit from Utils.getPoint left to right, moving by the scaled width of the
		// digit image.
		for (int d : Utils.getPoint(v)) {
			Bitmap b = Menu_Help.hero_Point[d];
			drawRaw(c, b, x, y, null);
			x += Utils.getContentW800(b.getWidth());
		}
	}

	/**
	 * 限时关(4、10关) 任务说明与倒计时
	 */
	public void drawStartTask(Canvas canvas) {
		if (passTime < TASKSHOW) {
			drawBox(canvas, GameViewActivity.isCH ? "限时任务：倒计时结束前消灭所有敌人！"
					: "Task: defeat all enemies before time runs out!", Utils.getContentH480(150));
		}
		Bitmap lb = Menu_Help.hero_alone[9], nb = Menu_Help.hero_alone[10];
		// The digit image holds ten cells of equal width, and w is one cell.
		float x = Utils.getContentW800(330), y = Utils.getContentH480(10), w = nb.getWidth() / 10f;
		drawRaw(canvas, lb, x, y, null);
		x += Utils.getContentW800(lb.getWidth()) + Utils.PE5;
		// Remaining seconds = remaining units * TCOUNTMAX frames * SLEEP_TIME / 1000; at timeCount
		// 100 that is 200 * 10 * SLEEP_TIME / 1000 = 2 * SLEEP_TIME.
		int[] d = Utils.getPoint(Math.max(0, TIMEMAX - timeCount) * TCOUNTMAX * MyGameCanvas.SLEEP_TIME / 1000); // 剩余秒数
		for (int i = 0; i < d.length; i++) {
			Utils.Brush(canvas, null, x + i * w, y, w, nb.getHeight(), 0, d[i], nb, 0);
		}
	}

	// 屏幕居中的文字框
	private static void drawBox(Canvas canvas, String s, float y) {
		// The width fits the text plus padding on both sides, and x centres the box on the screen.
		float pad = Utils.PE10, w = tPaint.measureText(s) + pad * 2, x = (MyGameCanvas.SCREEN_WIDTH - w) / 2;
		talkR.set(x, y, x + w, y + tPaint.getTextSize() + pad * 2);
		canvas.drawRoundRect(talkR, pad, pad, boxPaint);
		tPaint.setColor(0xff000000);
		canvas.drawText(s, x + pad, y + pad + tPaint.getTextSize(), tPaint);
	}

	/**
	 * 首领进场时准备对话(6、9、12、15关 首领2-5)
	 */
	public static void dealTalkText() {
		// ONPASS / 3 - 2 clamped to 0-3: level 6 gives 0, 9 gives 1, 12 gives 2 and 15 gives 3;
		// level 3 and infinite mode (ONPASS 1) clamp to 0.
		int k = Math.max(0, Math.min(3, ONPASS / 3 - 2));
		boolean ch = GameViewActivity.isCH;
		talkIndex = 0;
		talkName = ch ? NAME_CH[k] : NAME_EN[k];
		heroName = ch ? "老头" : "Old man";
		talkWho = TALK_WHO[k];
		talkText = ch ? TALK_CH[k] : TALK_EN[k];
	}

	/**
	 * 对话框 首领说话在首领旁 主角说话在主角头上
	 */
	public void drawTalk(Canvas canvas) {
		int i = talkIndex;
		if (i >= talkText.length) {
			return;
		}
		float pad = Utils.PE10, ts = tPaint.getTextSize();
		// The box is as wide as the longer of the line and the speaker's name, and tall enough for
		// two text lines with three paddings.
		float w = Math.max(tPaint.measureText(talkText[i]), tPaint.measureText(talkWho[i] == 0 ? talkName : heroName))
				+ pad * 2, h = ts * 2 + pad * 3, x, y;
		if (talkWho[i] == 0) {
			x = bossTalkX;
			y = bossTalkY;
		} else {
			// The hero's box is centred above the hero's hit area.
			x = arpg.hero_x + arpg.centre_Point - w / 2;
			y = arpg.hero_y + arpg.hit_Top - h - pad;
		}
		// Clamped so the whole box stays on screen.
		x = Math.max(0, Math.min(x, MyGameCanvas.SCREEN_WIDTH - w));
		y = Math.max(0, Math.min(y, MyGameCanvas.SCREEN_HEIGHT - h));
		talkR.set(x, y, x + w, y + h);
		canvas.drawRoundRect(talkR, pad, pad, boxPaint);
	}

	/**
	 * 对话文字 说话人 + 当前句
	 */
	public void drawTalkText(Canvas canvas) {
		int i = talkIndex;
		if (i >= talkText.length) {
			return;
		}
		float pad = Utils.PE10, ts = tPaint.getTextSize();
		// Speaker name on the first line in red, the spoken line below it in black.
		tPaint.setColor(0xffb02020);
		canvas.drawText(talkWho[i] == 0 ? talkName : heroName, talkR.left + pad, talkR.top + pad + ts, tPaint);
		tPaint.setColor(0xff000000);
		canvas.drawText(talkText[i], talkR.left + pad, talkR.top + pad * 2 + ts * 2, tPaint);
	}

	/**
	 * 点击翻到下一句 最后一句后结束对话 继续游戏
	 */
	public void listenerTalk() {
		// After the last line, the talk flag is cleared and movement resumes.
		if (++talkIndex >= talkText.length) {
			SnakeView.isONTALK = false;
			MyGameCanvas.ismove = true;
		}
	}

	/**
	 * 游戏中的触摸：商店界面 或 HUD按钮(暂停、商店、换武器)
	 */
	public void listen(MotionEvent event) {
		// While the shop is open it receives every touch event.
		if (ShopBuy.isOk) {
			ShopBuy.listen(event);
			return;
		}
		// Buttons react only when the finger is lifted.
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return;
		}
		float x = event.getX(), y = event.getY();
		if (rPause.contains(x, y)) {
			PoolActivity.playPool(0);
			PoolActivity.music.pause();
			SnakeView.playState = SnakeView.ONPAUSE;
		} else if (rShop.contains(x, y)) {
			PoolActivity.playPool(0);
			// Stops movement while the shop dialog is up.
			MyGameCanvas.ismove = false;
			ShopBuy.dialog(true);
		} else if (rWeap.contains(x, y)) {
			PoolActivity.playPool(0);
			weapIndex = nextWeap();
			// Starts the weapon icon flash that deal and drawHud run for EFMAX frames.
			drawEf = 0;
		}
	}
}
