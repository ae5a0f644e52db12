/*
 * Places an AdMob banner over the current activity at one of the JoyBannerAdPosition anchors.
 * initBannerAd must run first: it reads the ad unit id from app properties and checks that the
 * SDK's AdView class can be loaded, which sets mInited. showBannerAd then builds a fresh AdView on
 * the UI thread. It puts the AdView inside a full-screen transparent container with view id 4096,
 * reusing that container when it is already present. closeBannerAd only hides the container, while
 * releaseBannerAd also empties it and destroys the AdView; each works through a weakly held
 * activity and skips its work once that activity is gone.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zennoza.unions.JoyBannerAdPosition;
import com.zennoza.unions.util.PropertyUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

public class JoyBannerAdAdmob extends JoyBannerAdAdapter{
    private FrameLayout frameLayout;
    private AdRequest mAdRequest;
    private AdView mAdView;
    private FrameLayout.LayoutParams bannerLayoutParams;
    private WeakReference<Activity> mActivityReference;
    private String TAG = "JoyBannerAdAdmob";
    private JoyBannerAdPosition mPosition;
    private Context mAppContext;
    private String mAppId;
    /**
     * Becomes true only when the ad unit id is non-empty and the AdView class loads; showBannerAd
     * returns at once while it is false.
     */
    private boolean mInited;

    /**
     * Maps mPosition to a Gravity mask for the banner's layout params; any constant without a case
     * here keeps the top-left default.
     */
    private int getGravity(){
        int gravity = Gravity.TOP|Gravity.LEFT;
        switch (mPosition) {
            case POS_LEFT_TOP:
                gravity = Gravity.TOP|Gravity.LEFT; break;
            case POS_MID_TOP:
                gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL; break;
            case POS_RIGHT_TOP:
                gravity = Gravity.TOP|Gravity.RIGHT; break;
            case POS_LEFT_MID:
                gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT; break;
            case POS_MID_MID:
                gravity = Gravity.CENTER; break;
            case POS_MID_RIGHT:
                gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT; break;
            case POS_LEFT_BOTTOM:
                gravity = Gravity.BOTTOM|Gravity.LEFT; break;
            case POS_MID_BOTTOM:
                gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL; break;
            case POS_RIGHT_BOTTOM:
                gravity = Gravity.BOTTOM|Gravity.RIGHT; break;
        }
        return gravity;
    }

    @Override
    public void closeBannerAd() {
        // The hide is posted to the UI thread because the container belongs to the activity's view
        // hierarchy.
        final Activity activity = mActivityReference.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public boolean getShowState() {
        return true;
    }

    @Override
    public void initBannerAd(Activity activity, JoyBannerAdPosition pos, String type) {
        Log.e(TAG, "initBannerAd111");
        mPosition = pos;
        mInited = false;
        // Held weakly so the adapter does not keep a finished activity alive; the later calls
        // check get() and do nothing if it returns null.
        mActivityReference = new WeakReference<Activity>(activity);
        mAppContext = activity.getApplicationContext();
        // The admob_id value is later passed to setAdUnitId; an empty result returns here with
        // mInited still false.
        mAppId = PropertyUtil.getProperty(mAppContext, "admob_id", "");
        if ("".equals(mAppId)) {
            Log.e(TAG, "AppId is not exist");
            return;
        }

        try {
            // Probing for the AdView class lets a build without the SDK log the error and stay
            // uninitialized, instead of failing later inside showBannerAd.
            Class.forName("com.google.android.gms.ads.AdView");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Exception:" + e.getMessage());
            return;
        }

        mInited = true;
        Log.i(TAG, "Init success");
    }

    @Override
    public void releaseBannerAd() {
        if (mActivityReference != null) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    // Any exception here is caught and dropped, such as the one raised when
                    // frameLayout is still null because showBannerAd never ran.
                    try {
                        frameLayout.setVisibility(View.GONE);
                        // This removes every child of the container, not only this adapter's
                        // AdView.
                        frameLayout.removeAllViews();
                        if (mAdView != null) {
                            mAdView.destroy();
                        }
                        Log.i(TAG, "Close banner complete");
                    } catch (Exception e) {
                    }
                    }
                });
            }
        }
    }

    @Override
    public void showBannerAd() {
        Log.i(TAG, "showBannerAd()");
        if (!mInited) {
            return;
        }
        final Activity activity = mActivityReference.get();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reusing the view with id 4096 when it already exists stops repeated calls
                    // from stacking overlays; the InMobi adapter looks up the same id.
                    frameLayout = (FrameLayout) activity.findViewById(4096);
                    if (frameLayout == null) {
                        frameLayout = new FrameLayout(activity);
                        frameLayout.setId(4096);
                        frameLayout.setBackgroundColor(Color.TRANSPARENT);
                        activity.addContentView(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                    // Only one AdView is kept: the earlier one is detached and destroyed before
                    // the new one takes its place.
                    if (mAdView != null) {
                        frameLayout.removeView(mAdView);
                        mAdView.destroy();
                    }
                    mAdView = new AdView(activity);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(mAppId);
                    mAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.e(TAG, "Ad Failed To Load");
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.e(TAG, "Ad Loaded");
                        }
                    });
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // When the optional admob_test_device property is non-empty, that device is
                    // added to the request as a test device.
                    String testDevice = PropertyUtil.getProperty(mAppContext, "admob_test_device", "");
                    if (!"".equals(testDevice)) {
                        builder = builder.addTestDevice(testDevice);
                    }
                    mAdRequest = builder.build();
                    // The banner is 320x50 dp turned into pixels with truncation, so at density
                    // 2.0 it is 640x100 px and at 1.5 it is 480x75 px.
                    float density = mAppContext.getResources().getDisplayMetrics().density;
                    bannerLayoutParams = new FrameLayout.LayoutParams(
                            (int)(320 * density),
                            (int)(50  * density));
                    frameLayout.addView(mAdView, bannerLayoutParams);
                    // Gravity is set after addView, so the updateViewLayout call below is what
                    // applies it to the attached view.
                    bannerLayoutParams.gravity = getGravity();
                    mAdView.loadAd(mAdRequest);
                    frameLayout.updateViewLayout(mAdView, bannerLayoutParams);
                    frameLayout.setVisibility(View.VISIBLE);
                    Log.i(TAG, "Show banner complete");
                }
            });
        }


    }
}
