// Stand-in for the AdMob SDK's AdView (not served by any registry): a blank view that reports a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(Context context) { super(context); }
	public void setAdSize(AdSize adSize) {}
	public void setAdUnitId(String adUnitId) {}
	public void setAdListener(AdListener listener) { this.listener = listener; }
	public void loadAd(AdRequest request) { new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded()); }
	public void pause() {}
	public void resume() {}
	public void destroy() {}
}
