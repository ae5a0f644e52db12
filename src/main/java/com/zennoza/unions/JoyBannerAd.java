/*
 * Banner facade whose show and close go to SDK.onShowBanner and SDK.onHideBanner. Both init
 * overloads and destroyBannerAd have empty bodies, so none of this class's methods assigns
 * mActivityReference.
 */
package com.zennoza.unions;

import android.app.Activity;

import com.zennoza.unions.bannerads.JoyBannerAdAdapter;
import com.gamemenu.engine.SDK;

import java.lang.ref.WeakReference;

public class JoyBannerAd {
    private WeakReference<Activity> mActivityReference;
    private String TAG = "JoyBannerAd";

    private String mBannerType = "banner";
    private boolean mFirstAdmob = true;
    private JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_LEFT_TOP;
    private boolean mFirstInmobi = true;

    /**
     * Package-visible so the close tasks can reach these banners; they stay null until assigned
     * from outside this class.
     */
    JoyBannerAdAdapter admobBanner = null;

    JoyBannerAdAdapter inmobiBanner = null;

    public void initBannerAd(Activity act, JoyBannerAdPosition position) {
    }

    public void initBannerAd(Activity act, JoyBannerAdPosition position,
            String type) {

    }

    public Activity getmActivity() {
        return mActivityReference.get();
    }

    public void showBannerAd() {
    	SDK.onShowBanner();
    }

    public void closeBannerAd() {
    	SDK.onHideBanner();
    }

    public void destroyBannerAd() {

    }

}
