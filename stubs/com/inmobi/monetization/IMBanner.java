// Stand-in for the InMobi SDK's IMBanner (not served by any registry): a blank view that reports a loaded banner.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class IMBanner extends FrameLayout {
	public static final int INMOBI_AD_UNIT_320X50 = 15;
	private IMBannerListener listener;

	public IMBanner(Activity activity, String appId, int adUnit) { super(activity); }
	public void setIMBannerListener(IMBannerListener listener) { this.listener = listener; }
	public void loadBanner() { new Handler(Looper.getMainLooper()).post(() -> listener.onBannerRequestSucceeded(this)); }
}
