/*
 * Drives the level-select map and the loading screen that follows a level pick. On each render
 * call, static flags decide what is drawn: first an opening frame sequence, then a closing
 * sequence over the map, then the interactive map with crown markers, level numbers, a shop and a
 * bonus-mode entry. Once nowLoad sets isLoadingNPC and dataCount becomes nonzero, the map bitmaps
 * are freed and a progress bar is drawn instead. placePass turns saved progress into the jiesuo
 * unlock flags, which both rawPass and onTouchEventDown read. Most state is static and shared, so
 * each new instance replaces the MenuOn reference that nowLoad passes on.
 */
package com.belbezo.shougame.gamestate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zennoza.unions.JoyBannerAdPosition;
import com.game.s.saisdj.game.AdunionIns;
import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.gamesave.AchieveData;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamesave.WeapUse;
import com.belbezo.shougame.gamesave.WeapUseData;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class XuanGuan {
	/**
	 * Slots 0-9 hold images picked by the indices from Utils.getPoints, 10 is drawn to the right
	 * of them and its width sets their spacing, 11 is the full-screen background, 12 the fill
	 * drawn by Utils.Brush and 13 the bar under it.
	 */
	private Bitmap[] bitmapPlan; // 加载进度条图片
	private int plan_x, plan_y, gon_x, gon_y; // 进度条的坐标
	/**
	 * Passed to Utils.Brush as its last argument; nothing in this class changes it, so it stays 0.
	 */
	private byte count; // 后进度条的下标
	/**
	 * dataCount is measured against this: with plan_w 400 and dataCount 250 the fill is
	 * 400*250/500 = 200 px wide, and dataCount/5 = 50 is the number shown.
	 */
	public static final int DATA = 500; // 最大进度
	private Bitmap backBitmap; // 返回的背景图片
	private int back_x, back_y; // 返回位置
	private static Bitmap efBit, bjBitmap; // 效果图和背景
	private static Bitmap[] numberBitmap; // 数字图片
	private int plan_w, plan_h, gon_w; // 大小
	/**
	 * One flag per level marker, index 0 for level 1; a set flag makes rawPass draw that marker
	 * through Utils.paintXSImage instead of a plain drawBitmap.
	 */
	private boolean[] fangda;
	public boolean isDrawXg; // 是否完成了卷轴的展开
	/**
	 * Becomes true once the closing sequence ends; touch input is only handled while this is true
	 * and isLoadingNPC is false.
	 */
	public static boolean isLoading = false; // 控制系统是否加载过
	public static boolean isLoadingNPC = false;// 控制是否进入游戏界面
	/**
	 * Frame indices into Menu_Help.Qie_kai and Menu_Help.Qie_guan, each advanced by one per
	 * drawShutters call.
	 */
	public byte qieKaiIndex = 0;
	public byte qieGuanIndex = 0;
	/**
	 * jiesuo[i] set means level i + 2 can be picked; level 1 has no flag, and placePass sets at
	 * most indices 0-13.
	 */
	private static boolean[] jiesuo = new boolean[15]; // 判断开启关卡
	private static MenuOn me;
	private static Bitmap[] huangBitmap; // 皇冠的图片
	private static boolean isUp;
	/**
	 * Loading progress from 0 to DATA, set outside this class; while it is 0, render stays on the
	 * map path even after a level is picked.
	 */
	public static int dataCount;
	/**
	 * Replaced only when GameData.readData returns a non-null result, so a failed read keeps the
	 * previous values.
	 */
	public static GameDataInfo data = new GameDataInfo();
	/**
	 * Vertical offset of the floating effect image, moved one unit per dealXuanguan call between 0
	 * and Utils.PE10; isUp holds its direction.
	 */
	private static float efy;
	private static byte xuanguan;
	private static Bitmap goldenCupBit; // 金牌图片
	private static final Matrix efM = new Matrix();
	private static final float efX = Utils.getContentW854(48); // 效果图的位置
	private static final float efY = Utils.getContentW854(22);
	/**
	 * Level number last passed to nowLoad; drawX uses it to choose its image.
	 */
	private static int Onpass;
	/**
	 * Both rectangles are converted from 854x480 layout units to screen pixels, so they are tested
	 * against raw touch coordinates rather than the scaled px/py.
	 */
	private RectF rShop = new RectF(Utils.getContentW854(41),
			Utils.getContentH480(111), Utils.getContentW854(145),
			Utils.getContentH480(153));
	private RectF rInfinite = new RectF(Utils.getContentW854(360),
			Utils.getContentH480(240), Utils.getContentW854(492),
			Utils.getContentH480(368));
	/**
	 * Built by Utils.MatrixMax from bjBitmap when the map bitmaps are first loaded, then used to
	 * draw that background.
	 */
	private Matrix ma;
	private static Bitmap btX;
	public static WeapUse wu = new WeapUse();
	/**
	 * This position is scaled with the 800-wide helper, unlike most other layout values here,
	 * which use the 854-wide one.
	 */
	private static final float Xx = Utils.getContentW800(368);
	private static final float Xy = Utils.getContentH480(215);

	/**
	 * Only the loading-screen bitmaps are loaded here; the map bitmaps wait until drawShutters
	 * first reaches the end of the opening sequence. It also reads the achievement and weapon-use
	 * saves and sets the unlock flags through placePass.
	 */
	public XuanGuan(MenuOn onMenu) {
		me = onMenu;
		loadBit();
		AchieveData.readData(MyGameCanvas.context);
		wu = WeapUseData.readData(MyGameCanvas.context);
		fangda = new boolean[15];
		placePass();
	}

	/**
	 * Must run after loadBit, because the bar and digit sizes are read from bitmapPlan. plan_w and
	 * plan_h come from slot 12, which drawPlan fills in proportion to progress. gon_w comes from
	 * slot 10 and sets the step between digit images.
	 */
	private void bitInit() {
		huangBitmap = new Bitmap[2];
		numberBitmap = new Bitmap[10];
		huangBitmap[0] = Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.xiaohuang));
		huangBitmap[1] = Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.dahuang));
		numberBitmap[0] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number0));
		numberBitmap[1] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number1));
		numberBitmap[2] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number2));
		numberBitmap[3] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number3));
		numberBitmap[4] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number4));
		numberBitmap[5] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number5));
		numberBitmap[6] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number6));
		numberBitmap[7] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number7));
		numberBitmap[8] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number8));
		numberBitmap[9] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.number9));
		plan_w = bitmapPlan[12].getWidth();
		plan_h = bitmapPlan[12].getHeight();
		gon_w = bitmapPlan[10].getWidth();
	}

	// 渲染
	public void render(Canvas canvas) {
		// The dataCount test keeps the map on screen for the frames between nowLoad and the first
		// progress update.
		if (!isLoadingNPC || dataCount == 0)
			drawShutters(canvas);
		else {
			// huangBitmap being non-null marks that the map bitmaps are still held; nulling them
			// afterwards makes this cleanup happen only once. backBitmap is left for back() to
			// free.
			if (huangBitmap != null) {
				Utils.bitmapRecycle(goldenCupBit);
				Utils.bitmapRecycle(efBit);
				Utils.bitmapRecycle(bjBitmap);
				Utils.bitmapRecycle(huangBitmap);
				Utils.bitmapRecycle(numberBitmap);
				huangBitmap = null;
				numberBitmap = null;
				bjBitmap = null;
				efBit = null;
				goldenCupBit = null;
			}
			drawPlan(canvas);
		}
	}

	/**
	 * While ShopBuy.isOk is set, the shop dialog replaces the map entirely. Otherwise the map, the
	 * floating effect image and, once ChengJiu.jiesuo[14] is set, the bonus-mode image are drawn.
	 * The bonus image is loaded in the language-specific version the first time it is needed.
	 */
	private void drawShop(Canvas canvas) {
		if (ShopBuy.isOk)
			ShopBuy.draw(canvas);
		else {
			// rawPass reads huangBitmap and numberBitmap without checks for unlocked levels, so it
			// is skipped once render has freed them.
			if (numberBitmap != null && huangBitmap != null)
				rawPass(canvas);
			if (efBit != null) {
				canvas.drawBitmap(efBit, efM, null);
				if (ChengJiu.jiesuo[14]) {
					if (goldenCupBit == null) {
						if (GameViewActivity.isCH)
							goldenCupBit = Utils.getTosdcardImage(
									MyGameCanvas.context, R.drawable.laotou2);
						else
							goldenCupBit = Utils.getTosdcardImage(
									MyGameCanvas.context, R.drawable.elaotou2);
					}
					// Copies Utils.m so that postTranslate does not move the shared base matrix.
					Matrix matrix = new Matrix(Utils.m);
					matrix.postTranslate(rInfinite.left, rInfinite.top);
					if (goldenCupBit != null)
						canvas.drawBitmap(goldenCupBit, matrix, null);
				}
			}
		}

	}

	// 画卷轴
	private void drawShutters(Canvas canvas) {
		// Works in two stages. While isDrawXg is false, each call advances the opening frame; at
		// the last frame the map bitmaps are loaded once and isDrawXg is set. With 5 frames, the
		// calls draw frames 1, 2, 3, 4, and then 4 again while loading. The second stage draws the
		// map under the closing frames until the last one, then sets isLoading so later calls go
		// to drawShop.
		if (!isLoading) {
			if (!isDrawXg) {
				if (qieKaiIndex < Menu_Help.Qie_kai.length - 1)
					qieKaiIndex++;
				else {
					// efBit doubles as the "map not loaded" test. place() sets the back button and
					// progress bar positions, bitInit loads the markers and digits, and ma needs
					// bjBitmap to exist first.
					if (efBit == null) {
						place();
						if (GameViewActivity.isCH) {
							efBit = Utils.getTosdcardImage(MyGameCanvas.context,
									R.drawable.shangdiants);
							bjBitmap = Utils.getTosdcardImage(
									MyGameCanvas.context, R.drawable.xgbj1);
						} else {
							efBit = Utils.getTosdcardImage(MyGameCanvas.context,
									R.drawable.eshangdiants);
							bjBitmap = Utils.getTosdcardImage(
									MyGameCanvas.context, R.drawable.exgbj1);
						}
						bitInit();
						ma = Utils.MatrixMax(bjBitmap);
					}
					isDrawXg = true; // 完成卷轴的展开
				}
				canvas.drawBitmap(Menu_Help.Qie_kai[qieKaiIndex], Utils.m, null);
			} else {
				if (qieGuanIndex < Menu_Help.Qie_guan.length - 1)
					qieGuanIndex++;
				else {
					// Resetting both indices and isDrawXg lets the full opening and closing
					// sequence replay the next time isLoading is cleared.
					qieKaiIndex = 0;
					qieGuanIndex = 0;
					isDrawXg = false;
					isLoading = true;
				}
				rawPass(canvas);
				// On the call that sets isLoading, the closing frame is not drawn, leaving the
				// bare map.
				if (!isLoading)
					canvas.drawBitmap(Menu_Help.Qie_guan[qieGuanIndex],
							Utils.m, null);
			}
		} else
			drawShop(canvas);
	}

	// 效果图上下浮动
	public void dealXuanguan() {
		// efM is reset to Utils.m before each translation, so the offsets do not pile up. The
		// offset used is the value from before this call's change. The direction flips one call
		// after efy reaches 0 or Utils.PE10.
		if (efBit != null) {
			efM.set(Utils.m);
			efM.postTranslate(efX, efY + efy);
			if (isUp) {
				if (efy > 0)
					efy -= 1.0f;
				else
					isUp = false;
			} else {
				if (efy < Utils.PE10)
					efy += 1.0f;
				else
					isUp = true;
			}
		}
	}

	// 画皇冠和数字
	private void rawPass(Canvas canvas) {
		// The level 1 marker is drawn unconditionally; the marker for level n (2-15) is drawn only
		// when jiesuo[n-2] is set. Levels 3, 6, 9, 12 and 15 use huangBitmap[1], and the others
		// use huangBitmap[0]. In the fangda case, the marker's layout position is passed shifted
		// by 35 and 34 (or 35 and 30/29 for levels 1 and 2), with a 35x34 size. Each level's
		// number is drawn at a fixed offset inside its marker.
		if (bjBitmap != null)
			canvas.drawBitmap(bjBitmap, ma, null);
		if (backBitmap != null)
			canvas.drawBitmap(backBitmap, back_x, back_y, null);
		if (fangda[0]) {
			Utils.paintXSImage(huangBitmap[0], canvas,
					Utils.getContentW854(30 + 35), Utils.getContentH480(229 + 30),
					Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
		} else {
			if (huangBitmap != null && huangBitmap[0] != null)
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(30), Utils.getContentH480(225), null);
		}
		// Level 1's number is drawn whether or not its marker bitmap exists.
		drawNumber(canvas, null, 1, Utils.getContentW854(30 + 20), Utils.getContentH480(225 + 20));
		// Level 2 is gated on jiesuo[0]; each later block uses the next index.
		if (jiesuo[0]) {
			if (fangda[1]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(30 + 35), Utils.getContentH480(323 + 29),
						Utils.getContentW854(35), Utils.getContentH480(65 - 31), 1f, 1f, 0, null);
			}else {
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(30),
						Utils.getContentH480(318), null);
			}
			drawNumber(canvas, null, 2, Utils.getContentW854(30 + 20),
					Utils.getContentH480(318 + 21));
		}
		
		
		// The first large-marker level; its number sits further in, at +36/+38, to suit that
		// image.
		if (jiesuo[1]) {
			if (fangda[2]) {
				Utils.paintXSImage(huangBitmap[1], canvas,
						Utils.getContentW854(114 + 35), Utils.getContentH480(302 + 34),
						Utils.getContentW854(147 - 112), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[1], Utils.getContentW854(114),
						Utils.getContentH480(302), null);
			drawNumber(canvas, null, 3, Utils.getContentW854(114 + 36),
					Utils.getContentH480(302 + 38));
		}

		if (jiesuo[2]) {
			if (fangda[3]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(234 + 35), Utils.getContentH480(318 + 34),
						Utils.getContentW854(268 - 233), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(234),
						Utils.getContentH480(318), null);
			drawNumber(canvas, null, 4, Utils.getContentW854(234 + 19),
					Utils.getContentH480(318 + 21));
		}

		if (jiesuo[3]) {
			if (fangda[4]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(234 + 35), Utils.getContentH480(222 + 34),
						Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(234),
						Utils.getContentH480(222), null);
			drawNumber(canvas, null, 5, Utils.getContentW854(234 + 21), Utils.getContentH480(222 + 22));
		}
		if (jiesuo[4]) {
			if (fangda[5]) {
				Utils.paintXSImage(huangBitmap[1], canvas,
						Utils.getContentW854(219 + 35), Utils.getContentH480(88 + 34),
						Utils.getContentW854(35), Utils.getContentH480(122 - 88), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[1], Utils.getContentW854(219),
						Utils.getContentH480(88), null);
			drawNumber(canvas, null, 6, Utils.getContentW854(219 + 36), Utils.getContentH480(88 + 40));
		}
		if (jiesuo[5]) {
			if (fangda[6]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(345 + 35), Utils.getContentH480(106 + 34),
						Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(345),
						Utils.getContentH480(106), null);
			drawNumber(canvas, null, 7, Utils.getContentW854(345 + 21), Utils.getContentH480(106 + 21));
		}

		if (jiesuo[6]) {
			if (fangda[7]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(435 + 35), Utils.getContentH480(106 + 34),
						Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(435),
						Utils.getContentH480(106), null);
			drawNumber(canvas, null, 8, Utils.getContentW854(435 + 20), Utils.getContentH480(106 + 21));
		}

		if (jiesuo[7]) {
			if (fangda[8]) {
				Utils.paintXSImage(huangBitmap[1], canvas,
						Utils.getContentW854(524 + 35), Utils.getContentH480(88 + 34),
						Utils.getContentW854(35), Utils.getContentH480(122 - 88), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[1], Utils.getContentW854(524),
						Utils.getContentH480(88), null);
			drawNumber(canvas, null, 9, Utils.getContentW854(524 + 36),
					Utils.getContentH480(88 + 37));
		}

		if (jiesuo[8]) {
			if (fangda[9]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(542 + 35), Utils.getContentH480(222 + 34),
						Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(542),
						Utils.getContentH480(222), null);
			drawNumber(canvas, null, 10, Utils.getContentW854(542 + 10),
					Utils.getContentH480(222 + 22));
		}
		if (jiesuo[9]) {
			if (fangda[10]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(542 + 35), Utils.getContentH480(318 + 34),
						Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(542),
						Utils.getContentH480(318), null);
			drawNumber(canvas, null, 11, Utils.getContentW854(542 + 10),
					Utils.getContentH480(318 + 21));
		}

		if (jiesuo[10]) {
			if (fangda[11]) {
				Utils.paintXSImage(huangBitmap[1], canvas,
						Utils.getContentW854(631 + 35), Utils.getContentH480(302 + 34),
						Utils.getContentW854(35), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[1], Utils.getContentW854(631),
						Utils.getContentH480(302), null);
			drawNumber(canvas, null, 12, Utils.getContentW854(631 + 26),
					Utils.getContentH480(302 + 36));
		}

		if (jiesuo[11]) {
			if (fangda[12]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(748 + 35), Utils.getContentH480(318 + 34),
						Utils.getContentW854(783 - 748), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(748),
						Utils.getContentH480(318), null);
			drawNumber(canvas, null, 13, Utils.getContentW854(748 + 10),
					Utils.getContentH480(318 + 21));
		}

		if (jiesuo[12]) {
			if (fangda[13]) {
				Utils.paintXSImage(huangBitmap[0], canvas,
						Utils.getContentW854(748 + 35), Utils.getContentH480(222 + 34),
						Utils.getContentW854(783 - 748), Utils.getContentH480(34), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[0], Utils.getContentW854(748),
						Utils.getContentH480(222), null);
			drawNumber(canvas, null, 14, Utils.getContentW854(748 + 10),
					Utils.getContentH480(222 + 22));
		}
		if (jiesuo[13]) {
			if (fangda[14]) {
				Utils.paintXSImage(huangBitmap[1], canvas,
						Utils.getContentW854(726 + 35), Utils.getContentH480(88 + 34),
						Utils.getContentW854(761 - 726), Utils.getContentH480(122 - 88), 1f, 1f, 0, null);
			} else
				canvas.drawBitmap(huangBitmap[1], Utils.getContentW854(726),
						Utils.getContentH480(88), null);
			drawNumber(canvas, null, 15, Utils.getContentW854(726 + 27),
					Utils.getContentH480(88 + 37));
		}
	}

	// 画数字
	public void drawNumber(Canvas canvas, Paint paint, int num, float x, float y) {
		// Draws num as decimal digits, each character minus 48 ('0') indexing numberBitmap. The
		// digits are spaced 20 unscaled pixels apart, so 12 draws images 1 and 2 at x and x+20.
		// num must be non-negative, since a '-' would give an index outside the array.
		String str = num + "";
		int s_l = str.length();
		for (int i = 0; i < s_l; i++) {
			canvas.drawBitmap(numberBitmap[str.charAt(i) - 48], x + i * 20, y,
					paint);
		}
	}

	// 处理关卡的解锁状态
	public static void placePass() {
		// A saved onPass of n sets jiesuo[0] through jiesuo[n-2], making levels 1 through n
		// selectable; for example, 4 sets indices 0-2, unlocking levels 2-4. Values of 1 or less,
		// or above 15, set nothing. Flags are only ever set here, so flags from an earlier call
		// stay set.
		getData();
		xuanguan = data.onPass;
		System.out.println("data.onPass" + data.onPass);
		if (xuanguan == 2)
			jiesuo[0] = true;
		else if (xuanguan == 3) {
			jiesuo[0] = true;
			jiesuo[1] = true;
		} else if (xuanguan == 4) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
		} else if (xuanguan == 5) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
		} else if (xuanguan == 6) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
		} else if (xuanguan == 7) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
		} else if (xuanguan == 8) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
		} else if (xuanguan == 9) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
		} else if (xuanguan == 10) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
			jiesuo[8] = true;
		} else if (xuanguan == 11) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
			jiesuo[8] = true;
			jiesuo[9] = true;
		} else if (xuanguan == 12) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
			jiesuo[8] = true;
			jiesuo[9] = true;
			jiesuo[10] = true;
		} else if (xuanguan == 13) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
			jiesuo[8] = true;
			jiesuo[9] = true;
			jiesuo[10] = true;
			jiesuo[11] = true;
		} else if (xuanguan == 14) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
			jiesuo[8] = true;
			jiesuo[9] = true;
			jiesuo[10] = true;
			jiesuo[11] = true;
			jiesuo[12] = true;
		} else if (xuanguan == 15) {
			jiesuo[0] = true;
			jiesuo[1] = true;
			jiesuo[2] = true;
			jiesuo[3] = true;
			jiesuo[4] = true;
			jiesuo[5] = true;
			jiesuo[6] = true;
			jiesuo[7] = true;
			jiesuo[8] = true;
			jiesuo[9] = true;
			jiesuo[10] = true;
			jiesuo[11] = true;
			jiesuo[12] = true;
			jiesuo[13] = true;
		}
	}

	/**
	 * Also calls AchieveData.readDataNpcPUU, which reads another save through the same context.
	 */
	public static void getData() {
		GameDataInfo data2 = GameData.readData(MyGameCanvas.context);
		if (data2 != null)
			data = data2;
		AchieveData.readDataNpcPUU(MyGameCanvas.context);
	}

	// 武器是否满级(10级)
	public static boolean isFullGrade(byte id) {
		// Ids 1-7 select the grades CL, NU, BI, CR, PA, FI and PU in that order. Id 0 maps to the
		// constant 0, so it never counts as level 10. Any id outside 0-7 throws
		// ArrayIndexOutOfBoundsException.
		return new byte[] { 0, data.weaponGra_CL, data.weaponGra_NU, data.weaponGra_BI, data.weaponGra_CR,
				data.weaponGra_PA, data.weaponGra_FI, data.weaponGra_PU }[id] == 10;
	}

	// 武器使用次数未满, 可以补充(棍子10次, 其他等级+9次)
	public static boolean isFull(byte id) {
		// Returns true when the use count is under its cap: 10 for CL, and grade + 9 for the
		// others. Example: with NU grade 3, an NUU of 11 gives 11 - 3 - 9 = -1, so true; an NUU of
		// 12 gives 0, so false. Id 0 gives 0, so false.
		return new int[] { 0, data.weaponGra_CLU - 10, data.weaponGra_NUU - data.weaponGra_NU - 9,
				data.weaponGra_BIU - data.weaponGra_BI - 9, data.weaponGra_CRU - data.weaponGra_CR - 9,
				data.weaponGra_PAU - data.weaponGra_PA - 9, data.weaponGra_FIU - data.weaponGra_FI - 9,
				data.weaponGra_PUU - data.weaponGra_PU - 9 }[id] < 0;
	}

	// init
	private void loadBit() {
		// Fourteen slots, laid out as described for bitmapPlan; slot 11 is not rescaled because it
		// is drawn with Utils.m.
		bitmapPlan = new Bitmap[14];
		bitmapPlan[11] = Utils.getTosdcardImage(MyGameCanvas.context,
				R.drawable.loadbj);
		bitmapPlan[12] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.loadhong));
		bitmapPlan[13] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.loadhei));
		bitmapPlan[0] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load0));
		bitmapPlan[1] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load1));
		bitmapPlan[2] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load2));
		bitmapPlan[3] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load3));
		bitmapPlan[4] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load4));
		bitmapPlan[5] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load5));
		bitmapPlan[6] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load6));
		bitmapPlan[7] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load7));
		bitmapPlan[8] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load8));
		bitmapPlan[9] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.load9));
		bitmapPlan[10] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.loadbaifen));
	}

	// 画进度条
	public void drawPlan(Canvas canvas) {
		// Relies on place() and bitInit having run during the map stage, since they set the bar
		// position and sizes. The fill width multiplies before dividing so integer math keeps
		// precision. Element i of the getPoints result is drawn i digit-widths left of gon_x, and
		// slot 10 is drawn one width to its right.
		canvas.drawBitmap(bitmapPlan[11], Utils.m, null);
		canvas.drawBitmap(bitmapPlan[13], plan_x, plan_y, null);
		Utils.Brush(canvas, null, plan_x, plan_y,
				plan_w * dataCount / DATA, plan_h, 0, 0,
				bitmapPlan[12], count);
		int[] ints = Utils.getPoints(dataCount / 5);
		for (int i = 0; i < ints.length; i++) {
			canvas.drawBitmap(bitmapPlan[ints[i]], gon_x - gon_w * i, gon_y,
					null);
		}
		canvas.drawBitmap(bitmapPlan[10], gon_x + gon_w, gon_y, null);
		drawX(canvas);
	}

	/**
	 * Only levels 1-3 get this image. It is loaded once per level from a language-specific base
	 * resource id offset by Onpass - 1, and freed in nowLoad so the next level loads its own.
	 */
	private void drawX(Canvas canvas) {
		if (Onpass <= 3) {
			if (btX == null)
				if (GameViewActivity.isCH)
					btX = Utils.getTosdcardImage(MyGameCanvas.context,
							2130838597 + (Onpass - 1));
				else
					btX = Utils.getTosdcardImage(MyGameCanvas.context,
							2130837929 + (Onpass - 1));
			Matrix matrix = new Matrix(Utils.m);
			matrix.postTranslate(Xx, Xy);
			canvas.drawBitmap(btX, matrix, null);
		}
	}

	// 初始化返回图片
	private void place() {
		if (GameViewActivity.isCH)
			backBitmap = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.back));
		else
			backBitmap = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.eback));
		back_x = (MyGameCanvas.SCREEN_WIDTH - backBitmap.getWidth()) >> 1;
		back_y = MyGameCanvas.SCREEN_HEIGHT - backBitmap.getHeight() * 2;

		plan_x = (int) Utils.getContentW800(60);
		plan_y = (int) Utils.getContentH480(-10);
		gon_x = (int) Utils.getContentW800(480);
		gon_y = (int) Utils.getContentH480(10);
	}

	// 处理触控交互
	public void onTouchEventDown(MotionEvent event, MenuOn onMenu) {
		if (isLoading && !isLoadingNPC) {
			if (ShopBuy.isOk)
				ShopBuy.listen(event);
			else {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float px = x * 854 / MyGameCanvas.SCREEN_WIDTH;
					float py = y * 480 / MyGameCanvas.SCREEN_HEIGHT;
					if (rShop.contains(event.getX(), event.getY())) {
						PoolActivity.playPool(0);
						ShopBuy.dialog(true);
					}
					if (rInfinite.contains(event.getX(), event.getY())
							&& ChengJiu.jiesuo[14]) {
						PoolActivity.playPool(0);
						Map.isInfinite = true;
						nowLoad(1);
					}
					// Returns to the menu and clears the map-stage flags, so entering the map
					// again replays the opening sequence; a banner ad is then shown at the top
					// right.
					if (px > 377 && px < 477 && py > 400 && py < 440) {
						PoolActivity.playPool(0);
						onMenu.setBack();
						qieKaiIndex = 0;
						qieGuanIndex = 0;
						isDrawXg = false;
						isLoading = false;
						PoolActivity.playPool(0);
						AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
					}
					// Level 1 needs no unlock flag.
					if (px > 31 && px < 98 && py > 225 && py < 292) {
						System.out.println("第一关");
						nowLoad(1);
					}

					if (px > 24 && px < 100 && py > 310 && py < 394) {
						if (jiesuo[0]) {
							nowLoad(2);
							PoolActivity.playPool(1);
						}
						System.out.println("第二关");
					}

					if (px > 100 && px < 226 && py > 296 && py < 406) {
						if (jiesuo[1])
							nowLoad(3);
						System.out.println("第三关");
					}

					if (px > 226 && px < 310 && py > 310 && py < 394) {
						if (jiesuo[2])
							nowLoad(4);
						System.out.println("第四关");
					}
					if (px > 226 && px < 310 && py > 212 && py < 296) {
						if (jiesuo[3])
							nowLoad(5);
						System.out.println("第五关");
					}
					if (px > 210 && px < 330 && py > 80 && py < 200) {
						if (jiesuo[4])
							nowLoad(6);
						System.out.println("第六关");
					}
					if (px > 340 && px < 420 && py > 100 && py < 180) {
						if (jiesuo[5])
							nowLoad(7);
						System.out.println("第七关");
					}
					if (px > 430 && px < 510 && py > 100 && py < 180) {
						if (jiesuo[6])
							nowLoad(8);
						System.out.println("第八关");
					}
					if (px > 564 && px < 634 && py > 80 && py < 200) {
						if (jiesuo[7])
							nowLoad(9);
						System.out.println("第九关");
					}
					if (px > 530 && px < 620 && py > 214 && py < 296) {
						if (jiesuo[8])
							nowLoad(10);
						System.out.println("第十关");
					}
					if (px > 530 && px < 620 && py > 310 && py < 392) {
						if (jiesuo[9])
							nowLoad(11);
						System.out.println("第十一关");
					}
					if (px > 620 && px < 740 && py > 292 && py < 410) {
						if (jiesuo[10])
							nowLoad(12);
						System.out.println("第十二关");
					}
					if (px > 740 && px < 826 && py > 310 && py < 392) {
						if (jiesuo[11])
							nowLoad(13);
						System.out.println("第十三关");
					}
					if (px > 740 && px < 826 && py > 214 && py < 300) {
						if (jiesuo[12])
							nowLoad(14);
						System.out.println("第十四关");
					}
					if (px > 720 && px < 840 && py > 80 && py < 200) {
						if (jiesuo[13])
							nowLoad(15);
						System.out.println("第十五关");
					}
				}
			}
		}
	}

	/**
	 * Clears all 15 marker flags, so rawPass draws every marker plainly.
	 */
	public void onTouchEventUp(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float px = x * 854 / MyGameCanvas.SCREEN_WIDTH;
		float py = y * 480 / MyGameCanvas.SCREEN_HEIGHT;
		fangda[0] = false;
		fangda[1] = false;
		fangda[2] = false;
		fangda[3] = false;
		fangda[4] = false;
		fangda[5] = false;
		fangda[6] = false;
		fangda[7] = false;
		fangda[8] = false;
		fangda[9] = false;
		fangda[10] = false;
		fangda[11] = false;
		fangda[12] = false;
		fangda[13] = false;
		fangda[14] = false;
	}

	// 加载指定关卡
	public static void nowLoad(int pass) {
		if (btX != null) {
			Utils.bitmapRecycle(btX);
			btX = null;
		}
		Onpass = pass;
		PoolActivity.playPool(1);
		if (pass % 2 == 0)
			PoolActivity.playing();
		else
			PoolActivity.playingH();
		if (!MenuOn.isLock)
			PoolActivity.music.pause();
		isLoading = false;
		isLoadingNPC = true;
		Loading.onLoading(me, pass);
	}

	/**
	 * Because efBit becomes null, the next drawShutters pass reloads every map bitmap. huangBitmap
	 * and numberBitmap are not freed here.
	 */
	public void back() {
		Utils.bitmapRecycle(goldenCupBit);
		Utils.bitmapRecycle(efBit);
		Utils.bitmapRecycle(bjBitmap);
		Utils.bitmapRecycle(backBitmap);
		goldenCupBit = null;
		efBit = null;
		bjBitmap = null;
		backBitmap = null;
	}
}
