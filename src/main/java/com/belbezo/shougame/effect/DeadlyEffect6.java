/*
 * Plays a 20-tick special effect from two parts. A sprite toggles between frames 0 and 1 every
 * fourth tick, and a second bitmap's destination rectangle R switches between full and
 * three-quarter size in step. setBoom sets the origin, dealBoom animates and stops it, hitMap
 * scrolls the sprite, and drawBoom paints both parts. bs and R are static, so all instances share
 * one sprite and one rectangle.
 */
package com.belbezo.shougame.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.belbezo.shougame.action.BitmapsSprite;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Utils;

public class DeadlyEffect6 {

	private static BitmapsSprite bs;

	private static final float boom_Of = Utils.getContentH480(100);
	private static final Rect r = new Rect(0, 0, 186, 55);
	private static final RectF R = new RectF();
	private static final float RX = Utils.getContentW800(186);
	private static final float RY = Utils.getContentH480(55);

	private static final float RXX = RX + Utils.PE50;
	
	private float boom_x;
	private float boom_y;
	
	private byte ori;

	/**
	 * -1 means inactive; setBoom sets 0 and dealBoom returns it to -1 at 20.
	 */
	private byte count = -1;

	public DeadlyEffect6() {
		
		bs= new BitmapsSprite(Menu_Help.hero_Effect6, 0, true);
		
	}

	public void dealBoom() {

		if (count != -1) {

			count++;

			// At ticks 4, 8, 12, 16 and 20 the frame toggles. Frame 1 uses a rectangle RX*3/4 wide
			// and RY*3/4 tall, against RX by RY for frame 0.
			if (count % 4 == 0) {
				if (bs.getFrame() == 1) {
					
					bs.setFrame(0);
					R.set(boom_x+RX, boom_y+RXX, boom_x+RX*2, boom_y + RY+RXX);
				} else {
					bs.setFrame(1);
					R.set(boom_x+RX, boom_y+RXX, boom_x+RX+RX*3/4, boom_y + RY*3/4+RXX);
				}
			}

			if (count == 20) {

				count = -1;
				bs.setFrame(-1);
			}
		}
	}

	public void drawBoom(Canvas c) {

		if (count != -1) {

			switch (ori) {
			case 2:
				bs.paintMa_(c, null);
				break;
			case 3:
				bs.paintMa(c, null);
				break;
			}
			c.drawBitmap(Menu_Help.hero_alone[1], r, R, null);
		}
	}

	public void hitMap(float sx, float sy) {

		if (count != -1) {

			bs.move(sx, sy);
		}
	}

	public void setBoom(float s_x, float y, byte ori) {
		// Direction 2 shifts the origin left by boom_Of; every direction shifts it up by boom_Of.
		if (2 == ori) {
			boom_x=s_x-boom_Of;
		}else {
			boom_x = s_x;
		}
		this.ori = ori;
		boom_y = y - boom_Of;
		bs.setPosition(boom_x, boom_y);
		R.set(boom_x+RX, boom_y+RXX, boom_x+RX*2, boom_y + RY+RXX);

		count = 0;
	}

}
