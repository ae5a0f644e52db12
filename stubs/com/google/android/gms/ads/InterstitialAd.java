// Stand-in for the AdMob SDK's InterstitialAd (not served by any registry): reports a loaded ad; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {}
	public void setAdUnitId(String adUnitId) {}
	public void setAdListener(AdListener listener) { this.listener = listener; }
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> { loaded = true; listener.onAdLoaded(); });
	}
	public boolean isLoaded() { return loaded; }
	// an ad shows once; the next show needs a new loadAd
	public void show() { loaded = false; }
}
