package com.ad.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.AdHost;
import com.ad.myad.Configure;
import com.ad.myad.EngineSDK;
import com.ad.myad.ListApp2DActivity;
import com.ad.myad.MyInteritialAdvData;
import com.core.io.PreferenceUtils;
import com.core.io.TimerApp;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import promotion.PromotionServer;

/** GameSDKADV as a game calls it: more games, banner, interstitials; on the ad-network stand-ins and the promotion server's. */
@RunWith(RobolectricTestRunner.class)
public class GameSDKADVTest {
	private static final String THUMB = "http://127.0.0.1:8765/img/thumb.png";
	private HttpServer server;
	private Activity host;

	@Before
	public void setUp() throws Exception {
		server = PromotionServer.start(AdHost.DATA);
		host = Robolectric.buildActivity(Activity.class).setup().get();
		// the library's session state lives in statics
		AdmobAdNetWork.countInterstitialAd = 0;
		// The counters start at 0, so the waits on == 1 or == 2 see only this test's shows.
		MobileCoreAdNetWork.countShow = 0;
		ChartBoostNetWork.countShow = 0;
		MyInteristital.countShow = 0;
		EngineSDK.listInfApps = null;
		EngineSDK.infAppCurrent = null;
		if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
	}

	@After
	public void stopServer() {
		// Each test starts and stops its own promotion server.
		server.stop(0);
	}

	/** More games: without stored apps an interstitial shows instead; with them their list opens, and a tap opens that app's store page. */
	@org.junit.Test
	public void moreGamesListsTheStoredApps() throws Exception {
		Configure.saveTypeInteristial(host, "2");
		Configure.saveIdAdmobInteristial(host, "admob-interstitial");
		GameSDKADV sdk = new GameSDKADV(host, AdHost.ids());
		// With no stored more list, showMore returns false and the configured AdMob interstitial
		// shows instead.
		assertFalse(sdk.showMore());
		AdHost.await(() -> AdmobAdNetWork.countInterstitialAd == 1);

		AdHost.storeMore(host);
		// The engine reads the stored file on its own time; wait before asking again.
		sdk.startEngineSDK(0);
		EngineSDK engine = (EngineSDK) AdHost.field(sdk, "engineSDK");
		AdHost.await(() -> engine.isDataExist);
		assertTrue(sdk.showMore());
		// Robolectric only records the started intent, so the list activity is built from it here.
		ListApp2DActivity more = Robolectric.buildActivity(ListApp2DActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		ListView list = AdHost.find(more.getWindow().getDecorView(), ListView.class).get(0);
		// The served more-apps document holds two apps; the second one opens dragonfight.
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("market://details?id=com.example.dragonfight", shadowOf(more).getNextStartedActivity().getDataString());
	}

	/** The banner follows the configured type: house banner showing a stored app, the AdMob stand-in, auto (house banner), disabled (none);
	 * it hides and shows again. */
	@org.junit.Test
	public void bannerFollowsTheConfiguredType() throws Exception {
		AdHost.storeMore(host);
		// Type codes: 0 is the house banner, 2 AdMob, 3 auto and 4 disabled. The second value is
		// the view class expected inside the banner, or null for none.
		for (Object[] typeAndView : new Object[][] { { "0", MyAdview.class }, { "2", AdView.class }, { "3", MyAdview.class }, { "4", null } }) {
			// A fresh screen for each type keeps one type's banner from being found under the
			// next.
			Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
			Configure.saveTypeBanner(screen, (String) typeAndView[0]);
			Configure.saveIdAdmobBanner(screen, "admob-banner");
			GameSDKADV sdk = new GameSDKADV(screen, AdHost.ids());
			sdk.showBanner(0);
			ShadowLooper.idleMainLooper();
			List<AdvBanner> banners = AdHost.find(screen.getWindow().getDecorView(), AdvBanner.class);
			if (typeAndView[1] == null) {
				assertTrue(banners.isEmpty());
				continue;
			}
			View shown = banners.get(0).getChildAt(0);
			assertEquals(typeAndView[1], shown.getClass());
			if (shown instanceof MyAdview) {
				// The house banner fills its text later, with either stored app.
				AdHost.await(() -> AdHost.find(shown, TextView.class).get(0).getText().toString().matches("Ninja Run|Dragon Fight"));
			} else {
				// Hiding and showing is checked on the AdMob view only.
				sdk.hideBanner();
				ShadowLooper.idleMainLooper();
				assertEquals(View.INVISIBLE, shown.getVisibility());
				sdk.visibleBanner();
				ShadowLooper.idleMainLooper();
				assertEquals(View.VISIBLE, shown.getVisibility());
			}
		}
	}

	/** The house banner built while offline fills in when it loads once the network is back. */
	@org.junit.Test
	public void houseBannerBuiltOfflineShowsOnceOnline() throws Exception {
		AdHost.storeMore(host);
		ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MyAdview banner = new MyAdview(host);
		// The network comes back before loadAd, so only the construction sees it off.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		banner.loadAd();
		AdHost.await(() -> AdHost.find(banner, TextView.class).stream().anyMatch(t -> t.getText().toString().matches("Ninja Run|Dragon Fight")));
	}

	/** At start the configured interstitial shows only with a stored promo image or once the app is 6 h old; the house one hides after 7 s;
	 * on demand the configured one shows. */
	@org.junit.Test
	public void interstitialsAtStartAndOnDemand() throws Exception {
		Configure.saveTypeInteristialStart(host, "2");
		Configure.saveTypeInteristial(host, "2");
		Configure.saveIdAdmobInteristial(host, "admob-interstitial");
		GameSDKADV sdk = new GameSDKADV(host, AdHost.ids());
		sdk.showInteristitialStart(0);
		ShadowLooper.idleMainLooper();
		// With no promo image stored and a fresh first-run time, nothing shows at start.
		assertEquals(0, AdmobAdNetWork.countInterstitialAd);
		// A first run 7 h ago passes the 6 h mark.
		PreferenceUtils.storeValueToSharePreference(new TimerApp(host).preferences, TimerApp.FIRST_TIMER, System.currentTimeMillis() - 7 * TimerApp.HOUR);
		sdk.showInteristitialStart(0);
		AdHost.await(() -> AdmobAdNetWork.countInterstitialAd == 1);

		Configure.saveTypeInteristialStart(host, "0");
		// The house type at start needs the stored promo image and app.
		MyInteritialAdvData.saveUrlImage(host, THUMB);
		MyInteritialAdvData.saveLinkApp(host, "com.example.ninjarun");
		sdk.showInteristitialStart(0);
		AdHost.await(() -> MyInteristital.countShow == 1);
		Dialog house = ShadowDialog.getLatestDialog();
		assertTrue(house instanceof MyInteristital && house.isShowing());
		// 8 s passes the house interstitial's 7 s display.
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		assertFalse(house.isShowing());

		// On demand, neither the age nor the promo image is checked; this is the second AdMob
		// show.
		sdk.showInteristitial(0);
		AdHost.await(() -> AdmobAdNetWork.countInterstitialAd == 2);
	}

	/** Rate is asked at the engine's start once the app is a day old and not rated; Rate opens the game's store page, and it is not asked again. */
	@org.junit.Test
	public void rateIsAskedOnceTheAppIsADayOld() {
		new GameSDKADV(host, AdHost.ids()).startEngineSDK(0);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A first run 25 h ago passes the one-day mark.
		PreferenceUtils.storeValueToSharePreference(new TimerApp(host).preferences, TimerApp.FIRST_TIMER, System.currentTimeMillis() - TimerApp.DAY - TimerApp.HOUR);
		new GameSDKADV(host, AdHost.ids()).startEngineSDK(0);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Application", shadowOf(rate).getTitle());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.game.s.saisdj.game", shadowOf(host).getNextStartedActivity().getDataString());

		// The reset means a null below proves the third start asked nothing, not that an old
		// dialog is gone.
		ShadowAlertDialog.reset();
		new GameSDKADV(host, AdHost.ids()).startEngineSDK(0);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** The start-app type has no network of its own: the next network in turn shows. */
	@org.junit.Test
	public void startAppTypeFallsToTheNextNetwork() {
		// Type 1 is the start-app type.
		Configure.saveTypeInteristial(host, "1");
		Configure.saveIdAdmobInteristial(host, "admob-interstitial");
		new GameSDKADV(host, AdHost.ids()).showInteristitial(0);
		AdHost.await(() -> AdmobAdNetWork.countInterstitialAd == 1);
	}

	private static String counts() {
		// The order A, M, C, H matches the letters appended below.
		return AdmobAdNetWork.countInterstitialAd + "," + MobileCoreAdNetWork.countShow + "," + ChartBoostNetWork.countShow + "," + MyInteristital.countShow;
	}

	/** On demand, AdMob shows 3 times a session; then the chain goes on to MobileCore, Chartboost and the house interstitial, and starts again. */
	@org.junit.Test
	public void interstitialsFallBackInTurn() throws Exception {
		Configure.saveTypeInteristial(host, "2");
		Configure.saveIdAdmobInteristial(host, "admob-interstitial");
		MyInteritialAdvData.saveUrlImage(host, THUMB);
		MyInteritialAdvData.saveLinkApp(host, "com.example.ninjarun");
		// MobileCore and Chartboost get ids, so both can take a turn in the chain.
		GameSDKADV sdk = new GameSDKADV(host, AdHost.ids("getDevHashMobileCore", "devhash", "getChartBoostAppId", "appid", "getChartBoostAppSignature", "signature"));
		sdk.initMobileCoreAndStartApp(0);
		ShadowLooper.idleMainLooper();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			String before = counts();
			sdk.showInteristitial(0);
			// Waits until some counter moves; the diff records which network showed.
			AdHost.await(() -> !counts().equals(before));
			String[] b = before.split(","), a = counts().split(",");
			for (int n = 0; n < 4; n++) if (!a[n].equals(b[n])) shown.append("AMCH".charAt(n));
		}
		// Eight calls give three AdMob shows, then MobileCore, Chartboost and house, then
		// MobileCore and Chartboost again without AdMob.
		assertEquals("AAAMCHMC", shown.toString());
	}
}
