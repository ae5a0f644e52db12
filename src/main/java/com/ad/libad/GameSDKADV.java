/*
 * Wires several ad networks into one host Activity, reading every ID and setting from the
 * AbsGameSDKADV callback passed in. The constructor builds the interstitial wrapper and registers
 * a broadcast receiver, and the public show and init methods post delayed work on one Handler,
 * building the banner and EngineSDK lazily on first use. The host Activity is expected to forward
 * its lifecycle calls to onStart, onStop, onPause, onResume and onDestroy. onDestroy drops all
 * pending posts, tears down each component, unregisters the receiver and resets the per-network
 * show counters.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ad.myad.EngineSDK;
import com.ad.myad.MyInteritialAdvData;
import com.ad.myad.OnEngineSDKListenner;
import com.ad.myad.Promote;
import com.chartboost.sdk.Chartboost;
import com.core.io.TimerApp;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

public class GameSDKADV {

	/**
	 * Action string shared by the IntentFilter built in the constructor and the check in
	 * onReceive.
	 */
	public static final String ACTION_ENGINESDK           = "ACTION_ENGINESDK";
	public IntentFilter intentFilter;
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a banner that already exists is shown again, with no delay; a broadcast before
			// the first showBanner run does nothing.
			if (intent != null && intent.getAction().equals(ACTION_ENGINESDK)) {
				Log.d("SDK_TEST", "broadcastReceiver++++++++++++++++++++++++++");
				if (advBanner != null) {
					showBanner(0);
				}
			}
		}
	};

	private Handler handler;
	private EngineSDK engineSDK;
	private AbsGameSDKADV absGameSDKADV;
	private Activity activity;

	private AdvBanner advBanner;
	private AdvInteristitial advInteristitial;
	private Promote promote;
	
	/**
	 * The Handler is created on the calling thread, so every delayed post below runs on that
	 * thread, normally the UI thread. Registering here means onDestroy must run before the
	 * Activity goes away.
	 */
	public GameSDKADV(Activity activity, GameSDKADV.AbsGameSDKADV absgameSDKADV) {
		this.activity = activity;
		this.absGameSDKADV = absgameSDKADV;
		this.handler = new Handler();
		intentFilter = new IntentFilter(ACTION_ENGINESDK);
		init();
		registerReciceData();
	}
	
	/**
	 * Has no effect before startEngineSDK has created engineSDK.
	 */
	public void setOnEngineSDKListernner(OnEngineSDKListenner onEngineSDKListenner) {
		if (engineSDK != null) {
			engineSDK.setOnEngineSDKListenner(onEngineSDKListenner);
		}
	}

	public void registerReciceData() {
		activity.registerReceiver(this.broadcastReceiver, this.intentFilter);
	}

	public void unRegisterReciceData() {
		activity.unregisterReceiver(this.broadcastReceiver);
	}
	
	
	/**
	 * Each getter forwards to absGameSDKADV, so the wrapper always reads the host's current
	 * values.
	 */
	private void init() {
		if (advInteristitial == null) {
			advInteristitial = new AdvInteristitial(activity) {
				
				@Override
				public String getidDeviceTest() {
					return absGameSDKADV.getidDeviceTest();
				}
				
				@Override
				public String getidAdmob() {
					return absGameSDKADV.getidAdmob();
				}

				@Override
				public MobileCore.LOG_TYPE getLogTypeMobileCore() {
					return absGameSDKADV.getLogTypeMobileCore();
				}

				@Override
				public String getIdDevStartapp() {
					return absGameSDKADV.getIdDevStartapp();
				}

				@Override
				public String getIdAppStartapp() {
					return absGameSDKADV.getIdAppStartapp();
				}

				@Override
				public String getDevHashMobileCore() {
					return absGameSDKADV.getDevHashMobileCore();
				}

				@Override
				public MobileCore.AD_UNITS getAdUnitsMobileCore() {
					return absGameSDKADV.getAdUnitsMobileCore();
				}

				@Override
				public AdSize getAdSizeAdmob() {
					return absGameSDKADV.getAdSizeAdmob();
				}

				@Override
				public String getIdPopupAdomb() {
					return absGameSDKADV.getIdPopupAdomb();
				}

				@Override
				public String getChartBoostAppId() {
					return absGameSDKADV.getChartBoostAppId();
				}

				@Override
				public String getChartBoostAppSignature() {
					return absGameSDKADV.getChartBoostAppSignature();
				}
			};
		}
	}
	
	/**
	 * Delays are in milliseconds: network init at 1000, banner at 1300 and start interstitial at
	 * 1500 are all posted on the handler, while 6000 is handed to EngineSDK.startEngine.
	 */
	public void initAllDefault() {
		initMobileCoreAndStartApp(1000);
		startEngineSDK(6000);
		showBanner(1300);
		showInteristitialStart(1500);
	}
	
	public void initMobileCoreAndStartApp(final int delay) {
		try {
			if (handler != null) {
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						try {
							// MobileCore is initialised only when a dev hash is supplied; an empty
							// or null hash skips it.
							if (!TextUtils.isEmpty(absGameSDKADV.getDevHashMobileCore())) {
								MobileCore.init(activity, absGameSDKADV.getDevHashMobileCore(), absGameSDKADV.getLogTypeMobileCore(), absGameSDKADV.getAdUnitsMobileCore());
							}
							// The inner try keeps a Chartboost failure from reaching the outer
							// catch, but an exception from MobileCore.init skips the Chartboost
							// caching entirely.
							try {
								if (!TextUtils.isEmpty(absGameSDKADV.getChartBoostAppId())) {
									Chartboost.cacheInterstitial("Game Over");
									Chartboost.cacheRewardedVideo("Game Over");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, delay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startEngineSDK(final int delay) {
		try {
			// Creates the engine only once, so repeated calls reuse the same instance and only
			// call startEngine again.
			if (engineSDK == null) {
				engineSDK = new EngineSDK() {
					@Override
					public void onExit() {
						// Tears down every component before the process is killed.
						onDestroy();
						killProcessCurrent();
					}
				};
			}
			if (engineSDK != null) {
				engineSDK.startEngine(activity, delay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * With an engine, back press shows its exit dialog; without one, the process is killed
	 * straight away.
	 */
	public void onBackPress() {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (engineSDK != null) {
						engineSDK.showDialogExitPotrait();
					} else {
						EngineSDK.killProcessCurrent();
					}
				}
			});
		} else {
			EngineSDK.killProcessCurrent();
		}
	}
	
	public void showBanner(final int delay) {
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// A post that fires after the Activity has started finishing is dropped.
					if (activity != null && !activity.isFinishing()) {
						if (advBanner == null) {
							// Built once on the first run; later calls reuse it and only re-read
							// the banner type.
							advBanner = new AdvBanner(activity) {
								
								@Override
								public String getidDeviceTest() {
									return absGameSDKADV.getidDeviceTest();
								}
								
								@Override
								public String getidAdmob() {
									return absGameSDKADV.getidAdmob();
								}

								@Override
								public MobileCore.LOG_TYPE getLogTypeMobileCore() {
									return absGameSDKADV.getLogTypeMobileCore();
								}

								@Override
								public String getIdDevStartapp() {
									return absGameSDKADV.getIdDevStartapp();
								}

								@Override
								public String getIdAppStartapp() {
									return absGameSDKADV.getIdAppStartapp();
								}

								@Override
								public String getDevHashMobileCore() {
									return absGameSDKADV.getDevHashMobileCore();
								}

								@Override
								public MobileCore.AD_UNITS getAdUnitsMobileCore() {
									return absGameSDKADV.getAdUnitsMobileCore();
								}

								@Override
								public AdSize getAdSizeAdmob() {
									return absGameSDKADV.getAdSizeAdmob();
								}

								@Override
								public TypeAttachBanner getTypeAttachBanner() {
									return absGameSDKADV.getTypeAttachBanner();
								}

								@Override
								public int getGravity() {
									return absGameSDKADV.getGravity();
								}

								@Override
								public String getIdPopupAdomb() {
									return absGameSDKADV.getIdPopupAdomb();
								}

								@Override
								public String getChartBoostAppId() {
									return absGameSDKADV.getChartBoostAppId();
								}

								@Override
								public String getChartBoostAppSignature() {
									return absGameSDKADV.getChartBoostAppSignature();
								}
							};
						}
						// The banner type is looked up on each show, so a changed configuration
						// takes effect on the next call.
						AdvBannerType advBannerType = AdvBanner.getAdvBannerTypeConfigure(activity);
						advBanner.show(advBannerType);
					}
				}
			}, delay);
		}
	}
	
	public void hideBanner() {
		if (advBanner != null) {
			advBanner.onHidden();
		}
	}
	
	public void visibleBanner() {
		if (advBanner != null) {
			advBanner.onVisible();
		}
	}
	
	/**
	 * The gate below is checked when this method is called, not when the post runs.
	 */
	public void showInteristitialStart(final int delay) {
		try {
			if (handler != null) {
				TimerApp timerApp = new TimerApp(activity);
				String linkpromote = MyInteritialAdvData.getUrlImage(activity);
				// show when a promote image exists or the app was installed at least 6 hours ago
				if (!TextUtils.isEmpty(linkpromote) || timerApp.getDurationTimerAppInstall() >= 21600000L) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (advInteristitial == null) {
								advInteristitial = new AdvInteristitial(activity) {
									
									@Override
									public String getidDeviceTest() {
										return absGameSDKADV.getidDeviceTest();
									}

									@Override
									public String getidAdmob() {
										return absGameSDKADV.getidAdmob();
									}

									@Override
									public MobileCore.LOG_TYPE getLogTypeMobileCore() {
										return absGameSDKADV.getLogTypeMobileCore();
									}

									@Override
									public String getIdDevStartapp() {
										return absGameSDKADV.getIdDevStartapp();
									}

									@Override
									public String getIdAppStartapp() {
										return absGameSDKADV.getIdAppStartapp();
									}

									@Override
									public String getDevHashMobileCore() {
										return absGameSDKADV.getDevHashMobileCore();
									}

									@Override
									public MobileCore.AD_UNITS getAdUnitsMobileCore() {
										return absGameSDKADV.getAdUnitsMobileCore();
									}

									@Override
									public AdSize getAdSizeAdmob() {
										return absGameSDKADV.getAdSizeAdmob();
									}

									@Override
									public String getIdPopupAdomb() {
										return absGameSDKADV.getIdPopupAdomb();
									}

									@Override
									public String getChartBoostAppId() {
										return null;
									}

									@Override
									public String getChartBoostAppSignature() {
										return null;
									}
								};
							}
							AdvInteristitialType advInteristitialType = AdvInteristitial.getAdvInteristitialStartTypeConfigure(activity);
							advInteristitial.show(advInteristitialType);
							// Called right after the start interstitial is shown, so it follows
							// every start show.
							advInteristitial.disableShowMyInteristial();
						}
					}, delay);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showInteristitial(final int delay) {
		try {
			if (handler != null) {
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (advInteristitial == null) {
							advInteristitial = new AdvInteristitial(activity) {
								
								@Override
								public String getidDeviceTest() {
									return absGameSDKADV.getidDeviceTest();
								}

								@Override
								public String getidAdmob() {
									return absGameSDKADV.getidAdmob();
								}

								@Override
								public MobileCore.LOG_TYPE getLogTypeMobileCore() {
									return absGameSDKADV.getLogTypeMobileCore();
								}

								@Override
								public String getIdDevStartapp() {
									return absGameSDKADV.getIdDevStartapp();
								}

								@Override
								public String getIdAppStartapp() {
									return absGameSDKADV.getIdAppStartapp();
								}

								@Override
								public String getDevHashMobileCore() {
									return absGameSDKADV.getDevHashMobileCore();
								}

								@Override
								public MobileCore.AD_UNITS getAdUnitsMobileCore() {
									return absGameSDKADV.getAdUnitsMobileCore();
								}

								@Override
								public AdSize getAdSizeAdmob() {
									return absGameSDKADV.getAdSizeAdmob();
								}

								@Override
								public String getIdPopupAdomb() {
									return absGameSDKADV.getIdPopupAdomb();
								}

								@Override
								public String getChartBoostAppId() {
									return null;
								}

								@Override
								public String getChartBoostAppSignature() {
									return null;
								}
							};
						}
						AdvInteristitialType advInteristitialType = AdvInteristitial.getAdvInteristitialTypeConfigure(activity);
						advInteristitial.show(advInteristitialType);
					}
				}, delay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true only when EngineSDK has its data and opens its list; otherwise it posts an
	 * interstitial with no delay and returns false.
	 */
	public boolean showMore() {
		boolean canLoad = false;
		if (engineSDK != null && engineSDK.isDataExist) {
			canLoad = true;
			EngineSDK.showMore(activity, EngineSDK.listInfApps);
		} else {
			showInteristitial(0);
		}
		return canLoad;
	}
	
	public void onStart() {
		if (advInteristitial != null) {
			advInteristitial.onStart();
		}
	}
	
	public void onStop() {
		if (advInteristitial != null) {
			advInteristitial.onStop();
		}
	}
	
	public void onPause() {
		if (advBanner != null) {
			advBanner.onPause();
		}
		if (advInteristitial != null) {
			advInteristitial.onPause();
		}
	}
	
	public void onResume() {
		if (advBanner != null) {
			advBanner.onResume();
		}
		if (advInteristitial != null) {
			advInteristitial.onResume();
		}
	}
	
	
	/**
	 * One catch covers every step, so an exception from any step skips all the steps after it.
	 */
	public void onDestroy() {
		try {
			if (engineSDK != null) {
				engineSDK.onDestroy();
			}
			// The receiver registered in the constructor is removed here; calling onDestroy a
			// second time makes this step throw.
			unRegisterReciceData();
			if (handler != null) {
				// A null token removes every pending post, so delayed banner, interstitial and
				// init runnables never run after destroy.
				handler.removeCallbacksAndMessages(null);
			}
			if (advBanner != null) {
				advBanner.onDestroy();
			}
			if (advInteristitial != null) {
				advInteristitial.onDestroy();
			}
			if (promote != null) {
				promote.onPromoteDestroy();
			}
			// Static counters outlive this object, so they are reset here for the next session in
			// the same process.
			AdmobAdNetWork.countClicked = 0;
			AdmobAdNetWork.countInterstitialAd = 0;
			MobileCoreAdNetWork.resetCountShow();
			MyInteristital.resetCountShow();
			ChartBoostNetWork.resetCountShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the two banner-only settings, attach type and gravity, which only the banner wrapper
	 * reads.
	 */
	public static interface AbsGameSDKADV extends AbsAdBase {
		TypeAttachBanner getTypeAttachBanner();
		int getGravity();
	}
	
}
