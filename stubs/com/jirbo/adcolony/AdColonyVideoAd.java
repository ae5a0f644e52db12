// Stand-in for the AdColony SDK's AdColonyVideoAd (not served by any registry): show() plays nothing and reports start and finish.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyVideoAd extends AdColonyAd {
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {}
	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}
	public void show() {
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onAdColonyAdStarted(this);
			listener.onAdColonyAdAttemptFinished(this);
		});
	}
}
