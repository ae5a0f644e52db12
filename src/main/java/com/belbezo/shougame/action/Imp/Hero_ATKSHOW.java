/*
 * Plays a one-shot attack animation placed relative to a given point, optionally with overlay
 * effect frames. setIsShow positions the sprite and starts the show. showDeal advances one frame
 * per call, and after the last frame it hides the sprite and parks it at -10000. showDraw paints
 * the sprite mirrored by direction and, while isBom is set, adds up to five Menu_Help.hero_Effect1
 * frames and one hero_alone bitmap. ps is static, so every instance shares it and each constructor
 * rewrites it with the same values.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.belbezo.shougame.action.BitmapsSprite;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Points;
import com.belbezo.shougame.tools.Utils;

public class Hero_ATKSHOW{
	private byte bomIndex;
	private static final int LEFT = 2;
	private static final int RIGHT = 3;
	private int ori = -1;
	private final Bitmap[] showBit;
	private BitmapsSprite bSprite;
	public boolean isBom;
	private int bom_y;
	private static final Points ps = new Points();

	public Hero_ATKSHOW(Bitmap[] bs, boolean isRPT ,int cx,int cy,int lag) {
		this.showBit = bs;
		bSprite = new BitmapsSprite(bs,lag, isRPT);
		// cx and cy are in 800x480 design units. Subtracting them in setIsShow puts the given
		// point that far inside the sprite.
		centre_x =(int) Utils.getContentW800(cx);
		centre_y = (int)Utils.getContentH480(cy);
		// This base size is left unscaled, while the other four points are scaled.
		ps.set(455, 400);
		ps.set1((int) Utils.getContentW800(100), (int) Utils
				.getContentH480(55));
		ps.set2((int) Utils.getContentW800(455 + Utils.PE50),
				(int) Utils.getContentH480(400 - Utils.PE50));
		ps.set3((int) Utils.getContentW800(155),
				(int) Utils.getContentH480(200 + 55));
		ps.set4((int) Utils.getContentW800(470 - 170),
				(int) Utils.getContentH480(200 + 200));
	}

	public void setIsShow(boolean show, float show_x, float show_y, int ori) {
		bomIndex = 0;
		bom_y = 0;
		// A positive last position means a show that has not finished, because finished shows park
		// at -10000. That case restarts from frame -1; otherwise the current frame is kept.
		if (this.show_x > 0 || this.show_y > 0) {
			bSprite.setFrame(-1);
			this.show_x = (int) show_x - centre_x;
			this.show_y = (int) show_y - centre_y;
			bSprite.setPositionS(this.show_x, this.show_y);
			this.ori = ori;
		} else {
			this.show_x = (int) show_x - centre_x;
			this.show_y = (int) show_y - centre_y;
			bSprite.setPositionS(this.show_x, this.show_y);
			this.ori = ori;
		}
		isShow = true;
	}

	private void dealCancle() {
		// The last index of showBit is the final frame. The reset to frame 0 and the parked
		// position stop the next show from starting mid-animation.
		if (bSprite.getFrame() == showBit.length - 1) {
			isShow = isBom = false;
			bSprite.setFrame(0);
			show_x = show_y = -10000;
			bSprite.setPositionS(-10000, -10000);
		}
	}

	public void showDeal() {
		if (isShow) {
			bSprite.NextFrame();
			dealCancle();
		}
	}

	private boolean isShow;

	private int show_x;
	private int show_y;

	public void showDraw(Canvas canvas) {
		if (isShow) {
			switch (ori) {
			case LEFT:
				bSprite.paintMa(canvas, null);
				// bomIndex advances once per draw, so the effect plays over five draws and then
				// stops until setIsShow resets it.
				if (isBom&& bomIndex < 5) {
					Utils.paintRectF(canvas,
							new Rect(0,0,455,400),
							new RectF(show_x + Utils.PE50,
									show_y - Utils.PE50,
									 show_x + ps.x2
											, show_y + ps.y2),
							Menu_Help.hero_Effect1[bomIndex]);
					bomIndex++;
				}
				if(isBom){
					Utils.paintRectF(canvas, new Rect(0, 0, 100, 55),
							new RectF(show_x + ps.x3,show_y - Utils.PE10+bom_y,show_x +  ps.y3,show_y + 55 - Utils.PE10+bom_y), Menu_Help.hero_alone[0]);
				}
				break;
			// Facing right, the effects are drawn before the sprite so the sprite lies on top;
			// facing left, the sprite is drawn first.
			case RIGHT:
				if (isBom && bomIndex < 5) {
					Utils.paintRectF(canvas,
							new Rect(0,0,455,400),
							new RectF( show_x + Utils.PE50,
									show_y - Utils.PE50,
									 show_x + ps.x2
											, show_y + ps.y2),
							Menu_Help.hero_Effect1[bomIndex]);
					bomIndex++;
				}
				if (isBom) {
					Utils.paintRectF(canvas, new Rect(0, 0, 100, 55),new RectF(show_x + ps.x4, show_y - Utils.PE10 + bom_y
							, show_x +  ps.y4,show_y + 55- Utils.PE10 +bom_y ),Menu_Help.hero_alone[0]);
				}
				bSprite.paintMa_(canvas, null);
				break;
			}
		}
	}
	private int centre_x, centre_y;
}
