/*
 * A boomerang that flies horizontally for about one screen width and hits targets along the way.
 * Each accepted hit starts one of six pooled explosion effects. It keeps int coordinates, a
 * collision rect and two matrices, one plain for rightward flight and one mirrored for leftward
 * flight. Every position change is applied to both matrices. bigSpeed is the remaining flight
 * budget: move subtracts the step, setHit zeroes it once hits exceed Weapon.odds_BI, and draw then
 * parks and cancels the boomerang. The effect array is static, so all instances share it and each
 * constructor refills it.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.game.s.saisdj.game.MyGameCanvas;
import com.belbezo.shougame.effect.BoomEffect;
import com.belbezo.shougame.tools.Utils;

/**
 * 回旋镖
 *
 */
public class Boomerang {

	/**
	 * Raises the effect above the rect's top, given in 480-high design units.
	 */
	private static final int bullet_Off =  (int)Utils.getContentH480(30);
	/**
	 * 方向： 2- left； 3- right；
	 */
	private byte orientation;
	private Matrix matrix = new Matrix();
	/**
	 * Its negative x scale flips the bitmap, so the image is drawn to the left of its translation
	 * point.
	 */
	private Matrix mirrorMatrix = new Matrix();
	private int bullet_x;
	private int bullet_y;
	private static final byte ONSCREEN = 2;
	private static final byte CANCLE = 3;
	/******************* 2:出现在屏上;3:子弹取消 ********************/
	private byte bullet_state;

	private static final byte LEFT = 2;
	private static final byte RIGHT = 3;
	private final float b_w;
	private final float b_h;
	public static final int bullet_Sp = (int) Utils.getContentW800(20);
	/**
	 * Half-width of the narrow hit band that setHit centres on the target.
	 */
	public static final int bullet_Sp_ = (int) Utils.getContentW800(10);
	private static final BoomEffect[] boomEffects = new BoomEffect[6];
	public Boomerang(Bitmap bit) {
		this.bit = bit;
		int w = bit.getWidth();
		int h = bit.getHeight();
		// shiftRect supplies the on-screen size. Example: a 100-wide bitmap with a target width of
		// 150 is scaled by 1.5.
		float[] w_h = Utils.shiftRect(w, h);
		matrix.postScale(w_h[0] / w, w_h[1] / h);
		mirrorMatrix.postScale(-w_h[0] / w, w_h[1] / h);
		b_w = w_h[0];
		b_h = w_h[1];
		rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
		initEffect();
	}

	private void initEffect() {
		for(int i=0;i<boomEffects.length;i++){
			boomEffects[i]=new BoomEffect();
		}
	}

	/**
	 * Effects are stepped on every call, even after the boomerang is cancelled, so running
	 * explosions finish.
	 */
	public void deal(int hp) {
		move(hp);
		for(BoomEffect e:boomEffects){
			e.dealBoom();
		}
	}

	Bitmap bit;

	public void draw(Canvas canvas) {
		// The state check stops the undo translation from being applied again on each later frame
		// while the boomerang stays parked.
		if (bigSpeed <= 0) {
			beCount =0;
			bigSpeed = MyGameCanvas.SCREEN_WIDTH;
			if(bullet_state!=CANCLE){
				matrix.postTranslate(-bullet_x, -bullet_y);
				mirrorMatrix.postTranslate(-bullet_x, -bullet_y);
				bullet_x = bullet_y = 0;
				setBulletCancle();
				rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
			}
		} else if(bullet_y!=0){
			switch (orientation) {
			case LEFT:
				canvas.drawBitmap(bit, mirrorMatrix, null);
				break;
			case RIGHT:
				canvas.drawBitmap(bit, matrix, null);
				break;
			}
			
		}
		for(BoomEffect e:boomEffects){
			e.drawBoom(canvas);
		}
	}

	public boolean isCancle() {
		return bullet_state == CANCLE;
	}

	/**
	 * Shifts the live effects too, so explosions stay on the scrolling map.
	 */
	public void move(float x, float y) {
		if (bullet_y==0)
			return;
		bullet_y += y;
		bullet_x += x;
		matrix.postTranslate(x, y);
		mirrorMatrix.postTranslate(x, y);
		for(BoomEffect e:boomEffects){
			e.hitMap(x, y);
		}
	}

	public void move(int i) {
		if (bullet_y == 0)
			return;
		switch (orientation) {
		case LEFT:
			bigSpeed -= bullet_Sp;
			bullet_x -= bullet_Sp;
			mirrorMatrix.postTranslate(-bullet_Sp, 0);
			matrix.postTranslate(-bullet_Sp, 0);
			// Moving left, the rect spans b_w to the left of bullet_x to match the mirrored image.
			rect.set(bullet_x - b_w, bullet_y, bullet_x, bullet_y + b_h);
			break;
		case RIGHT:
			bigSpeed -= bullet_Sp;
			bullet_x += bullet_Sp;
			matrix.postTranslate(bullet_Sp, 0);
			mirrorMatrix.postTranslate(bullet_Sp, 0);
			rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
			break;
		}
	}

	private RectF rect = new RectF();

	/**
	 * Example: if the width is 800 and the step is 20, setPosition sets 799 and the 40th move
	 * takes it to -1, so the next draw cancels.
	 */
	public float bigSpeed = MyGameCanvas.SCREEN_WIDTH;

	int count = 0;

	/**
	 * 设置子弹为取消状态
	 */
	public void setBulletCancle() {
		bullet_state = CANCLE;
	}

	/**
	 * 设置子弹为出现状态
	 */
	public void setBulletONSCREEN() {
		bullet_state = ONSCREEN;
	}
	/**
	 * Counts accepted hits in the current flight; draw resets it when the flight ends.
	 */
	private byte beCount;
	public boolean setHit(NpcARPG arpg ,int bi) {
		final RectF npcRect = arpg.Hit_R;
		boolean isHit = false;
		// Overlap is tested only against a band 2*bullet_Sp_ wide around the target's horizontal
		// centre, not the whole target box.
		if ((bullet_y != 0)
				&& Utils.isRectF(rect, new RectF(npcRect.left+npcRect.width()/2-bullet_Sp_, npcRect.top, npcRect.width()/2+npcRect.left+bullet_Sp_,
						npcRect.bottom))) {
			if(arpg.setIsBoom(Weapon.wpAtkO_BI)){
				beCount++;
				// The hit that goes past the limit ends the flight instead of starting an effect,
				// and it returns false.
				if(Weapon.odds_BI<beCount)
					bigSpeed=0;
				else{
					// Wraps the ring index, so the oldest effect is reused.
					if(beIndex>boomEffects.length-1)
						beIndex=0;
					if(orientation==LEFT)
						boomEffects[beIndex++].setBoom(rect.left, rect.top-bullet_Off,orientation);
					else
						boomEffects[beIndex++].setBoom(rect.left-Utils.PE10, rect.top-bullet_Off,orientation);
					isHit = true;
				}
			}
		} 
		return isHit;
	}

	private byte beIndex;

	public void setPosition(float x, float y, byte ori) {
		final int px=(int)x;
		final int py=(int)y;
		orientation =ori;
		// One less than the width, so it is positive and the first draw does not cancel.
		bigSpeed = MyGameCanvas.SCREEN_WIDTH-1;
		// In both branches the mirror matrix's net shift is px - bullet_x, because the ±b_w terms
		// cancel. Its flipped image then covers px - b_w to px, which is what the LEFT rect uses.
		matrix.postTranslate(-bullet_x, -bullet_y);
		matrix.postTranslate(px, py);
		switch (orientation) {
		case LEFT:
			mirrorMatrix.postTranslate(-bullet_x+b_w, -bullet_y);
			mirrorMatrix.postTranslate(px-b_w, py);
			rect.set(px-b_w, py, px, py + b_h);	
			break;
		case RIGHT:
			mirrorMatrix.postTranslate(-bullet_x, -bullet_y);
			mirrorMatrix.postTranslate(px, py);
			rect.set(px, py, px + b_w, py + b_h);	
			break;
		}
		bullet_x = px;
		bullet_y =py;
		bullet_state = ONSCREEN;
	}

}
