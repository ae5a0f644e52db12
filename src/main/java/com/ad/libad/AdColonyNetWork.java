/*
 * Wraps the AdColony SDK to play a video ad in one zone. init configures the SDK after a delay on
 * the handler and registers this object for availability changes. Those callbacks set isReady, and
 * show only plays a video while isReady is true. After a play attempt, isShow records whether the
 * ad was actually shown. The host activity must forward onPause, onResume and onDestroy; onDestroy
 * drops any pending init and unregisters the listener.
 */
package com.ad.libad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class AdColonyNetWork implements AdColonyAdListener, AdColonyAdAvailabilityListener {
    private Activity activity;
    private String appID;
    private String zoneID;
    /**
     * Set by onAdColonyAdAttemptFinished from the ad's shown flag, and reset to false each time
     * init runs.
     */
    public boolean isShow = false;
    Handler handler;
    /**
     * Written by the availability callback and reset by init; show checks it.
     */
    private boolean isReady = false;

    public AdColonyNetWork(Activity activity, String appid, String zone_id) {
        this.activity = activity;
        appID = appid;
        zoneID = zone_id;
        // Created on the constructing thread, so the delayed init and show tasks run on that
        // thread's looper.
        handler = new Handler();
    }

    public void init(final long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isReady = false;
                    isShow = false;
                    AdColony.configure(
                            activity, "version:1.0,store:google",
                            appID, zoneID
                    );
                    // Removing before adding keeps repeated init calls from registering this
                    // listener twice.
                    AdColony.removeAdAvailabilityListener(AdColonyNetWork.this);
                    AdColony.addAdAvailabilityListener(AdColonyNetWork.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);

    }

    public void show() {
        // Calls made before the zone reports availability are dropped, not queued.
        if (isReady) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("AdColony", "show..........");
                    AdColonyVideoAd ad = new AdColonyVideoAd(zoneID).withListener(AdColonyNetWork.this);
                    ad.show();
                }
            });

        }
    }

    public void onDestroy() {
        try {
            if (handler != null) {
                // A null token clears every pending runnable, including a delayed init that has
                // not run yet.
                handler.removeCallbacksAndMessages(null);
            }
            AdColony.removeAdAvailabilityListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        AdColony.pause();
    }

    public void onResume() {
        AdColony.resume(activity);
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        Log.d("AdColony", "onAdColonyAdStarted");
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        Log.d("AdColony", "onAdColonyAdAttemptFinished");
        if (adColonyAd != null) {
            isShow = adColonyAd.shown();
        }
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
        Log.d("AdColony", "onAdColonyAdAvailabilityChange....");
        if (available) {
            isReady = true;
            Log.d("AdColony", "isReady..........");
        } else {
            isReady = false;
        }
    }
}
