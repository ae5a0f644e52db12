/*
 * Robolectric tests of the ad-union layer, each on a freshly built Activity. The first test hands
 * SDK.init a GameSDKADV that records its calls, then checks which of its methods the AdunionIns,
 * JoyAd, Unity, plugin and J2me entry points reach, and in what order. The other tests drive the
 * JoyAd adapters and banner classes against the stub SDKs, which post their load callbacks to the
 * main looper. For that reason each test idles the looper before checking views or logs. Static
 * settings that a test changes are put back afterwards, because they outlive the test.
 */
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
import com.zennoza.unions.util.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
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
		// Only showMore also calls the real method; the other overrides replace their methods, so
		// nothing is really shown and the delay arguments are ignored.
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
		// Runs the main looper's tasks up to 40 seconds of the shadow clock, so delayed work
		// queued by the calls above has run before the list is checked.
		ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
		// Called after idling, so its "hide" is expected as the last entry.
		JoyAd4J2me.GetInstance().CloseBannerAd();
		// The list fixes both which methods fire and their order, so moving or adding any call
		// above changes the expected sequence.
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
		// The test expects the AdMob adapter to be the one chosen for the gamestart point.
		assertSame(ads[0], JoyAdAdapter.getSupportAd("gamestart"));
		for (JoyAdAdapter ad : ads) ad.showAd();
		// The stub SDKs report loads and requests through tasks posted to the main looper, so the
		// log lines checked below exist only after this idle.
		ShadowLooper.idleMainLooper();
		// ShadowLog keeps Log calls by tag, so each check looks only at the messages from one
		// adapter.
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
		// The test expects both banners in this one container, as children in the order they were
		// shown: AdMob first, then InMobi.
		FrameLayout banners = host.findViewById(4096);
		View admobView = banners.getChildAt(0), inmobiView = banners.getChildAt(1);
		assertTrue(admobView instanceof AdView && inmobiView instanceof IMBanner);
		// POS_MID_BOTTOM is expected to become bottom and horizontal-centre gravity, and
		// POS_RIGHT_TOP top and right.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) admobView.getLayoutParams()).gravity);
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) inmobiView.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, inmobiView.getVisibility());
		admob.closeBannerAd();
		// isShown is false when the view or any of its ancestors is not visible, so closing the
		// AdMob banner is expected to hide the whole container, InMobi child included.
		assertFalse(banners.isShown());
	}

	/** Once the adapters are released, the AdMob adapter no longer holds the destroyed activity: the next one gets its own. */
	@org.junit.Test
	public void releasedAdmobAdapterLetsGoOfItsActivity() throws Exception {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		JoyAdAdapter.initConfig(first);
		JoyAdAdmob.getInstance(first).initAd();
		JoyAdAdapter.releaseAd();
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		// The adapter's field named activity, read through AdHost.field, must be the second
		// activity, not the first, which was used before the release.
		assertSame(second, AdHost.field(JoyAdAdmob.getInstance(second), "activity"));
	}

	/** Closing a banner not yet shown does nothing; showing a banner twice leaves one of it. */
	@org.junit.Test
	public void bannersShownTwiceStaySingle() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		JoyBannerAdAdmob admob = new JoyBannerAdAdmob();
		admob.initBannerAd(host, JoyBannerAdPosition.POS_MID_BOTTOM, "banner");
		JoyBannerAdInmobi inmobi = new JoyBannerAdInmobi();
		inmobi.initBannerAd(host, JoyBannerAdPosition.POS_RIGHT_TOP, "banner");
		// Closing before any show must neither throw nor add a view.
		admob.closeBannerAd();
		inmobi.closeBannerAd();
		// Each banner is shown twice on purpose; the count below must still be one.
		for (int i = 0; i < 2; i++) {
			admob.showBannerAd();
			inmobi.showBannerAd();
		}
		// Lets the stubs' posted load callbacks run before the views are counted.
		ShadowLooper.idleMainLooper();
		View decor = host.getWindow().getDecorView();
		// The search covers the whole decor view, so a duplicate anywhere in the window would
		// count.
		assertEquals(1, AdHost.find(decor, AdView.class).size());
		assertEquals(1, AdHost.find(decor, IMBanner.class).size());
	}

	/** Without InMobi's app id in the settings the banner's init fails, and showing it adds no banner. */
	@org.junit.Test
	public void inmobiBannerWithoutAppIdShowsNothing() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Called for its effect on PropertyUtil's shared settings, which the next lines reach
		// through the static mProperties field; the returned value is dropped.
		PropertyUtil.getProperty(host, "inmobi_appid", "");
		java.lang.reflect.Field settings = PropertyUtil.class.getDeclaredField("mProperties");
		settings.setAccessible(true);
		Properties properties = (Properties) settings.get(null);
		// The removed value is kept so that the finally block can restore it, since the static
		// Properties object is shared with later tests.
		Object appId = properties.remove("inmobi_appid");
		try {
			JoyBannerAdInmobi inmobi = new JoyBannerAdInmobi();
			inmobi.initBannerAd(host, JoyBannerAdPosition.POS_RIGHT_TOP, "banner");
			inmobi.showBannerAd();
			ShadowLooper.idleMainLooper();
			assertTrue(AdHost.find(host.getWindow().getDecorView(), IMBanner.class).isEmpty());
		} finally {
			// Runs even when an assertion fails, so the other tests see the settings unchanged.
			properties.put("inmobi_appid", appId);
		}
	}
}
