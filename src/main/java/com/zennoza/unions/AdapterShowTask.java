/*
 * Runnable that asks the given JoyAdAdapter to show its ad, then logs a warning naming the
 * adapter.
 */
package com.zennoza.unions;

import android.util.Log;

import com.zennoza.unions.ads.JoyAdAdapter;

class AdapterShowTask implements Runnable {
	final JoyAd ad;
	private final JoyAdAdapter adapter;

	AdapterShowTask(JoyAd ad, JoyAdAdapter adapter) {
		this.ad = ad;
		this.adapter = adapter;
	}

	public void run() {
		this.adapter.showAd();
		Log.w(JoyAd.TAG, "Show ad: " + this.adapter.toString());
	}
}
