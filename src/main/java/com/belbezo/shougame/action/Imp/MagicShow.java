/*
 * Plays a one-shot magic animation placed relative to the hero. setIsShow offsets the sprite from
 * a fixed centre point, showDeal advances it each tick, and showDraw paints it while it is active.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Canvas;

import com.belbezo.shougame.action.BitmapsSpriteTime;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Utils;

public class MagicShow {

	private BitmapsSpriteTime bSprite;

	private boolean isShow;

	private int show_x;
	private int show_y;

	private int centre_x;
	private int centre_y;

	public MagicShow() {
		bSprite = new BitmapsSpriteTime(Menu_Help.hero_Magic, 0, true,
				new int[] { 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 3, 3, 4,
						4, 5, 5, 6, 6, 7, 7, 8, 8 });

		centre_x = (int) Utils.getContentW800(320);
		centre_y = (int) Utils.getContentH480(434);
	}

	/**
	 * Frame 25 is the last entry of the 26-step sequence. The sprite is moved back by the same
	 * offset and the offsets are zeroed, so the next setIsShow computes a fresh position.
	 */
	private void dealCancle() {
		if (bSprite.getFrame() == 25) {
			isShow = false;

			bSprite.setFrame(-1);
			bSprite.move(-show_x, -show_y);

			show_x = 0;
			show_y = 0;
		}
	}

	public void setIsShow(boolean isshow, float heroX, float heroY) {
		if (!isShow) {
			isShow = isshow;

			// Zero offsets mark an unplaced sprite; a hero standing exactly on the centre point
			// also yields zero, which moves the sprite by nothing.
			if (show_x == 0 && show_y == 0) {
				show_x = (int) heroX - centre_x;
				show_y = (int) heroY - centre_y;

				bSprite.move(show_x, show_y);
			}
		}
	}

	public void showDeal() {
		if (isShow) {
			bSprite.NextFrames();

			dealCancle();
		}
	}

	public void showDraw(Canvas canvas) {
		if (isShow) {
			bSprite.paintMa(canvas, null);
		}
	}

}
