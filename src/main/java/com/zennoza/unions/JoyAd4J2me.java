/*
 * Lazily created singleton that a host calls with its activity to schedule ads. SetAdActivity
 * stores the activity and creates the JoyAd and the JoyBannerAd once each. It then starts three
 * timers: banner setup after 4 seconds, banner display after 30 seconds, and an interstitial of
 * type "gamestart" after 40 seconds. The other methods create the ad objects on demand when an
 * activity is known and pass on show, close, resume and destroy calls.
 */
package com.zennoza.unions;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

public class JoyAd4J2me {
    private JoyAd mAd = null;
    private JoyBannerAd mBannerAd = null;
    private Activity mAdAct = null;
    private static JoyAd4J2me mJoyAd4J2me = null;

    public static JoyAd4J2me GetInstance(){
        if (mJoyAd4J2me == null){
            mJoyAd4J2me = new JoyAd4J2me();
        }
        return mJoyAd4J2me;
    }

    /**
     * CountDownTimer uses a Handler, so the calling thread needs a Looper, such as the UI thread.
     * Repeat calls replace the activity but keep the ad objects, though each call starts the 30 s
     * and 40 s timers again.
     */
    public void SetAdActivity(Activity adAct) {
        Log.e("j2me", "SetAdActivity");
        mAdAct = adAct;
        if (mAd == null && mAdAct != null) {
            mAd = new JoyAd();
            // runOnUiThread runs the task at once when already on the UI thread and otherwise
            // posts it.
            mAdAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAd.initAd(mAdAct);
                }
            });
        }
        if (mBannerAd == null && mAdAct != null) {
            mBannerAd = new JoyBannerAd();
            // Waits 4000 ms before initBannerAd; onTick has an empty body, so only the finish
            // matters.
            mAdAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 初始化gamemenu广告，延时4秒
                    new CountDownTimer(4000, 1000){
                        @Override
                        public void onTick(long millisUntilFinished) {}
                        @Override
                        public void onFinish() {
                            mBannerAd.initBannerAd(mAdAct,
                                    JoyBannerAdPosition.POS_RIGHT_TOP);
                    }
                    }.start();

                }
            });
        }

        // 显示banner
        new CountDownTimer(30000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // mBannerAd is created only when an activity was passed, so it is non-null here
                // only if some call supplied one.
                mBannerAd.showBannerAd();
            }
        }.start();

        // 初始化插屏广告
        new CountDownTimer(40000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // Goes through ShowAd, so the lazy creation and null checks there apply.
            @Override
            public void onFinish() {
                // 插屏广告
                ShowAd("gamestart");
            }
        }.start();
    }

    public void CloseBannerAd() {
        // Does nothing until a banner object exists.
        if (mBannerAd != null && mJoyAd4J2me != null ) {
            mBannerAd.closeBannerAd();
        }
    }

    // 贴片广告
    public void ShowBannerAd() {
        Log.e("j2me", "ShowBannerAd");
        // Unlike SetAdActivity, this creates and initializes the banner at once on the calling
        // thread, with no 4 s delay.
        if (mBannerAd == null && mAdAct != null) {
            // 初始化gamemenu广告
            mBannerAd = new JoyBannerAd();
            mBannerAd.initBannerAd(mAdAct,
                    JoyBannerAdPosition.POS_RIGHT_TOP);
        }
        if (mBannerAd != null && mJoyAd4J2me != null) {
            mBannerAd.showBannerAd();
        }
    }

    // 插屏广告
    public void ShowAd(String type) {
        if (mJoyAd4J2me != null) {
            // Creates and initializes JoyAd on first use if an activity was set; without one, the
            // call does nothing.
            if (mAd == null && mAdAct != null) {
                // 初始化gamemenu广告
                mAd = new JoyAd();
                mAd.initAd(mAdAct);
            }
            if (mAd != null) {
                mAd.showAd(type);
            }
        }

    }

    public void ResumeAd() {
        if (mJoyAd4J2me != null && mAd != null) {
            mAd.resumeAd(mAdAct);
        }
    }

    public void DestroyAd() {
        if (mJoyAd4J2me != null && mAd != null) {
            mAd.destroyAd();
        }
    }



}
