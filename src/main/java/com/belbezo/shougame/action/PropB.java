/*
 * A breakable prop drawn by a sprite, with a hit box (hit) and an attack box (r_Atk) stored as
 * offsets from its position (bar_x, bar_y). init must run after the sprite is placed, because it
 * reads the sprite's size and position to build both boxes and the speeds. A normal hit or setBar
 * advances the damage index and the matching frame, up to 4. A forceful hit jumps to 4 and sets
 * isHolder, so setFlyBar carries the prop sideways. move and setPosition keep the sprite and both
 * boxes together, and a bar_x of -5000 or less turns off deal and draw.
 */
package com.belbezo.shougame.action;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.belbezo.shougame.tools.Utils;

public class PropB {
	private int byAtkIndex;
	private byte count;
	private BitmapsSprite sSprite;
	private float bar_w, bar_h;
	private float bar_x, bar_y, hit_L, hit_T, hit_R, hit_B, atk_L, atk_T, atk_R,
			atk_B;
	/*
	 * public RectF 道具区
	 */
	public RectF hit = new RectF();
	private RectF r_Atk = new RectF();

	public PropB(BitmapsSprite sSprite) {
		this.sSprite = sSprite;
	}

	/**
	 * Returns true only for an accepted hit, which needs byAtkIndex below 4 and overlapping boxes.
	 * The side is kept so setFlyBar knows which way to move.
	 */
	public boolean Atk(RectF mapRF, int oritation,boolean isFatk) {
		if (byAtkIndex < 4 && Utils.isRect(hit, mapRF)) {
			this.ori=oritation;
			if(!isFatk){
				byAtkIndex++;
				count = 0;
				sSprite.setFrame(byAtkIndex);
				isHolder=false;
			}else{
				byAtkIndex=4;
				count = 0;
				sSprite.setFrame(byAtkIndex);
				isHolder=true;
				isFly_Y=(Utils.getRandom(1, 1)==1);
				if(isFly_Y){
					// A negative sp_y moves the prop up, since canvas y grows downward; without
					// isFly_Y it rises at half speed.
					sp_y=-sp_Y;
				}else{
					sp_y = -sp_Y/2;
				}
			}
			return true;
		}
		
		return false;
	}

	public boolean barBom(RectF barRect) {
		// The prop can damage others only while its sprite shows frame 10 or 11 and r_Atk overlaps
		// barRect.
		if ((sSprite.getFrame() > 9 && sSprite.getFrame() < 12)
				&& Utils.isRect(barRect, r_Atk)) {
			return true;
		}
		return false;
	}

	public void deal() {
		if (bar_x > -5000)
			dealBom();
	}

	public void dealBom() {
	}

	public void draw(Canvas canvas) {
		if (bar_x > -5000) {
			sSprite.paintMa(canvas, null);
		}

	}

	/**
	 * Cases 0 and 1 return offsets from the prop's position, 2 and 3 the box size, and 4 and 5 the
	 * absolute position. Any other index gives 0.
	 */
	public float getRect(int i) {
		switch (i) {
		case 0:
			return hit_L;
		case 1:
			return hit_T;
		case 2:
			return hit.width();
		case 3:
			return hit.height();
		case 4:
			return bar_x;
		case 5:
			return bar_y;
		default:
			return 0;
		}
	}

	public void init() {
		bar_w = sSprite.getWidth();
		bar_h = sSprite.getHeight();
		float bar_WD = bar_w / 2;
		float bar_HD = bar_h / 2;
		bar_x=sSprite.getX();
		bar_y=sSprite.getY();
		// Example: unscaled, a 200x200 sprite at (0,0) gets a hit box from (70,100) to (130,204).
		hit_L = bar_WD - Utils.getContentW(30);
		hit_T = bar_HD;
		hit_R = bar_WD + Utils.getContentW(30);
		hit_B = bar_HD + Utils.getContentH(104);
		hit.set(hit_L+bar_x, hit_T+bar_y, hit_R+bar_x, hit_B+bar_y);
		sp_x=Utils.getContentW(10);
		sp_Y=Utils.getContentH(4);
		atk_L=Utils.getContentW(80);
		atk_T=Utils.getContentH(87);
		atk_R=Utils.getContentW(222);
		atk_B=Utils.getContentH(204);
		r_Atk.set(atk_L+bar_x, atk_T+bar_y, atk_R+bar_x, atk_B+bar_y);
	}

	public boolean isBom() {
		return isBom;
	}

	public void move(float dx, float dy) {
		bar_x += dx;
		bar_y += dy;
		sSprite.move(dx, dy);
		hit.set(hit_L+bar_x, hit_T+bar_y, hit_R+bar_x, hit_B+bar_y);
		r_Atk.set(atk_L+bar_x, atk_T+bar_y, atk_R+bar_x, atk_B+bar_y);
	}

	private boolean isBom;
	private boolean isFly_Y;
	private boolean isHolder;
	private float sp_x;
	private float sp_y;
	private float sp_Y;
	private int ori;

	public void moveC() {
		{
			count++;
			// Fifteen calls after a hit, sp_y turns downward, less 1. Example: with sp_Y 4 and
			// isFly_Y, it becomes 3. count is a byte, so after wrapping it reaches 15 again every
			// 256 calls.
			if (count == 15) {
				if (isFly_Y)
					sp_y = sp_Y;
				else
					sp_y = sp_Y/2;
				sp_y -= 1;
			}
		}
	}

	public void setBar() {
		if (byAtkIndex < 4) {
			byAtkIndex++;
			count = 0;
			sSprite.setFrame(byAtkIndex);
		}
	}
	
	public void setFlyBar(){
		// Both branches move the same way; only the sp_y set earlier differs. ori 2 moves left and
		// 3 moves right, and other values leave the prop in place.
		if(isHolder){
			if(isFly_Y){
				switch (ori) {
				case 2:
					move(-sp_x, sp_y);
					break;
				case 3:
					move(sp_x, sp_y);				
					break;
				}
				System.out.println(isFly_Y+"------------"+isHolder+ori);
			}else{
				switch (ori) {
				case 2:
					move(-sp_x, sp_y);
					break;
				case 3:
					move(sp_x, sp_y);				
					break;
				}
				System.out.println(isFly_Y+"------------"+isHolder+ori);
			}
		}
	}
	
	public void setPosition(float x, float y) {
		// Removes the old offset from the sprite before adding the new one; both boxes are rebuilt
		// from their stored offsets.
		sSprite.move(-bar_x, -bar_y);
		sSprite.move(x, y);
		hit.set(hit_L+x, hit_T+y, hit_R+x, hit_B+y);
		r_Atk.set(atk_L+x, atk_T+y, atk_R+x, atk_B+y);
		bar_x = x;
		bar_y = y;
	}

}
