package com.ad;

import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ad.libad.GameSDKADV;
import com.ad.myad.Utils;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the ad tests share: a host's ad ids, the promotion server's data, waiting for worker threads, finding views. */
public class AdHost {
	public static final Path DATA = Paths.get("stubs/promotion/data");

	/** The ids a host gives GameSDKADV, as pairs of an AbsGameSDKADV method name and its value; the rest are null (as the game gives them). */
	public static GameSDKADV.AbsGameSDKADV ids(String... pairs) {
		final Map<String, String> values = new HashMap<String, String>();
		// Pairs must come as name, value; an odd count fails on the last name.
		for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
		// Methods returning int give 0. Others give the value named after the method, or null when
		// not given.
		return (GameSDKADV.AbsGameSDKADV) Proxy.newProxyInstance(AdHost.class.getClassLoader(),
				new Class<?>[] { GameSDKADV.AbsGameSDKADV.class },
				(proxy, method, args) -> method.getReturnType() == int.class ? 0 : values.get(method.getName()));
	}

	/** The "more" cache file as the engine keeps it, holding the served more-apps document. */
	public static void storeMore(Context context) throws IOException {
		Utils.writeDataToFile(Utils.getFilePathCacheDirMySDK(context, "more"), new String(Files.readAllBytes(DATA.resolve("more.json")), "UTF-8"));
	}

	/** Runs the main looper, its clock going with the real one, until the condition holds: worker threads and loopback calls take their own time. */
	public static void await(BooleanSupplier condition) {
		// The wait is capped at 10 s.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			// Each round advances the main looper 20 ms and sleeps 20 ms, so its clock keeps pace
			// with real time.
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A private field of the library's object, for waiting on its state. */
	public static Object field(Object owner, String name) throws ReflectiveOperationException {
		Class<?> type = owner.getClass();
		while (type.isAnonymousClass()) type = type.getSuperclass();
		java.lang.reflect.Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The views of a type under root, in layout order. */
	public static <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The walk is depth first with the root before its children, which gives the layout order.
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}
}
