// Stand-in for the AdColony SDK (not served by any registry): reports the configured zone as available.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
	private static String zone;

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) { zone = zoneIds[0]; }
	public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdColonyAdAvailabilityChange(true, zone));
	}
	public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {}
	public static void pause() {}
	public static void resume(Activity activity) {}
}
