/*
 * Plays a 20-tick sprite animation. setBoom positions the sprite and starts the counter, and
 * dealBoom advances one frame per call and hides it at 20. hitMap scrolls it with the map, and
 * drawBoom draws it while active.
 */
package com.belbezo.shougame.effect;

import android.graphics.Canvas;

import com.belbezo.shougame.action.BitmapsSprite;
import com.belbezo.shougame.gamestate.Menu_Help;

public class BoomEffect {

	BitmapsSprite bs = new BitmapsSprite(Menu_Help.hero_Effect3,0, true);

	private float boom_x;
	private float boom_y;

	private byte count;
	private byte ori;

	public void dealBoom() {

		// -1 means inactive; setBoom restarts the count at 0.
		if (count != -1) {

			count++;
			bs.NextFrame();

			if (count == 20) {

				count = -1;
				bs.setFrame(-1);
			}
		}
	}

	public void drawBoom(Canvas c) {

		if (count != -1) {

			// Direction 2 draws with paintMa_, direction 3 with paintMa; any other ori draws
			// nothing.
			switch (ori) {
			case 2:
				bs.paintMa_(c, null);
				break;
			case 3:
				bs.paintMa(c, null);
				break;
			}
		}
	}

	public void hitMap(float sx, float sy) {

		if (count != -1) {

			bs.move(sx, sy);
		}
	}

	public void setBoom(float x, float y, byte ori) {
		this.ori = ori;
		System.out.println("setBoom" + ori);
		boom_x = x;
		boom_y = y;
		bs.setPosition(boom_x, boom_y);

		count = 0;
	}

}
