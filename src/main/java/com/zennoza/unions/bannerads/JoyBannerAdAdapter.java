/*
 * Defines what each banner ad network adapter provides: set up with an activity, position and
 * type, then show, hide, release and report show state.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;

import com.zennoza.unions.JoyBannerAdPosition;

public abstract class JoyBannerAdAdapter {
    protected String defaultBannerViewType = "layout";
    public  abstract void initBannerAd(Activity activity, JoyBannerAdPosition pos, String type);
    public  abstract void showBannerAd();
    public  abstract void closeBannerAd();
    public  abstract void releaseBannerAd();
    public  abstract boolean getShowState();
}
