/*
 * Shows the endless-mode result screen. dealIn, called each frame, runs a curtain through the
 * Qie_kai frames, loading the bitmaps on its first step. It then adds to the score, saves countP
 * and the total through InfiniteSave, and plays the Qie_guan frames before setting isLoading.
 * drawIn draws the matching stage, and drawBack paints the background and the total, countP and
 * stored record digits. listener handles two buttons and clears scores and bitmaps one second
 * later on another thread.
 */
package com.belbezo.shougame.gamestate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.game.s.saisdj.game.GameState;
import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.game.s.saisdj.game.SnakeView;
import com.belbezo.shougame.expand.PlaySdk;
import com.belbezo.shougame.gamesave.InfiniteData;
import com.belbezo.shougame.gamesave.InfiniteSave;
import com.belbezo.shougame.tools.PointFs;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * 作用：无限模式结算界面<br>
 */
public class InfiniteEnd {

	/** 状态 */
	private static boolean isLoading, isDrawXg;

	/** 图片集合 */
	private static Bitmap bit[];

	/** 切帘的索引 */
	private static byte qieKaiIndex = 0, qieGuanIndex = 0;

	/** 无限计数 */
	public static int countP;

	/** 部分分数 ， 总共，前总共 */
	public static int point1, point2, point3;

	/**
	 * Digit positions and cell sizes, filled once by loadPointS; x equal to 0 means not yet set.
	 */
	private static final PointFs pointFs = new PointFs();

	/**
	 * Score unit: a count of 100 adds the full 100000, any other count adds countP * 100000 / 200.
	 */
	private static final int POINT = 100000;

	/** 按钮区域 */
	private static RectF passR = new RectF(Utils.getContentW854(597), Utils.getContentH480(299),
			Utils.getContentW854(854), Utils.getContentH480(389));
	private static RectF backR = new RectF(Utils.getContentW854(597), Utils.getContentH480(389),
			Utils.getContentW854(854), Utils.getContentH480(480));

	/** 无限界面数据 */
	private static InfiniteData inData = new InfiniteData();// 从存储读

	/**
	 * 作用：清除杂数据<br>
	 */
	private static void cleanData() {
		// The clearing runs one second after the tap on a separate thread, not during the listener
		// call.
		new Thread() {
			public void run() {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				point1 = 0;
				point2 = 0;
				point2 = 0;
				Utils.bitmapRecycle(bit);
				bit = null;
			}
		}.start();
	}

	/**
	 * 作用：处理逻辑<br>
	 */
	public static void dealIn() {
		dealQie();
	}

	/**
	 * 作用：切关处理<br>
	 */
	private static void dealQie() {
		if (!isLoading) {
			if (!isDrawXg) {
				// The bitmaps are loaded on the first curtain step. bit[1] is the scaled digit
				// strip whose width loadPointS divides into ten cells.
				if (qieKaiIndex < Menu_Help.Qie_kai.length - 1) {
					if (bit == null) {
						bit = new Bitmap[2];
						if (GameViewActivity.isCH) {
							bit[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.wuxian1);
						} else {
							bit[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ewuxian1);
						}
						bit[1] = Utils.scaleToFitXYRatio(
								Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.suziwuxian), Utils.m);
					}
					qieKaiIndex++;
				} else {
					getInData();// 读取存储的数据
					// For example, countP 100 adds 100000, and countP 40 adds 40 * 100000 / 200 =
					// 20000; multiplying first keeps the fraction from being lost.
					if (countP == 100) {
						point2 += POINT;// 加10W
					} else {
						point2 += (countP * POINT) / 200;// 在原有的基础上加上新的
					}
					// point3 is the total both drawn and saved, and it includes whatever point1
					// holds.
					point3 = point2 + point1;// 更新分数
					// Must follow the bitmap load, since loadPointS reads bit[1]'s width.
					loadPointS();

					isDrawXg = true;// 切换绘图
					SnakeView.playState = SnakeView.OnEnding;
					SnakeView.isOnEnding = false;
					// 存储进存储文件
					InfiniteSave.writeData(MyGameCanvas.context, new InfiniteData((byte) countP, point3));
				}
				/** 切换到关卡 */
			} else {
				// Same closing curtain as the failure screen, ending with isLoading set.
				if (qieGuanIndex < Menu_Help.Qie_guan.length - 1) {
					qieGuanIndex++;
				} else {
					qieKaiIndex = 0;
					qieGuanIndex = 0;
					isDrawXg = false;
					isLoading = true;
				}
			}
		}

	}

	/**
	 * 作用：绘制背景<br>
	 * 
	 * @param canvas
	 */
	private static void drawBack(Canvas canvas) {
		canvas.drawBitmap(bit[0], Utils.m, null);
		/** 绘制各种数字 */

		/** 总分 */
		int totalPoint[] = Utils.getPoint(point3);
		// Digit i is drawn one cell wide at x1 + i * x3, taken from the bit[1] strip.
		for (int i = totalPoint.length - 1; i >= 0; i--) {
			Utils.Brush(canvas, null, pointFs.x1 + i * pointFs.x3, pointFs.y1, pointFs.x3, pointFs.y3, 0f,
					totalPoint[i], bit[1], 0);
		}

		/** 过关数 */
		int pp[] = Utils.getPoint3(countP);

		for (int i = pp.length - 1; i >= 0; i--) {
			Utils.Brush(canvas, null, pointFs.x + i * pointFs.x2, pointFs.y, pointFs.x2, pointFs.y2, 0, pp[i],
					Menu_Help.heor_HP[12], 0);
		}

		/** 打印最大分数 */
		drawPoint(canvas);
	}

	/**
	 * 作用：绘制InfiniteEnd<br>
	 * 
	 * @param canvas
	 */
	public static void drawIn(Canvas canvas) {
		drawShutters(canvas);
	}

	/**
	 * 作用：打印数据<br>
	 * 
	 * @param canvas
	 */
	private static void drawPoint(Canvas canvas) {
		// Shows the record from the data read when the result was computed.
		int[] pp = Utils.getPoint(inData.onPoint);
		for (int i = pp.length - 1; i >= 0; i--) {
			Utils.Brush(canvas, null, pointFs.x4 + i * pointFs.x2, pointFs.y4, pointFs.x2, pointFs.y2, 0, pp[i],
					Menu_Help.heor_HP[12], 0);
		}
	}

	/**
	 * 作用：绘制帘子<br>
	 * 
	 * @param canvas
	 */
	private static void drawShutters(Canvas canvas) {
		if (!isLoading) {
			if (!isDrawXg) {
				canvas.drawBitmap(Menu_Help.Qie_kai[qieKaiIndex], Utils.m, null);
			} else {/** 绘制缩放 */
				drawBack(canvas);
				if (!isLoading) {
					canvas.drawBitmap(Menu_Help.Qie_guan[qieGuanIndex], Utils.m, null);
				}
			}
		} else {
			// Once loading, the background is redrawn every frame with PlaySdk's layer on top.
			drawBack(canvas);
			PlaySdk.drawPlayIn(canvas);
		}
	}

	/**
	 * 作用：获取最高分数<br>
	 */
	private static void getInData() {
		InfiniteData id = InfiniteSave.readData(MyGameCanvas.context);
		// A null read keeps the previous inData.
		if (id != null) {
			inData = id;
		}
	}

	/**
	 * 作用：主监听函数<br>
	 * 
	 * @param x
	 * @param y
	 */
	public static void listener(float x, float y) {
		// passR plays sound 0 and sets MenuPlan to PASS. backR plays no sound, sets
		// MyGameCanvas.ismove and leaves MenuPlan as it is.
		if (passR.contains(x, y)) {
			PoolActivity.playPool(0);
			MyGameCanvas.gameState = GameState.GS_MAIN;
			MenuOn.MenuPlan = MenuOn.PASS;
			SnakeView.playState = SnakeView.ONPLAY;
			SnakeView.isOnFail = false;
			isLoading = false;
			UnPlay.cleanInData();
			cleanData();
		} else if (backR.contains(x, y)) {
			MyGameCanvas.gameState = GameState.GS_MAIN;
			SnakeView.playState = SnakeView.ONPLAY;
			MyGameCanvas.ismove = true;
			UnPlay.cleanInData();
			isLoading = false;
			cleanData();
		}
		// PlaySdk receives every touch, whether or not a button was hit.
		PlaySdk.listenerIn(x, y);
	}

	/**
	 * 作用：加载分数图片<br>
	 */
	private final static void loadPointS() {
		// The layout is computed only on the first call; later calls keep it.
		if (pointFs.x == 0) {
			pointFs.set(Utils.getContentW854(715), Utils.getContentH480(98));
			/** 总共的数字 */
			pointFs.set1(Utils.getContentW854(450), Utils.getContentH480(168));
			// Each digit cell is a tenth of its strip's width and the strip's full height.
			pointFs.set2(Menu_Help.heor_HP[12].getWidth() / 10f, Menu_Help.heor_HP[12].getHeight());
			pointFs.set3(bit[1].getWidth() / 10f, bit[1].getHeight());
			/** 最大分数 */
			pointFs.set4(Utils.getContentW854(450), Utils.getContentH480(240));
		}
	}
}
