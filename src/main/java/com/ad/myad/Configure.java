/*
 * Keeps the ad settings in the private SharedPreferences file "Configure": the banner and
 * interstitial type, ad unit IDs and a chartboost value. The last fetched configuration JSON is
 * cached in a "version" file. ischeckUpdateConfigure fetches the JSON from Utils.getUrlConfig and
 * compares its configure.version with the cached one. Only when they differ does it save the raw
 * response and copy each field present into preferences. resetDefaultVersion deletes the cached
 * file, so the next successful fetch is applied again.
 */
package com.ad.myad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.core.io.DeviceUtils;
import com.core.io.NetworkUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Configure {
	public static final String URL_EN = "configure_en.json";
	/**
	 * Type codes are kept and compared as strings, matching the values copied from the
	 * configuration JSON under "banner", "interis_start" and "interis".
	 */
	public static final String TYPE_BANNER_MYADV = "0";
	public static final String TYPE_BANNER_STARTAPP = "1";
	public static final String TYPE_BANNER_ADMOB = "2";
	public static final String TYPE_BANNER_AUTO = "3";
	public static final String TYPE_BANNER_DISABLE = "4";

	public static final String TYPE_INTERTISTITAL_MYADV = "0";
	public static final String TYPE_INTERTISTITAL_STARTAPP = "1";
	public static final String TYPE_INTERTISTITAL_ADMOB = "2";
	public static final String TYPE_INTERTISTITAL_AUTO = "3";
	public static final String TYPE_INTERTISTITAL_DISABLE = "4";
	public static final String VERSION_DEFAULT="0";

	/**
	 * Reads the whole saved response back and pulls configure.version from it. Returns an empty
	 * string when the file is missing or cannot be parsed, and null when it parses but has no
	 * version key.
	 */
	public static String getVersionStorage(Context context) {
		String version = "";
		try {
			File file = Utils.getFilePathCacheDirMySDK(context, "version");
			if (file != null && file.exists()) {
				String data = Utils.readDataFromFile(file);
				JSONObject json = new JSONObject(data);
				JSONObject jsonConfigure = json.getJSONObject("configure");
				version = null;
				if (jsonConfigure.has("version")) {
					version = jsonConfigure.getString("version");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * Stores the full JSON text, not just the version. Null or empty input is skipped, so an
	 * existing file is kept.
	 */
	public static void saveVersionToStorage(Context context,
			String versionFormatJSON) {
		try {
			if (!TextUtils.isEmpty(versionFormatJSON)) {
				File file = Utils.getFilePathCacheDirMySDK(context, "version");
				Utils.writeDataToFile(file, versionFormatJSON);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Without a context the result is TYPE_BANNER_AUTO ("3"); with a context and nothing saved it
	 * is TYPE_BANNER_ADMOB ("2").
	 */
	public static String getTypeBanner(Context context) {
		String typebanner = TYPE_BANNER_AUTO;
		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				typebanner = pref.getString("banner", TYPE_BANNER_ADMOB);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return typebanner;
	}

	/**
	 * A null value is ignored rather than stored, so a saved value can be overwritten here but
	 * never cleared. commit writes synchronously.
	 */
	public static void saveTypeBanner(Context context, String typebaner) {

		try {
			if (context != null && typebaner != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("banner", typebaner);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Read from the "interis_start" key. Falls back to TYPE_INTERTISTITAL_AUTO both when nothing
	 * is saved and when the context is null.
	 */
	public static String getTypeInteristialStart(Context context) {
		String typeinteristitial = TYPE_INTERTISTITAL_AUTO;
		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				typeinteristitial = pref.getString("interis_start",
						TYPE_INTERTISTITAL_AUTO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return typeinteristitial;
	}

	public static void saveTypeInteristialStart(Context context,
			String typeinteristitial) {

		try {
			if (context != null && typeinteristitial != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("interis_start", typeinteristitial);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same as the start variant but under the "interis" key.
	 */
	public static String getTypeInteristial(Context context) {
		String typeinteristitial = TYPE_INTERTISTITAL_AUTO;
		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				typeinteristitial = pref.getString("interis",
						TYPE_INTERTISTITAL_AUTO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return typeinteristitial;
	}

	public static void saveTypeInteristial(Context context,
			String typeinteristitial) {

		try {
			if (context != null && typeinteristitial != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("interis", typeinteristitial);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void saveIdAdmobInteristial(Context context,
			String idAdmobPopup) {

		try {
			if (context != null && idAdmobPopup != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("idAdmobPopup", idAdmobPopup);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when nothing has been saved or the context is null.
	 */
	public static String getIdAdmobInteristial(Context context) {
		String idAdmobPopup = null;
		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				idAdmobPopup = pref.getString("idAdmobPopup", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return idAdmobPopup;
	}

	public static void saveIdAdmobBanner(Context context,
			String idAdmobBanner) {

		try {
			if (context != null && idAdmobBanner != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("idAdmobBanner", idAdmobBanner);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String getIdAdmobBanner(Context context) {
		String idAdmobBanner = null;
		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				idAdmobBanner = pref.getString("idAdmobBanner", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return idAdmobBanner;
	}

	public static void saveChartBoost(Context context, String chartboost) {

		try {
			if (context != null && chartboost != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("chartboost", chartboost);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String getChartBoost(Context context) {
		String chartboost = null;
		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				chartboost = pref.getString("chartboost", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return chartboost;
	}

	/**
	 * Returns null without a context, without a network connection, or when every attempt comes
	 * back empty. An exception in one attempt skips the remaining ones.
	 */
	public static String getDataFromSever(Context context) {
		String respone = null;
		if (context == null)
			return respone;
		try {
			boolean isConnected = DeviceUtils.isAvaliableNetwork(context);
			if (!isConnected)
				return respone;
			String url = Utils.getUrlConfig();
			// Up to four requests in total; each extra one runs only while the response is still
			// null or empty.
			respone = NetworkUtils.getDataFromServer(url);
			// retry a few times on an empty response
			if (TextUtils.isEmpty(respone)) {
				respone = NetworkUtils.getDataFromServer(url);
			}
			if (TextUtils.isEmpty(respone)) {
				respone = NetworkUtils.getDataFromServer(url);
			}
			if (TextUtils.isEmpty(respone)) {
				respone = NetworkUtils.getDataFromServer(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return respone;
	}

	/**
	 * Returns true when settings changed or could not be checked (no response or no version), and
	 * false only when the remote version equals the stored one. For example, stored "5" and remote
	 * "5" return false with nothing written. Remote "6" saves the response and the fields, then
	 * returns true.
	 */
	public static boolean ischeckUpdateConfigure(Context context) {
		boolean result = true;
		String respone = getDataFromSever(context);
		if (TextUtils.isEmpty(respone))
			return result;
		Log.d("Configure", "respone:" + respone);
		try {
			JSONObject json = new JSONObject(respone);
			JSONObject jsonConfigure = json.getJSONObject("configure");
			String version = null;
			if (jsonConfigure.has("version")) {
				version = jsonConfigure.getString("version");
			}
			if (TextUtils.isEmpty(version))
				return result;
			String versionLocal = getVersionStorage(context);
			if(versionLocal.equals(version)){
				result=false;
				return result;
			}
			result = true;

			// The response is saved before the fields are applied. A JSON error further down still
			// leaves the new version recorded, so the next check reports no change.
			saveVersionToStorage(context, respone);
			if (jsonConfigure.has("banner")) {
				String banner = jsonConfigure.getString("banner");
				saveTypeBanner(context, banner);
			}

			if (jsonConfigure.has("interis_start")) {
				String interistialStart = jsonConfigure
						.getString("interis_start");
				saveTypeInteristialStart(context, interistialStart);
			}

			if (jsonConfigure.has("interis")) {
				String interis = jsonConfigure.getString("interis");
				saveTypeInteristial(context, interis);
			}
			// The value under this app's package name holds ad unit IDs separated by ";": the
			// first is the banner ID, the second the interstitial ID. "a;b" saves both, "a" saves
			// only the banner and ";b" only the interstitial. Later entries are ignored.
			String pkg = context.getPackageName();
			if (jsonConfigure.has(pkg)) {
				String str_admob = jsonConfigure.getString(pkg);
				if (!TextUtils.isEmpty(str_admob)) {
					try {
						int i = 0;
						String[] ads = str_admob.split(";");
						for (String str_ad : ads) {
							if (i == 0 && !TextUtils.isEmpty(str_ad)) {
								saveIdAdmobBanner(context, str_ad);
							}

							if (i == 1 && !TextUtils.isEmpty(str_ad)) {
								saveIdAdmobInteristial(context, str_ad);
							}
							i++;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			if (jsonConfigure.has("chartboost")) {
				String str_chartboost = jsonConfigure.getString("chartboost");
				saveChartBoost(context, str_chartboost);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return result;
	}
	
	/**
	 * With the file gone, getVersionStorage returns an empty string, so the next fetch carrying a
	 * non-empty version is applied in full.
	 */
	public static void resetDefaultVersion(Context context) {
		try{
			File file = Utils.getFilePathCacheDirMySDK(context, "version");
			file.delete();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveCheckAvaiableGooglePlay(Context context,
			boolean isExist) {

		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("isAvaiableGooglePlay", isExist);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Defaults to true when nothing is saved, and also when the context is null, since that
	 * exception is caught.
	 */
	public static boolean isAvaiableGooglePlay(Context context) {
		boolean isExist = true;
		try {

			SharedPreferences pref = context.getSharedPreferences("Configure",
					Context.MODE_PRIVATE);
			isExist = pref.getBoolean("isAvaiableGooglePlay", true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isExist;
	}
	
	public static void saveInstallFromMarket(Context context,
			boolean isExist) {

		try {
			if (context != null) {
				SharedPreferences pref = context.getSharedPreferences(
						"Configure", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("isInstallFromMarket", isExist);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same default of true as isAvaiableGooglePlay, under the "isInstallFromMarket" key.
	 */
	public static boolean isInstallFromMarket(Context context) {
		boolean isExist = true;
		try {

			SharedPreferences pref = context.getSharedPreferences("Configure",
					Context.MODE_PRIVATE);
			isExist = pref.getBoolean("isInstallFromMarket", true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isExist;
	}

}
