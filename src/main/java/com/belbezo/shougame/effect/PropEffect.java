/*
 * Draws a short pickup animation. setOri starts it at a point. Each dealEffect call moves it
 * toward the screen middle and upward while fading it, drawEffect draws the type's icon plus the
 * digits of a positive value, and hitMap shifts it with map scrolling. count is -1 while idle and
 * steps 0 to 20 while running.
 */
package com.belbezo.shougame.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Utils;

/**
 * 作用：吃道具的效果(奖励分图片向屏幕中间飘起, 金币带数字)<br>
 */
public class PropEffect {

	private byte type; // 1金币 2武器和道具 3氧气瓶
	/**
	 * -1 means inactive, so nothing moves or draws until setOri sets it to 0.
	 */
	private byte count = -1;
	private byte ori;
	private int value;
	private float ef_x;
	private float ef_y;
	private Paint paint = new Paint();

	public PropEffect(byte type) {
		this.type = type;
	}

	public void setOri(float x, float y, byte ori, int value) {
		this.ori = ori;
		this.value = value;
		ef_x = x;
		ef_y = y;
		paint.setAlpha(255);
		count = 0;
	}

	public void dealEffect(Prop p) {

		if (count != -1) {

			count++;
			// ori 3 drifts left and any other value drifts right.
			ef_x += ori == 3 ? -Utils.PE2 : Utils.PE2; // 向屏幕中间
			ef_y -= Utils.PE2;
			// Alpha drops by 10 each frame, for example 255 - 20*10 = 55 on the last frame, just
			// before the reset hides it.
			paint.setAlpha(255 - count * 10);

			if (count == 20) {

				count = -1;
			}
		}
	}

	public void drawEffect(Canvas c) {

		if (count != -1) {

			Bitmap bit = Menu_Help.hero_alone[4 + type]; // jianglifen0-2
			c.drawBitmap(bit, ef_x, ef_y, paint);
			if (value > 0) {
				Bitmap num = Menu_Help.heor_HP[8]; // shuzida
				// The digit image holds 10 equal cells. Digit d is drawn from column d, after the
				// icon. For value 25, cells 2 and 5 are drawn side by side.
				float w = num.getWidth() / 10f;
				int[] nums = Utils.getPoint(value);
				for (int i = 0; i < nums.length; i++) {
					Utils.Brush(c, paint, ef_x + bit.getWidth() + i * w, ef_y, w, num.getHeight(), 0, nums[i], num, 0);
				}
			}
		}
	}

	public void hitMap(float sx, float sy) {

		if (count != -1) {

			ef_x += sx;
			ef_y += sy;
		}
	}
}
