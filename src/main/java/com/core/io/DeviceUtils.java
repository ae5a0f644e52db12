/*
 * Static helpers that query the Android device: permission checks, the ANDROID_ID setting, network
 * connectivity, display metrics and the choice of a cache directory. The cache path chain runs
 * from getFilePathCacheDirMySDK to getCacheDirMyApp to isExistExternalStorage to hasPermission. A
 * folder on the shared storage root is used only when that storage is mounted and write permission
 * is granted; otherwise the app's own cache folders are used. No state is kept between calls.
 */
package com.core.io;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.File;

public class DeviceUtils {

	private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

	/**
	 * Returns null unless READ_PHONE_STATE is granted to this package; when it is, the result is
	 * the Settings.Secure ANDROID_ID string.
	 */
	public static String getIdDevice(Context context) throws NullPointerException {
		String result = null;
		if (checkAvaliablePermission(context, Manifest.permission.READ_PHONE_STATE)) {
			result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return result;
	}

	/**
	 * @param permName
	 * @return true if available permision, otherwise return false
	 */
	public static boolean checkAvaliablePermission(Context context, String permName) {
		// Checks the permission against this app's own package name, unlike hasPermission, which
		// checks the calling process or this one.
		int code_result = context.getPackageManager().checkPermission(
				permName, context.getPackageName());
		boolean result = (code_result == PackageManager.PERMISSION_GRANTED ? true : false);
		return result;
	}

	/**
	 * @return true if we can connect NeWork , otherwise return false
	 */
	public static boolean isAvaliableNetwork(Context context) {
		boolean result = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo yields null when no network is active, and a network that is
			// still connecting also counts as available; any exception is printed and reported as
			// false.
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				result = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * @return current DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		return metrics;
	}

	public static boolean hasPermission(Context context, String namePermission) {
		int perm = context.checkCallingOrSelfPermission(namePermission);
		return perm == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isExistExternalStorage(Context context) {
		boolean result = false;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			if (hasPermission(context, EXTERNAL_STORAGE_PERMISSION)) {
				result = true;
			}
		}
		return result;
	}

	public static File getCacheDirMyApp(Context context, String dirCacheName) {
		File cacheDir = null;
		if (context == null) {
			return cacheDir;
		}
		try {
			// Mounted, writable shared storage gives sdcard/dirCacheName, created if absent;
			// otherwise the external app cache is used, falling back to the internal cache. An
			// exception leaves whatever was already set, possibly null.
			if (isExistExternalStorage(context)) {
				// use external storage
				File sdcard = Environment.getExternalStorageDirectory();
				cacheDir = new File(sdcard, dirCacheName);
				if (!cacheDir.exists()) {
					cacheDir.mkdirs();
				}
			} else {
				cacheDir = context.getExternalCacheDir();
				if (null == cacheDir) {
					cacheDir = context.getCacheDir();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cacheDir;
	}

	public static File getFilePathCacheDirMySDK(Context context,
			String dirCacheName, String nameFile) {
		File dirCache = getCacheDirMyApp(context, dirCacheName);
		File result = null;
		if (dirCache != null) {
			result = new File(dirCache, nameFile);
		}
		return result;
	}
}
