/*
 * Background thread that initializes a JoyAd. It loads adapter config for the ad's activity, runs
 * platform init and marks the ad initialized. It then shows any ad type requested during
 * initialization and clears that request.
 */
package com.zennoza.unions;

import android.util.Log;

import com.zennoza.unions.ads.JoyAdAdapter;

class JoyAdInitThread extends Thread {
	final JoyAd ad;

	JoyAdInitThread(JoyAd ad) {
		this.ad = ad;
	}

	public void run() {
		Log.i(JoyAd.TAG, ">>>>>>>> Start init ad <<<<<<<<");
		Log.i(JoyAd.TAG, "Current sdk version:zennoza v2.0.4");
		JoyAdAdapter.initConfig(this.ad.mActivityRef.get());
		this.ad.initAllAdPlatform();
		this.ad.isInitialized = true;
		this.ad.isInitialing = false;
		Log.w(JoyAd.TAG, "Init ad complete");
		if (this.ad.memoryAdType != null) {
			this.ad.showAd(this.ad.memoryAdType);
			this.ad.memoryAdType = null;
		}
	}
}
