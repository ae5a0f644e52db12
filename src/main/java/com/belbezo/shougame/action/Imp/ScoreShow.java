/*
 * Shows the hero's combo hit counter near the right edge and clears it after a stretch without
 * hits. doubleHitAdd counts a hit and restarts both timers, and drawScore draws the digits,
 * enlarged just after each hit, while counting toward the reset. initBit must run before the
 * constructor, which reads the scaled bitmaps.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.s.saisdj.game.MyGameCanvas;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Utils;

public class ScoreShow {

	private int doubleHit;
	private float disCount;

	private static final float SC = 1.4f;// 缩放
	private static final Paint paint = new Paint();
	public static Bitmap[] bit;// 缩放后的位图
	private float score_x;// 连击x
	private final float dMin_y = Utils.getContentH480(10);
	private final float dMax_y = dMin_y * SC;
	private float hit_y;// 连击标志y
	private float score_w;
	private float score_h;
	private final float scoreM_w;
	private final float scoreM_h;
	private final float offset_x = Utils.getContentW800(14);
	private final float offset_y = Utils.getContentH480(12);
	private final float offsetM_y = offset_y * SC;
	private final float offsetM_x = offset_x * SC;

	private int drawBig;

	public ScoreShow() {
		hit_y = Utils.getContentH480(80);
		// The digit image is a strip of ten glyphs, so one glyph is a tenth of its width.
		score_w = Menu_Help.hero_DoubleHit[0].getWidth() / 10f;
		score_h = Menu_Help.hero_DoubleHit[0].getHeight();
		score_x = MyGameCanvas.SCREEN_WIDTH - score_w * 2;

		scoreM_w = bit[0].getWidth() / 10f;
		scoreM_h = bit[0].getHeight();

		paint.setAlpha(160);
	}

	public static void initBit() {
		Utils.bitmapRecycle(bit);
		bit = null;
		bit = new Bitmap[2];
		bit[0] = Utils.ImageMax(Menu_Help.hero_DoubleHit[0], SC, SC);
		bit[1] = Utils.ImageMax(Menu_Help.hero_DoubleHit[1], SC, SC);
	}

	public final void doubleHitAdd() {
		doubleHit++;
		disCount = 0;
		drawBig = 0;
		
		//成就
		if (doubleHit > 99) {
			AchievePrompt.promptAchieve(8);
			doubleHit = 0;
		}
	}

	public final void drawScore(Canvas canvas) {
		if (doubleHit > 0) {
			int[] number = Utils.getPoints(doubleHit);
			// The first six draws after a hit use the enlarged bitmaps with no paint; a first hit
			// skips straight to the normal size with the alpha-160 paint.
			if (++drawBig > 6 || doubleHit == 1) {
				for (int i = 0; i < number.length; i++) {
					if (number.length > 1 && i == 0) {
						Utils.Brush(canvas, paint, score_x + offset_x, hit_y
								+ offset_y, score_w, score_h, 0, number[i],
								Menu_Help.hero_DoubleHit[0], 0);
					} else {
						Utils.Brush(canvas, paint, score_x - offset_x, hit_y
								- dMin_y, score_w, score_h, 0, number[i],
								Menu_Help.hero_DoubleHit[0], 0);
					}
				}

				canvas.drawBitmap(Menu_Help.hero_DoubleHit[1], score_x
						- score_w - score_w / 2, hit_y, null);
			} else {
				for (int i = 0; i < number.length; i++) {
					if (number.length > 1 && i == 0) {
						Utils.Brush(canvas, null, score_x + offsetM_x, hit_y
								+ offsetM_y, scoreM_w, scoreM_h, 0, number[i],
								bit[0], 0);
					} else {
						Utils.Brush(canvas, null, score_x - offsetM_x, hit_y
								- dMax_y, scoreM_w, scoreM_h, 0, number[i],
								bit[0], 0);
					}
				}

				canvas.drawBitmap(bit[1], score_x - scoreM_w - scoreM_w / 2,
						hit_y, null);
			}

			// disCount climbs from 0 to 20; on the 22nd draw without a new hit the combo is
			// cleared after that frame is drawn.
			if (disCount <= 20) {
				disCount++;
			} else {
				doubleHit = 0;
			}
		}
	}

}
