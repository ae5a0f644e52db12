/*
 * A projectile that moves horizontally by a fixed step, with float coordinates, a Matrix
 * translation that draws its bitmap, and a RectF used for collisions. setPosition places it, marks
 * it on screen, and move advances it each frame. On a hit, setHit starts the explosion sprite at
 * the target and pushes the bullet far left, so the next draw finds it off screen and cancels it.
 * deal then steps the explosion until its last frame, and drawBulletBom paints it mirrored by
 * direction. A coordinate of 0 on either axis marks a parked bullet, which move and draw skip.
 */
package com.belbezo.shougame.action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.game.s.saisdj.game.MyGameCanvas;
import com.belbezo.shougame.tools.Utils;

public class Bullet {
	/**
	 * 炸弹是否启动
	 */
	private boolean isBom;
	/**
	 * 方向： 2- left； 3- right；
	 */
	private byte orientation;
	/**
	 * Every change to bullet_x/bullet_y is repeated here as a postTranslate, so the drawn bitmap
	 * stays at the stored coordinates.
	 */
	private Matrix matrix = new Matrix();
	private float bullet_x;
	private float bullet_y;
	private static final byte ONSCREEN = 2;
	private static final byte CANCLE = 3;
	/******************* 2:出现在屏上;3:子弹取消 ********************/
	private byte bullet_state;

	private static final byte LEFT = 2;
	private static final byte RIGHT = 3;
	private float b_w;
	private float b_h;
	/**
	 * Raw pixels per move() call, not scaled to the screen size.
	 */
	private static final int bullet_Sp = 30;
	private BitmapsSprite mapS;

	public Bullet(Bitmap bit, BitmapsSprite mapS) {
		this.bit = bit;
		this.mapS = mapS;
		b_w = bit.getWidth();
		b_h = bit.getHeight();
	}

	public void deal() {
		dealBulletBom();
	}

	/**
	 * Clearing isBom and setting frame -1 on the last frame lets setHit accept a new hit, since it
	 * requires getFrame() <= 0.
	 */
	public void dealBulletBom() {
		if (isBom) {
			mapS.NextFrame();
			if (mapS.isLastFrame(mapS.getImage())) {
				isBom = false;
				mapS.setFrame(-1);
				System.out.println("---------------ending--------");
			}
		}
	}

	public void draw(Canvas canvas) {
		if (bullet_x < 0 || bullet_x > MyGameCanvas.SCREEN_WIDTH
				|| bullet_y < 0 || bullet_y > MyGameCanvas.SCREEN_HEIGHT) {
			// Undoes the whole translation and zeroes both coordinates, so move, setHit and the
			// draw below skip the bullet until setPosition runs again.
			matrix.postTranslate(-bullet_x, -bullet_y);
			bullet_x = bullet_y = 0;
			setBulletCancle();
			rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
		} else {
			drawBulletBom(canvas);
			if (bullet_x != 0 && bullet_y != 0)
				canvas.drawBitmap(bit, matrix, null);
		}
	}

	Bitmap bit;

	public void drawBulletBom(Canvas canvas) {
		if (isBom) {
			switch (orientation) {
			case LEFT:
				mapS.paintMa(canvas, null);
				break;
			case RIGHT:
				mapS.paintMa_(canvas, null);
				break;
			}
		}
	}

	public boolean isCancle() {
		return bullet_state == CANCLE;
	}

	public void move() {
		// Example: a bullet whose y is 0 never moves, even while its x is on screen.
		if (bullet_x == 0 || bullet_y == 0)
			return;
		switch (orientation) {
		case LEFT:
			bullet_x -= bullet_Sp;
			matrix.postTranslate(-bullet_Sp, 0);
			break;
		case RIGHT:
			bullet_x += bullet_Sp;
			matrix.postTranslate(bullet_Sp, 0);
			break;
		}
		rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
	}

	/**
	 * Follows a scrolling map but leaves rect unchanged, so collisions use the old box until the
	 * next move().
	 */
	public void move(float x, float y) {
		if (bullet_x == 0 || bullet_y == 0)
			return;
		bullet_y += y;
		bullet_x += x;
		matrix.postTranslate(x, y);
	}

	private final RectF rect = new RectF();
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

	public boolean setHit(RectF npcRect) {
		boolean isHit = false;
		// A frame of 0 or less means no explosion is playing, so one bullet runs at most one
		// explosion at a time.
		if (mapS.getFrame()<=0 && Utils.isRect(rect, npcRect)) {
			if (bullet_x == 0 || bullet_y == 0)
				return false;

			switch (orientation) {
			case LEFT:
				// Example: with a target from top 50 to bottom 150 and a sprite 40 high, the
				// explosion's y is 100 - 20 = 80.
				mapS.setPosition(npcRect.left,
						npcRect.centerY() - mapS.getHeight() / 2.0F);
				break;
			case RIGHT:
				mapS.setPosition(npcRect.left - mapS.getWidth() / 2.0F,npcRect.centerY() - mapS.getHeight() / 2.0F);
				break;
			}
			System.out.println("bullet_x" + rect.centerX() + "bullet_y"
					+ rect.centerY());
			isHit = isBom = true;
			// Once the bullet is shifted 10000 units left, any on-screen x becomes negative, so
			// the next draw cancels it.
			bullet_x -= 10000;
			matrix.postTranslate(-10000, 0);
			rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
		}
		return isHit;
	}

	public void setOri(byte ori) {
		this.orientation = ori;
	}

	public void setPosition(float x, float y) {
		// Removing the old offset first leaves the matrix translated by exactly (x, y).
		matrix.postTranslate(-bullet_x, -bullet_y);
		bullet_x = x;
		bullet_y = y;
		matrix.postTranslate(x, y);
		rect.set(bullet_x, bullet_y, bullet_x + b_w, bullet_y + b_h);
		bullet_state = ONSCREEN;
	}
}
