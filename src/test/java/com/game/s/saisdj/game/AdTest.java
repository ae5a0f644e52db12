/*
 * Drives the game's main menu under Robolectric and checks each ad-library call it makes: the
 * banner's visibility per screen, the store and more-games intents, and the exit interstitial. The
 * interstitial settings and the more-apps list are stored before the game starts, so the library
 * finds them when it reads them.
 */
package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.ad.AdHost;
import com.ad.libad.AdmobAdNetWork;
import com.ad.myad.Configure;
import com.ad.myad.EngineSDK;
import com.ad.myad.ListApp2DActivity;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

	private static int banner() {
		return GameHost.banner().getVisibility();
	}

	/** The menu shows the banner, the level select hides it; rate opens the store, more games the promoted list;
	 * Exit's confirm shows the exit interstitial and ends the game. */
	@Test
	public void menuReachesTheAdLibrary() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Configure.saveTypeInteristial(app, "2");
		Configure.saveIdAdmobInteristial(app, "admob-interstitial");
		AdHost.storeMore(app);
		GameHost.start();
		GameHost.toMenu();
		assertEquals(View.VISIBLE, banner());
		GameHost.toSelect();
		assertEquals(View.INVISIBLE, banner());
		GameHost.back();
		assertEquals(View.VISIBLE, banner());

		GameHost.tap(77, 145);
		assertEquals("market://details?id=" + app.getPackageName(), shadowOf(GameHost.activity).getNextStartedActivity().getDataString());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the ad engine starts 2 s after the game
		// More games needs EngineSDK.infAppCurrent, which is only filled once the delayed engine
		// has run.
		assertTrue(GameHost.waitFor(() -> EngineSDK.infAppCurrent != null, 5000));
		GameHost.waitMs(200);
		GameHost.tap(77, 207);
		assertEquals(ListApp2DActivity.class.getName(), shadowOf(GameHost.activity).getNextStartedActivity().getComponent().getClassName());

		GameHost.tap(705, 400);
		int[] exit = { -1 };
		// This manager turns System.exit into a recorded status and an exception, so the confirm
		// tap cannot end the test JVM. The empty checkPermission lets every other check pass,
		// including installing the manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException();
			}
		});
		try {
			GameHost.tap(500, 360);
		} finally {
			// Removed in finally so that later code in the run can exit normally.
			System.setSecurityManager(null);
		}
		assertEquals(1, exit[0]);
		assertTrue(GameHost.waitFor(() -> AdmobAdNetWork.countInterstitialAd == 1, 5000));
	}
}
