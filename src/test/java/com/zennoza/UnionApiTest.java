package com.zennoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.AdHost;
import com.ad.libad.GameSDKADV;
import com.gamemenu.engine.SDK;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyAd4J2me;
import com.zennoza.unions.JoyAd4Plugin;
import com.zennoza.unions.JoyAd4Unity;
import com.zennoza.unions.JoyBannerAdPosition;
import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdAdmob;
import com.zennoza.unions.ads.JoyAdChartboost;
import com.zennoza.unions.ads.JoyAdPlayhaven;
import com.zennoza.unions.bannerads.JoyBannerAdAdmob;
import com.zennoza.unions.bannerads.JoyBannerAdInmobi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The ad-union API for other hosts. */
@RunWith(RobolectricTestRunner.class)
public class UnionApiTest {

	/** Every entry of the union API reaches the GameSDKADV that SDK.init set up (a GameSDKADV that notes its calls). */
	@org.junit.Test
	public void unionApiReachesGameSDKADV() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> calls = new ArrayList<String>();
		SDK.init(host, new GameSDKADV(host, AdHost.ids()) {
			@Override public boolean showMore() { calls.add("more"); return super.showMore(); }
			@Override public void showBanner(int delay) { calls.add("banner"); }
			@Override public void visibleBanner() { calls.add("visible"); }
			@Override public void hideBanner() { calls.add("hide"); }
			@Override public void showInteristitial(int delay) { calls.add("interstitial"); }
			@Override public void showInteristitialStart(int delay) { calls.add("start"); }
		});
		AdunionIns adunion = AdunionIns.GetInstance(host);
		adunion.getProps("coins");
		adunion.ShowAds("gamestart");
		adunion.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		adunion.CloseBannerAd();
		new JoyAd().getProps();
		JoyAd4Unity.InitAdunionUnity(host);
		JoyAd4Unity.ShowBannerAd(7);
		JoyAd4Unity.ShowAd("gameexit");
		JoyAd4Unity.CloseBannerAd();
		JoyAd4Plugin.InitAdunionPlugin(host);
		JoyAd4Plugin.ShowBannerAd("1");
		JoyAd4Plugin.ShowAd("gamestart");
		JoyAd4Plugin.CloseBannerAd();
		JoyAd4J2me.GetInstance().SetAdActivity(host);
		ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
		JoyAd4J2me.GetInstance().CloseBannerAd();
		assertEquals(Arrays.asList("more", "interstitial", "start", "banner", "hide", "interstitial",
				"visible", "interstitial", "hide", "visible", "start", "hide", "visible", "start", "hide"), calls);
	}

	/** JoyAdAdapter takes its platforms from the settings, and an ad point's platform (gamestart=admob); the adapters run on the stand-ins. */
	@org.junit.Test
	public void joyAdAdaptersRunOnTheStandIns() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		JoyAdAdapter.initConfig(host);
		JoyAdAdapter[] ads = { JoyAdAdmob.getInstance(host), JoyAdChartboost.getInstance(host), JoyAdPlayhaven.getInstance(host) };
		for (JoyAdAdapter ad : ads) ad.initAd();
		assertSame(ads[0], JoyAdAdapter.getSupportAd("gamestart"));
		for (JoyAdAdapter ad : ads) ad.showAd();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowLog.getLogsForTag("JoyAdAdmob").stream().anyMatch(l -> l.msg.startsWith("Show Interstitial Ad")));
		assertTrue(ShadowLog.getLogsForTag("JoyAdChartboost").stream().anyMatch(l -> l.msg.startsWith("SHOULD DISPLAY INTERSTITIAL")));
		assertTrue(ShadowLog.getLogsForTag("JoyAdPlayhaven").stream().anyMatch(l -> l.msg.equals("Playhaven request succeeded")));

		JoyBannerAdAdmob admob = new JoyBannerAdAdmob();
		admob.initBannerAd(host, JoyBannerAdPosition.POS_MID_BOTTOM, "banner");
		admob.showBannerAd();
		JoyBannerAdInmobi inmobi = new JoyBannerAdInmobi();
		inmobi.initBannerAd(host, JoyBannerAdPosition.POS_RIGHT_TOP, "banner");
		inmobi.showBannerAd();
		ShadowLooper.idleMainLooper();
		FrameLayout banners = host.findViewById(4096);
		View admobView = banners.getChildAt(0), inmobiView = banners.getChildAt(1);
		assertTrue(admobView instanceof AdView && inmobiView instanceof IMBanner);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) admobView.getLayoutParams()).gravity);
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) inmobiView.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, inmobiView.getVisibility());
		admob.closeBannerAd();
		assertFalse(banners.isShown());
	}
}
