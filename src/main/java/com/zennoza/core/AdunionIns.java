/*
 * Singleton ad facade: creating it initialises a JoyAd with the given activity and creates a
 * JoyBannerAd, while its show and hide calls forward to SDK. BannerShowTask reads and changes its
 * package-private banner fields.
 */
package com.zennoza.core;

import android.app.Activity;

import com.zennoza.promote.prize.JoyPrizeCallback;
import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;
import com.gamemenu.engine.SDK;

public class AdunionIns {


    Activity mAdAct = null;


    /**
     * Set by BannerShowTask after the first banner init.
     */
    boolean mIsBannerInited = false;
    JoyBannerAd mBanner = null;

    static AdunionIns instance = null;
    private boolean mIsAdInit = false;
    private JoyAd joyAd;

    public boolean haveSupportAd(){
        return true;
    }

    private AdunionIns(Activity act) {
        if (!mIsAdInit) {
            mIsAdInit = true;
            if (joyAd == null) {
                joyAd = new JoyAd();
            }
            mAdAct = act;
            joyAd.initAd(mAdAct);


            if (mBanner == null) {
                mBanner = new JoyBannerAd();
            }
        }
    }

    /**
     * Only the first call's activity is used; later calls return the same instance and ignore act.
     */
    public static AdunionIns GetInstance(Activity act) {
        if (instance == null) {
            instance = new AdunionIns(act);
        }
        return instance;
    }

    public void ResumeAd() {

    }

    /**
     * Calls SDK.onShowMore and returns a fixed 36 whatever prop is.
     */
    public int getProps(String prop) {
        SDK.onShowMore();
        return 36;
    }

    public int getSwitchTime() {
        return 0x1234;
    }


    public void ShowAds(String adId) {

        SDK.onShowAd(adId);

    }

    public void ClosePrize() {
    }

    public void InitAds() {
    }

    public void DestroyAd() {
    }

    public void ShowPrize(int pid, JoyPrizeCallback cb, boolean cp) {
    }

    public void CloseBannerAd() {
        SDK.onHideBanner();
    }

    /**
     * BannerShowTask passes this position to initBannerAd; ShowBannerAd does not use its argument
     * and does not change this field.
     */
    JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;

    // 初始化banner，show的
    boolean mInitBanner = false;


    public void ShowBannerAd(JoyBannerAdPosition position) {
        SDK.onShowBanner();
    }


}
