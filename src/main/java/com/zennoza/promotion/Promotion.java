/*
 * Shows an animated 64 by 64 dp icon as a window over the current activity, places it at one of
 * the JoyPrizePosition spots, lets the user drag it within the screen, and calls SDK.onShowMore on
 * a click. getInstance must run first, because it stores the activity in a weak reference and
 * reads the screen metrics on its first call. show builds the icon once and then re-adds it with
 * fresh layout parameters on each call. The touch listener and setPosition both write into those
 * shared parameters.
 */
package com.zennoza.promotion;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zennoza.promote.prize.JoyPrizePosition;
import com.zennoza.unions.util.CommonUtil;
import com.gamemenu.engine.SDK;

import java.lang.ref.WeakReference;

public class Promotion {
	private static final String TAG = "Joy_Promotion";
	
	private Context mAppContext;
	private ImageView mIcon;
	private WindowManager manager;
	private WindowManager.LayoutParams mIconParams;
	private WeakReference<Activity> mActivityRef;
	private static Promotion mInstance = new Promotion();
	
	private boolean hasInit;
	private float density;
	private int widthPixels, heightPixels;
	/**
	 * Icon size in dp; each use multiplies it by density to get pixels.
	 */
	private final int width = 64, height = 64;
	
	private Promotion() {
	}
	
	public static Promotion getInstance(Activity act) {
		// Replaces the reference when none exists, when a different activity is passed, or when
		// the old one was collected and get returns null.
		if(null == mInstance.mActivityRef || act != mInstance.mActivityRef.get()) {
			mInstance.mActivityRef = new WeakReference<Activity>(act);
		}
		// Screen metrics are read only on the first call, so later activities and rotations keep
		// the first size.
		if(!mInstance.hasInit) {
			mInstance.hasInit = true;
			mInstance.init();
		}
		return mInstance;
	}
	
	private void init() {
		mAppContext = mActivityRef.get().getApplicationContext();
		DisplayMetrics dm = mActivityRef.get().getResources().getDisplayMetrics();
		density = dm.density;
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
	}
	
	private void setPosition(int position) {
		// Example: widthPixels 1080 and density 3 give x = 1080 - 192 = 888, which puts the icon's
		// right edge on the screen edge.
		int x = (int)(widthPixels - width*density);
		int y = 0;
		// POS_TOP_LEFT (0) has no case, so it reaches default along with any unknown code and
		// places the icon top-right.
		switch(position) {
		case JoyPrizePosition.POS_TOP_MID:
			// Centres the icon: (1080 - 192) / 2 = 444.
			x = (int)((widthPixels - width*density) / 2.0f); y = 0;
			break;
		case JoyPrizePosition.POS_TOP_RIGHT:
			x = (int)(widthPixels - width*density); y = 0;
			break;
		case JoyPrizePosition.POS_MID_LEFT:
			x = 0; y = (int)((heightPixels - height*density) / 2.0f);
			break;
		case JoyPrizePosition.POS_MID_MID:
			x = (int)((widthPixels - width*density) / 2.0f);
			y = (int)((heightPixels - height*density) / 2.0f);
			break;
		case JoyPrizePosition.POS_MID_RIGHT:
			x = (int)(widthPixels - width*density);
			y = (int)((heightPixels - height*density) / 2.0f);
			break;
		case JoyPrizePosition.POS_BOTTOM_LEFT:
			x = 0; y = (int)(heightPixels - height*density);
			break;
		case JoyPrizePosition.POS_BOTTOM_MID:
			x = (int)((widthPixels - width*density) / 2.0f);
			y = (int)(heightPixels - height*density);
			break;
		case JoyPrizePosition.POS_BOTTOM_RIGHT:
			x = (int)(widthPixels - width*density);
			y = (int)(heightPixels - height*density);
			break;
		default:
			x = (int)(widthPixels - width*density);
			y = 0;
			break;
		}
		mIconParams.x = x; mIconParams.y = y;
	}
	
	public void show(int position) {
		if (null == mIcon) {
			mIcon = new ImageView(mAppContext);

			mIcon.setBackgroundDrawable(CommonUtil.getResourceDrawable(mAppContext, "ltad_promotion_icon"));
			// The cast throws if the drawable is not an AnimationDrawable; the listener calls
			// start before every draw and returns true so drawing goes on.
			final AnimationDrawable mIconBg = (AnimationDrawable) mIcon.getBackground();
			mIcon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				public boolean onPreDraw() {
					mIconBg.start();
					return true;
				}
			});
			mIcon.setOnTouchListener(touchListener);
			mIcon.setOnClickListener(clickListener);
		}
		// Removal uses the manager from the previous show, before it is replaced below, since the
		// view is attached to that window.
		if (mIcon.getParent() != null) {
			manager.removeView(mIcon);
		}
		manager = mActivityRef.get().getWindowManager();
		Log.i(TAG, "manager:" + manager.toString());
		mIconParams = new WindowManager.LayoutParams();
		mIconParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mIconParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		mIconParams.format = PixelFormat.RGBA_8888;
		// With left-top gravity, x and y are pixel offsets from the top-left corner.
		mIconParams.gravity = Gravity.LEFT | Gravity.TOP;
		mIconParams.width = (int) (width * density);
		mIconParams.height = (int) (height * density);
		setPosition(position);
		try {
			manager.addView(mIcon, mIconParams);
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e.getMessage());
		}
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SDK.onShowMore();
		}
	};

	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		private float x;
		private float y;
		private long time;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean flag = false;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x = event.getX();
				y = event.getY();
				time = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves the window by the gap between the current and down touch points, both in
				// view-local coordinates.
				mIconParams.x += event.getX() - x;
				mIconParams.y += event.getY() - y;
				
				// 置于边缘
				if (mIconParams.x < 0) {
					mIconParams.x = 0;
				}
				// The clamps keep the icon on screen; with 1080 px and density 3, x stops at 888.
				if (mIconParams.x > widthPixels - width*density) {
					mIconParams.x = (int) (widthPixels - width*density);
				}
				if (mIconParams.y < 0) {
					mIconParams.y = 0;
				}
				if (mIconParams.y > heightPixels - height*density) {
					mIconParams.y = (int) (heightPixels - width*density);
				}
				manager.updateViewLayout(mIcon, mIconParams);
				break;
			case MotionEvent.ACTION_UP:

				// 延时
				if (System.currentTimeMillis() - time > 150) {
					// Holds over 150 ms return true, which consumes the release so no click fires;
					// quicker taps return false and reach the click listener.
					flag = true;
				}
				break;
			}
			return flag;
		}
	};

	public void destroy() {
		// The icon and its listeners are kept, so a later show reuses them.
		if (mIcon != null && mIcon.getParent() != null) {
			manager.removeView(mIcon);
		}
		Log.i(TAG, "Destroy Complete");
	}
}
