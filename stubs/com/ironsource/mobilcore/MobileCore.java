// Stand-in for the MobileCore SDK (not served by any registry): the offerwall is ready after init and showing it does nothing.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MobileCore {
	public enum LOG_TYPE { PRODUCTION }
	public enum AD_UNITS { OFFERWALL }

	private static boolean ready;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) { ready = true; }
	public static void setOfferwallReadyListener(final OnReadyListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onReady(AD_UNITS.OFFERWALL));
	}
	public static boolean isOfferwallReady() { return ready; }
	public static void showOfferWall(Activity activity, CallbackResponse callbackResponse) {}
}
