/*
 * Static front for the GameSDKADV handed to init; every call does nothing until init has run.
 * onShowBanner creates the banner on the first call and later only makes it visible again, and
 * init resets that flag. onShowAd uses the start interstitial only for "gamestart"; any other
 * type, including null, shows the normal one.
 */
package com.gamemenu.engine;

import android.app.Activity;

import com.ad.libad.GameSDKADV;

/**
 * 游戏调用广告库的入口, 全部转给游戏启动时交来的GameSDKADV.
 * GameSDKADV/AdvBanner自己用UI线程的Handler post, 所以可以从游戏逻辑线程调用.
 */
public class SDK {

	private static GameSDKADV gameSDKADV;
	private static Activity activity;
	private static boolean isBannerMade = false;

	public static void init(Activity act, GameSDKADV sdk) {
		activity = act;
		gameSDKADV = sdk;
		isBannerMade = false;
	}

	public static void onShowBanner() {
		if (gameSDKADV == null)
			return;
		if (isBannerMade) {
			gameSDKADV.visibleBanner();
		} else {
			isBannerMade = true;
			gameSDKADV.showBanner(0);
		}
	}

	public static void onHideBanner() {
		if (gameSDKADV != null)
			gameSDKADV.hideBanner();
	}

	public static void onShowInteristitial() {
		if (gameSDKADV != null)
			gameSDKADV.showInteristitial(0);
	}

	public static void onShowAd(String type) {
		if (gameSDKADV == null)
			return;
		if ("gamestart".equals(type)) {
			gameSDKADV.showInteristitialStart(0);
		} else {
			gameSDKADV.showInteristitial(0);
		}
	}

	public static void onShowMore() {
		if (gameSDKADV != null)
			gameSDKADV.showMore();
	}

	public static void onRate() {
		if (gameSDKADV != null)
			com.core.io.Utils.rate(activity);
	}
}
