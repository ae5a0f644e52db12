/*
 * Drives three hero overlay effects (bleeding, health regeneration and swimming) through static
 * tick counters that a deal method advances and a matching draw method reads. Each deal method
 * places the effect's rectangle at a fixed offset from the hero position and steps its animation
 * index. Each draw method then picks a frame from the Menu_Help bitmap arrays by that index.
 * Regeneration and swimming stay visible once dealt until setIsReghp or setIsSwim clears their
 * flag; bleeding is governed by bleedCount instead.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Utils;

public class Hero_State {

	/**
	 * Tick counter for the bleed effect: at -1 dealBleed leaves it alone, and drawBleed draws only
	 * while it is above zero.
	 */
	public static byte bleedCount;
	private static byte bleedIndex;
	private static final float bleed_w = Utils.getContentW800(43);
	private static final float bleed_h = (int) Utils.getContentH480(189);
	private static final float bleedO_x = Utils.getContentW800(200);
	private static final float bleedO_y = Utils.getContentH480(48);
	private static final Rect bleedR = new Rect(0, 0, 43, 189);
	private static final RectF bleedRF = new RectF();
	
	private static final Rect regHpR = new Rect(0, 0, 166, 176);
	private static final RectF regHpF = new RectF();
	private static final float regHpO_W = Utils.getContentW800(166);
	private static final float regHpO_H = Utils.getContentH480(176);
	private static final float reghpO_x = Utils.getContentW800(140);
	private static final float reghpO_y = Utils.getContentH480(48);
	private static byte reghpCount;
	private static byte reghpIndex;
	
	private static boolean isReghp;
	
	private static final Rect swimR = new Rect(0, 0, 92, 142);
	private static final RectF swimRF = new RectF();
	private static final float swimO_x = Utils.getContentW800(170);
	private static final float swimO_y = Utils.getContentH480(20);
	private static final float swimO_w = Utils.getContentW800(92);
	private static final float swimO_h = Utils.getContentH480(142);
	private static byte swimCount;
	private static byte swimIndex;
	
	private static boolean isSwim;
	
	/**
	 * 流血效果
	 * @param heroX
	 * @param heroY
	 * @param paint
	 */
	public static void dealBleed(float heroX, float heroY, Paint paint) {
		if (bleedCount != -1) {
			bleedRF.set(bleedO_x + heroX, bleedO_y + heroY, bleedO_x + heroX + bleed_w, bleedO_y + heroY + bleed_h);
			bleedCount++;
		}
		
		// Every tenth tick dims the paint to half alpha and counts one blink cycle; after two
		// cycles the full alpha is restored and HeroARPG.bleedCount is zeroed.
		if (bleedCount == 10) {
			paint.setAlpha(125);
			bleedCount = 0;
			bleedIndex++;
			
			if (bleedIndex == 2) {
				bleedIndex = 0;
				paint.setAlpha(255);
				
				HeroARPG.bleedCount = 0;
			}
		}
	}
	/**
	 * 回血
	 * @param heroX
	 * @param heroY
	 */
	public final static void dealRegHp(float heroX, float heroY) {
		regHpF.set(reghpO_x + heroX, reghpO_y + heroY, regHpO_W + heroX + reghpO_x, regHpO_H + heroY + reghpO_y);
		// Because of the post-increment, the index advances every third call: the counter reads 0,
		// 1, then 2, which matches and is reset to 0. The index cycles 0 to 4, one step per
		// hero_Effect4 frame.
		if (reghpCount++ == 2) {
			reghpCount = 0;
			if (reghpIndex < 4) {
				reghpIndex++;
			} else {
				reghpIndex = 0;
			}
		}
		
		isReghp = true;
	}
	public final static void dealSwim(float heroX, float heroY) {
		swimRF.set(swimO_x + heroX, swimO_y + heroY, swimO_w + heroX + swimO_x, swimO_h + heroY + swimO_y);
		// Same three-call stepping as dealRegHp, over the five hero_Effect5 frames.
		if (swimCount++ == 2) {
			swimCount = 0;
			if (swimIndex < 4) {
				swimIndex++;
			} else {
				swimIndex = 0;
			}
		}
		
		isSwim = true;
	}
	
	public final static void drawBleed(Canvas canvas) {
		if (bleedCount > 0) {
			// Counts 1 to 4 show the first frame and 5 to 9 the second, so the bleed flickers
			// between two images in each ten-tick cycle.
			if (bleedCount % 10 < 5) {
				Utils.paintRectF(canvas, bleedR, bleedRF, Menu_Help.hero_Effect2[0]);
			} else {
				Utils.paintRectF(canvas, bleedR, bleedRF, Menu_Help.hero_Effect2[1]);
			}
		}
	}
	
	public final static void drawRegHp(Canvas canvas) {
		if (isReghp) {
			switch (reghpIndex) {
			case 0:
				Utils.paintRectF(canvas, regHpR, regHpF, Menu_Help.hero_Effect4[0]);
				break;
			case 1:
				Utils.paintRectF(canvas, regHpR, regHpF, Menu_Help.hero_Effect4[1]);
				break;
			case 2:
				Utils.paintRectF(canvas, regHpR, regHpF, Menu_Help.hero_Effect4[2]);
				break;
			case 3:
				Utils.paintRectF(canvas, regHpR, regHpF, Menu_Help.hero_Effect4[3]);
				break;
			case 4:
				Utils.paintRectF(canvas, regHpR, regHpF, Menu_Help.hero_Effect4[4]);
				break;

			default:
				break;
			}
		}
	}
	public final static void drawSwim(Canvas canvas) {
		if (isSwim) {
			switch (swimIndex) {
			case 0:
				Utils.paintRectF(canvas, swimR, swimRF, Menu_Help.hero_Effect5[0]);
				break;
			case 1:
				Utils.paintRectF(canvas, swimR, swimRF, Menu_Help.hero_Effect5[1]);
				break;
			case 2:
				Utils.paintRectF(canvas, swimR, swimRF, Menu_Help.hero_Effect5[2]);
				break;
			case 3:
				Utils.paintRectF(canvas, swimR, swimRF, Menu_Help.hero_Effect5[3]);
				break;
			case 4:
				Utils.paintRectF(canvas, swimR, swimRF, Menu_Help.hero_Effect5[4]);
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Hides the regeneration effect; the index and counter keep their values, so the next
	 * dealRegHp resumes mid-cycle.
	 */
	public static void setIsReghp() {
		isReghp = false;
	}
	
	public static void setIsSwim() {
		isSwim = false;
	}
}
