/*
 * Serves interstitials through the Chartboost SDK as one shared instance. initAd registers the
 * adapter only when the collected permissions include INTERNET, both the app id and the app
 * signature are configured, and the SDK class loads. The SDK is not started at that point. Each
 * showAd, on the UI thread, fetches the shared Chartboost object if needed, runs its onCreate and
 * onStart with the stored activity and the delegate, then caches and shows an interstitial. The
 * delegate returns true to every request and display question and otherwise mostly logs events.
 */
package com.zennoza.unions.ads;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.zennoza.unions.mix.JoyAdCfgElement;

import java.util.ArrayList;
import java.util.List;

/**
 * chartboost的广告操作类
 */
public class JoyAdChartboost extends JoyAdAdapter {
    private static final String TAG = "JoyAdChartboost";
    private static JoyAdChartboost mInstance = null;
    private String appId;
    private String appSignatures;
    private Chartboost chartboost;
    private Activity activity;
    
    /**
     * Listener handed to onCreate in showAd; its dismissal handler uses the chartboost field,
     * which showAd sets before onCreate.
     */
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate(){
    	@Override
    	public boolean shouldDisplayInterstitial(String location) {
    		Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
    		return true;
    	}
    	
    	@Override
    	public boolean shouldRequestInterstitial(String location) {
    		Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
    		return true;
    	}
    	
    	@Override
    	public void didDismissInterstitial(String location) {
    		// After a dismissal, the same location is cached again for the next show.
    		chartboost.cacheInterstitial(location);
    		Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
    	}
    	
    	@Override
    	public void didCloseInterstitial(String location) {
    		Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
    	}
    	
    	@Override
    	public void didClickInterstitial(String location) {
    		Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
    	}
    	
    	@Override
    	public void didCacheInterstitial(String location) {
    		Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
    	}
    	
    	public void didShowInterstitial(String location) {
    		Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
    	}

    	@Override
    	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}
    	
        public boolean shouldRequestInterstitialsInFirstSession() {
            return true;
        }
        
        public boolean shouldDisplayLoadingViewForMoreApps() {
            return true;
        }
        
    	public boolean shouldDisplayMoreApps(){
    		Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
    		return true;
    	}

        public boolean shouldRequestMoreApps() {
            return true;
        }
        
    	public void didCloseMoreApps(){
    		Log.i(TAG, "MORE APPS CLOSED");
    	}
    	
    	public void didDismissMoreApps(){
    		Log.i(TAG, "MORE APPS DISMISSED");
    	}
    	
    	public void didClickMoreApps(){
    		Log.i(TAG, "MORE APPS CLICKED");
    	}
    	
    	public void didCacheMoreApps(){
    		Log.i(TAG, "MORE APPS CACHED");
    	}
    	
    	public void didShowMoreApps(){
    		Log.i(TAG, "MORE APPS SHOWED");
    	}
    	
    	public void didFailToLoadMoreApps(CBError.CBImpressionError error){}
    	
    	@Override
    	public void didFailToRecordClick(String uri, CBError.CBClickError error){}

        public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation) {
            return false;
        }
    };

    private JoyAdChartboost(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call's activity is kept; later calls return the same object until destoryAd
     * clears mInstance.
     */
    public static JoyAdChartboost getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new JoyAdChartboost(activity);
        }
        return mInstance;
    }

    @Override
    public void destoryAd() {
        // Clearing the reference makes the next showAd fetch the shared instance again.
        chartboost = null;
        activity = null;
        mInstance = null;
        Log.i(TAG, "destroy complete");
    }

    @Override
    public void initAd() {
        Log.i(TAG, "start init ad");
        List<String> pm = new ArrayList<String>();
        pm.add(Manifest.permission.INTERNET);
        // mPermissions is filled by initConfig, so before any initConfig this check fails and
        // nothing registers.
        boolean haveSetPermission = mPermissions.containsAll(pm);
        pm.clear();
        if (!haveSetPermission) {
            Log.e(TAG, "JoyAdChartboost not support!");
            return;
        }
        if (mCfgSetAdKey.containsKey("chartboost")) {
            JoyAdCfgElement adCfg = mCfgSetAdKey.get("chartboost");
            appId = adCfg.appId;
            appSignatures = adCfg.appSignatures;
        }
        // Both values must be non-empty; a missing config entry leaves them null and leads to the
        // else branch.
        if (appId != null && !appId.equals("") && appSignatures != null && !appSignatures.equals("")) {
            try {
                Class.forName("com.chartboost.sdk.Chartboost");
                addSupportAd("chartboost", this); // push chartboost in mSupportAd
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "JoyAdChartboost sdk not found!");
            }
        } else {
            Log.e(TAG, "JoyAdChartboost appId is not exist");
        }
    }

    @Override
    public void resumeAd() {
    }

    @Override
    public void showAd() {
        // The SDK calls run on the UI thread of the activity given to getInstance.
        activity.runOnUiThread(new Runnable() { 
        	
            @Override
            public void run() {
                if (chartboost == null) {
                	chartboost = Chartboost.sharedChartboost();
                }
                // onCreate and onStart are repeated on every show, binding the stored credentials
                // and delegate to the activity before the interstitial is cached and shown.
                chartboost.onCreate(activity, appId,
                        appSignatures, chartBoostDelegate);
                chartboost.onStart(activity);
                chartboost.cacheInterstitial();
                chartboost.showInterstitial();
            }
        });
    }
}
