/*
 * Static entry points that pass a host's ad calls to a shared JoyAd and JoyBannerAd, taking the
 * banner position as an int. InitAdunionUnity must run before ShowBannerAd, which posts to the
 * stored activity; ShowPrize and ClosePrize have empty bodies.
 */
package com.zennoza.unions;

import android.app.Activity;

public class JoyAd4Unity {
    private static JoyAd mAd = null;
    private static JoyBannerAdPosition mShowPosition;
    private static JoyBannerAd mBanner = null;
    private static Activity mAdAct = null;

    public static void InitAdunionUnity(final Activity movieAct) {
        mAdAct = movieAct;
    }

    public static void DestroyAds() {

        if (mBanner != null) {
            mBanner.destroyBannerAd();
        }
        if (mAd != null) {
            mAd.destroyAd();
        }
    }


    public static void ShowBannerAd(int pos) {

        JoyBannerAdPosition show = JoyBannerAdPosition.POS_LEFT_TOP;
        // Codes 0 to 8 index the enum in declaration order, so 4 gives POS_MID_MID; other codes
        // fall back to POS_LEFT_TOP.
        if (pos >= 0 && pos <= 8) {
            show = JoyBannerAdPosition.values()[pos];
        }
        mShowPosition = show;
        mAdAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the plugin variant, this builds a new banner on every call and replaces
                // the previous reference.
                mBanner = new JoyBannerAd();
                mBanner.initBannerAd(mAdAct, mShowPosition);

                mBanner.showBannerAd();
            }
        });

    }

    public static void ShowAd(String adType) {
        if (mAd == null) {
            mAd = new JoyAd();
            mAd.initAd(mAdAct);
        }
        mAd.showAd(adType);
    }

    public static void CloseBannerAd() {
        if (mBanner != null) {
            mBanner.closeBannerAd();
        }
    }

    public static void ShowPrize(int x, int y) {
    }

    public static void ClosePrize() {
    }
}
