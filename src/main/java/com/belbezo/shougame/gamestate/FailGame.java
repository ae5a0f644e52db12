/*
 * Drives the level-failed screen as a per-frame state machine over static fields. dealFail steps
 * through the Menu_Help.Qie_kai frames, then loads the first failure image and sets SnakeView to
 * ONFAIL. It then steps through the Qie_guan frames and sets isLoading, after which every fifth
 * call loads the next failure image. drawFail draws whatever stage these indices point to.
 * listenOnFail maps taps on three button areas back to GS_MAIN, releasing the bitmaps.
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
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * 作用：游戏失败<br>
 */
public class FailGame {

	/** 切关卡的标识 */
	public static boolean isDrawXg = false;
	/**
	 * Index of the failure image being drawn; -1 until the first image is loaded.
	 */
	private static byte bitIndex = -1;
	/**
	 * Calls counted since the last image change; reset to 0 on reaching 5.
	 */
	private static byte count = 0;
	public static Bitmap[] bit;
	private static byte qieKaiIndex = 0;
	private static byte qieGuanIndex = 0;
	public static boolean isLoading;
	/**
	 * The button bounds are built once at class load from coordinates passed through
	 * Utils.getContentW854 and getContentH480.
	 */
	private static RectF OnpassR = new RectF(Utils.getContentW854(668), Utils.getContentH480(198),
			Utils.getContentW854(854), Utils.getContentH480(240));
	private static RectF PassAchieveR = new RectF(Utils.getContentW854(668), Utils.getContentH480(303),
			Utils.getContentW854(854), Utils.getContentH480(346));
	private static RectF PassBackR = new RectF(Utils.getContentW854(626), Utils.getContentH480(412),
			Utils.getContentW854(854), Utils.getContentH480(457));

	/**
	 * 作用：处理游戏失败逻辑<br>
	 */
	public static final void dealFail() {
		if (!isLoading) {
			if (!isDrawXg) {
				// Opening phase: one Qie_kai frame per call, with setup on the last frame.
				if (qieKaiIndex < Menu_Help.Qie_kai.length - 1) {
					qieKaiIndex++;
				} else {
					// The array is created only when null, so images already loaded are kept on
					// re-entry.
					if (bit == null) {
						bit = new Bitmap[5];
						bitIndex = 0;
						bit[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shibai0001);
					}
					UnPlay.cleanInData();
					isDrawXg = true;// 切换到绘图
					SnakeView.playState = SnakeView.ONFAIL;// 切换状态
				}
				/** 切换到关卡 */
			} else {
				// Closing phase: after the last Qie_guan frame, both indices reset and isLoading
				// hands control to the image sequence below.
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
		/** 每计数5次切换一帧图片 */
		if (isLoading) {
			// For example, count goes 1 through 5; at 5 the image after bitIndex loads and count
			// returns to 0, so each step takes five calls. Once bitIndex is 4 no case matches, so
			// count keeps cycling.
			if (count < 5) {
				count++;
				if (count == 5) {
					switch (bitIndex) {
					case 0:
						bit[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shibai0002);
						bitIndex = 1;
						break;
					case 1:
						if (GameViewActivity.isCH) {
							bit[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shibai0003);
						} else {
							bit[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eshibai0003);
						}
						bitIndex = 2;
						// Each earlier image is recycled only after the next one is in place;
						// bit[0] stays until the whole array is released on a tap.
						Utils.bitmapRecycle(bit[1]);
						break;
					case 2:
						if (GameViewActivity.isCH) {
							bit[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shibai0004);
						} else {
							bit[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eshibai0004);
						}
						bitIndex = 3;
						Utils.bitmapRecycle(bit[2]);
						break;
					case 3:
						if (GameViewActivity.isCH) {
							bit[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shibai0005);
						} else {
							bit[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eshibai0005);
						}
						bitIndex = 4;
						Utils.bitmapRecycle(bit[3]);
						break;
					}
					count = 0;
				}
			}
		}
	}

	/**
	 * 作用：绘图方法<br>
	 */
	public static final void drawFail(Canvas canvas) {
		if (!isLoading) {
			if (!isDrawXg) {
				canvas.drawBitmap(Menu_Help.Qie_kai[qieKaiIndex], Utils.m, null);
			} else {/** 绘制缩放 */
				if (bit != null) {
					canvas.drawBitmap(bit[bitIndex], Utils.m, null);
				}
				if (!isLoading) {
					canvas.drawBitmap(Menu_Help.Qie_guan[qieGuanIndex], Utils.m, null);
				}
			}
		} else {
			// After the sequence, the ChengJiu overlay replaces the failure image while
			// ChengJiu.isOk is set.
			if (ChengJiu.isOk) {
				ChengJiu.draw(canvas);
			} else {
				canvas.drawBitmap(bit[bitIndex], Utils.m, null);
			}
		}
	}

	/**
	 * 作用：游戏失败的监听触摸事件<br>
	 * 
	 * @param x
	 * @param y
	 */
	public static final void listenOnFail(float x, float y) {
		// While the overlay shows, it takes every touch, so the buttons beneath ignore taps.
		if (ChengJiu.isOk) {
			ChengJiu.onTouchEvent(x, y);
		} else {
			// Each of the three buttons plays sound 0, sets GS_MAIN and ONPLAY, and clears
			// isLoading. Each also recycles bit and nulls it, so the next failure reloads from the
			// first image.
			if (OnpassR.contains(x, y)) {
				PoolActivity.playPool(0);
				MenuOn.MenuPlan = MenuOn.PASS;
				MyGameCanvas.gameState = GameState.GS_MAIN;
				SnakeView.playState = SnakeView.ONPLAY;
				SnakeView.isOnpass = false;
				// Only this button reloads the level at Map.ONPASS, and it clears isOnpass rather
				// than isOnFail.
				XuanGuan.nowLoad(Map.ONPASS);
				isLoading = false;
				Utils.bitmapRecycle(bit);
				bit = null;
			} else if (PassAchieveR.contains(x, y)) {
				PoolActivity.playPool(0);
				Map.npcCount = 20;
				MyGameCanvas.gameState = GameState.GS_MAIN;
				MenuOn.MenuPlan = MenuOn.PASS;
				SnakeView.playState = SnakeView.ONPLAY;
				SnakeView.isOnFail = false;
				isLoading = false;
				Utils.bitmapRecycle(bit);
				bit = null;
			} else if (PassBackR.contains(x, y)) {
				PoolActivity.playPool(0);
				Map.npcCount = 20;
				MyGameCanvas.gameState = GameState.GS_MAIN;
				MenuOn.MenuPlan = MenuOn.INIT;
				SnakeView.playState = SnakeView.ONPLAY;
				SnakeView.isOnFail = false;
				isLoading = false;
				Utils.bitmapRecycle(bit);
				bit = null;
			} else if (MenuOn.R_mg.contains(x, y)) {
				MyGameCanvas.gv.mg();
			} else if (MenuOn.R_po.contains(x, y)) {
				MyGameCanvas.gv.poi();
			}
		}
	}
}
