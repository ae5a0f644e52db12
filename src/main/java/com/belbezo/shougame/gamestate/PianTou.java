/*
 * Plays an intro cutscene as a stage machine driven by the integer ID. A background thread loads
 * and scales eight frame images and two skip-button images, then sets ID to 0. Each game-loop
 * tick, upDate advances the current stage by fading alphas, growing or shrinking scales and
 * sliding offsets, and render draws that stage's image with the skip button on top. Finishing
 * stage 13 or tapping the skip button creates the menu if absent, shows ads, switches gameState to
 * GS_MAIN and recycles the bitmaps.
 */
package com.belbezo.shougame.gamestate;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zennoza.unions.JoyBannerAdPosition;
import com.game.s.saisdj.game.AdunionIns;
import com.game.s.saisdj.game.GameState;
import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class PianTou {

	/**
	 * One Paint is shared by all stages, so render resets it after each alpha-tinted draw to keep
	 * that alpha off the skip button.
	 */
	Paint paint = new Paint();
	Bitmap[] piantouBitmap = new Bitmap[8];
	public static ProgressDialog mypDialog;
	float width;
	/**
	 * Stays -1 until loading finishes, so neither render nor upDate matches a stage; volatile
	 * because the loader thread writes it and the game loop reads it.
	 */
	public volatile int ID = -1;
	Bitmap tiaoguoBitmap,tiaoguoBitmap2;
	/**
	 * Left edge of the skip button, used both to draw it and as the left bound of its touch area.
	 */
	private float skip;
	int tiaoguoOffsetY;
	private static final float baseY = Utils.getContentH480(430);
	int alpha,alpha1, alpha2, alpha3, alpha4, alpha5, alpha6;
	int suo8OffsetX;
	/**
	 * tou1Vx and tou1Vy start at 0 and grow each tick of stage 1, so the zoom-out speeds up.
	 */
	float tou1X, tou1Y, tou1Vx, tou1Vy, tou4X, tou4Y;
	float tou5X, tou5Y, suo5X, suo5Y, suo7X, suo7Y;
	float suo8X, suo8Y;
	int tou1Ticks, tou2Ticks, tou3Ticks, tou4Ticks, suo5Ticks, suo7Ticks,
			suo8Ticks;
	int pauseTicks;
	int finalTicks;

	/**
	 * Loading begins as soon as the object is built.
	 */
	public PianTou() {
		dialog();

	}

	/**
	 * ID = 0 is written last in the thread, after every bitmap and skip are ready, so no stage is
	 * drawn before its image exists.
	 */
	public void Init() {
		new Thread() {
			public void run() {
				alpha = 50;
				alpha5 = alpha4 = alpha1 = 255;

				tou1Y = tou1X= 1.0f;
                
				suo8X = 2.5f;
				suo8Y = 1.3f;

				tou4X = 0.9f;
				tou4Y = 0.9f;

				width = 3;
				// Start offsets for the stage 5 image, which later slides further left.
				tou5X = -Utils.getContentW854(200);
				tou5Y = -Utils.getContentH480(255);

                suo5Y = suo5X = 1.0f;
                suo7Y = suo7X = 0.8f;

				// Each image is loaded only if its slot is still null, so a second call reuses
				// what is already loaded.
				if (piantouBitmap[0] == null)
					piantouBitmap[0] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.piantou0));

				if (piantouBitmap[1] == null)
					piantouBitmap[1] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.piantou1));

				if (piantouBitmap[2] == null)
					piantouBitmap[2] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.piantou2));

				if (piantouBitmap[3] == null)
					piantouBitmap[3] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.piantou3));

				if (piantouBitmap[4] == null)
					piantouBitmap[4] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.piantou4));

				if (piantouBitmap[5] == null)
					piantouBitmap[5] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.piantou5));

				if (piantouBitmap[6] == null)
					piantouBitmap[6] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.heibu));

				if (piantouBitmap[7] == null)
					piantouBitmap[7] = Utils.scaleToFitXYRatio854(Utils
							.getTosdcardImage(MyGameCanvas.context,
									R.drawable.baibu));
				if (tiaoguoBitmap == null) {			
					tiaoguoBitmap = Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.tg));
					tiaoguoBitmap2 = Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.tg2));
				}
                skip = MyGameCanvas.SCREEN_WIDTH-tiaoguoBitmap.getWidth();
				ID = 0;
				// The cutscene ticks every 40 ms; both exits set it back to 20.
				MyGameCanvas.SLEEP_TIME = 40;
				System.out.println("ending");
			}
		}.start();
	}

	/**
	 * Starts a load only while the first frame is null, so it does not spawn a second loader once
	 * the images exist.
	 */
	public void dialog() {
		System.out.println("dialog");
		if (piantouBitmap[0] == null) {
			Init();
		}

	}

	public void onTouchEventDown(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
	
		// A tap counts only if it falls strictly inside a bottom-right rectangle the size of the
		// button, and only once the button image has loaded.
		if(tiaoguoBitmap!=null&&x>skip&&x<MyGameCanvas.SCREEN_WIDTH&&y>MyGameCanvas.SCREEN_HEIGHT-tiaoguoBitmap.getHeight()&&y<MyGameCanvas.SCREEN_HEIGHT){
			PoolActivity.playPool(0);
    	    MyGameCanvas.SLEEP_TIME = 20;
			if (MyGameCanvas.menuOn == null) {
				MyGameCanvas.menuOn = new MenuOn();
			}
			AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
			AdunionIns.GetInstance(MyGameCanvas.context).ShowAds("gamestart");
			MyGameCanvas.gameState = GameState.GS_MAIN;
			Utils.bitmapRecycle(piantouBitmap);
			Utils.bitmapRecycle(tiaoguoBitmap);
			Utils.bitmapRecycle(tiaoguoBitmap2);
		}		
		
	}

	public void render(Canvas g) {

		// Set again every frame because paint.reset() clears anti-aliasing.
		paint.setAntiAlias(true);
		
		switch (ID) {
		case 0:
			paint.setAlpha(alpha);
			g.drawBitmap(piantouBitmap[0], 0, 0, paint);
			paint.reset();
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(width);
			for (int i = 0; i < 100; i++) {
				if (width > 0)
					g.drawLine(0, i * 5, 854, i * 5, paint);
			}
			break;
		case 1:
			Matrix m22 = new Matrix();
			m22.postScale(tou1X, tou1Y);
			m22.postTranslate(0, 0);
			g.drawBitmap(piantouBitmap[0], m22, paint);
			break;
		case 2:
			g.drawBitmap(piantouBitmap[6], 0, 0, paint);
			break;
		case 3:
			g.drawBitmap(piantouBitmap[7], 0, 0, paint);
			break;
		case 4:
			paint.setAlpha(alpha1);
			Matrix m4 = new Matrix();
			// Scales about a fixed pivot, then shifts the image up and left.
			m4.postScale(tou4X, tou4Y,Utils.getContentW854(850), Utils.getContentH480(630));
			m4.postTranslate(-Utils.getContentW854(380), -Utils.getContentH480(405));
			g.drawBitmap(piantouBitmap[1], m4, paint);
			paint.reset();
			break;
		case 5:
		case 6:
			paint.setAlpha(alpha2);
			Matrix m5 = new Matrix();
			m5.postScale(suo5X, suo5Y,Utils.getContentW854(512), Utils.getContentH480(218));
			m5.postTranslate(tou5X, tou5Y);
			g.drawBitmap(piantouBitmap[2], m5, paint);
			paint.reset();
			break;
		case 7:
		case 8:
			paint.setAlpha(alpha3);
			Matrix m7 = new Matrix();
			m7.postScale(suo7X, suo7Y,Utils.getContentW854(412), Utils.getContentH480(218));
			m7.postTranslate(-Utils.getContentW854(288), -Utils.getContentH480(282));			
			g.drawBitmap(piantouBitmap[3], m7, paint);
			paint.reset();
			break;
		case 9:
		case 10:
			paint.setAlpha(alpha4);
			Matrix m8 = new Matrix();
			m8.postScale(suo8X, suo8Y);
			m8.postTranslate(suo8OffsetX, 0);
			g.drawBitmap(piantouBitmap[4], m8, paint);
			paint.reset();
			break;
		case 11:
			paint.setAlpha(alpha5);
			g.drawBitmap(piantouBitmap[5], 0, 0, paint);
			paint.reset();
			break;
		case 12:
		case 13:
			paint.setAlpha(alpha6);
			Matrix m78 = new Matrix();
			m78.postScale(1.5f, 1);
			g.drawBitmap(piantouBitmap[4], m78, paint);
			paint.reset();
			break;
		}
		// isCH selects which of the two skip images is shown.
		if(GameViewActivity.isCH){
			if(tiaoguoBitmap!=null)
			 g.drawBitmap(tiaoguoBitmap, skip, baseY + tiaoguoOffsetY, paint);
		}else{
			if(tiaoguoBitmap2!=null)
				 g.drawBitmap(tiaoguoBitmap2, skip, baseY + tiaoguoOffsetY, paint);
		}
	}

	public void upDate() {

		switch (ID) {
		case 0:
			// Alpha rises 15 per tick from 50 to a cap of 255. Width drops 0.15 per tick from 3,
			// so it reaches 0 after about 20 ticks and ends the stage.
			alpha += 15;
			if (alpha >= 255)
				alpha = 255;
			width -= (0.15);
			if (width <= 0) {
				width = 0;
				ID = 1;
			}
			break;
		case 1:
			// Scales clamp to the same float literals that are compared below, so the == checks
			// hold exactly. Each axis stops growing its speed once clamped, and 21 ticks at rest
			// lead to stage 2.
			tou1X -= (tou1Vx);
			if (tou1X <= 0.61)
				tou1X = 0.61f;
			tou1Y -= (tou1Vy);
			if (tou1Y <= 0.52)
				tou1Y = 0.52f;
			if (tou1X != 0.61f)
				tou1Vx += (0.878 * 0.001);
			if (tou1Y != 0.52f)
				tou1Vy += (0.11 * 0.01);
			if (tou1X == 0.61f && tou1Y == 0.52f) {
				tou1Ticks++;
				if (tou1Ticks > 20) {
					ID = 2;
					tou1Ticks = 0;
				}
			}
			break;
		case 2:
			// Stages 2 and 3 flash the black frame for 2 ticks, then the white frame for 3.
			tou2Ticks++;
			if (tou2Ticks >= 2) {
				ID = 3;
				tou2Ticks = 0;
			}
			break;
		case 3:
			tou3Ticks++;
			if (tou3Ticks >= 3) {
				ID = 4;
				tou3Ticks = 0;
			}
			break;
		case 4:
			// After 10 ticks the scale grows 0.009 per tick from 0.9 to the 1.1 cap (about 23
			// ticks). Then alpha1 falls 5 per tick, 255 to 0 in 51 ticks.
			tou4Ticks++;
			if (tou4Ticks >= 10) {
				tou4X += (0.9 * 0.01);
				tou4Y += (0.9 * 0.01);
				if (tou4X >= 1.1f)
					tou4X = 1.1f;
				if (tou4Y >= 1.1f)
					tou4Y = 1.1f;
			}

			if (tou4X == 1.1f && tou4Y == 1.1f) {
				alpha1 -= 5;
				if (alpha1 <= 0) {
					ID = 5;
					tou4Ticks = 0;

				}
			}
			break;
		case 5:
			// The target x is truncated to int. The image fades in 10 per tick, then slides left
			// by PE5 while moving down by PE2, and stops at the target.
			int modifyX5 = (int) -Utils.getContentW854(430);
			alpha2 += 10;
			if (alpha2 >= 255)
				alpha2 = 255;
			if (alpha2 == 255) {
				tou5X -= (Utils.PE5);
				if (tou5X <= modifyX5)
					tou5X = modifyX5;
				if (tou5X != modifyX5)
					tou5Y += (Utils.PE2);
			}

			if (tou5X <= modifyX5) {
				// 15 ticks after reaching the target, the scale shrinks 0.003 per tick from 1.0.
				// It reaches 0.9 after about 34 ticks.
				suo5Ticks++;
				if (suo5Ticks >= 15 && suo5X != 0.9f) {
					suo5X -= (0.3 * 0.01);
					suo5Y -= (0.3 * 0.01);
				}
			}
			System.out.println("piantou" + suo5X);
			if (suo5X <= 0.9f) {
				suo5X = 0.9f;
				ID = 6;
				suo5Ticks = 0;
			}

			// Runs in the same tick that clamps suo5X, giving one extra fade step before stage 6.
			if (suo5X == 0.9f)
				alpha2 -= 10;
			break;
		case 6:
			// Below 30 the alpha snaps to 0 instead of fading further.
			alpha2 -= 5;
			if (alpha2 <= 30) {
				ID = 7;
				alpha2 = 0;
			}

			break;
		case 7:
			alpha3 += 5;
			if (alpha3 >= 255)
				alpha3 = 255;
			// suo7X grows from 0.8 to 1.0 in about 67 ticks, with suo7Y growing in step. Holding
			// at 1.0 for 40 ticks leads to stage 8.
			suo7X += 0.003f;
			if (suo7X >= 1.0f)
				suo7X = 1.0f;
			if (suo7X != 1.0f)
				suo7Y += 0.003f;
			if (suo7X == 1.0f) {
				suo7Ticks++;
				if (suo7Ticks >= 40) {
					ID = 8;
				}
			}
			break;
		case 8:
			alpha3 -= 5;
			if (alpha3 <= 30) {
				ID = 9;
				alpha3 = 0;
			}
			break;
		case 9:
			// suo8Y falls 0.008 per tick from 1.3 to 1.0 (about 38 ticks) while suo8X narrows
			// 0.015 per tick. After 15 more ticks the image slides left by PE4 until it is 280
			// scaled units off.
			suo8Y -= (0.8 * 0.01);
			if (suo8Y <= 1.0f)
				suo8Y = 1.0f;
			if (suo8Y != 1.0f)
				suo8X -= (1.5 * 0.01);
			if (suo8Y == 1.0f) {
				suo8Ticks++;
				if (suo8Ticks > 15) {
					suo8OffsetX -=( Utils.PE4);
					if (suo8OffsetX <= -Utils.getContentW854(280)) {
						ID = 10;
					}
				}
			}
			break;
		case 10:
			alpha4 -= 10;
			if (alpha4 <= 30) {
				ID = 11;

				alpha4 = 0;
			}
			break;
		case 11:
			// Holds 50 ticks, then fades 5 per tick. 255 reaches 50 after 41 steps and snaps to 0.
			pauseTicks++;
			if (pauseTicks >= 50) {
				alpha5 -= 5;
				if (alpha5 <= 50) {
					ID = 12;
					alpha5 = 0;
				}

			}
			break;
		case 12:
			// Fades in 15 per tick (17 ticks to 255), then holds 60 ticks.
			alpha6 += 15;
			if (alpha6 >= 255)
				alpha6 = 255;
			if (alpha6 == 255) {
				finalTicks++;
				if (finalTicks >= 60) {
					ID = 13;
					finalTicks = 0;
				}
			}
			break;
		case 13:
			// Fades out 5 per tick, then leaves the cutscene the same way a skip tap does.
			alpha6 -= 5;
			if (alpha6 <= 50) {
				alpha6 = 0;
				// 游戏初始化
				MyGameCanvas.SLEEP_TIME = 20;
				if (MyGameCanvas.menuOn == null) {
					MyGameCanvas.menuOn = new MenuOn();
				}
				AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
				AdunionIns.GetInstance(MyGameCanvas.context).ShowAds("gamestart");
				MyGameCanvas.gameState = GameState.GS_MAIN;
				Utils.bitmapRecycle(piantouBitmap);
				Utils.bitmapRecycle(tiaoguoBitmap);
				Utils.bitmapRecycle(tiaoguoBitmap2);
			}
			break;

		}
	}
}
