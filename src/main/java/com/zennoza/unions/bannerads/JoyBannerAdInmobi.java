/*
 * Places an InMobi 320x50 banner over the current activity at a chosen JoyBannerAdPosition anchor.
 * initBannerAd must run first: it reads the InMobi app id from app properties and checks that the
 * SDK class loads, which sets mInited. showBannerAd runs on the UI thread and finds or creates a
 * full-screen transparent container with id 4096. It then removes any earlier banner with id 4097
 * and adds a new one built by getAdView. closeBannerAd only hides the container and
 * releaseBannerAd empties it; each reaches the activity through a weak reference and does nothing
 * once that activity is gone.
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
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.lang.ref.WeakReference;
import java.util.Map;

public class JoyBannerAdInmobi extends JoyBannerAdAdapter{

    private FrameLayout frameLayout;
    private WeakReference<Activity> mActivityReference;
    private String TAG = "JoyBannerAdInmobi";
    private JoyBannerAdPosition mPosition;
    private FrameLayout.LayoutParams bannerLayoutParams;
    private Context mAppContext;
    private String mAppId;
    /**
     * Becomes true only when the app id is non-empty and the InMobi class loads; showBannerAd
     * returns at once while it is false.
     */
    private boolean mInited;

    /**
     * Initializes the SDK with mAppId, then creates a banner that starts loading at once and
     * returns it not yet attached, with gravity-aligned params. The size is 320x50 dp rounded to
     * the nearest pixel: at density 1.5, 320*1.5+0.5 = 480.5 gives 480 and 50*1.5+0.5 = 75.5 gives
     * 75.
     */
    private IMBanner getAdView(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int width = (int)(320 * density + 0.5f);
        int height = (int)(50 * density + 0.5f);
        // Most callbacks only log; a failed request hides the banner view and a successful one
        // makes it visible again.
        IMBannerListener listener = new IMBannerListener() {
            @Override
            public void onBannerInteraction(IMBanner imBanner, Map<String, String> map) {
                Log.i(TAG, "onBannerInteraction");
            }

            @Override
            public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode imErrorCode) {
                Log.i(TAG, "onBannerRequestFailed:" + imErrorCode);
                imBanner.setVisibility(View.GONE);
            }

            @Override
            public void onBannerRequestSucceeded(IMBanner imBanner) {
                Log.i(TAG, "onBannerRequestSucceeded");
                imBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDismissBannerScreen(IMBanner imBanner) {
                Log.i(TAG, "onDismissBannerScreen");
            }

            @Override
            public void onLeaveApplication(IMBanner imBanner) {
                Log.i(TAG, "onLeaveApplication");
            }

            @Override
            public void onShowBannerScreen(IMBanner imBanner) {
                Log.i(TAG, "onShowBannerScreen");
            }
        };

        InMobi.initialize(activity, mAppId);
        IMBanner bannerAd = new IMBanner(activity, mAppId, IMBanner.INMOBI_AD_UNIT_320X50);
        // The id 4097 lets the next showBannerAd find this banner and remove it.
        bannerAd.setId(4097);
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        bannerAd.setIMBannerListener(listener);
        bannerAd.loadBanner();
        // These params replace the ones set before loadBanner and add the gravity derived from
        // mPosition.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = getGravity();
        bannerAd.setLayoutParams(layoutParams);
        return bannerAd;
    }

    /**
     * Maps mPosition to a Gravity mask; any constant without a case here keeps the top-left
     * default.
     */
    private int getGravity(){
        int gravity = Gravity.TOP| Gravity.LEFT;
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
        // Only the container is hidden and its banner stays attached; showBannerAd always builds a
        // new banner rather than showing this one again.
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
        mPosition = pos;
        mInited = false;
        // Held weakly so a finished activity is not kept alive; the later calls skip their work
        // when get() returns null.
        mActivityReference = new WeakReference<Activity>(activity);
        mAppContext = activity.getApplicationContext();
        // The inmobi_appid value goes both to InMobi.initialize and to the IMBanner constructor;
        // an empty result leaves mInited false.
        mAppId = PropertyUtil.getProperty(mAppContext, "inmobi_appid", "");
        if ("".equals(mAppId)) {
            Log.e(TAG, "AppId is not exist");
            return;
        }

        try {
            // Probing for the SDK class lets a build without it log the error and stay
            // uninitialized, instead of failing inside showBannerAd.
            Class.forName("com.inmobi.commons.InMobi");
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
                    // Any exception is caught and dropped, such as the one raised when frameLayout
                    // is null because showBannerAd never ran.
                    try {
                        frameLayout.setVisibility(View.GONE);
                        frameLayout.removeAllViews();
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
        if (!mInited) {
            return;
        }
        final Activity activity = mActivityReference.get();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The container with id 4096 is reused if it exists; the AdMob adapter
                        // looks up the same id.
                        frameLayout = (FrameLayout) activity.findViewById(4096);
                        if (frameLayout == null) {
                            frameLayout = new FrameLayout(activity);
                            frameLayout.setId(4096);
                            frameLayout.setBackgroundColor(Color.TRANSPARENT);
                            activity.addContentView(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                        }

                        // Removes the banner left by the previous call, found by its id 4097, so
                        // only one stays in the container.
                        frameLayout.removeView(frameLayout.findViewById(4097));
                        IMBanner bannerAd = getAdView(activity);
                        // These truncated params replace the rounded ones from getAdView when the
                        // banner is added; at density 1.5 both give 480x75, but at 1.33 the width
                        // here is 425 px where getAdView gives 426.
                        float density = mAppContext.getResources().getDisplayMetrics().density;
                        bannerLayoutParams = new FrameLayout.LayoutParams(
                                (int)(320 * density),
                                (int)(50  * density));
                        frameLayout.addView(bannerAd, bannerLayoutParams);
                        // Gravity is set after addView, so updateViewLayout is what applies it to
                        // the attached banner.
                        bannerLayoutParams.gravity = getGravity();
                        frameLayout.updateViewLayout(bannerAd, bannerLayoutParams);
                        frameLayout.setVisibility(View.VISIBLE);
                        Log.i(TAG, "Show banner complete");
                    }
            });
        }

    }
}
