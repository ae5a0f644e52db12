/*
 * Serves interstitials through the Google Mobile Ads SDK as one shared instance. initAd reads the
 * admob ad unit id from the shared config, registers the adapter when the id is non-empty and the
 * SDK class loads, and then builds the request and the interstitial. Each showAd starts a new load
 * on the main thread, and the listener shows the ad once it has loaded.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zennoza.unions.util.PropertyUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * admob的广告操作类
 */
public class JoyAdAdmob extends JoyAdAdapter {
	private static final String TAG = "JoyAdAdmob";
	private static JoyAdAdmob mInstance = null;
	private String mAppId;
	private Context mAppContext;
	private Activity activity;
	private InterstitialAd mInterstitialAd;
	private AdRequest mAdRequest;
	private AdListener mAdListener;

	private JoyAdAdmob(Activity activity) {
		this.activity = activity;
		mAppContext = this.activity.getApplicationContext();
	}

	/**
	 * Only the first call's activity is kept; later calls return the same object until destoryAd
	 * clears mInstance.
	 */
	public static JoyAdAdmob getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new JoyAdAdmob(activity);
		}
		return mInstance;
	}

	@Override
	public void destoryAd() {
		activity = null;
		mInstance = null;
		Log.i(TAG, "destroy complete");
	}

	@Override
	public void initAd() {
		Log.i(TAG, "start init ad");
		if (mCfgSetAdKey.containsKey("admob")) {
			mAppId = mCfgSetAdKey.get("admob").appId;
		}
		if (mAppId != null && !mAppId.equals("")) {
			try {
				// Registration needs the SDK class on the classpath; otherwise initAd returns
				// before building anything.
				Class.forName("com.google.android.gms.ads.InterstitialAd");
				addSupportAd("admob", this); //push admob in mSupportAd
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "JoyAdAdmob sdk not found!");
				return;
			}
			mAdListener = new AdListener() {
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.e(TAG, "Ad Failed To Load");
				}
				
				@Override
				public void onAdLoaded() {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
						Log.w(TAG, ("Show Interstitial Ad:" + this));
					}
				}
			};
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			// An optional test device id from properties is added to the request when non-empty.
			String testDeviceId = PropertyUtil.getProperty(mAppContext, "admob_test_device", "");
			if (!"".equals(testDeviceId)) {
				adRequestBuilder = adRequestBuilder.addTestDevice(testDeviceId);
			}
			mAdRequest = adRequestBuilder.build();
			if (activity != null) {
				mInterstitialAd = new InterstitialAd(activity);
				// The configured admob_appid value is used as the ad unit id.
				mInterstitialAd.setAdUnitId(mAppId);
				mInterstitialAd.setAdListener(mAdListener);
			}
			Log.i(TAG, "Init success");
		} else {
			Log.e(TAG, "appId is not exist");
		}
	}

	@Override
	public void resumeAd() {

	}

	@Override
	public void showAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() { 
			@Override
			public void run() {
				mInterstitialAd.loadAd(mAdRequest);
				
			}
		});
	}
}
