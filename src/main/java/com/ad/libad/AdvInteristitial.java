/*
 * Shows interstitial ads from several networks behind one object, and falls back from one network
 * to the next when an ad fails or hits its show limit. Construction reads ids and keys from the
 * subclass and Configure to decide which networks are enabled, and builds the Chartboost, AdMob
 * and in-house ad helpers. show() picks a network by type, or at random for TYPE_AUTO. Each
 * network's listener reports failures back, which usually disables that network and calls
 * switchInteristitialadv to try the next. The listeners, reset and the switcher share the
 * per-round shown flags, the enable flags and the error counters, and the host activity must
 * forward its lifecycle calls here.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ad.myad.Configure;
import com.ironsource.mobilcore.MobileCore;

import java.util.Random;

/**
 * 
 * 按顺序轮换: admob, mobilecore, chartboost, myapp
 *
 */
public  abstract class AdvInteristitial implements AbsAdBase{

	/**
	 * Type used by the no-argument show(); set once at construction.
	 */
	private AdvInteristitialType advInteristitialType;
	
	private AdmobAdNetWork admobAdNetWork;
	
	private MyInteristital myInteristital;

	private ChartBoostNetWork chartBoostNetWork;

	private Handler handler;
	
	private Activity context;
	
	private String idAdmobPopup;
	
	/**
	 * Enable flags say whether a network may be tried now; listeners clear them on failure or
	 * limit, and reset() sets them back.
	 */
	private boolean isEnableAdmob = true;

	private boolean isEnableMobileCore = true;

	private boolean isEnableMyApp = true;

	private boolean isEnableCharboost = true;



	/**
	 * Shown flags mark the networks the switcher has already tried in the current round;
	 * resetShow() clears all four to start a new round.
	 */
	private boolean isShowMobileCore = false;

	private boolean isShowMyapp = false;
	
	private boolean isShowAdmob = false;

	private boolean isShowChartboost = false;

	/**
	 * reset() re-enables a network only while its error count is at most 5, so after its sixth
	 * error a network stays off for the life of this object.
	 */
	private static final int MAX_ERROR = 5;

	private int countErrorMobieCore = 0;

	private int countErrorAdmob = 0;

	private  int countErrorChartboost = 0;

	
	/**
	 * MobileCore outcome: success marks it shown for this round, an error is counted, disables it
	 * and moves on, and reaching its show limit moves on without disabling it.
	 */
	private MobileCoreAdNetWork.AdListenerIntertistitialMobileCore adListenerIntertistitialMobileCore = new MobileCoreAdNetWork.AdListenerIntertistitialMobileCore() {
		
		@Override
		public void onSuccess() {
			isShowMobileCore = true;
		}
		
		@Override
		public void onError() {
			Log.d("SDK_TEST", "showInteristitilaMobileCore......error");
			countErrorMobieCore ++;
			isEnableMobileCore = false;
			switchInteristitialadv();
		}

		@Override
		public void onCountMaxShow() {
			switchInteristitialadv();
		}
	};

	/**
	 * Chartboost outcome mirrors MobileCore: success marks it shown, an error is counted and
	 * disables it, and the show limit only moves on.
	 */
	private ChartBoostNetWork.OnChartBoostNetWorkListener chartBoostNetWorkListener = new ChartBoostNetWork.OnChartBoostNetWorkListener() {

		@Override
		public void onSuccess() {
			isShowChartboost = true;
		}

		@Override
		public void onError() {
			Log.d("SDK_TEST", "showInteristitilaChartBoost.....error");
			countErrorChartboost ++;
			isEnableCharboost = false;
			switchInteristitialadv();
		}

		@Override
		public void onCountMaxShow() {
			switchInteristitialadv();
		}
	};

	
	/**
	 * AdMob errors are counted and disable it; a click limit also disables it but adds no error,
	 * so it never pushes AdMob toward the permanent error limit.
	 */
	private AdmobAdNetWork.AdListenerInteristitialAdmob adListenerInteristitialAdmob = new AdmobAdNetWork.AdListenerInteristitialAdmob() {
		
		@Override
		public void onReceiveAd() {
			
			
		}
		
		@Override
		public void onError(int errorCode) {
			countErrorAdmob ++;
			isEnableAdmob = false;
			switchInteristitialadv();
		}
		
		@Override
		public void onClickCountMax() {
			isEnableAdmob = false;
			switchInteristitialadv();
		}
	};
	
	/**
	 * Re-enables networks for a new round. AdMob and Chartboost need their helper object and
	 * MobileCore needs a dev hash, so a network never set up stays off, and each also needs its
	 * error count within MAX_ERROR. The in-house ad is re-enabled unconditionally, and the
	 * show-count resets are class-level calls rather than per-instance ones.
	 */
	public void reset(){
		if(admobAdNetWork != null && countErrorAdmob <= MAX_ERROR){
			isEnableAdmob = true;
		}
		if(!TextUtils.isEmpty(getDevHashMobileCore()) && countErrorMobieCore <= MAX_ERROR){
			isEnableMobileCore = true;
			MobileCoreAdNetWork.resetCountShow();
		}

		if(chartBoostNetWork != null && countErrorChartboost <= MAX_ERROR){
			isEnableCharboost = true;
			ChartBoostNetWork.resetCountShow();
		}

		isEnableMyApp = true;
		MyInteristital.resetCountShow();
	}
	
	private void resetShow(){
		isShowMobileCore = false;
		isShowMyapp = false;
		isShowAdmob = false;
		isShowChartboost = false;
	}
	
	/**
	 * Maps the configured startup type to the enum; equals is called on the constants, so a null
	 * or unknown value gives TYPE_DISABLE, and no value maps to TYPE_MOBILDECORE.
	 */
	public static AdvInteristitialType getAdvInteristitialStartTypeConfigure(Context context){
		AdvInteristitialType advType;
		String typeInteristial = Configure.getTypeInteristialStart(context);
		if(Configure.TYPE_INTERTISTITAL_ADMOB.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_ADMOB;
		}else if(Configure.TYPE_INTERTISTITAL_AUTO.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_AUTO;
		}else if(Configure.TYPE_INTERTISTITAL_MYADV.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_MYADV;
		}else if(Configure.TYPE_INTERTISTITAL_STARTAPP.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_STARTAPP;
		}else{
			advType = AdvInteristitialType.TYPE_DISABLE;
		}
		return advType;
	}
	
	/**
	 * Same mapping as the startup variant, but it reads the general interstitial setting.
	 */
	public static AdvInteristitialType getAdvInteristitialTypeConfigure(Context context){
		AdvInteristitialType advType;
		String typeInteristial = Configure.getTypeInteristial(context);
		if(Configure.TYPE_INTERTISTITAL_ADMOB.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_ADMOB;
		}else if(Configure.TYPE_INTERTISTITAL_AUTO.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_AUTO;
		}else if(Configure.TYPE_INTERTISTITAL_MYADV.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_MYADV;
		}else if(Configure.TYPE_INTERTISTITAL_STARTAPP.equals(typeInteristial)){
			advType = AdvInteristitialType.TYPE_STARTAPP;
		}else{
			advType = AdvInteristitialType.TYPE_DISABLE;
		}
		return advType;
	}
	
	public AdvInteristitial(Activity context){
		// With no type given, show() defaults to MobileCore.
		init(context, AdvInteristitialType.TYPE_MOBILDECORE);
	}
	
	public AdvInteristitial(Activity context, AdvInteristitialType advType){
		init(context,advType);
	}
	

	
	/**
	 * Each network is enabled only if its credentials exist: Chartboost needs an app id and a
	 * signature, and MobileCore needs a dev hash. Its own try block catches a failure in one
	 * network's setup, so the others still get set up.
	 */
	private void init(Activity context, AdvInteristitialType advType){
		try{
			this.context = context;
			this.advInteristitialType = advType;
			// The Handler binds to the calling thread's Looper, so construction must run on a
			// thread that has one.
			handler = new Handler();

			isEnableCharboost = !TextUtils.isEmpty(getChartBoostAppId()) && !TextUtils.isEmpty(getChartBoostAppSignature());
			try{
				if(isEnableCharboost) {
					chartBoostNetWork = new ChartBoostNetWork(context, getChartBoostAppId(), getChartBoostAppSignature());
					chartBoostNetWork.setOnChartBoostNetWorkListener(chartBoostNetWorkListener);
					chartBoostNetWork.onCreate();
				}
			}catch (Exception e){
				e.printStackTrace();
				// A failed Chartboost setup leaves the flag off, so the switcher skips that
				// network.
				isEnableCharboost = false;
			}

			try{
				idAdmobPopup = getIdPopupAdomb();
				if(TextUtils.isEmpty(idAdmobPopup)){
					// The subclass's popup id wins; Configure supplies one only when that id is
					// empty.
					idAdmobPopup = Configure.getIdAdmobInteristial(context);
				}


				if(Build.VERSION.SDK_INT >= 9){//9级及以上才显示
					if(!TextUtils.isEmpty(idAdmobPopup)) {
						//启用
						isEnableAdmob = true;
						admobAdNetWork = new AdmobAdNetWork(context, getAdSizeAdmob(), getidAdmob(), idAdmobPopup, getidDeviceTest());
						admobAdNetWork.setAdListernerInteristitialAdmob(adListenerInteristitialAdmob);
					}else{
						//关闭
						isEnableAdmob = false;
					}
				}else{
					//关闭
					isEnableAdmob = false;
				}

			}catch (Exception e){
				e.printStackTrace();
			}


			// MobileCore has no helper object here; its enable state rests only on the dev hash,
			// and the SDK itself is started later by initMobileCoreAndStartApp.
			isEnableMobileCore = !TextUtils.isEmpty(getDevHashMobileCore());


			myInteristital  = new MyInteristital(context);
			myInteristital.setAdListenerMyInteristitial(adListenerMyInteristitial);
			
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Defers the MobileCore SDK init and the first Chartboost cache request by delayMs on the
	 * handler's thread; onDestroy drops the call if it is still pending.
	 */
	public void initMobileCoreAndStartApp(int delayMs){
		if(handler == null){
			return;
		}
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				try{
					MobileCore.init(context, getDevHashMobileCore(), getLogTypeMobileCore(),
							getAdUnitsMobileCore());

					if(chartBoostNetWork != null) {
						chartBoostNetWork.loadAdv();
					}

  				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}, delayMs);
		
	}
	
	/**
	 * Hides the in-house interstitial 7000 ms after this call; onDestroy cancels the hide if it
	 * has not run yet.
	 */
	public void disableShowMyInteristial(){
		if(handler == null){
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideInteristitialMyAdv();
			}
		}, 7000);
	}
	
	public void show(){
		show(advInteristitialType);
	}
	
	public void show(AdvInteristitialType advType){
		if(advType == null || advType == AdvInteristitialType.TYPE_DISABLE){
			return;
		}
		// A draw of 0 picks MobileCore, 1 StartApp and 2 the in-house ad, while 3 to 5 all pick
		// AdMob, so AdMob gets half of the draws.
		if(advType == AdvInteristitialType.TYPE_AUTO){
			int randId = new Random().nextInt(6);
			if(randId == 0){
				advType = AdvInteristitialType.TYPE_MOBILDECORE;
			}else if(randId == 1){
				advType = AdvInteristitialType.TYPE_STARTAPP;
			}else if(randId == 2){
				advType = AdvInteristitialType.TYPE_MYADV;
			}else{
				advType = AdvInteristitialType.TYPE_ADMOB;
			}
		}
		
		if(advType == AdvInteristitialType.TYPE_ADMOB){
			showInteristitialAdmob();
		}else if(advType == AdvInteristitialType.TYPE_MOBILDECORE){
			showInteristitilaMobileCore();
		}else if(advType == AdvInteristitialType.TYPE_MYADV){
			showInteristitialMyAdv();
		}else if(advType == AdvInteristitialType.TYPE_STARTAPP){// 没有startapp网络, 换下一个
			// StartApp has no network here, so control passes straight to the switcher.
			switchInteristitialadv();
		}
	
	}
	
	
	private void showInteristitialMyAdv(){
		Log.d("SDK_TEST", "showInteristitialMyAdv......");
		// The flag is set before showing, so the switcher will not pick the in-house ad again this
		// round.
		isShowMyapp = true;
		if(myInteristital != null){
			myInteristital.showAd();
		}
	}

	private void showInteristitialAdmob(){
		// Set before the fallback, so when a missing or disabled AdMob reports an error, the
		// switcher passes over AdMob instead of picking it again.
		isShowAdmob = true;
		if(admobAdNetWork != null && isEnableAdmob){
			Log.d("SDK_TEST", "showInteristitialAdmob......");
			admobAdNetWork.showInterstitialAd();
		}else{
			adListenerInteristitialAdmob.onError(0);
		}
	}
	
	/**
	 * Unlike the other show methods, this does not mark MobileCore shown; only the listener's
	 * onSuccess does that.
	 */
	private void showInteristitilaMobileCore(){
		if(TextUtils.isEmpty(getDevHashMobileCore()) || !isEnableMobileCore){
			adListenerIntertistitialMobileCore.onError();
			return;
		}
		Log.d("SDK_TEST", "showInteristitilaMobileCore......");
		MobileCoreAdNetWork.showInteristitilaMobileCore(context,adListenerIntertistitialMobileCore);
 
	}

	private void showInteristitialChartBoost(){
		// As with AdMob, the flag is set first so the error path below makes the switcher move on
		// to the next network.
		isShowChartboost = true;
		if(chartBoostNetWork != null && isEnableCharboost) {
			Log.d("SDK_TEST", "showInteristitialChartBoost......");
			chartBoostNetWork.showAdv();
		}else{
			if(chartBoostNetWorkListener != null){
				chartBoostNetWorkListener.onError();
			}
		}
	}
	
	private void hideInteristitialMyAdv(){
		if(myInteristital != null ){
			myInteristital.hide();
		}
	}

	
	/**
	 * Both failure and the show limit disable the in-house ad and move on.
	 */
	private MyInteristital.AdListenerMyInteristitial adListenerMyInteristitial = new MyInteristital.AdListenerMyInteristitial() {
		
		@Override
		public void onError() {
			isEnableMyApp = false;
			switchInteristitialadv();
		}

		@Override
		public void onCountMaxShow() {
			isEnableMyApp = false;
			switchInteristitialadv();
		}
	};
	
	/**
	 * Takes the first network, in the order AdMob, MobileCore, Chartboost, in-house, that is not
	 * yet shown this round and is still enabled. Choosing the in-house ad also ends the round: the
	 * flags are cleared and the networks re-enabled before it shows, so the next switch starts
	 * from AdMob again. A show method can call back in here through a listener, so one call may
	 * walk down the whole chain.
	 */
	private  void switchInteristitialadv(){
		try{
			boolean isShow = false;
			if(!isShowAdmob && isEnableAdmob){
				isShow = true;
				showInteristitialAdmob();
			} else if(!isShowMobileCore && isEnableMobileCore){// admob显示完再显示mobilecore
				isShow = true;
 				showInteristitilaMobileCore();
			}else if(!isShowChartboost && isEnableCharboost){// mobolecore显示完再显示charboost
				isShow = true;
				showInteristitialChartBoost();
			}else if(!isShowMyapp && isEnableMyApp){// charboost显示完再显示myapp
				resetShow();
				reset();
				isShow = true;
				showInteristitialMyAdv();
 			}

			// When nothing qualifies, the round is reset without showing anything, so a later call
			// can start over.
			if(!isShow){
				Log.d("SDK_TEST", "error all.................");
				resetShow();
				reset();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}



	/**
	 * These lifecycle forwards reach only Chartboost; the host activity must call them from its
	 * own matching callbacks.
	 */
	public void onStart(){
		if(chartBoostNetWork != null){
			chartBoostNetWork.onStart();
		}
	}

	public void onStop(){
		if(chartBoostNetWork != null){
			chartBoostNetWork.onStop();
		}
	}

	public void onPause()
	{
		if(chartBoostNetWork != null){
			chartBoostNetWork.onPause();
		}
	}

	public void onResume(){
		if(chartBoostNetWork != null){
			chartBoostNetWork.onResume();
		}
	}

	public void onDestroy(){
		if(chartBoostNetWork != null){
			chartBoostNetWork.onDestroy();
		}
		if(handler != null){
			// Removes every pending handler runnable, so a delayed init or hide does not run after
			// destroy.
			handler.removeCallbacksAndMessages(null);
		}
		if(admobAdNetWork != null){
			admobAdNetWork.onDestroy();
		}
		if(myInteristital != null){
			myInteristital.dismiss();
		}
	}
	
}
