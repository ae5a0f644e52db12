/*
 * Shows a small banner with an app icon and a two-line name for the app held in
 * EngineSDK.infAppCurrent, and opens that app's store link on tap. The constructor sets up the
 * image loader and builds the view. loadAd then draws at once when current app data exists, or
 * reads the cached "more" JSON on a single background thread and draws from there. Drawing goes
 * through loadImage, which posts to the Handler and re-posts itself every TimerApp.MINUTE until
 * onDestroy clears the Handler. Data is shared through EngineSDK's static fields.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.myad.EngineSDK;
import com.ad.myad.InfApp;
import com.ad.myad.Utils;
import com.core.io.DeviceUtils;
import com.core.io.TimerApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyAdview extends FrameLayout {

	/**
	 * Created lazily in loadAd and shut down in onDestroy; loadAd makes a new one when the old one
	 * is shut down, so a reattached view can still read the config.
	 */
	private ExecutorService executorService;
	private ImageView icon;
	private ImageLoader imageLoader;
	private TextView name;
	private Context context;
	/**
	 * Created in the constructor, so it posts to that thread's Looper; loadImage does all UI work
	 * through it, which lets the background config task call loadImage.
	 */
	private Handler handler;

	public interface AdListenerMyAdview {
		void onError();
	}

	private boolean isinited = false;
	private LinearLayout viewContent;
	/**
	 * Set once current app data is known and never set back to false, so later loadAd calls skip
	 * the config file.
	 */
	private boolean isDataExist = false;
	private AdListenerMyAdview adListenerMyAdview;
	private boolean isActive = false;

	public MyAdview(Context context) {
		super(context);
		isActive = true;
		this.context = context;
		isDataExist = false;
		handler = new Handler();
		init(context);
	}

	/**
	 * With no network the view is hidden and nothing loads; an exception from the network check is
	 * only printed. Builds the view if the constructor could not, then takes the fast path or the
	 * background config read.
	 */
	public void loadAd() {
		try {
			if (!DeviceUtils.isAvaliableNetwork(context)) {
				setVisibility(View.GONE);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!isinited) {
			initView();
		}
		if (EngineSDK.infAppCurrent != null) {
			isDataExist = true;
		}
		if (isDataExist) {
			loadImage();
		} else {
			if (executorService == null || executorService.isShutdown()
					|| executorService.isTerminated()) {
				executorService = Executors.newSingleThreadExecutor();
			}
			executorService.submit(loadConfig);
		}
	}

	/**
	 * Runs on the executor thread. It installs the parsed list into EngineSDK only if none is set
	 * yet, then asks EngineSDK to pick the current app. onError fires when no app is picked or any
	 * step throws; a missing file ends the task with no callback.
	 */
	private Runnable loadConfig = new Runnable() {

		@Override
		public void run() {
			try {
				File f = Utils.getFilePathCacheDirMySDK(context, "more");
				if (f != null && f.exists()) {
					String data = Utils.readDataFromFile(f);
					ArrayList<InfApp> listInfApps = Utils.parseJsonMore(
							context, data);
					if (EngineSDK.listInfApps == null) {
						EngineSDK.listInfApps = listInfApps;
						EngineSDK.caculatorSize();
					}
					EngineSDK.getInfAppCurrent(context);
					if (EngineSDK.infAppCurrent != null) {
						isDataExist = true;
						loadImage();
					}
					if (!isDataExist && adListenerMyAdview != null) {
						adListenerMyAdview.onError();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (adListenerMyAdview != null) {
					adListenerMyAdview.onError();
				}
			}
		}
	};
	private View.OnClickListener onAdvClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			openAdvLink();
		}
	};

	/**
	 * After 500 ms on the Handler, shows or hides the view by network state and refreshes the
	 * current app. It sets the asset background named by EngineSDK.directCurrent plus
	 * "bg_item.png", the name and the icon, and schedules itself again one TimerApp.MINUTE later.
	 * With no network or no current app it returns before rescheduling, so the loop stops until
	 * loadAd runs again.
	 */
	private void loadImage() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					if (!DeviceUtils.isAvaliableNetwork(context)) {
						setVisibility(View.GONE);
						return;
					} else {
						setVisibility(View.VISIBLE);
					}
					EngineSDK.getInfAppCurrent(context);
					final InfApp infAppCurrent = EngineSDK.infAppCurrent;
					if (infAppCurrent == null) {
						if (adListenerMyAdview != null) {
							adListenerMyAdview.onError();
						}
						return;
					}
					if (viewContent != null) {
						viewContent
								.setBackgroundDrawable(Utils
										.getDrawableFromAsset(
												context,
												new StringBuilder(
														String.valueOf(EngineSDK.directCurrent))
														.append("bg_item.png")
														.toString()));
					}
					name.setText(infAppCurrent.name);
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.cacheOnDisc(true).cacheInMemory(true).build();
					if (imageLoader != null) {
						imageLoader.displayImage(infAppCurrent.icon, icon,
								options);
					} else {
						if (adListenerMyAdview != null) {
							adListenerMyAdview.onError();
						}
					}
					// setTime next show
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							loadImage();
						}
					}, TimerApp.MINUTE);
				} catch (Exception e) {
					if (adListenerMyAdview != null) {
						adListenerMyAdview.onError();
					}
				}
			}
		}, 500);
	}

	/**
	 * Builds a 50 dp tall, centred, transparent row: a 50x50 dp icon with 4 dp padding, then a
	 * two-line name at 16 dp that takes the remaining width. The context is cast to Activity, so
	 * the view needs an Activity context. isinited is set only when the row is built; a zero
	 * display size reports onError instead.
	 */
	private void initView() {
		// construct view
		try {
			if (!DeviceUtils.isAvaliableNetwork(context)) {
				setVisibility(View.GONE);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		DisplayMetrics displayMetrics = DeviceUtils
				.getDisplayMetrics((Activity) context);
		int width = displayMetrics.widthPixels;
		int heigth = displayMetrics.heightPixels;
		if (width > 0 && heigth > 0) {
			setOnClickListener(onAdvClick);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, Utils.dpToPx(context, 50),
					Gravity.CENTER);
			setLayoutParams(layoutParams);
			setBackgroundColor(0x00000000);
			viewContent = new LinearLayout(context);
			FrameLayout.LayoutParams laParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			viewContent.setLayoutParams(laParams);
			viewContent.setOrientation(LinearLayout.HORIZONTAL);
			icon = new ImageView(context);
			LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(
					Utils.dpToPx(context, 50), Utils.dpToPx(context, 50));
			paramsIcon.gravity = Gravity.CENTER_VERTICAL;
			int padding4 = Utils.dpToPx(context, 4);
			icon.setPadding(padding4, padding4, padding4, padding4);
			viewContent.addView(icon, paramsIcon);
			name = new TextView(context);
			name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					Utils.dpToPx(context, 16));
			name.setTextColor(Color.rgb(0xec, 0x9a, 0x00));
			name.setLines(2);
			LinearLayout.LayoutParams paName = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			paName.weight = 1;
			paName.gravity = Gravity.CENTER_VERTICAL;
			paName.setMargins(Utils.dpToPx(context, 10), 0,
					Utils.dpToPx(context, 20), 0);
			viewContent.addView(name, paName);
			addView(viewContent);
			isinited = true;
		} else {
			if (adListenerMyAdview != null) {
				adListenerMyAdview.onError();
			}
		}
	}

	/**
	 * If image loader setup throws, the view is left unbuilt and loadAd builds it later.
	 */
	private void init(Context context) {
		try {
			Utils.initImageLoader(context);
			if (imageLoader == null) {
				imageLoader = ImageLoader.getInstance();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		initView();
	}

	/**
	 * When inflated from XML, fixes the size at 200 by 50 dp, centred and transparent.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				Utils.dpToPx(context, 200),
				Utils.dpToPx(context, 50), Gravity.CENTER);
		setLayoutParams(layoutParams);
		setBackgroundColor(0x00000000);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		onDestroy();
	}

	/**
	 * Dropping every pending Handler post ends the one-minute refresh loop.
	 */
	public void onDestroy() {
		try {
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
			if (executorService != null) {
				executorService.shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * open adv link
	 */
	private void openAdvLink() {
		// Falls back to Utils.PKG_CURRRENT when no current app is set.
		if (EngineSDK.infAppCurrent != null) {
			Utils.openMakert(context, EngineSDK.infAppCurrent.link);
		} else {
			Utils.openMakert(context, Utils.PKG_CURRRENT);
		}
	}
}
