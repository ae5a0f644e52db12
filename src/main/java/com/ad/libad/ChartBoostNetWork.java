/*
 * Wraps the Chartboost SDK for interstitials at the fixed location "Game Over", gated by an active
 * flag computed at construction. The wrapper is active only with a non-empty app id and signature
 * and when Configure's Chartboost setting is not "0"; while inactive, lifecycle and load calls do
 * nothing and showAdv reports an error. The caller creates it, sets a listener, calls onCreate,
 * then forwards the activity's lifecycle callbacks. loadAdv caches an ad and showAdv displays it.
 * The delegate tells the listener about success and counts displays in a static counter, which
 * caps shows at three until resetCountShow clears it.
 */
package com.ad.libad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ad.myad.Configure;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class ChartBoostNetWork {

    private Activity mActivity;

    private static String TAG = "CHARTBOOST";

    private String appId;
    private String appSignature;

    /**
     * Starts true, but init() recomputes it; every SDK call in the instance methods is skipped
     * while it is false.
     */
    private boolean isActive = true;


    /**
     * Number of counted displays after which showAdv calls onCountMaxShow instead of showing.
     */
    public static final int COUNT_MAX_SHOW = 3;

    /**
     * Static, so all instances in the process share the count; it rises when the SDK reports a
     * display, not when showAdv is called.
     */
    public static int countShow = 0;

    private OnChartBoostNetWorkListener onChartBoostNetWorkListener;

    /**
     * Most callbacks only log the location, printing null as "null"; only
     * shouldDisplayInterstitial and didDisplayInterstitial change state.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {

        // Whether a request to show an interstitial should be allowed from the server
        @Override
        public boolean shouldRequestInterstitial(String location)
        {
            Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location)
        {
            Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '"+(location != null ? location : "null"));
            // Success is reported as soon as the SDK asks to display, before the ad is on screen;
            // returning true lets the display go ahead.
            if(onChartBoostNetWorkListener != null){
                onChartBoostNetWorkListener.onSuccess();
            }
            return true;
        }

        @Override
        public void didCacheInterstitial(String location)
        {
            Log.i(TAG, "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            // Load failures are only logged; the listener hears of a missing ad later, when
            // showAdv finds nothing cached.
            Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name());
        }

        @Override
        public void didDismissInterstitial (String location)
        {
            Log.i(TAG, "DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
        }

        @Override
        public void didCloseInterstitial (String location)
        {
            Log.i(TAG, "DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
        }

        @Override
        public void didClickInterstitial (String location)
        {
            Log.i(TAG, "DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));

        }

        @Override
        public void didDisplayInterstitial(String location)
        {
            Log.i(TAG, "DID DISPLAY INTERSTITIAL: "+ (location != null ? location : "null"));
            // Each display counts toward COUNT_MAX_SHOW; after three displays, for example, the
            // next showAdv calls onCountMaxShow.
            countShow++;
        }

        @Override
        public boolean shouldRequestMoreApps(String location) {
            Log.i(TAG, "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
            return true;
        }

        @Override
        public boolean shouldDisplayMoreApps(String location) {
            Log.i(TAG, "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
            return true;
        }

        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            Log.i(TAG, "DID FAIL TO LOAD MOREAPPS " + (location != null ? location : "null")+ " Error: " + error.name());
            // A more-apps load failure also shows a toast on the stored activity.
            Toast.makeText(mActivity, "MORE APPS REQUEST FAILED - " + error.name(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void didCacheMoreApps(String location) {
            Log.i(TAG, "DID CACHE MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didDismissMoreApps(String location) {
            Log.i(TAG, "DID DISMISS MORE APPS " + (location != null ? location : "null"));
        }

        @Override
        public void didCloseMoreApps(String location) {
            Log.i(TAG, "DID CLOSE MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didClickMoreApps(String location) {
            Log.i(TAG, "DID CLICK MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didDisplayMoreApps(String location) {
            Log.i(TAG, "DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            Log.i(TAG, "DID FAILED TO RECORD CLICK " + (uri != null ? uri : "null") + ", error: " + error.name());
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", (location != null ? location : "null")));
            return true;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didFailToLoadRewardedVideo(String location,
                                               CBError.CBImpressionError error) {
            Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", (location != null ? location : "null"), error.name()));
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didClickRewardedVideo(String location) {
            Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", (location != null ? location : "null"), reward));
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
        }

        @Override
        public void willDisplayVideo(String location) {
            Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
        }
    };

    /**
     * Stores the activity and credentials and computes the active flag; the SDK is not started
     * until onCreate.
     */
    public ChartBoostNetWork(Activity activity, String appId, String appSignature){
        Log.d("SDK_TEST", "ChartBoostNetWork .........init......");
        this.mActivity = activity;
        this.appId = appId;
        this.appSignature = appSignature;
        init();

    }

    private void init(){
        // Example: with an id and a signature set but Configure returning "0", the wrapper ends up
        // inactive; if Configure throws, the credential-based value stands.
        isActive = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);



        //配置为"0"时关闭
        try{
            String isEanbleChartBoost = Configure.getChartBoost(mActivity);
            if("0".equals(isEanbleChartBoost)){
                isActive = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    public void onCreate()
    {
        // Starts the SDK, turns on automatic caching, installs the delegate and full logging, then
        // reports creation; these are static calls, so they act on the SDK process-wide.
        if(isActive) {
            Log.d("SDK_TEST", "ChartBoostNetWork .........oncreate......");
            // Configure Chartboost
            Chartboost.startWithAppId(mActivity, appId, appSignature);

            Chartboost.setAutoCacheAds(true);

            Chartboost.setDelegate(delegate);

            Chartboost.setLoggingLevel(CBLogging.Level.ALL);

            // Notify the beginning of the Activity cycle for the Chartboost SDK
            // 这个必须在onCreate的时候调用
            Chartboost.onCreate(mActivity);
        }
    }


    public void loadAdv(){
        if(isActive) {
            // Asks the SDK to cache an interstitial for "Game Over", so a later showAdv can find
            // one ready.
            Chartboost.cacheInterstitial("Game Over");
        }
    }

    /**
     * 显示视屏
     */
    public static void showVideo(){
        // Static and not gated by the active flag; shows a rewarded video and then asks for the
        // next one to be cached, and errors are logged and swallowed.
        try{
            Chartboost.showRewardedVideo("Game Over");
            Chartboost.cacheRewardedVideo("Game Over");
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 在Activity's onStart时调用，必须的
     */
    public void onStart()
    {
        // SDK exceptions are logged and swallowed here and in the other lifecycle forwards, so a
        // lifecycle call never fails the host activity.
        try{
            if(isActive) {
                Chartboost.onStart(mActivity);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 在Activity's onStop时调用，必须的
     */
    public void onStop()
    {
        try{
            if(isActive) {
                Chartboost.onStop(mActivity);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 在Activity's onResume时调用，必须的
     */
    public void onResume()
    {
        try{
            if(isActive) {
                Chartboost.onResume(mActivity);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * 在Activity's onDestroy时调用，必须的
     */
    public void onDestroy()
    {
        try{
            if(isActive) {
                Chartboost.onDestroy(mActivity);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 在Activity's onPause时调用，必须的
     */
    public void onPause()
    {
        try{
            if(isActive) {
                Chartboost.onPause(mActivity);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows a cached interstitial or tells the listener why not: an inactive wrapper or an
     * exception gives onError, the show cap gives onCountMaxShow, and no cached ad gives onError.
     * Every attempt under the cap ends by requesting the next ad, so a miss now may succeed on a
     * later call.
     */
    public void showAdv(){
        try{
            if(isActive){
                // setDelegate is a static SDK call, so setting it again here routes callbacks to
                // this instance's listener even if another delegate was installed after onCreate.
                Chartboost.setDelegate(delegate);
                if(countShow >= COUNT_MAX_SHOW){
                    if(onChartBoostNetWorkListener != null){
                        onChartBoostNetWorkListener.onCountMaxShow();
                    }
                }else{
                    if (Chartboost.hasInterstitial("Game Over")) {
                        Chartboost.showInterstitial("Game Over");
                    }else{
                        if(onChartBoostNetWorkListener != null){
                            onChartBoostNetWorkListener.onError();
                        }
                    }
                    Chartboost.cacheInterstitial("Game Over");

                }

            }else{
                if(onChartBoostNetWorkListener != null){
                    onChartBoostNetWorkListener.onError();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(onChartBoostNetWorkListener != null){
                onChartBoostNetWorkListener.onError();
            }
        }
    }

    public static void resetCountShow(){
        // The count is zeroed only once the cap is reached; a count of 1 or 2 is kept, so after
        // two shows only one more is allowed.
        if(countShow >= COUNT_MAX_SHOW) {
            countShow = 0;
        }
    }

    public void setOnChartBoostNetWorkListener(OnChartBoostNetWorkListener onChartBoostNetWorkListener) {
        this.onChartBoostNetWorkListener = onChartBoostNetWorkListener;
    }

    /**
     * onSuccess comes from shouldDisplayInterstitial, while onError and onCountMaxShow come only
     * from showAdv.
     */
    public interface OnChartBoostNetWorkListener {
        /**
         * 广告最多显示次数到了
         */
        void onCountMaxShow();

        /**
         * 请求广告发生错误
         */
        void onError();

        /**
         * 成功
         */
        void onSuccess();
    }
}
