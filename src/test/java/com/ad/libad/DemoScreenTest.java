package com.ad.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ad.myad.EngineSDK;
import com.ad.myad.ServiceEngenie;

import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DemoScreenTest {

	/** The ad library's demo screen starts, and two seconds later its engine starts the promotion service. */
	@org.junit.Test
	public void demoScreenStartsTheEngine() {
		Test demo = Robolectric.buildActivity(Test.class).setup().get();
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertEquals("exitadv/", EngineSDK.directCurrent);
		Intent started = shadowOf(demo).getNextStartedService();
		assertNotNull(started);
		assertEquals(ServiceEngenie.class.getName(), started.getComponent().getClassName());
	}
}
