/*
 * A collectible item in a level. setPropPosition places it and makes it live, and drawProp picks
 * its bitmap by type. dealProp runs per frame: it bobs weapon items, counts a 300-tick lifetime
 * and fades the paint alpha. setHit tests the hero's hit rectangle against a vertically padded
 * item box. On contact it applies the type's reward, starts the PropEffect popup, plays the pickup
 * sound and removes the item. The PropEffect is updated and drawn even after pickup, so its popup
 * can finish.
 */
package com.belbezo.shougame.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.action.Imp.HeroARPG;
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class Prop {

	/**
	 * Lifetime in dealProp ticks; when timeCount reaches it the item vanishes and its sound pool
	 * is released.
	 */
	private static final int MAXTIME = 300;

	private static final short maxM = 50 + 100;

	private static final short maxMU = 50;

	private static final byte maxG = 40 + 80;

	private static final byte maxGU = 10 + 90;

	private static final byte minG = 40;

	private static final byte minGU = 10;

	/**
	 * Range of the random amount passed to addPom when a POM item is collected.
	 */
	private static final int POMMIN = 100;
	private static final int POMMAX = 300;
	/**
	 * Padding added above and below the item box for the pickup test in setHit.
	 */
	private static final int OFFSET = (int) Utils.PE20;
	/**
	 * Bobbing phase for weapon items, cycling 0 to 18.
	 */
	private byte count;
	/**
	 * Blink direction: true dims the alpha, false brightens it.
	 */
	private boolean isLight;
	private PropEffect pe;
	
	private Rect r = new Rect();
	private float px;
	private float py;
	private float pw;
	private float ph;
	private RectF destRect = new RectF();
	/**
	 * True while the item is off the field: before setPropPosition, after pickup and after
	 * timeout.
	 */
	public boolean isPickUp = true;

	/**
	 * Type codes: 1 to 7 are weapon items, 8 to 13 these named kinds; the type selects effect
	 * style, bitmap and reward.
	 */
	public static final byte PROPMONEY = 8;
	public static final byte PROPKING = 9;
	public static final byte PROPPOM = 10;
	
	public static final byte PROPPHONE = 11;
	public static final byte PROPPSP = 12;
	public static final byte PROPRINGS = 13;

	private Paint paint = new Paint();
	private int aphla = 255;

	
	private int timeCount = 0;    //  时间累计 
	
	/**
	 * Each Prop owns its pool; the pickup sound loaded in the constructor is played as sample ID
	 * 1.
	 */
	public SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

	private byte type;

	/**
	 * w and h are the source bitmap size; pw and ph are the screen-scaled draw size.
	 */
	public Prop(int w, int h, byte type) {
		
			soundPool.load(MyGameCanvas.context, R.raw.chidaoju, 0);
		r.set(0, 0, w, h);
		this.type = type;
		pw = Utils.getContentW854(w);
		ph = Utils.getContentH480(h);
		isPickUp = true;
		
		getEType();
	}

	/**
	 * Effect style 2 for weapons and phone, PSP and rings; 1 for money and king; 3 for POM.
	 */
	private void getEType() {

		switch (type) {

				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					pe = new PropEffect((byte) 2);
					break;
				case PROPMONEY:
				case PROPKING:
					pe = new PropEffect((byte) 1);
					break;
				case PROPPOM:
					pe = new PropEffect((byte) 3);
					break;
				case PROPPHONE:
				case PROPPSP:
				case PROPRINGS:
					pe = new PropEffect((byte) 2);
					break;
		}
	}

	// MAXTIME 道具存活时间
	public void dealProp() {

		if (!isPickUp) {

			switch (type) {
					
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					
					// bob up for the first half of the cycle, then down
					if (count < 19) {

						// Even counts 0 to 8 raise py by PE2 five times, and even counts 10 to 18
						// lower it five times, so each 19-tick cycle returns to the start.
						if (count <= 9) {

							if (count % 2 == 0) {

								py -= Utils.PE2;
							}

						} else {

							if (count % 2 == 0) {

								py += Utils.PE2;
							}
						}

						count++;

						if (count == 19) {
							count = 0;
						}
					}

						break;
			}

			// Rebuilt every frame so bobbing and map scroll reach both drawing and the hit test.
			destRect.set(px, py, px + pw, py + ph);

			if (timeCount == MAXTIME) {

				isPickUp = true;
				soundPool.release();
			} else {

				timeCount++;
				// From tick 140 the item fades: alpha jumps to 190, then drops by 3 per tick,
				// reaching 0 around tick 203.
				if (timeCount >= 140) {

					if (timeCount == 140) {
						aphla = 190;
					}

					aphla = Math.max(aphla - 3, 0);

				} else {

					// Ticks 101 to 139 blink the alpha in steps of 10, turning once it falls to 80
					// or below or rises to 200 or above.
					if (timeCount > 100) {

						if (isLight) {

							if (aphla > 80) {
								aphla -= 10;
							} else {

								isLight = false;
							}
						} else {

							if (aphla < 200) {
								aphla += 10;
							} else {
								isLight = true;
							}
						}
					}
				}
			}
		}

		paint.setAlpha(aphla);

		// Runs regardless of isPickUp so a popup started at pickup keeps animating.
		pe.dealEffect(this);
	}

	public void drawProp(Canvas c) {

		if (!isPickUp) {

			// Named kinds use hero_Prop[0..5]; weapon types 1 to 7 map to fixed hero_PropS indices
			// that are not in order.
			switch (type) {
					case PROPMONEY:

						c.drawBitmap(Menu_Help.hero_Prop[0], r, destRect, paint);
						break;
					case PROPKING:
	
						c.drawBitmap(Menu_Help.hero_Prop[1], r, destRect, paint);
						break;
					case PROPPOM:
	
						c.drawBitmap(Menu_Help.hero_Prop[2], r, destRect, paint);
						break;
						
						
					case PROPPHONE:
						
						c.drawBitmap(Menu_Help.hero_Prop[3], r, destRect, paint);
						
						
						break;
						
					case PROPPSP:
						
						c.drawBitmap(Menu_Help.hero_Prop[4], r, destRect, paint);
						
						
						
						break;
					case PROPRINGS:
						
						c.drawBitmap(Menu_Help.hero_Prop[5], r, destRect, paint);
						
						
						break;
	
	
					case 1:
	
						c.drawBitmap(Menu_Help.hero_PropS[8], r, destRect, paint);
	
						break;
					case 2:
	
						c.drawBitmap(Menu_Help.hero_PropS[7], r, destRect, paint);
	
						break;
					case 3:
	
						c.drawBitmap(Menu_Help.hero_PropS[6], r, destRect, paint);
	
						break;
					case 4:
	
						c.drawBitmap(Menu_Help.hero_PropS[0], r, destRect, paint);
	
						break;
	
					case 5:
	
						c.drawBitmap(Menu_Help.hero_PropS[1], r, destRect, paint);
	
						break;
					case 6:
	
						c.drawBitmap(Menu_Help.hero_PropS[4], r, destRect, paint);
	
						break;
					case 7:
	
						c.drawBitmap(Menu_Help.hero_PropS[3], r, destRect, paint);
	
						break;
			}
		}

		pe.drawEffect(c);
	}

	/**
	 * cx 0 gives the scaled width, 1 the scaled height, anything else 0.
	 */
	public float getWH(int cx) {

		if (cx == 0) {

			return pw;
		}

		if (cx == 1) {

			return ph;

		}

		return 0;
	}

	/**
	 * Only x follows map scroll; the effect receives both offsets.
	 */
	public void hitMap(float sx, float sy) {

		if (!isPickUp) {

			px += sx;
		}

		pe.hitMap(sx, sy);
	}

	// 返回是否吃
	public boolean setHit(HeroARPG h) {

		if (!isPickUp) {

			RectF hRect = h.HIT_R;

			// Pads the item box by OFFSET above and below, so a hero slightly off vertically still
			// collects it.
			RectF hitArea = new RectF(destRect.left, destRect.top - OFFSET,
					destRect.right, destRect.bottom + OFFSET);

			if (Utils.isRectF(hRect, hitArea)) {
				
				switch (type) {
					case PROPMONEY:
						{
							int v;
							// Money grows with progress: 150 + 50*ONPASS, or in infinite mode 50
							// per three infiniteCount; e.g. infiniteCount 7 gives 150 + 2*50 =
							// 250.
							if (Map.isInfinite) {
								v = 150 + Map.infiniteCount / 3 * 50;
							} else {
								v = 150 + Map.ONPASS * 50;
							}
							XuanGuan.data.gold += v;
							UnPlay.point2_+=v;
							// The popup starts at the hero's left edge with random vertical jitter
							// and shows v. It uses direction 3 when the hero is at or right of
							// SCREENX, else 2.
							pe.setOri(hRect.left, hRect.top
									+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10), hRect.left >= Utils.SCREENX ? (byte) 3
									: (byte) 2, v);
	
							}
						break;
	
					case PROPKING:
						{
							int minG, maxG;
							// King gives a random amount from a range that widens with progress;
							// e.g. ONPASS 2 gives bounds 60 and 320.
							if (Map.isInfinite) {
								minG = 40 + Map.infiniteCount / 3 * 10;
								maxG = 120 + Map.infiniteCount / 3 * 100;
							} else {
								minG = 40 + Map.ONPASS * 10;
								maxG = 120 + Map.ONPASS * 100;
							}
							int v = Utils.getRandom(minG, maxG);
	
							XuanGuan.data.gold += v;
							UnPlay.point2_+=v;
							
							pe.setOri(hRect.left, hRect.top
									+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10), hRect.left >= Utils.SCREENX ? (byte) 3
									: (byte) 2, v);
	
								}
						break;
	
					case PROPPOM:
						// 氧气瓶
						h.addPom(Utils.getRandom(POMMIN, POMMAX));

						// POM adds a fixed 68 to point1_ and calls setIsRegHp_(6f); its popup
						// value is 0.
						UnPlay.point1_+=68;
						
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						h.setIsRegHp_(6f);
						break;
						
					case PROPPHONE:
						
						// Phone, PSP and rings each bump their UnPlay counter and add a score that
						// grows with ONPASS; at ONPASS 3 that is 118, 213 and 378.
						UnPlay.addPhone ++;
						UnPlay.point1_+=88+10*Map.ONPASS;
						
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						
						break;
						
					case PROPPSP:
						
						UnPlay.addPSP ++;
						UnPlay.point1_+=168+15*Map.ONPASS;
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
						
					case PROPRINGS:
						
						UnPlay.addRings ++;
						UnPlay.point1_+=288+30*Map.ONPASS;
						
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						
						h.setIsRegHp_(10f);
						break;
						

					// Type 1 sets weaponGra_CLU to a fixed 10; types 2 to 7 set their ...U field
					// to the matching base field plus 9, cast to byte.
					case 1:

						XuanGuan.data.weaponGra_CLU = 10;
						UnPlay.point1_+=50;
						
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						
						break;
					case 2:

						UnPlay.point1_+=50;
						XuanGuan.data.weaponGra_NUU = (byte) (XuanGuan.data.weaponGra_NU + 9);
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
					case 3:

						UnPlay.point1_+=50;
						XuanGuan.data.weaponGra_BIU = (byte) (XuanGuan.data.weaponGra_BI + 9);
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
					case 4:

						UnPlay.point1_+=50;
						XuanGuan.data.weaponGra_CRU = (byte) (XuanGuan.data.weaponGra_CR + 9);
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
					case 5:

						UnPlay.point1_+=50;
						XuanGuan.data.weaponGra_PAU = (byte) (XuanGuan.data.weaponGra_PA + 9);
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
					case 6:

						UnPlay.point1_+=50;
						XuanGuan.data.weaponGra_FIU = (byte) (XuanGuan.data.weaponGra_FI + 9);
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
					case 7:

						UnPlay.point1_+=50;
						XuanGuan.data.weaponGra_PUU = (byte) (XuanGuan.data.weaponGra_PU + 9);
						pe.setOri(hRect.left
								+ Utils.getRandom((int) (-Utils.PE20 * 3), (int) Utils.PE10),
								hRect.top
										+ Utils.getRandom((int) (-Utils.PE20 * 3),
												(int) Utils.PE10),
								hRect.left >= Utils.SCREENX ? (byte) 3
										: (byte) 2, 0);
						break;
				}
				// Plays sample 1 of this prop's pool at PoolActivity.sound_Nub2 volume on both
				// channels.
				soundPool.play(1, PoolActivity.sound_Nub2, PoolActivity.sound_Nub2, 0, 0, 1);
				isPickUp = true;
				
				// Moves the item far off-screen and resets the bob phase.
				py = -10000;
				count = 0;
				
				hRect.set(px, py, px + pw, py + ph);
			}
		}

		// Also returns true when the item was already picked up or timed out, not only on a pickup
		// during this call.
		return isPickUp;
	}

	/**
	 * y is the vertical centre, so the top sits ph/2 above it; clearing isPickUp makes the item
	 * live.
	 */
	public void setPropPosition(float x, float y) {

		px = x;
		py = y - ph / 2;

		destRect.set(px, py, px + pw, py + ph);

		isPickUp = false;
	}
}
