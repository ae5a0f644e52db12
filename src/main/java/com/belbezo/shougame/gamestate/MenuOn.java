/*
 * Runs the game's main menu screen: deal() advances animation once per tick, render() draws the
 * current view, and onTouchEventDown() routes touches through listenPlan(). The static MenuPlan
 * picks between the menu itself (INIT) and the XuanGuan screen (PASS), to which all ticks, draws
 * and touches are handed once it is set. Within INIT, two flags open full-screen overlays that
 * take over drawing and touch: isDraw shows a single guanyu image, and isDrawCancle shows an
 * animated exit screen whose frames load in stages. Menu images load lazily in render() and are
 * recycled when the menu moves to PASS or an overlay closes.
 */
package com.belbezo.shougame.gamestate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zennoza.unions.JoyBannerAdPosition;
import com.game.s.saisdj.game.AdunionIns;
import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.expand.PlaySdk;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class MenuOn {
	/**
	 * Exit-overlay frames: slot 0 is the backdrop, slots 1 to 7 loop via cancleIndex1, and slots 8
	 * to 18 are loaded one per animation step via cancleIndex2.
	 */
	public Bitmap[] cancleBitmap = new Bitmap[19];
	public byte cancleIndex1 = 1;
	public byte cancleIndex2 = 7;
	/**
	 * Speed multiplier for the sliding exit frame; it grows by 0.5 on each step so the slide
	 * accelerates.
	 */
	public float SSX = 1.5f;
	public Matrix menuM3;
	public float SX;
    private Bitmap guanyuBitmap;
    private Bitmap guanyuBitmap2;
    private Bitmap menuBitmap;
    private Bitmap menuBitmap2;
    private Matrix menuM;
    private Matrix menuM1;
    private Matrix menuM2;
    private byte count;
    private byte countS;
    private boolean isExit;
    public static float sound_Nub1 = 0.4f;
    public static float sound_Nub2 = 0.8f;
	/** 0 是初始化, 1 是通关.*/
	public static byte MenuPlan = 0;
	public static final byte INIT = 0;
	public static final byte PASS = 1;
	public XuanGuan xg;
	private Bitmap[] lgChage = new Bitmap[3];
	private final int sound_x;
	private final int sound_y;
	public static boolean isLock = true;
	private static final RectF SOUNDR = new RectF();
	public boolean isDraw;
	public boolean isDrawCancle;
	public MenuOn() {
		lgChage[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.lg1);
		lgChage[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.lg2);
		lgChage[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.lg3);
		M_g = new Matrix(Utils.m);
		M_p = new Matrix(Utils.m);
		M_p.postTranslate(Utils.getContentW854(10), Utils.getContentH480(120));
		M_g.postTranslate(Utils.getContentW854(10), Utils.getContentH480(180));
		menuM = new Matrix(Utils.m);
		menuM1 = new Matrix(Utils.m);
		menuM1.postTranslate(Utils.getContentW854(380), 0);
		menuM2 = new Matrix(Utils.m);
		menuM3 = new Matrix(Utils.m);
		menuM2.postTranslate(Utils.getContentW854(380), 0);
		
		// SX doubles as the slide offset that deal() advances; starting at minus the screen height
		// keeps the frame off screen until the overlay opens.
		menuM3.postTranslate(SX = -MyGameCanvas.SCREEN_HEIGHT, SX = -MyGameCanvas.SCREEN_HEIGHT);
		sound_x = (int) Utils.getContentW800(180);
		sound_y = (int) Utils.getContentH480(20);
		// The sound button area is in raw screen pixels, scaled from an 800-wide design, and
		// render() draws the sound icon at the same sound_x, sound_y corner.
		SOUNDR.set(sound_x, sound_y, sound_x	+ Utils.getContentW800(50),
				sound_y + Utils.getContentH480(44));
		xg = new XuanGuan(this);
	}
	 private void listenPlan(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Touch points are mapped into an 854x480 design space so the fixed button bounds below
		// hold on any screen; for example, x = 427 on an 854-wide screen gives px = 427.
		float px = x * 854 / MyGameCanvas.SCREEN_WIDTH;
		float py = 480 * y / MyGameCanvas.SCREEN_HEIGHT;
		switch (MenuPlan) {
		case INIT:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 语言
				if (rCh.contains(event.getX(), event.getY())) {
					GameViewActivity.saveLg(true);
				} else if (rEn.contains(event.getX(), event.getY())) {
					GameViewActivity.saveLg(false);
				}
				break;
			case MotionEvent.ACTION_UP:
				// While an overlay is open it takes every release, so the menu buttons, sound
				// toggle and PlaySdk below never see the touch.
				if (isDraw || isDrawCancle) {
					
					if (isDrawCancle) {
						// Closing the exit overlay resets the frame indices and speed, moves the
						// frame back off screen, and frees the frames; clearing isLoading lets
						// addCancleBit() load them again next time.
						if (px > 466 && px < 777 && py > 69 && py < 195) {
							cancleIndex1 = 1;
							cancleIndex2 = 7;
							SSX = 2.0f;
							
							this.menuM3.preTranslate(0, SX = -MyGameCanvas.SCREEN_HEIGHT);
							
							PoolActivity.playPool(0);
							isDrawCancle = false;
							Utils.bitmapRecycle(cancleBitmap);
							isLoading = false;
							AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
						} else if (px > 375 && px < 633 && py > 312 && py < 416) {
							isDrawCancle = false;
							AdunionIns.GetInstance(MyGameCanvas.context).ShowAds("gameexit");
							System.exit(1);
						}
						return;
					} else if (isDraw && 
					px > 747 && px < 822 && py > 366 && py < 465) {
						isDraw = false;
						PoolActivity.playPool(0);
						AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
					}
					return;
				}
				// isLock true means sound is on: music resumes and the volume field is restored to
				// 0.8, while false pauses music and zeroes it.
				if (SOUNDR.contains(event.getX(), event.getY())) {
					PoolActivity.playPool(0);
					isLock = !isLock;// 静音
					if (isLock) {
						PoolActivity.isStart = true;
						PoolActivity.music.start();
						PoolActivity.sound_Nub2 = 0.8f;
					} else {
						PoolActivity.isStart = false;
						PoolActivity.music.pause();
						PoolActivity.sound_Nub2 = 0;
					}
				}
				// PlaySdk gets every release that reaches this point, whether or not a button
				// below also matches.
				PlaySdk.listener(event);
				if (px > 84 && px < 193 && py > 374 && py < 432) {
					// The PASS screen opens only once Menu_Help.count has reached 500. The menu
					// images are recycled and nulled so render() reloads them if PASS needs the
					// background.
					if (Menu_Help.count >= 500) {
						MenuPlan = PASS;
						PoolActivity.playPool(0);
						Utils.bitmapRecycle(menuBitmap, menuBitmap2);
						Utils.bitmapRecycle(guanyuBitmap);
						Utils.bitmapRecycle(guanyuBitmap2);
						 menuBitmap = null;
						 guanyuBitmap = null;
						 guanyuBitmap2 = null;
						AdunionIns.GetInstance(MyGameCanvas.context).CloseBannerAd();
					}
				} else if (px > 385 && px < 508 && py > 374 && py < 432) {// 关于
					isDraw = true;
					PoolActivity.playPool(0);
					AdunionIns.GetInstance(MyGameCanvas.context).CloseBannerAd();
				} else if (px > 644 && px < 767 && py > 374 && py < 432) {
					// Frames are loaded before the flag is set, so render() never draws the
					// overlay with an empty slot 0.
					addCancleBit();
					isDrawCancle = true;
					PoolActivity.playPool(0);
					AdunionIns.GetInstance(MyGameCanvas.context).CloseBannerAd();
				} else if (R_mg.contains(x, y)) {
					MyGameCanvas.gv.mg();
				} else if (R_po.contains(x, y)) {
					MyGameCanvas.gv.poi();
				}
				break;
			default:
				break;
			}
			break;
		case PASS:
			xg.onTouchEventDown(event, MenuOn.this);
			break;
		default:
			break;
		}
	}
	/**
	 * Loads the next staged exit frame into slot cancleIndex2 + 1 and advances the index, choosing
	 * the image set by language. From 7, calls fill slots 8 through 18; at 18 no case matches, so
	 * nothing happens.
	 */
	public void addBit_(){
		if (GameViewActivity.isCH) {
			switch (cancleIndex2) {
			case 7:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30001);cancleIndex2++;break;
			case 8:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30002);cancleIndex2++;break;
			case 9:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30003);cancleIndex2++;break;
			case 10:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30004);cancleIndex2++;break;
			case 11:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30005);cancleIndex2++;break;
			case 12:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30006);cancleIndex2++;break;
			case 13:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30007);cancleIndex2++;break;
			case 14:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30008);cancleIndex2++;break;
			case 15:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30009);cancleIndex2++;break;
			case 16:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30010);cancleIndex2++;break;
			case 17:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc30011);cancleIndex2++;break;
			}
		}else{
			switch (cancleIndex2) {
			case 7:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30001);cancleIndex2++;break;
			case 8:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30002);cancleIndex2++;break;
			case 9:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30003);cancleIndex2++;break;
			case 10:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30004);cancleIndex2++;break;
			case 11:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30005);cancleIndex2++;break;
			case 12:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30006);cancleIndex2++;break;
			case 13:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30007);cancleIndex2++;break;
			case 14:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30008);cancleIndex2++;break;
			case 15:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30009);cancleIndex2++;break;
			case 16:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30010);cancleIndex2++;break;
			case 17:cancleBitmap[cancleIndex2 + 1]= Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc30011);cancleIndex2++;break;
			}
		}
	}
	public boolean isLoading;
	/**
	 * Loads the backdrop and the seven looping frames into slots 0 to 7 only while isLoading is
	 * false, so reopening the overlay without closing it does not load them twice.
	 */
	public void addCancleBit(){
		if (!isLoading) {
			if (GameViewActivity.isCH) {
				cancleBitmap[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc1);
				cancleBitmap[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20001);
				cancleBitmap[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20002);
				cancleBitmap[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20003);
				cancleBitmap[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20004);
				cancleBitmap[5] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20005);
				cancleBitmap[6] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20006);
				cancleBitmap[7] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc20007);
			}else {
				cancleBitmap[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.tc1);
				cancleBitmap[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc1);
				cancleBitmap[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc2);
				cancleBitmap[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc3);
				cancleBitmap[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc4);
				cancleBitmap[5] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc5);
				cancleBitmap[6] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc6);
				cancleBitmap[7] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.etc7);
			}
			isLoading = true;
		}
	}
	public void deal() {
		switch (MenuPlan) {
		case INIT:
			if (isDraw) {
				
			} else if (isDrawCancle) {
				// The post-increment compares the old value, so this block runs on every sixth
				// tick: count climbs 0 to 5, passes, then is reset to 0.
				if (count ++ == 5) {
					menuM3.set(Utils.m);
					// The matrix is rebuilt from the base each step and SX moves right by PE40
					// times the grown speed. After a close, SSX is 2.0, so steps use 2.5, 3.0, 3.5
					// and so on times PE40, until the next step would reach 0; then SX snaps to 0
					// and the frame rests in place.
					if (SX + Utils.PE40 * SSX <0) {
						
						SSX += 0.5f;
						
						menuM3.preTranslate(SX += Utils.PE40 * SSX, 0);
					}else {
						menuM3.preTranslate(SX = 0, 0);
					}
					// Stops at index 18, the last slot, so addBit_() never writes past the array.
					if (cancleIndex2 < cancleBitmap.length - 1) {
						addBit_();
					}
					// Cycles the looping frame through 1 to 7 and back to 1; slot 0 is never
					// chosen because it is the backdrop.
					if (cancleIndex1 < 7) {
						cancleIndex1 ++;
					}else {
						cancleIndex1 = 1;
					}
					count = 0;
				}
			}else {
				// Wraps countS after it reaches 8, giving a nine-tick cycle.
				if ( countS++ == 8) {
					countS = 0;
				}
			}
			// XuanGuan's back() runs on every INIT tick, including while an overlay is open.
			if (xg != null) {
				xg.back();
			}
			break;
		case PASS:
			xg.dealXuanguan();
			break;
		default:
			break;
		}
	}
	public void onTouchEventDown(MotionEvent event) {
		listenPlan(event);
	}
	private Bitmap point_C;
	private Bitmap point_E;
	public void render(Canvas canvas) {
		// menuM is reset on each frame because the language branches below add their own offsets
		// to it.
		menuM.set(Utils.m);
		switch (MenuPlan) {
		case INIT:
			if (isDraw) {
				// Both guanyu images are loaded together the first time the overlay is drawn, and
				// the flag picks which one to show.
				if (guanyuBitmap == null) {
				guanyuBitmap = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guanyu);
				guanyuBitmap2 = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguanyu);
				}
				if (GameViewActivity.isCH) {
					canvas.drawBitmap(guanyuBitmap, menuM, null);
				}else {
					canvas.drawBitmap(guanyuBitmap2, menuM, null);
				}
				return;
			} else if (isDrawCancle) {
				canvas.drawBitmap(cancleBitmap[0], menuM, null);
				canvas.drawBitmap(cancleBitmap[cancleIndex1], menuM3, null);
				// Staged frames appear only after the first has loaded, drawn through menuM2,
				// which sits 380 design units to the right.
				if (cancleIndex2 > 7) {
					canvas.drawBitmap(cancleBitmap[cancleIndex2], menuM2, null);
				}
				return;
			}
			if (menuBitmap == null) {
			menuBitmap = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.zjm);
			menuBitmap2 = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.zjm2);
			}
			if (moreGame_E == null) {
				moreGame_E = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.mg_e);
				moreGame_C = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.mg_c);
			}
			if (point_E == null) {
				point_E = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.p_e);
				point_C = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.p_c);
			}
				if (GameViewActivity.isCH) {
					canvas.drawBitmap(menuBitmap, menuM, null);
				}else {
					canvas.drawBitmap(menuBitmap2, menuM, null);
				}
			// The sound icons are taken from Menu_Help's image array only once its first slot has
			// been loaded.
			if (Menu_Help.heor_HP[0] != null) {
				if (isLock) {
					canvas.drawBitmap(Menu_Help.heor_HP[3], sound_x, sound_y, null);
				} else {
					canvas.drawBitmap(Menu_Help.heor_HP[4], sound_x, sound_y, null);
				}
			}
			PlaySdk.drawPlay(canvas);
			canvas.drawBitmap(lgChage[0], menuM, null);
			// The lgChage[1] marker is offset 20 or 65 design units down to sit over whichever
			// language row is active. The point and more-games images share M_p and M_g with the
			// R_po and R_mg tap areas.
			if (GameViewActivity.isCH) {
				menuM.set(Utils.m);
				menuM.postTranslate(Utils.getContentW854(20), Utils.getContentH480(20));
				canvas.drawBitmap(lgChage[1], menuM, null);
				canvas.drawBitmap(point_C, M_p, null);
				canvas.drawBitmap(moreGame_C, M_g, null);
			}else {
				menuM.set(Utils.m);
				menuM.postTranslate(Utils.getContentW854(20), Utils.getContentH480(65));
				canvas.drawBitmap(lgChage[1], menuM, null);
				canvas.drawBitmap(point_E, M_p, null);
				canvas.drawBitmap(moreGame_E, M_g, null);
			}
			menuM.set(Utils.m);
			menuM.postTranslate(Utils.getContentW854(20), Utils.getContentH480(18));
			canvas.drawBitmap(lgChage[2], menuM, null);
			break;
		case PASS:
			// Recycling on entry to PASS left menuBitmap null, so the background is reloaded here
			// whenever XuanGuan is not drawing its own.
			if (!xg.isDrawXg) {
				if (menuBitmap == null) {
					menuBitmap = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.zjm);
					menuBitmap2 = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.zjm2);
					}
				if (GameViewActivity.isCH) {
					canvas.drawBitmap(menuBitmap, menuM, null);
				}else {
					canvas.drawBitmap(menuBitmap2, menuM, null);
				}
			}
			xg.render(canvas);
			break;
		default:
			break;
		}
	}
	private static final RectF rCh = new RectF();
	private static final RectF rEn = new RectF();
	static {
		// The two language rows stack at the top left: the first covers design rows 0 to 58, the
		// second 59 to 120.
		rCh.set(0, 0, Utils.getContentW800(160), Utils.getContentH480(58));
		rEn.set(0, Utils.getContentH480(59), Utils.getContentW800(160), Utils.getContentH480(120));
	}
	public static RectF R_po = new RectF(Utils.getContentW800(13),Utils.getContentH480(123), Utils.getContentW800(132),Utils.getContentH480(168));
	public static RectF R_mg = new RectF(Utils.getContentW800(13),Utils.getContentH480(185), Utils.getContentW800(132),Utils.getContentH480(230));
	private Bitmap moreGame_E;
	private Bitmap moreGame_C;
	private Matrix M_p;
	private Matrix M_g;
	/**
	 * Closes both overlays and returns to the menu; the exit frames and the slide state are left
	 * as they are.
	 */
	public void setBack() {
		isDraw = false;
		isDrawCancle = false;
		MenuPlan = INIT;
	}
	
	/**
	 * The isExit flag stops a second dialog from opening while one is showing. The negative button
	 * clears the flag so the dialog can open again, and the neutral button ends the process.
	 */
	private void isExit() {
		if (!isExit) {
			isExit = true;
			new AlertDialog.Builder(MyGameCanvas.context).setNegativeButton("否", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					isExit = false;
				}
			}).setNeutralButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.exit(1);
				}
			}).setMessage("是否要推出游戏").show();
		}
	}
	
}
