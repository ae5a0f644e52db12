/*
 * Keeps the static registry shared by all ad adapters. initConfig stores the context, collects the
 * app's requested permissions and reads each platform's credentials from properties into
 * mCfgSetAdKey. Each subclass's initAd then checks those values and, if they are usable, registers
 * itself through addSupportAd. getSupportAd maps a placement name to the adapter that the property
 * of that name selects, or to a fallback adapter. releaseAd tears all of this down, so initConfig
 * and the initAd calls must run again before ads can be served.
 */
package com.zennoza.unions.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import com.zennoza.unions.mix.JoyAdCfgElement;
import com.zennoza.unions.mix.JoyAdRation;
import com.zennoza.unions.util.PropertyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告adapter的基类
 */
public abstract class JoyAdAdapter implements IJoyAd {
	/** admob **/
	protected static final String PLATFORM_ADMOB = "admob";
	/** playhaven **/
	protected static final String PLATFORM_PLAYHAVEN = "playhaven";
	/** chartboost **/
	protected static final String PLATFORM_CHARTBOOST = "chartboost";
	/** adcolony **/
	protected static final String PLATFORM_ADCOLONY = "adcolony";
	
	private static final String TAG = "JoyAdAdapter";
	/** 相关权限列表 **/
	protected static ArrayList<String> mPermissions = new ArrayList<String>();
	/** 配置文件内容 **/
	protected static HashMap<String, JoyAdCfgElement> mCfgSetAdKey = new HashMap<String, JoyAdCfgElement>();
	
	private static Context context;
	/**
	 * Registered adapters keyed by platform name; created by the first addSupportAd and set to
	 * null by releaseAd, and null means nothing is registered.
	 */
	private static HashMap<String, JoyAdAdapter> mSupportAd = null;
	/**
	 * Cache of the choice made per placement name in getSupportAd; a null value records that the
	 * name selected no registered platform.
	 */
	private static HashMap<String, JoyAdRation> mCfgSetAdType = null;
	
	protected static void addSupportAd(String key, JoyAdAdapter ad) {
		if (mSupportAd == null) {
			mSupportAd = new HashMap<String, JoyAdAdapter>();
		}
		mSupportAd.put(key, ad);
	}
	
	/**
	 * 返回默认广告操作类
	 * @return
	 */
	private static JoyAdAdapter getDefaultAd() {
		JoyAdAdapter adapter = null;
		if (mSupportAd != null) {
			// HashMap iteration order is unspecified, so with several adapters the fallback need
			// not be the first one registered.
			for (String platform : mSupportAd.keySet()) {
				adapter = mSupportAd.get(platform);
				break;
			}
		}
		return adapter;
	}
	
	/**
	 * 获取app使用到的权限列表
	 */
	private static void getPermissionInfos() {
		// Without a context (before initConfig or after releaseAd) the list is left unchanged.
		if (context == null) {
			return;
		}
		PackageManager pm = context.getPackageManager();
		String[] permissions = null;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			permissions = packageInfo.requestedPermissions;
		} catch (NameNotFoundException e) {
			Log.e(TAG, "Exception: the name of 'PackageManager.GET_PERMISSIONS' not found");
		}

		if (permissions != null) {
			Log.i(TAG, "Current app uses-permissions: ");
			// Entries are appended without clearing first, so a second initConfig before releaseAd
			// duplicates them; containsAll checks are unaffected.
			for (String permission : permissions) {
				mPermissions.add(permission);
				Log.i(TAG, permission);
			}
		} else {
			Log.e(TAG, "Uses-Permission is null");
		}
	}
	
	/**
	 * 根据广告平台名称获取相应的广告操作类
	 * @param adPlatform
	 * @return
	 */
	public static JoyAdAdapter getSupportAd(String adPlatform) {
		JoyAdAdapter adapter = null;
		if (mSupportAd != null) {
			if (mCfgSetAdType == null) {
				mCfgSetAdType = new HashMap<String, JoyAdRation>();
			}
			// The choice is computed once per name and cached, so adapters registered after a
			// name's first lookup are not considered for it until releaseAd clears the cache.
			if (!mCfgSetAdType.containsKey(adPlatform)) {
				JoyAdRation joyAd = new JoyAdRation();
				String subAdPlatform = PropertyUtil.getProperty(context, adPlatform, "");
				// A plain value such as "admob" is paired with 100 only if that platform is
				// registered; a value starting with "{" is read as JSON, e.g.
				// {"admob":"70","chartboost":"30"}, and each key naming a registered platform is
				// added with its integer.
				if (!subAdPlatform.startsWith("{")) {
					if (mSupportAd.containsKey(subAdPlatform)) {
						joyAd = new JoyAdRation(subAdPlatform, 100);
					}
				} else {
					try {
						JSONObject json2 = new JSONObject(subAdPlatform);
						Iterator<String> keys = json2.keys();
						while (keys.hasNext()) {
							String key = keys.next();
							if (mSupportAd.containsKey(key)) {
								joyAd.addAd(key, Integer.parseInt(json2.getString(key)));
							}
						}
					} catch (JSONException e) {
						Log.e(TAG, ("Exception: " + e.getMessage()));
					}
				}
				// If no registered platform was added, null is cached, so later calls for this
				// name go straight to getDefaultAd.
				if (joyAd.getAd() == null) {
					joyAd = null;
				}
				mCfgSetAdType.put(adPlatform, joyAd);
			}
			JoyAdRation adPara = mCfgSetAdType.get(adPlatform);
			if (adPara == null) {
				adapter = getDefaultAd();
			} else {
				adapter = mSupportAd.get(adPara.getAd());
			}
		}
		return adapter;
	}

	/**
	 * 是否有可用的广告使用
	 * @return
	 */
	public static boolean haveSupportAd() {
		return getDefaultAd() != null;
	}
	
	/**
	 * 保存上下文操作环境与获得app的相关权限
	 * @param cxt
	 */
	public static void initConfig(Context cxt) {
		// The context is stored first because both loaders below read through it.
		context = cxt;
		getPermissionInfos();
		loadCfgFromPro();
	}
	
	/**
	 * 从配置文件中读取各管理器的参数配置
	 */
	private static void loadCfgFromPro() {
		JoyAdCfgElement item_admob = new JoyAdCfgElement();
		item_admob.appId = PropertyUtil.getProperty(context, "admob_appid", "");
		mCfgSetAdKey.put(PLATFORM_ADMOB, item_admob);
		
		JoyAdCfgElement item_playhaven = new JoyAdCfgElement();
		item_playhaven.appToken = PropertyUtil.getProperty(context, "playhaven_token", "");
		item_playhaven.appSecret = PropertyUtil.getProperty(context, "playhaven_secret", "");
		item_playhaven.placement = PropertyUtil.getProperty(context, "playhaven_placement", "");
		mCfgSetAdKey.put(PLATFORM_PLAYHAVEN, item_playhaven);
		
		JoyAdCfgElement item_chartboost = new JoyAdCfgElement();
		item_chartboost.appId = PropertyUtil.getProperty(context, "chartboost_appid", "");
		item_chartboost.appSignatures = PropertyUtil.getProperty(context, "chartboost_appsignatures", "");
		mCfgSetAdKey.put(PLATFORM_CHARTBOOST, item_chartboost);
		
		JoyAdCfgElement item_adcolony = new JoyAdCfgElement();
		item_adcolony.appId = PropertyUtil.getProperty(context, "adcolony_appid", "");
		item_adcolony.zoneId = PropertyUtil.getProperty(context, "adcolony_zoneid", "");
		mCfgSetAdKey.put(PLATFORM_ADCOLONY, item_adcolony);
	}

	/**
	 * 释放所有资源
	 */
	public static void releaseAd() {
		if (mPermissions != null) {
			mPermissions.clear();
		}
		if (mSupportAd != null) {
			for (String key : mSupportAd.keySet()) {
				mSupportAd.get(key).destoryAd();
			}
			mSupportAd.clear();
			// After this, haveSupportAd returns false until adapters register again.
			mSupportAd = null;
		}
		if (mCfgSetAdKey != null) {
			for (String key : mCfgSetAdKey.keySet()) {
				mCfgSetAdKey.get(key).destoryAd();
			}
			mCfgSetAdKey.clear();
		}
		if (mCfgSetAdType != null) {
			for (String key : mCfgSetAdType.keySet()) {
				JoyAdRation jsonCSR = mCfgSetAdType.get(key);
				if (jsonCSR != null) {
					jsonCSR.destoryAd();
				}
			}
			mCfgSetAdType.clear();
			mCfgSetAdType = null;
		}
		// initConfig must be called again before getSupportAd can read placement properties.
		context = null;
		Log.i(TAG, "destroy complete");
	}
}
