/*
 * Hosts a single banner slot that an activity fills with an AdMob banner or an in-house MyAdview,
 * falling back from AdMob to MyAdview when AdMob errors or reaches its click cap. Subclasses
 * supply ids, size, gravity and attach mode through AbsAdBase and the abstract getters, and
 * construction fills in defaults from Configure. A show call posts a delayed task on the handler
 * that picks a view with getAdView and attaches it with attachView. On first use, attachView adds
 * this frame to the activity either as a content view or as a system overlay window. switchBanner
 * redoes that choice on the handler whenever a view is missing or AdMob fails, and teardown runs
 * from onDestroy, which onDetachedFromWindow also calls.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ad.myad.Configure;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class AdvBanner extends FrameLayout implements AbsAdBase {
    private WindowManager windowManager;
    public static final int TIMER_DELAY_ATTACHVIEW_DEFAULT = 5000;
    public static final int GRAVITY_DEFAULT = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public static final int GRAVITY_TOP_LEFT = Gravity.TOP | Gravity.LEFT;
    public static final int GRAVITY_TOP_RIGHT = Gravity.TOP | Gravity.RIGHT;
    public static final int GRAVITY_TOP_CENTER = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    public static final int GRAVITY_BOTTOM_LEFT = Gravity.BOTTOM | Gravity.LEFT;
    public static final int GRAVITY_BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public static final int GRAVITY_BOTTOM_RIGHT = Gravity.BOTTOM | Gravity.RIGHT;
    /**
     * Delay in milliseconds before the posted attach task runs; it stays 0 until show(type, delay)
     * sets it, and it is kept for later show calls.
     */
    private int timer_delay_attachview = 0;
    /**
     * Created on the constructing thread; all attach, switch and visibility work is posted here,
     * so it runs on that thread.
     */
    private Handler handler = new Handler();
    private AdView bannerAdmob;
    private MyAdview myAdview;
    private Activity activity;
    /**
     * Set once this frame has been added to the activity or window, so later attaches only add
     * child views.
     */
    private boolean isInited = false;
    private String idDevTest;
    private String idAdmob;
    private AdmobAdNetWork admobAdNetWork;
    private AdSize adSize;
    private TypeAttachBanner typeAttachBanner;
    private AdvBannerType advBannerType;
    private int gravity ;
    /**
     * The most recently attached banner view, which onVisible and onHidden act on.
     */
    private View bannCurrent;
    /**
     * Cleared for good once AdMob reports an error or its click cap, or when no AdMob wrapper can
     * be created; after that, switchBanner goes to MyAdview.
     */
    private boolean isEnableAdmob = true;
    private boolean isEnableStartapp = true;
    private boolean isEnableMyAdv = true;
    public AdvBanner(Context context) {
        super(context);
        init(context);
    }

    public AdvBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Maps the stored configuration string to a type. A null or unknown string yields
     * TYPE_DISABLE, and because the constants are the receivers of equals, a null string does not
     * throw.
     */
    public static AdvBannerType getAdvBannerTypeConfigure(Context context) {
        String typeBanner = Configure.getTypeBanner(context);
        if (Configure.TYPE_BANNER_ADMOB.equals(typeBanner)) {
            return AdvBannerType.TYPE_ADMOB;
        } else if (Configure.TYPE_BANNER_AUTO.equals(typeBanner)) {
            return AdvBannerType.TYPE_AUTO_DETECT;
        } else if (Configure.TYPE_BANNER_MYADV.equals(typeBanner)) {
            return AdvBannerType.TYPE_MYADV;
        } else if (Configure.TYPE_BANNER_STARTAPP.equals(typeBanner)) {
            return AdvBannerType.TYPE_STARTAPP;
        } else {
            return AdvBannerType.TYPE_DISABLE;
        }
    }

    private void init(Context context) {
        // Both attach modes need an Activity, one for addContentView and the other for its
        // application context, so any other Context fails at construction.
        if (!(context instanceof Activity)) throw new UnknownError("Context must activiy");
        // Starts as AdMob; show with a type can change it later.
        advBannerType = AdvBannerType.TYPE_ADMOB;
        activity = (Activity)context;
        typeAttachBanner = getTypeAttachBanner();
        if (typeAttachBanner == null) {
            typeAttachBanner = TypeAttachBanner.TYPE_CONTENT_VIEW;
        }
        // Subclass values take priority: an empty id falls back to Configure, and a null size
        // falls back to the standard banner.
        idAdmob = getidAdmob();
        if(TextUtils.isEmpty(idAdmob)){
            idAdmob = Configure.getIdAdmobBanner(activity);
        }
        adSize = getAdSizeAdmob();
        if(adSize == null){
            adSize = AdSize.BANNER;
        }
        idDevTest = getidDeviceTest();
        gravity = getGravity();
        // Without a usable id, or below API level 9, no AdMob wrapper exists and isEnableAdmob is
        // cleared, so switchBanner goes straight to MyAdview.
        if (Build.VERSION.SDK_INT >= 9 && !TextUtils.isEmpty(idAdmob)) {
            admobAdNetWork = new AdmobAdNetWork(activity,adSize,idAdmob, getIdPopupAdomb(), idDevTest);
            admobAdNetWork.setAdListernerBannerAdmob(adListenerBannerAdmob);
        }else{
            isEnableAdmob = false;
        }
        // StartApp counts as enabled only when both of its ids are non-empty; here the flag is
        // only logged.
        if(TextUtils.isEmpty(getIdDevStartapp()) || TextUtils.isEmpty(getIdAppStartapp())){
            isEnableStartapp = false;
        }else{
            isEnableStartapp = true;
        }
        Log.d("StartApp","isEnableStartapp :" + isEnableStartapp);
    }

    public void show(final AdvBannerType advBannerType,int delay) {
        this.advBannerType = advBannerType;
        timer_delay_attachview = delay;
        attachAdvBanner();
    }

    public void show(final AdvBannerType advBannerType) {
        // A change of type cancels any queued taskTypeAutoDetect run.
        if(handler != null && this.advBannerType != advBannerType){
            handler.removeCallbacks(taskTypeAutoDetect);
        }
        // Null or TYPE_DISABLE leaves the current type unchanged and attaches nothing.
        if (advBannerType != null && advBannerType != AdvBannerType.TYPE_DISABLE) {
            this.advBannerType = advBannerType;
            attachAdvBanner();
        }
    }

    public void show() {
        attachAdvBanner();
    }

    private void attachAdvBanner() {
        // Runs after timer_delay_attachview milliseconds on the handler, so the view work happens
        // on its thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = getAdView();
                attachView(view);
            }
        }, timer_delay_attachview);
    }

    private void attachView(View bannerView) {
        // When there is no view to show, switchBanner makes the choice instead; this happens, for
        // example, on a second AdMob request after the banner already exists.
        if (bannerView == null) {
            switchBanner();
            return;
        }
        try {
            // TYPE_NOT_ACTIVE skips attaching entirely and leaves bannCurrent unchanged.
            if (typeAttachBanner != TypeAttachBanner.TYPE_NOT_ACTIVE) {
                bannCurrent = bannerView;
                if(!isInited) {
                    // The frame fills its parent, so child gravity can place the banner anywhere
                    // on the screen.
                    ViewGroup.LayoutParams layoutParamsFrame = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,//width
                            ViewGroup.LayoutParams.MATCH_PARENT//height
                    );
                    this.setLayoutParams(layoutParamsFrame);
                    this.setBackgroundColor(Color.TRANSPARENT);
                    if (typeAttachBanner == TypeAttachBanner.TYPE_CONTENT_VIEW) {
                        activity.addContentView(this, layoutParamsFrame);
                    } else if (typeAttachBanner == TypeAttachBanner.TYPE_DRAW_OVER_VIEW) {
                        if (windowManager == null) {
                            // The overlay window is wrap-sized at the chosen gravity, not
                            // focusable and not touch-modal so touches outside it pass through,
                            // and laid out beyond screen limits; the windowManager null check
                            // means it is added only once.
                            WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
                            mWindowParams.gravity = gravity;
                            mWindowParams.x = 0;
                            mWindowParams.y = 0;
                            mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                            mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                            mWindowParams.format = PixelFormat.TRANSLUCENT;
                            mWindowParams.windowAnimations = 0;
                            windowManager = (WindowManager) activity.getApplicationContext().getSystemService(
                                    Context.WINDOW_SERVICE);
                            if (windowManager != null) {
                                windowManager.addView(this, mWindowParams);
                            }
                        }
                    }
                    isInited = true;
                }
                if(bannerView != null) {
                    LayoutParams frameParam;
                    // MyAdview keeps the width and height it set on itself, when it set
                    // FrameLayout params; other types wrap their content.
                    if (advBannerType == AdvBannerType.TYPE_STARTAPP) {
                        frameParam = new LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,//width
                                ViewGroup.LayoutParams.WRAP_CONTENT//height
                        );

                    }else if (advBannerType == AdvBannerType.TYPE_MYADV) {
                        LayoutParams layoutParam  =  (LayoutParams) bannerView.getLayoutParams();
                        frameParam = new LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,//width
                            ViewGroup.LayoutParams.WRAP_CONTENT//height
                        );
                        if(layoutParam != null){
                            frameParam.width = layoutParam.width;
                            frameParam.height = layoutParam.height;
                        }
                    }else{
                        frameParam = new LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,//width
                                ViewGroup.LayoutParams.WRAP_CONTENT//height
                        );
                    }
                    // The banner takes the subclass gravity; for example, GRAVITY_DEFAULT centers
                    // it at the bottom of the full-screen frame.
                    frameParam.gravity = gravity;
                    bannerView.setLayoutParams(frameParam);
                    // Earlier banners stay in the frame; switchBanner swaps between them by
                    // visibility.
                    addView(bannerView,frameParam);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public abstract TypeAttachBanner getTypeAttachBanner();

    public abstract int getGravity();

    public View getAdView() {
        View view = null;
        if(activity == null){
            return view;
        }
        // AdMob returns a view only on the first call, while bannerAdmob is null. For example, a
        // second show(TYPE_ADMOB) gets null, and attachView hands off to switchBanner, which finds
        // bannerAdmob set and just makes it visible.
        if (advBannerType == AdvBannerType.TYPE_ADMOB) {
            if(admobAdNetWork != null && bannerAdmob == null && isEnableAdmob) {
                bannerAdmob = admobAdNetWork.getBanner();
                view = bannerAdmob;
            }
        } else {
                // Every other type, including TYPE_STARTAPP and TYPE_AUTO_DETECT, uses the single
                // MyAdview and reloads it on each call.
                if (myAdview == null) {
                    myAdview = new MyAdview(activity);
                    myAdview.loadAd();
                }else{
                    myAdview.loadAd();
                }
                view = myAdview;
        }
        return view;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window tears everything down, so after a reattach the pending tasks are gone
        // and the ad views are destroyed.
        onDestroy();
    }

    public void onResume() {
        if(admobAdNetWork != null) {
            admobAdNetWork.onResume();
        }
    }

    public void onPause() {
        if(admobAdNetWork != null) {
            admobAdNetWork.onPause();
        }
    }

    public void onDestroy() {
        try {
            if(handler != null) {
                // Pending attach and switch tasks are dropped first, so none of them runs against
                // destroyed views.
                handler.removeCallbacksAndMessages(null);
            }
            if(windowManager != null) {
                // Non-null only in overlay mode, where this frame was added to the window manager.
                windowManager.removeView(this);
            }
            if(admobAdNetWork != null) {
                admobAdNetWork.onDestroy();
            }
            if(myAdview != null){
                myAdview.onDestroy();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void onVisible() {
        if(handler != null) {
            // Posted, so callers on any thread can toggle visibility; INVISIBLE in onHidden keeps
            // the banner's layout space.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(bannCurrent != null) {
                        if (bannCurrent.getVisibility() != View.VISIBLE) {
                            bannCurrent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    public void onHidden() {
        if(handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(bannCurrent != null) {
                        if (bannCurrent.getVisibility() == View.VISIBLE) {
                            bannCurrent.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }
    private Runnable taskTypeAutoDetect = new Runnable() {
        @Override
        public void run() {
            switchBanner();
        }
    };
    /**
     * Any AdMob error or click cap permanently disables AdMob for this banner and switches to the
     * fallback.
     */
    private AdmobAdNetWork.AdListenerBannerAdmob adListenerBannerAdmob = new AdmobAdNetWork.AdListenerBannerAdmob() {
        @Override
        public void onClickCountMax() {
            isEnableAdmob = false;
            switchBanner();
        }

        @Override
        public void onReceiveAd() {

        }
        @Override
        public void onError(int errorCode) {
            isEnableAdmob = false;
            switchBanner();
        }
            };

    private void switchBanner() {
        // Posted, so the view changes run on the handler's thread even when this is called from an
        // ad callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(activity != null) {
                    // While AdMob is enabled, MyAdview is hidden and the existing AdMob banner is
                    // shown, or created and attached if none exists yet.
                    if (isEnableAdmob) {
                        if (myAdview != null) {
                            myAdview.setVisibility(View.GONE);
                        }
                        if (admobAdNetWork != null && bannerAdmob!= null){
                            admobAdNetWork.showBanner();
                        }else if(bannerAdmob== null && admobAdNetWork!= null){
                            bannerAdmob = admobAdNetWork.getBanner();
                            attachView(bannerAdmob);
                        }

                    }else if(isEnableMyAdv){
                        // Fallback path: the AdMob banner is hidden, and MyAdview is created,
                        // loaded and attached once, then only made visible again on later calls.
                        if (admobAdNetWork != null) {
                            admobAdNetWork.hideBaner();
                        }
                        if(myAdview == null) {
                            myAdview = new MyAdview(activity);
                                myAdview.loadAd();
                                attachView(myAdview);

                        }else{
                            myAdview.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

    }
}
