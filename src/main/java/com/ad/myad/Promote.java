/*
 * Represents one app promotion. It is parsed from a server JSON response, cached in the "PROMOTE"
 * SharedPreferences file and later shown from an Activity. ServiceEngenie calls
 * getPromote(String), storePromote and writeShow(true). An Activity-bound instance then reads the
 * cache back, either after a delay in onPromoteStart, where it shows a dialog, or in
 * onPromoteDestroy, where it opens the link directly, depending on type. The shared "show" flag is
 * set when a promotion is stored and cleared once the user follows the link, which stops later
 * showings until a new promotion is stored.
 */
package com.ad.myad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.core.io.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Promote {
	/**
	 * One minute in milliseconds (1000 * 60 = 60000): the delay before onPromoteStart checks for a
	 * promotion.
	 */
	public static final long TIME_DELAY_PROMOTE_DEFAULT = 1000 * 60;
	public static final String PROMOTE = "PROMOTE";
	/**
	 * "0" shows a dialog after the start delay and "1" opens the link when the activity is
	 * destroyed. Any other type value does neither.
	 */
	public static final String TYPE_DIALOG = "0";
	public static final String TYPE_DIRECT = "1";
	public String icon;
	public String thumb;
	public String title;
	public String msg;
	public String pkg;
	public String link;
	public String positive;
	public String negative;
	public String type;
	/**
	 * Refreshed from preferences in onPromoteStart and onPromoteDestroy before each use.
	 */
	public boolean isShow = false;
	private Activity context;
	private Handler handler;

	/**
	 * Used only by getPromote(String), so parsed instances have a null context and handler and
	 * must not call the instance methods.
	 */
	private Promote() {

	}

	/**
	 * new Handler() binds to the calling thread's Looper and throws if there is none, so construct
	 * this on the main thread, where the delayed check will run.
	 */
	public Promote(Activity context) {
		this.context = context;
		handler = new Handler();
	}

	public long getTimeDelayPromote() {
		return TIME_DELAY_PROMOTE_DEFAULT;
	}

	/**
	 * The dialog cannot be cancelled by back press. Each button is added only when its label is
	 * non-empty.
	 */
	public void showDialogPromote() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setCancelable(false);
		if (!TextUtils.isEmpty(positive)) {
			builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Clearing the flag before opening the link keeps the dialog from returning on
					// later starts.
					writeShow(context, false);
					com.core.io.Utils.openLink(context, link);

				}
			});
		}
		if (!TextUtils.isEmpty(negative)) {
			// Only dismisses the dialog. The show flag stays set, so the dialog can appear again
			// on a later start.
			builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
		}
		builder.show();
	}

	/**
	 * After getTimeDelayPromote() ms on the handler's thread, reloads the cached fields. It shows
	 * the dialog only if the flag is set, the activity isn't finishing and Utils.isAppExist
	 * reports pkg as absent.
	 */
	public void onPromoteStart() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				isShow = Promote.isShow(context);
				if (isShow) {
					final SharedPreferences preferences = context.getSharedPreferences(PROMOTE, Context.MODE_PRIVATE);
					getPromote(preferences);
					if (!context.isFinishing() && !Utils.isAppExist(context, pkg)) {
						if (TYPE_DIALOG.equalsIgnoreCase(type)) {
							showDialogPromote();
						}
					}
				}

			}
		}, getTimeDelayPromote());
	}

	/**
	 * Removes any pending start check first, so a destroyed activity never gets the dialog. type
	 * is loaded only by the start check, so if destroy comes before that check ran, type is null
	 * and nothing opens.
	 */
	public void onPromoteDestroy() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		isShow = Promote.isShow(context);
		if (isShow && TYPE_DIRECT.equalsIgnoreCase(type)) {
			if (TextUtils.isEmpty(link)) {
				final SharedPreferences preferences = context.getSharedPreferences(PROMOTE, Context.MODE_PRIVATE);
				getPromote(preferences);
			}
			writeShow(context, false);
			com.core.io.Utils.openLink(context, link);
		}
	}

	/**
	 * Writes the flag that the service sets to true and the link handlers clear.
	 */
	public static void writeShow(Context context, Boolean isShow) {
		SharedPreferences preferences = context.getSharedPreferences(PROMOTE, Context.MODE_PRIVATE);
		PreferenceUtils.storeValueToSharePreference(preferences, "show", isShow);
	}

	/**
	 * Defaults to false, so nothing is shown before the service has stored a promotion.
	 */
	public static boolean isShow(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PROMOTE, Context.MODE_PRIVATE);
		return preferences.getBoolean("show", false);
	}

	/**
	 * type falls back to TYPE_DIALOG when it was never stored, and the other fields fall back to
	 * null. thumb is not reloaded here.
	 */
	private void getPromote(SharedPreferences preferences) {
		icon = preferences.getString("icon", null);
		title = preferences.getString("title", null);
		positive = preferences.getString("positive", null);
		negative = preferences.getString("negative", null);
		msg = preferences.getString("msg", null);
		link = preferences.getString("link", null);
		pkg = preferences.getString("pkg", null);
		type = preferences.getString("type", Promote.TYPE_DIALOG);
	}

	/**
	 * A JSON error, including a missing "Promote" object, is printed and never produces null. For
	 * example, unparsable text yields an object with every field null, type included.
	 */
	public static Promote getPromote(String response) {
		Promote promote = new Promote();
		try {
			JSONObject moreJso = new JSONObject(response);
			JSONObject jsonObject = moreJso.getJSONObject("Promote");
			promote.icon = parseIcon(jsonObject);
			promote.thumb = parseThumb(jsonObject);
			promote.title = parseTitle(jsonObject);
			promote.positive = parsePositive(jsonObject);
			promote.negative = parseNegative(jsonObject);
			promote.msg = parseMsg(jsonObject);
			promote.link = parseLink(jsonObject);
			promote.pkg = parsePkg(jsonObject);
			promote.type = parseType(jsonObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return promote;
	}

	/**
	 * Does nothing if either argument is null. The show flag is not touched here; the caller sets
	 * it with writeShow.
	 */
	public static void storePromote(Promote promote, Context context) {
		if (context != null && promote != null) {
			SharedPreferences preferences = context.getSharedPreferences(PROMOTE, Context.MODE_PRIVATE);
			PreferenceUtils.storeValueToSharePreference(preferences, "icon", promote.icon);
			PreferenceUtils.storeValueToSharePreference(preferences, "thumb", promote.thumb);
			PreferenceUtils.storeValueToSharePreference(preferences, "msg", promote.msg);
			PreferenceUtils.storeValueToSharePreference(preferences, "link", promote.link);
			PreferenceUtils.storeValueToSharePreference(preferences, "pkg", promote.pkg);
			PreferenceUtils.storeValueToSharePreference(preferences, "title", promote.title);
			PreferenceUtils.storeValueToSharePreference(preferences, "positive", promote.positive);
			PreferenceUtils.storeValueToSharePreference(preferences, "negative", promote.negative);
			PreferenceUtils.storeValueToSharePreference(preferences, "type", promote.type);
		}
	}

	/**
	 * Each parse method returns the value only when the key exists and otherwise returns null
	 * after printing any read error.
	 */
	public static String parseIcon(JSONObject object) {
		if (object.has("icon")) {
			try {
				return object.getString("icon");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String parseThumb(JSONObject object) {
		if (object.has("thumb")) {
			try {
				return object.getString("thumb");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String parseMsg(JSONObject object) {
		if (object.has("msg")) {
			try {
				return object.getString("msg");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public static String parseTitle(JSONObject object) {
		if (object.has("title")) {
			try {
				return object.getString("title");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String parseLink(JSONObject object) {
		if (object.has("link")) {
			try {
				return object.getString("link");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String parsePkg(JSONObject object) {
		if (object.has("pkg")) {
			try {
				return object.getString("pkg");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String parsePositive(JSONObject object) {
		if (object.has("positive")) {
			try {
				return object.getString("positive");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String parseNegative(JSONObject object) {
		if (object.has("negative")) {
			try {
				return object.getString("negative");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Unlike the other parse methods, falls back to TYPE_DIALOG when the key is missing, so a
	 * promotion without a type is shown as a dialog.
	 */
	public static String parseType(JSONObject jsonObject) {
		if (jsonObject.has("type")) {
			try {
				return jsonObject.getString("type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return Promote.TYPE_DIALOG;
	}
}
