/*
 * Static helpers for an ad and cross-promotion module: read and write UTF-8 text files in a cache
 * folder, parse the "more" app list, check whether packages are installed or listed in the store,
 * load asset images and convert dp to pixels. getDataFromServerAndStoreLocal downloads the list
 * from the url_more property and saves it through writeDataToFile. readDataFromFile can later read
 * it back, and parseJsonMore turns it into InfApp entries. All addresses come from PropertyUtil.
 * It caches the first properties it loads successfully, so the first call that succeeds decides
 * whether they came through a Context or the class loader.
 */
package com.ad.myad;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.text.TextUtils;

import com.core.io.DeviceUtils;
import com.core.io.NetworkUtils;
import com.core.io.StreamUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zennoza.unions.util.PropertyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

	public static String PKG_CURRRENT;
	/** cache directory on the sdcard, see DeviceUtils.getCacheDirMyApp */
	private static final String DIR_CACHE = ".mysdk";

	/** allows the network calls that run on the main thread */
	public static void fixNetwork() {
		// The policy applies only to the thread that calls this, so call it on the same thread
		// that later makes the blocking calls below.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}

	public static void initImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The guard keeps repeated calls from initialising the shared loader again. The
		// application context keeps the singleton from holding an Activity.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public static File getFilePathCacheDirMySDK(Context context, String name) {
		return DeviceUtils.getFilePathCacheDirMySDK(context, DIR_CACHE, name);
	}

	/**
	 * Returns null when the file is missing or can't be read. The whole content is decoded as
	 * UTF-8, the same charset writeDataToFile uses.
	 */
	public static String readDataFromFile(File file) {
		String data = null;
		try (InputStream is = new FileInputStream(file)) {
			data = StreamUtils.convertStreamToSting(is, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Replaces the whole file. I/O errors are only printed, so the caller can't tell a failed
	 * write. A null data throws NullPointerException, which this catch does not handle.
	 */
	public static void writeDataToFile(File file, String data) {
		try (OutputStream os = new FileOutputStream(file)) {
			os.write(data.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * {"more": [{"name", "icon", "promote", "link"}, ...]}, link is the package name; the host app is left out.
	 * @return null when the document cannot be read
	 */
	public static ArrayList<InfApp> parseJsonMore(Context context, String json) {
		// Any failure returns null instead of a partial list: bad JSON, a null json, or a missing
		// "more" array. Missing fields become null. For example, with host package com.a and links
		// com.a and com.b, the list holds only com.b. An entry with no link is always kept,
		// because equals(null) is false.
		ArrayList<InfApp> listInfApps = new ArrayList<InfApp>();
		try {
			JSONArray apps = new JSONObject(json).getJSONArray("more");
			for (int i = 0; i < apps.length(); i++) {
				JSONObject object = apps.getJSONObject(i);
				InfApp infApp = new InfApp();
				infApp.name = object.optString("name", null);
				infApp.icon = object.optString("icon", null);
				infApp.promote = object.optString("promote", null);
				infApp.link = object.optString("link", null);
				if (!context.getPackageName().equals(infApp.link)) {
					listInfApps.add(infApp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return listInfApps;
	}

	public static boolean isAppExist(Context context, String pkg) {
		try {
			// getPackageInfo throws when the package is not installed, and every exception is read
			// as "not installed".
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static int dpToPx(Context context, int dp) {
		// Example: 48 dp at density 1.5 gives 72 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static Drawable getDrawableFromAsset(Context context, String path) {
		// A missing asset returns null. The stream closes only after decodeStream has read it, so
		// the returned drawable does not depend on it.
		try (InputStream is = context.getAssets().open(path)) {
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(is));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void openMakert(Context context, String pkg) {
		com.core.io.Utils.openMakert(context, pkg);
	}

	/** addresses are in assets/joyad.properties */
	public static String getUrlConfig() {
		// With a null context, a first load reads the file through the class loader.
		return PropertyUtil.getProperty(null, "url_config", null);
	}

	/** true unless the store page of pkg answers 404 */
	public static boolean checkAvailableOnGooglePlay(String pkg) {
		try {
			// If url_store is missing, the string becomes "null" plus pkg. new URL then throws,
			// and the catch returns true. Any network failure also counts as available.
			String url = PropertyUtil.getProperty(null, "url_store", null) + pkg;
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				return connection.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND;
			} finally {
				// The finally block releases the connection even when getResponseCode throws.
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}

	/** downloads the "more" document and keeps it in the "more" cache file */
	public static String getDataFromServerAndStoreLocal(Context context) {
		String data = NetworkUtils.getDataFromServer(PropertyUtil.getProperty(context, "url_more", null));
		// An empty or null reply leaves the earlier cached copy untouched, but it is still
		// returned to the caller.
		if (!TextUtils.isEmpty(data)) {
			writeDataToFile(getFilePathCacheDirMySDK(context, "more"), data);
		}
		return data;
	}
}
