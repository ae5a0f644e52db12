package com.game.s.saisdj.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a SurfaceView: Robolectric's holder gives no canvas, a device's gives one
 * each frame at the display's pace. This one gives a canvas over a bitmap of the display's size.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowSurfaceView {

	public static Bitmap frame;

	/**
	 * One bitmap at the game's screen size is reused for every frame. The 30 ms sleep paces frames
	 * at about 33 per second; an interrupt returns null instead of a canvas.
	 */
	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return null;
			}
			if (frame == null)
				frame = Bitmap.createBitmap(MyGameCanvas.SCREEN_WIDTH, MyGameCanvas.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
			return new Canvas(frame);
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
