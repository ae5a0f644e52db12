/*
 * Shows a full-screen dialog holding one promotional image; tapping the image opens a store link,
 * and the image or the close button slides the dialog away. showAd checks the network and Activity
 * state and pulls the link and image URL through EngineSDK and MyInteritialAdvData. loadAd then
 * checks the show cap and posts loadImage. The image loader's completion callback marks the ad
 * ready and calls show, which counts the show in the static countShow and in stored data. Failures
 * reach the listener through onError, and reaching the cap through onCountMaxShow.
 */
package com.ad.libad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ad.myad.EngineSDK;
import com.ad.myad.MyInteritialAdvData;
import com.ad.myad.Utils;
import com.core.io.DeviceUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class MyInteristital extends Dialog {

    private String linkapp;
    private String urlImage;
    private ImageView imageViewPromote;
    private ImageLoader imageLoader;
    private Handler handler;
    private Animation animationShow;
    private Animation animationDissmis;
    private boolean isReady = false;
    private Context context;
    /**
     * True only when init built the content view; loadAd reports onError while it is false.
     */
    private boolean isInit = false;
    private boolean isPotrait = true;
    private FrameLayout frameLayout;
    /**
     * Shared by all instances and raised on each show; loadAd refuses once it reaches
     * MAX_COUNT_SHOW, and only resetCountShow brings it back to zero.
     */
    public static int countShow = 0;
    private static final int MAX_COUNT_SHOW = 3;
    private AdListenerMyInteristitial adListenerMyInteristitial;

    /**
     * Uses a no-title full-screen theme, and the Handler is bound to the constructing thread's
     * Looper. loadAd and showAd cast the context to Activity to check isFinishing, so it must be
     * an Activity.
     */
    public MyInteristital(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.context = context;
        this.urlImage = null;
        isReady = false;
        isInit = false;
        setCancelable(true);
        handler = new Handler();
        try {
            DisplayMetrics displayMetrics = DeviceUtils.getDisplayMetrics((Activity) context);
            int width = displayMetrics.widthPixels;
            int heigth = displayMetrics.heightPixels;
            isPotrait = heigth > width;
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }

    public static interface AdListenerMyInteristitial {
        void onError();

        void onCountMaxShow();
    }

    public void setAdListenerMyInteristitial(AdListenerMyInteristitial adListenerMyInteristitial) {
        this.adListenerMyInteristitial = adListenerMyInteristitial;
    }

    /**
     * Completion is the only path to show(): a loaded image sets isReady and displays the dialog,
     * while a failure or cancel reports onError.
     */
    private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (adListenerMyInteristitial != null) {
                adListenerMyInteristitial.onError();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            isReady = true;
            show();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (adListenerMyInteristitial != null) {
                adListenerMyInteristitial.onError();
            }
        }
    };

    /**
     * load image
     */
    private void loadImage() {
        // Caches on disk only, keeping the full-screen bitmap out of the memory cache. Without a
        // URL, loader or image view, nothing is requested.
        if (urlImage != null && imageLoader != null && imageViewPromote != null) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true).cacheInMemory(false).build();
            imageLoader.displayImage(urlImage,
                    imageViewPromote, options, imageLoadingListener);
        }
    }

    /**
     * Does nothing while the Activity is finishing. With the cap of 3, a countShow of 0, 1 or 2
     * lets the load be posted; at 3 the listener gets onCountMaxShow instead.
     */
    private void loadAd() {
        if (context != null && !((Activity) context).isFinishing()) {
            if (isInit) {
                if (countShow >= MAX_COUNT_SHOW) {
                    if (adListenerMyInteristitial != null) {
                        adListenerMyInteristitial.onCountMaxShow();
                    }
                    return;
                }
                if (handler != null) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            loadImage();
                        }
                    });
                } else {
                    if (adListenerMyInteristitial != null) {
                        adListenerMyInteristitial.onError();
                    }
                }
            } else {
                if (adListenerMyInteristitial != null) {
                    adListenerMyInteristitial.onError();
                }
            }
        }
    }

    /**
     * Returns with no network or a finishing Activity; a failing network check is printed and
     * loading continues. Data is fetched before loadAd so that loadImage sees the latest URL.
     */
    public void showAd() {
        if (context != null && !((Activity) context).isFinishing()) {
            try {
                if (!DeviceUtils.isAvaliableNetwork(context)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getDataForMyInteristitial();
            loadAd();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("MyInteristital", "MyInteristital dismiss");
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * get data
     */
    private boolean getDataForMyInteristitial() {
        // When EngineSDK setup succeeds, both values are re-read. Otherwise each is re-read only
        // if still empty, so values from an earlier call are kept. The result is true only when
        // both the link and the URL are non-empty.
        Log.d("MyInteristital", "getDataForMyInteristitial");
        boolean isResult = false;
        boolean result = EngineSDK.setupDataMyInteristitial(context);
        if (result) {
            linkapp = MyInteritialAdvData.getLinkApp(context);
            urlImage = MyInteritialAdvData.getUrlImage(context);
        }
        if (TextUtils.isEmpty(linkapp)) {
            linkapp = MyInteritialAdvData.getLinkApp(context);
        }
        if (TextUtils.isEmpty(urlImage)) {
            urlImage = MyInteritialAdvData.getUrlImage(context);
        }
        if (!TextUtils.isEmpty(linkapp) && !TextUtils.isEmpty(urlImage)) {
            isResult = true;
        }
        return isResult;
    }

    /**
     * Loads the slide-out animation, whose end calls dismiss, and the slide-in animation. It then
     * builds a transparent full-screen frame with the centred clickable image and an 80x80 pixel
     * close button at the top right. If the image loader cannot be set up, the view is not built
     * and isInit stays false; a failure while building also leaves isInit false.
     */
    private void init() {
        // set animation
        getWindow().getAttributes().windowAnimations = android.R.style.Animation;
        animationDissmis = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        animationDissmis.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        animationShow = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        animationShow.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        try {
            Utils.initImageLoader(context);
            if (imageLoader == null) {
                imageLoader = ImageLoader.getInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isInit = false;
            return;
        }
        try {
            frameLayout = new FrameLayout(context);
            android.view.WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
            setContentView(frameLayout);
            frameLayout.setBackgroundColor(Color.TRANSPARENT);
            imageViewPromote = new ImageView(context);
            FrameLayout.LayoutParams paramsFrame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            paramsFrame.gravity = Gravity.CENTER;
            imageViewPromote.setLayoutParams(paramsFrame);
            imageViewPromote.setBackgroundResource(android.R.color.transparent);
            frameLayout.addView(imageViewPromote);
            frameLayout.setBackgroundDrawable(Utils.getDrawableFromAsset(context,
                    "exitadv/bg_transparent.png"));
            imageViewPromote.setOnClickListener(onClickListenerPromote);
            ImageView btClose = new ImageView(context);
            FrameLayout.LayoutParams paramsClose = new FrameLayout.LayoutParams(80, 80);
            paramsClose.gravity = Gravity.RIGHT | Gravity.TOP;
            btClose.setLayoutParams(paramsClose);
            btClose.setBackgroundDrawable(Utils.getDrawableFromAsset(context,
                    "exitadv/ad_close_n.png"));
            frameLayout.addView(btClose);
            btClose.setOnClickListener(onClickListenerClose);
            isInit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * close adv
     */
    @Override
    public void hide() {
        // Plays the slide-out animation instead of hiding at once; its end listener calls dismiss,
        // so the dialog closes after the animation.
        if (isShowing()) {
            frameLayout.startAnimation(animationDissmis);
        }
    }

    private View.OnClickListener onClickListenerClose = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            hide();
        }
    };
    /**
     * Starts the close animation and opens the stored link in the store at the same time.
     */
    private View.OnClickListener onClickListenerPromote = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            hide();
            Utils.openMakert(context, linkapp);
        }
    };

    /**
     * Counts the show in countShow after the dialog appears, then posts a task that marks the ad
     * as shown. That task raises the stored view count, stopping at COUNT_MAX_PROMOTE. If
     * super.show throws, the exception is printed and no counting happens.
     */
    @Override
    public void show() {
        try {
            super.show();
            countShow++;
            frameLayout.startAnimation(animationShow);
            if (handler != null) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // record that the ad was shown
                        MyInteritialAdvData.saveShowStart(context, true);
                        int count = MyInteritialAdvData.getCountViewPomote(context);
                        if (count < MyInteritialAdvData.COUNT_MAX_PROMOTE) {
                            count++;
                            MyInteritialAdvData.saveCountViewPomote(context, count);
                        }
                        Log.d("MyInteristital", "sava show................");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Zeroes countShow only once the cap is reached; at 2 it stays 2.
     */
    public static void resetCountShow() {
        if (countShow >= MAX_COUNT_SHOW) {
            countShow = 0;
        }
    }
}
