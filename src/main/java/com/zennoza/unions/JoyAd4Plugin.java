/*
 * Static entry points that take a host's ad calls with string arguments and pass them to one
 * shared JoyAd and JoyBannerAd. InitAdunionPlugin must be called first, since ShowBannerAd posts
 * to the stored activity.
 */
package com.zennoza.unions;

import android.app.Activity;

public class JoyAd4Plugin {
    private static JoyAd mAd = null;
    private static JoyBannerAdPosition mShowPosition;
    private static JoyBannerAd mBanner = null;
    private static Activity mAdAct = null;
    private static boolean mInitBanner = false;
    /**
     * Starts at 9, outside 0 to 8, so any first valid code counts as a change.
     */
    private static int mPosInt = 9;
    public static void InitAdunionPlugin(final Activity movieAct) {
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

    public static void ShowBannerAd(String pos) {
        int posInt;
        JoyBannerAdPosition show = JoyBannerAdPosition.POS_LEFT_TOP;
        try {
            // Text that is non-numeric or null becomes -1 and maps to POS_LEFT_TOP; for example
            // "2" gives POS_RIGHT_TOP and "12" gives POS_LEFT_TOP.
            posInt = Integer.valueOf(pos);
        } catch (Exception e) {
            posInt = -1;
        }
        // A changed code marks the banner for rebuilding in the UI-thread task.
        if (mPosInt != posInt) {
            mInitBanner = true;
        }
        mPosInt = posInt;
        if (posInt >= 0 && posInt <= 8) {
            show = JoyBannerAdPosition.values()[posInt];
        }
        mShowPosition = show;
        mAdAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rebuilds only when no banner exists or the position changed; otherwise the
                // existing banner is shown again.
                if (mBanner == null || mInitBanner) {
                    mBanner = new JoyBannerAd();
                    mBanner.initBannerAd(mAdAct, mShowPosition);
                    mInitBanner = false;
                }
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
}
