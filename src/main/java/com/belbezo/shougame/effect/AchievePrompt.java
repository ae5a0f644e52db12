/*
 * Shows an achievement banner. promptAchieve unlocks an achievement that is still locked, plays a
 * sound, saves the unlock and starts a countdown. dealAchieve runs once per frame: it loads the
 * banner bitmap at tick 2 and shows it from tick 10. The banner then slides up, holds, slides back
 * down, and its bitmap is recycled. drawAchieve paints the bitmap into the moving rectangle RR,
 * and all state is static.
 */
package com.belbezo.shougame.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.gamesave.AchieveData;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class AchievePrompt {
	
	/**
	 * -1 means idle; promptAchieve sets 0 and dealAchieve counts to 10 before the banner appears.
	 */
	private static byte count = -1;
	private static boolean isNewAchieve;
	private static int index;
	private static boolean isTurn;

	private static final RectF RR = new RectF();
	private static final Rect rr = new Rect(0, 0, 330, 70);
	private static final float RX = Utils.getContentW800(235);
	private static final float RY = Utils.getContentH480(480);
	private static final float RW = Utils.getContentW800(330);
	private static final float RH = Utils.getContentW800(70);

	/**
	 * Frame divider: the banner moves only on every sixth dealAchieve call (countR++ == 5, then
	 * reset).
	 */
	private static int countR;
	private static byte countTime;
	/**
	 * Offset from RY; negative values lift the banner above the bottom edge.
	 */
	private static float R_Y = 0;
	private static Bitmap achieveBit;
	private static final SoundPool soundPool = new SoundPool(3,
			AudioManager.STREAM_MUSIC, 0);
	private static boolean isLoading;

	public static void dealAchieve() {

		if (count != -1) {
			count++;
			if (count == 2) {
				// achievement images are consecutive drawables, Chinese and English sets
				if (GameViewActivity.isCH) {
					achieveBit = Utils.getTosdcardImage(MyGameCanvas.context,
							2130837748 + (index - 1));
				} else {
					achieveBit = Utils.getTosdcardImage(MyGameCanvas.context,
							2130837828 + (index - 1));
				}
			}
			if (count == 10) {
				isNewAchieve = true;
				count = -1;
			}
		}

		if (isNewAchieve) {
			if (isTurn == false) {

				// Rising: the banner lifts by PE10 per step until R_Y drops below -6*PE10 (at
				// -7*PE10). It then holds for 21 steps of countTime before turning.
				if (countR++ == 5) {
					countR = 0;
					RR.set(RX, RY + R_Y, RX + RW, RY + R_Y + RH);
					System.out
							.println("R_YR_YR_YR_Y" + R_Y);
					if (R_Y < -Utils.PE10 * 6) {
						if (countTime++ == 20) {
							countTime = 0;
							isTurn = true;
						}
					} else {
						R_Y -= Utils.PE10;
					}
				}
			} else {
				// Falling: lowers by PE10 per step until R_Y exceeds PE10, then ends the banner,
				// resets the offset and frees the bitmap.
				if (countR++ == 5) {
					countR = 0;
					RR.set(RX, RY + R_Y, RX + RW, RY + R_Y + RH);
					if (R_Y > Utils.PE10) {
						isTurn = false;
						isNewAchieve = false;
						R_Y = 0;
						Utils.bitmapRecycle(achieveBit);
						achieveBit = null;
					} else {
						R_Y += Utils.PE10;
					}
				}
			}
		}
	}

	public static void drawAchieve(Canvas c) {

		if (isNewAchieve) {

			// achieveBit is loaded at count 2, before isNewAchieve turns true at count 10.
			c.drawBitmap(achieveBit, rr, RR, null);

		}
	}

	public static void promptAchieve(int index) {
		System.out.println("............" + index);
		// The sound loads only on the first prompt; play below refers to it by sample ID 1.
		if (!isLoading) {
			isLoading = true;
			soundPool.load(MyGameCanvas.context, R.raw.chengjiu, 0);
		}
		AchieveData.readData(MyGameCanvas.context);
		// index is 1-based; only a locked achievement triggers the sound, unlock, save and banner.
		if (!ChengJiu.jiesuo[index - 1]) {
			// 播放成就的声音
			System.out.println("成就音效播放-------------------");
			soundPool.play(1, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2,
					0, 0, 1);
			ChengJiu.jiesuo[index - 1] = true;
			count = 0;
			countTime = 0;
			AchievePrompt.index = index;
			AchieveData.writeData(MyGameCanvas.context);
		}
	}
}
