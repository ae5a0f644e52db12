// Stand-in for the Chartboost SDK (not served by any registry): static 5.x calls plus the old instance calls; caches and "shows" interstitials at once, showing nothing.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	public static class CBAgeGateConfirmation {}

	private static final String LOCATION_DEFAULT = "Default";
	private static final Set<String> cached = new HashSet<String>();
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static Chartboost shared;

	public static Chartboost sharedChartboost() {
		if (shared == null) shared = new Chartboost();
		return shared;
	}
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate chartboostDelegate) { delegate = chartboostDelegate; }
	public void cacheInterstitial() { cacheInterstitial(LOCATION_DEFAULT); }
	public void showInterstitial() { showInterstitial(LOCATION_DEFAULT); }

	/**
	 * Does nothing in this stub, while the Chartboost SDK starts its session here.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {}
	public static void setAutoCacheAds(boolean autoCacheAds) {}
	public static void setDelegate(ChartboostDelegate chartboostDelegate) { delegate = chartboostDelegate; }
	public static void setLoggingLevel(CBLogging.Level level) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}

	public static void cacheInterstitial(final String location) {
		post(() -> {
			if (delegate.shouldRequestInterstitial(location)) {
				cached.add(location);
				delegate.didCacheInterstitial(location);
			}
		});
	}
	public static boolean hasInterstitial(String location) { return cached.contains(location); }
	/**
	 * This stub shows nothing and fires display, dismiss and close together at once; Chartboost
	 * shows a full-screen ad and reports close only when the user closes it.
	 */
	public static void showInterstitial(final String location) {
		post(() -> {
			if (delegate.shouldDisplayInterstitial(location)) {
				cached.remove(location);
				delegate.didDisplayInterstitial(location);
				delegate.didDismissInterstitial(location);
				delegate.didCloseInterstitial(location);
			}
		});
	}
	// no rewarded videos: nothing is cached or played
	public static void cacheRewardedVideo(String location) {}
	public static void showRewardedVideo(String location) {}

	private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
