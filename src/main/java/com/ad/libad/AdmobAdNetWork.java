/*
 * Builds and drives one AdMob banner and one AdMob interstitial for an activity, reporting results
 * to optional host listeners. getBanner lazily creates and loads the banner once, and
 * showInterstitialAd lazily creates the interstitial, which its listener shows as soon as it
 * loads. Two static counters, shared by every instance, cap usage: banner clicks that leave the
 * app and interstitial shows, and past their limits the host's onClickCountMax fires. Load
 * failures reach the host as onError, and so do exceptions while building either ad, with code 0.
 * Lifecycle methods forward pause, resume and destroy to the banner only.
 */
package com.ad.libad;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdNetWork {
    private Activity activity;
    public static final  String TEST_DEVICE_DEFAULT = null;
    public static final AdSize ADSIZE_DEFAULT = AdSize.BANNER;
    private AdListenerBannerAdmob adListenerBannerAdmob;
    private AdListenerInteristitialAdmob adListenerInteristitialAdmob;
    public AdSize adSize;
    public String adUnitId = "";
    public String adUnitIdPopUp = "";
    public String testDevice;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Static, so the cap of COUNT_CLICK_MAX_INTERISTITIAL shows spans all instances for the life
     * of the process; it is incremented each time onAdLoaded shows a loaded interstitial.
     */
    public static int countInterstitialAd = 0;
    /**
     * Static count of banner clicks that left the app, shared across instances.
     */
    public static int countClicked = 0;
    public static final int COUNT_CLICK_MAX_BANNER = 2;
    public static final int COUNT_CLICK_MAX_INTERISTITIAL = 3;
    public AdRequest adRequestBanner;
    private AdRequest adRequestInteristitial;
    private  AdListener adListenerBanner = new AdListener(){
        @Override
        public void onAdLoaded() {
            if(adListenerBannerAdmob != null){
                adListenerBannerAdmob.onReceiveAd();
            }
        }
        @Override
        public void onAdLeftApplication() {
            // Once two clicks are counted, this click and every later one report onClickCountMax,
            // because nothing in this class resets the counter.
            countClicked++;
            if(countClicked >= COUNT_CLICK_MAX_BANNER){
                if(adListenerBannerAdmob != null){
                    adListenerBannerAdmob.onClickCountMax();
                }
            }
        }
        @Override
        public void onAdFailedToLoad(int errorCode) {
            if(adListenerBannerAdmob!= null){
                adListenerBannerAdmob.onError(errorCode);
            }
        }
    };
    private AdListener adListenerInterstitialAd = new AdListener(){
        @Override
        public void onAdLoaded() {
            // The interstitial is shown as soon as it loads and counted. For example, with two
            // prior shows this makes the count 3, so the next showInterstitialAd call reports
            // onClickCountMax instead of loading.
            if(interstitialAd != null && interstitialAd.isLoaded()){
                countInterstitialAd++;
                interstitialAd.show();
            }
            if(adListenerInteristitialAdmob!= null){
                adListenerInteristitialAdmob.onReceiveAd();
            }
        }
        @Override
        public void onAdLeftApplication() {
        }
        @Override
        public void onAdFailedToLoad(int errorCode) {
            if(adListenerInteristitialAdmob != null){
                adListenerInteristitialAdmob.onError(errorCode);
            }
        }
    };
    public interface AdListenerBannerAdmob {
        public void onClickCountMax();
        public void onReceiveAd();
        public void onError(int errorCode);
    }
    /**
     * Has the same three callbacks as the banner listener, kept as a separate type for
     * interstitial registration.
     */
    public interface AdListenerInteristitialAdmob extends AdListenerBannerAdmob{}
    public AdmobAdNetWork(Activity activity,AdSize adSize,String adUnitId,String adUinitIdPopup,String testDevice){
        this.activity = activity;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adUnitIdPopUp = adUinitIdPopup;
        this.testDevice = testDevice;
    }
    public AdView getBanner(){
        // The banner is built and requested only on the first call; later calls return the same
        // view without reloading.
        if(activity == null)return null;
        if(adView == null) {
            try {
                adView = new AdView(activity);
                adView.setAdSize(adSize);
                adView.setAdUnitId(adUnitId);
                adView.setAdListener(adListenerBanner);
                // Both the emulator and the configured test device are registered as test devices
                // for this request.
                adRequestBanner = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice(testDevice)
                        .build();
                adView.loadAd(adRequestBanner);
            } catch (Exception ex) {
                ex.printStackTrace();
                if(adListenerBannerAdmob != null){
                    adListenerBannerAdmob.onError(0);
                }
            }
        }
        return adView;
    }
    public void setAdListernerBannerAdmob(AdListenerBannerAdmob adListener){
        this.adListenerBannerAdmob = adListener;
    }
    public void setAdListernerInteristitialAdmob(AdListenerInteristitialAdmob adListener){
        this.adListenerInteristitialAdmob = adListener;
    }
    public void showInterstitialAd(){
        if(activity == null) return;
        // Checked before any loading, so once the cap is reached no further interstitial request
        // is made.
        if(countInterstitialAd >= COUNT_CLICK_MAX_INTERISTITIAL){
            if(adListenerInteristitialAdmob != null){
                adListenerInteristitialAdmob.onClickCountMax();
            }
        }else {
            if(interstitialAd == null) {
                try {
                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId(adUnitIdPopUp);
                    interstitialAd.setAdListener(adListenerInterstitialAd);
                    adRequestInteristitial = new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .addTestDevice(testDevice)
                            .build();
                    interstitialAd.loadAd(adRequestInteristitial);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if(adListenerInteristitialAdmob != null){
                        adListenerInteristitialAdmob.onError(0);
                    }
                }
            }else{
                // Reuses the request built on the first call; when this new load finishes,
                // onAdLoaded shows the ad again.
                interstitialAd.loadAd(adRequestInteristitial);
                interstitialAd.show();
            }
        }
    }
    public void hideBaner(){
        if(adView != null){
            // GONE removes the banner from layout, so it takes no space while hidden.
            adView.setVisibility(View.GONE);
        }
    }
    public void showBanner(){
        if(adView != null){
            adView.setVisibility(View.VISIBLE);
        }
    }
    public void onPause() {
        try {
            if(adView != null) {
                adView.pause();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    public  void onResume() {
        try {
            if(adView != null) {
                adView.resume();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    public  void onDestroy() {
        try {
            if(adView != null) {
                adView.destroy();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
