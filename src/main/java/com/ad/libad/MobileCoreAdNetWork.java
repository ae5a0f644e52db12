/*
 * Keeps MobileCore settings, a dev hash and a show flag, in a private SharedPreferences file and
 * loads them into static fields. Those static fields are shared by every instance and by the
 * static methods. It also initialises the MobileCore SDK and opens its offer wall.
 * Interstitial-style shows are capped by a static counter.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

public class MobileCoreAdNetWork implements OnReadyListener {

	/**
	 * Upper bound for countShow; once countShow reaches 6, showInteristitilaMobileCore refuses to
	 * show and reports onCountMaxShow.
	 */
	public static final int COUNT_MAX_SHOW = 6;
	
	public static String NAME_PREFRENCE           = "MOBILE_CORE";
	public static String KEY_SHOW                 = "KEY_SHOW";
	public static String KEY_DEVHASH              = "KEY_DEVHASH";
	/**
	 * Null until a stored hash is loaded by getData or getDataStatic.
	 */
	public static String DEVHASH                  = null;
	public static boolean IS_SHOW                 = true;
	public static int countShow                   = 0;
	
	private Activity activity;
	
	public void init(Activity activity, String devhash, MobileCore.LOG_TYPE log_type, MobileCore.AD_UNITS ad_units) {
		if (activity != null) {
			try {
				// activity is stored before the SDK call, so showAd and onReady can use it even if
				// MobileCore.init throws; that exception is swallowed without logging.
				this.activity = activity;
				MobileCore.init(activity, devhash, log_type, ad_units);
			} catch (Exception e) {
				
			}
		}
	}
	
	public void updateData(Activity activity, String devhash, String isShow) {
		if (activity != null) {
			try {
				SharedPreferences mSharedPrefs = activity.getSharedPreferences(NAME_PREFRENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mSharedPrefs.edit();
				editor.putString(KEY_SHOW, isShow);
				editor.putString(KEY_DEVHASH, devhash);
				// commit writes synchronously on the calling thread.
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void getData(Activity activity) {
		if (activity != null) {
			try {
				SharedPreferences mSharedPrefs = activity.getSharedPreferences(NAME_PREFRENCE, Context.MODE_PRIVATE);
				// The current DEVHASH is the default, so a missing key keeps whatever value was
				// already loaded.
				DEVHASH = mSharedPrefs.getString(KEY_DEVHASH, DEVHASH);
				// A missing key defaults to "1", so the flag is true unless a different string
				// such as "0" has been stored.
				IS_SHOW = mSharedPrefs.getString(KEY_SHOW, "1").equals("1") ? true : false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void updateDataStatic(Activity activity, String devhash, String isShow) {
		if (activity != null) {
			try {
				SharedPreferences mSharedPrefs = activity.getSharedPreferences(NAME_PREFRENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mSharedPrefs.edit();
				editor.putString(KEY_SHOW, isShow);
				editor.putString(KEY_DEVHASH, devhash);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void getDataStatic(Activity activity) {
		if (activity != null) {
			try {
				SharedPreferences mSharedPrefs = activity.getSharedPreferences(NAME_PREFRENCE, Context.MODE_PRIVATE);
				DEVHASH = mSharedPrefs.getString(KEY_DEVHASH, DEVHASH);
				IS_SHOW = mSharedPrefs.getString(KEY_SHOW, "1").equals("1") ? true : false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void showAd() {
		if (activity != null) {
			try {
				// Registers this instance before showing, so onReady can show its toast using the
				// stored activity.
				MobileCore.setOfferwallReadyListener(this);
				MobileCore.showOfferWall(activity, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void showAd(final CallbackResponse callbackResponse) {
	}
	
	public static void initStatic(Activity activity, String devhash, MobileCore.LOG_TYPE log_type, MobileCore.AD_UNITS ad_units) {
		if (activity != null) {
			try {
				// Refreshes DEVHASH and IS_SHOW from preferences, although this overload passes
				// the devhash argument to the SDK, not the stored value.
				getDataStatic(activity);
				MobileCore.init(activity, devhash, log_type, ad_units);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void initStatic(Activity activity) {
		if (activity != null) {
			try {
				getDataStatic(activity);
				// Uses the stored hash, which stays null if none was ever saved, with production
				// logging and the offer wall unit.
				MobileCore.init(activity, DEVHASH, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.OFFERWALL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public static void showWall(Activity activity, CallbackResponse callbackResponse) {
		if (activity != null) {
			try {
				MobileCore.showOfferWall(activity, callbackResponse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void showWall(Activity activity) {
		if (activity != null) {
			try {
				MobileCore.showOfferWall(activity, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onReady(MobileCore.AD_UNITS ad) {
		Toast.makeText(activity, "onReady", Toast.LENGTH_LONG).show();
	}
	
	public static interface AdListenerIntertistitialMobileCore {
		public void onSuccess();
		public void onError();
		public void onCountMaxShow();
	}
	
	public static void showInteristitilaMobileCore(Activity activity, AdListenerIntertistitialMobileCore adListenerIntertistitialMobileCore) {
		// The cap is checked first; with countShow at 6, the listener gets onCountMaxShow even if
		// the wall is ready.
		if (countShow >= COUNT_MAX_SHOW) {
			if (adListenerIntertistitialMobileCore != null) {
				adListenerIntertistitialMobileCore.onCountMaxShow();
			}
		} else {
			try {
				if (!MobileCore.isOfferwallReady()) {
					if (adListenerIntertistitialMobileCore != null) {
						adListenerIntertistitialMobileCore.onError();
					}
				} else {
					// The count goes up before showOfferWall, so a show that throws still counts
					// and is then reported as onError. After six successful shows, the seventh
					// call hits the cap.
					countShow++;
					MobileCore.showOfferWall(activity, null);
					if (adListenerIntertistitialMobileCore != null) {
						adListenerIntertistitialMobileCore.onSuccess();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (adListenerIntertistitialMobileCore != null) {
					adListenerIntertistitialMobileCore.onError();
				}
			}
		}
	}
	
	public static void resetCountShow() {
		// Resets only a counter that has reached the cap; a count of 3, for example, stays at 3.
		if (countShow >= COUNT_MAX_SHOW) {
			countShow = 0;
		}
	}
}
