/*
 * Wraps one ad SDK object and its banner behind a lazily created singleton tied to the first
 * Activity passed in. GetInstance builds the object once. The constructor creates the JoyAd,
 * initializes it against that Activity and creates a banner that is not yet initialized.
 * ShowBannerAd initializes the banner on first use and then shows it. DestroyAd tears both down
 * and clears the static instance, so the next GetInstance call builds and initializes a fresh one.
 */
package com.game.s.saisdj.game;

import android.app.Activity;

import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;

public class AdunionIns {

    private JoyAd mAd = null;
    private Activity mAdAct = null;
    private boolean mIsBannerInited = false;
    private JoyBannerAd mBanner = null;
    private boolean mIsAdInit = false;
    private JoyBannerAdPosition mShowPosition = null;

    /**
     * Shared instance; null before the first GetInstance call and again after DestroyAd.
     */
    private static AdunionIns mInstanceAdunion = null;

    /**
     * Later calls ignore act, so the ads stay bound to the Activity given when the instance was
     * created.
     */
    public static AdunionIns GetInstance(Activity act) {
        if (mInstanceAdunion == null)
            mInstanceAdunion = new AdunionIns(act);
        return mInstanceAdunion;
    }

    private AdunionIns(Activity act) {
        // mIsAdInit is always false in a new object, so this block runs once per instance.
        if (!mIsAdInit) {
            mIsAdInit = true;
            if (mAd == null) {
                mAd = new JoyAd();
            }
            mAdAct = act;
            mAd.initAd(mAdAct);
            if (mBanner == null) {
                mBanner = new JoyBannerAd();
            }
        }
    }

    public void InitAds() {

    }

    public void ShowBannerAd(JoyBannerAdPosition separatePos)
    {
        mShowPosition = separatePos;

        // The banner is initialized and shown on the UI thread, which reads mShowPosition there; a
        // second call made before the runnable runs replaces the position it uses.
        mAdAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first show on this instance initializes the banner with a position;
                // later shows keep that position even if separatePos differs.
                if (!mIsBannerInited)
                {
                    mBanner.initBannerAd(mAdAct, mShowPosition);
                    mIsBannerInited = true;
                }

                if (null != mBanner && mInstanceAdunion != null) {
                    mBanner.showBannerAd();
                }
            }
        });
    }


    public void ShowBannerAd(JoyBannerAdPosition separatePos, String pointID) {
        mBanner.initBannerAd(mAdAct, separatePos, pointID);
        if (null != mBanner && mInstanceAdunion != null) {
            mBanner.showBannerAd();
        }
    }

    public void CloseBannerAd() {
        if (null != mBanner && mInstanceAdunion != null) {
            mBanner.closeBannerAd();
        }
    }

    public void ShowAds(String pointID) {
        if (mInstanceAdunion != null && null != mAd) {
            System.out.println("adpoint = " + mAd.getSwitchTime());
            mAd.showAd(pointID);
        }
    }

    public boolean haveSupportAd() {
        if (mAd == null) {
            mAd = new JoyAd();
        }
        return mAd.haveSupportAd();
    }

    public int getSwitchTime() {
        if (mAd == null) {
            mAd = new JoyAd();
        }
        return mAd.getSwitchTime();
    }

    public void ResumeAd() {
        if (mInstanceAdunion != null && null != mAd) {
            mAd.resumeAd(mAdAct);
        }
    }

    public void DestroyAd() {
        if (mInstanceAdunion != null && null != mAd) {
            mAd.destroyAd();
        }

        if (mInstanceAdunion != null && null != mBanner) {
            mBanner.destroyBannerAd();
        }

        // Clearing the static reference makes the next GetInstance run the constructor again,
        // re-creating and re-initializing both ads.
        mInstanceAdunion = null;
        mAdAct = null;
        mIsBannerInited = false;
        mShowPosition = null;
        mBanner = null;
        mAd = null;
        mIsAdInit = false;
    }
}
