/*
 * Tests the ad library's promotion engine service and its form-posting helper against a local HTTP
 * server. Before each test the server starts over a temporary copy of AdHost.DATA, so a test may
 * delete store entries without changing the shared data; after each test the server is stopped
 * unless the test already stopped it and cleared the field. The run helper creates ServiceEngenie,
 * gives it one start command and polls until it stops itself, so the assertions that follow see
 * what that run stored.
 */
package com.ad.myad;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ad.AdHost;
import com.ad.libad.GameSDKADV;
import com.core.io.NetworkUtils;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import promotion.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionEngineTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private Path data;
	private HttpServer server;

	/** the promotion server's stand-in on a copy of its data, so that a test can take the game off the store */
	@Before
	public void startServer() throws Exception {
		data = folder.getRoot().toPath();
		// Files.walk lists a directory before its entries, so each entry's parent already exists
		// when the entry is copied. The walk starts with the root itself, which maps to the
		// still-empty temporary root, so replacing it raises no error.
		for (Path p : (Iterable<Path>) Files.walk(AdHost.DATA)::iterator) {
			// Resolving by the relative path's string rather than the Path keeps this working if
			// the two paths come from different file systems.
			Files.copy(p, data.resolve(AdHost.DATA.relativize(p).toString()), REPLACE_EXISTING);
		}
		server = PromotionServer.start(data);
	}

	@After
	public void stopServer() {
		if (server != null) server.stop(0);
	}

	/** The host's part: runs the started service until it stops itself. */
	private static void run(Intent start) {
		ServiceEngenie service = Robolectric.buildService(ServiceEngenie.class, start).create().startCommand(0, 1).get();
		// The service's work does not end when startCommand returns, so this waits for its own
		// stop before any test reads storage.
		AdHost.await(() -> shadowOf(service).isStoppedBySelf());
	}

	private static List<String> settings(Context c) {
		return Arrays.asList(Configure.getTypeBanner(c), Configure.getTypeInteristialStart(c), Configure.getTypeInteristial(c),
				Configure.getIdAdmobBanner(c), Configure.getIdAdmobInteristial(c), Configure.getChartBoost(c));
	}

	/** The engine fetches and stores the configuration and the more-apps list, its broadcast makes the banner show a served app,
	 * the daily alarm checks the store and, once the game is gone from it, posts a promoted app's notification; boot re-arms the alarm. */
	@org.junit.Test
	public void engineFetchesStoresShowsAndNotifies() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		GameSDKADV sdk = new GameSDKADV(host, AdHost.ids());
		// The banner is shown before the engine starts, so it is already in the window when the
		// engine's broadcast asks it to show a served app.
		sdk.showBanner(0);
		sdk.startEngineSDK(0);
		AdHost.await(() -> shadowOf(host).peekNextStartedService() != null);
		run(shadowOf(host).getNextStartedService());
		AdHost.await(() -> AdHost.find(host.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> t.getText().toString().matches("Ninja Run|Dragon Fight")));

		assertEquals(Arrays.asList("0", "0", "2", "ca-app-pub-0000000000000000/1000000001", "ca-app-pub-0000000000000000/1000000002", "1"), settings(host));
		assertEquals("1", Configure.getVersionStorage(host));
		assertEquals(new String(Files.readAllBytes(data.resolve("more.json")), "UTF-8"), Utils.readDataFromFile(Utils.getFilePathCacheDirMySDK(host, "more")));

		AlarmManager alarms = (AlarmManager) host.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The intent saved in the alarm's PendingIntent is run directly, taking the same path a
		// firing alarm would.
		Intent alarmStart = shadowOf(alarm.operation).getSavedIntent();
		assertTrue(alarmStart.getBooleanExtra("isStartAlarm", false));
		NotificationManager notifications = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
		run(alarmStart);
		assertNull(shadowOf(notifications).getNotification(NotifycationCustom.ID_NOTIFY));
		// Removing this file from the server's data copy is what makes the store report the game
		// as gone on the next check.
		Files.delete(data.resolve("store/com.game.s.saisdj.game"));
		run(alarmStart);
		Notification notification = shadowOf(notifications).getNotification(NotifycationCustom.ID_NOTIFY);
		assertEquals("market://details?id=com.example.ninjarun", shadowOf(notification.contentIntent).getSavedIntent().getDataString());

		// Cancelling first means any alarm seen afterwards can only have been set again by the
		// boot handling.
		alarms.cancel(alarm.operation);
		host.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		AdHost.await(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	/** A list of names and values is posted as a form body, each name and value URL-encoded. */
	@org.junit.Test
	public void namesAndValuesArePostedAsAForm() {
		// A lambda cannot assign a local, so the handler, which runs on the server's thread,
		// writes into this one-element array.
		final String[] body = new String[1];
		server.createContext("/form", exchange -> {
			body[0] = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		NetworkUtils.postDataToServer("http://127.0.0.1:8765/form",
				Arrays.<NameValuePair>asList(new BasicNameValuePair("name", "Ninja Run"), new BasicNameValuePair("pkg", "a&b=c")));
		// Spaces become plus signs and & and = are percent-encoded, so a value cannot split into
		// extra pairs.
		assertEquals("name=Ninja+Run&pkg=a%26b%3Dc", body[0]);
	}

	/** With the server unreachable, the stored settings and apps stay as they were. */
	@org.junit.Test
	public void unreachableServerLeavesTheStoredSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		run(new Intent(context, ServiceEngenie.class));
		List<String> stored = settings(context);
		server.stop(0);
		server = null;
		run(new Intent(context, ServiceEngenie.class));
		// A failed fetch must leave what the earlier run stored, not blank it.
		assertEquals(stored, settings(context));
		assertEquals(new String(Files.readAllBytes(data.resolve("more.json")), "UTF-8"), Utils.readDataFromFile(Utils.getFilePathCacheDirMySDK(context, "more")));
	}
}
