/*
 * Robolectric tests of the ad library's demo activity. The first checks that the engine starts the
 * promotion service once the main looper is run past the delay. The second starts a local
 * promotion server from AdHost.DATA and stores more-apps data and a promoted app before building
 * the activity. It then drives the exit dialog with back-key presses, checking which activity each
 * of its buttons starts.
 */
package com.ad.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ad.AdHost;
import com.ad.myad.EngineSDK;
import com.ad.myad.ExitApp;
import com.ad.myad.ListApp2DActivity;
import com.ad.myad.MyInteritialAdvData;
import com.ad.myad.ServiceEngenie;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import promotion.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class DemoScreenTest {

	/** The ad library's demo screen starts, and two seconds later its engine starts the promotion service. */
	@org.junit.Test
	public void demoScreenStartsTheEngine() {
		// Test here is the library's demo activity in this package, which is why the JUnit
		// annotations are written in full.
		Test demo = Robolectric.buildActivity(Test.class).setup().get();
		// Runs the main looper 2100 ms forward, just past the two-second delay.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertEquals("exitadv/", EngineSDK.directCurrent);
		Intent started = shadowOf(demo).getNextStartedService();
		assertNotNull(started);
		assertEquals(ServiceEngenie.class.getName(), started.getComponent().getClassName());
	}

	/** With stored apps, the back key opens the exit dialog showing the promoted app; More opens the more-games list, Rate the game's store page. */
	@org.junit.Test
	public void backKeyOpensTheExitDialog() throws Exception {
		// The finally block stops the server even when an assertion fails.
		HttpServer server = PromotionServer.start(AdHost.DATA);
		try {
			// The stored data is written before the activity is built, so the engine finds it when
			// it starts.
			AdHost.storeMore(RuntimeEnvironment.getApplication());
			// the promoted app as the service keeps it from the served document
			MyInteritialAdvData.saveUrlImage(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8765/img/thumb.png");
			MyInteritialAdvData.saveLinkApp(RuntimeEnvironment.getApplication(), "com.example.ninjarun");
			Test demo = Robolectric.buildActivity(Test.class).setup().get();
			ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
			// Reaches private fields: the activity's gameSDKADV, then that object's engineSDK.
			EngineSDK engine = (EngineSDK) AdHost.field(AdHost.field(demo, "gameSDKADV"), "engineSDK");
			// Loading runs on a worker thread, so the test waits for the engine's flag.
			AdHost.await(() -> engine.isDataExist);

			back(demo);
			Dialog exit = ShadowDialog.getLatestDialog();
			assertTrue(exit instanceof ExitApp && exit.isShowing());
			ImageView promoted = (ImageView) AdHost.field(engine, "imageExit");
			assertEquals(View.VISIBLE, promoted.getVisibility());
			promoted.performClick();
			assertEquals("market://details?id=com.example.ninjarun", shadowOf(demo).getNextStartedActivity().getDataString());
			// AdHost.find returns buttons in layout order, which the indexes 2 and 3 below rely
			// on.
			List<ImageButton> buttons = AdHost.find(exit.getWindow().getDecorView(), ImageButton.class); // close, quit, more, rate
			buttons.get(2).performClick();
			assertEquals(ListApp2DActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
			// Opening More also closes the dialog.
			assertFalse(exit.isShowing());

			back(demo);
			// A second back press shows the same dialog again.
			assertTrue(exit.isShowing());
			buttons.get(3).performClick();
			assertEquals("market://details?id=com.game.s.saisdj.game", shadowOf(demo).getNextStartedActivity().getDataString());
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Sends a full down-and-up pair, then runs the main looper so the work the key posts is done.
	 */
	private static void back(Test demo) {
		demo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		demo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}
}
