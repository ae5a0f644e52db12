package com.ad.libad;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * Sample activity that forwards its lifecycle callbacks to GameSDKADV.
 */
public class Test extends Activity {

	/**
	 * Sample settings. Every id returns null or a placeholder string to be replaced with account
	 * values.
	 */
	private GameSDKADV.AbsGameSDKADV absGameSDKADV = new GameSDKADV.AbsGameSDKADV() {

		/**
		 * id test device
		 * 
		 * @return
		 */
		public String getidDeviceTest() {
			return null;
		}

		/**
		 * id admob
		 * 
		 * @return id on admob account
		 */
		public String getidAdmob() {
			return null;
		}

		/**
		 * log type for mobil core.(debug,error.......)
		 * 
		 * @return log type
		 */
		public MobileCore.LOG_TYPE getLogTypeMobileCore() {
			return null;
		}

		/**
		 * id popup admob
		 * 
		 * @return id adv
		 */
		public String getIdPopupAdomb() {
			return null;
		}

		/**
		 * developer id start app
		 * 
		 * @return
		 */
		public String getIdDevStartapp() {
			return null;
		}

		/**
		 * id app start app
		 * 
		 * @return id app
		 */
		public String getIdAppStartapp() {
			return null;
		}

		/**
		 * dev hash mobile core
		 * 
		 * @return string
		 */
		public String getDevHashMobileCore() {
			return null;
		}

		/**
		 * appSignature chartboost
		 * 
		 * @return signature app
		 */
		public String getChartBoostAppSignature() {
			return "YOUR_CHARTBOOST_APP_SIGNATURE";
		}

		/**
		 * app id chartboost
		 * 
		 * @return app id
		 */
		public String getChartBoostAppId() {
			return "YOUR_CHARTBOOST_APP_ID";
		}

		/**
		 * ad units for mobile core
		 * 
		 * @return ad unit for moblie core
		 */
		public MobileCore.AD_UNITS getAdUnitsMobileCore() {
			return null;
		}

		public AdSize getAdSizeAdmob() {
			return null;
		}

		/**
		 * gravity for the banner layout.
		 * 
		 * @return int value
		 */
		public int getGravity() {
			// 0 equals Gravity.NO_GRAVITY.
			return 0;
		}

		/**
		 * type attach for the banner layout.
		 * 
		 * @see TypeAttachBanner
		 * @return type attach
		 */
		public TypeAttachBanner getTypeAttachBanner() {
			return null;
		}

	};
	private GameSDKADV gameSDKADV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// engine adv
		gameSDKADV = new GameSDKADV(this, absGameSDKADV);
		gameSDKADV.startEngineSDK(2000);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back press handling is left entirely to the SDK.
		gameSDKADV.onBackPress();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (gameSDKADV != null) {
			gameSDKADV.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (gameSDKADV != null) {
			gameSDKADV.onStop();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (gameSDKADV != null) {
			gameSDKADV.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (gameSDKADV != null) {
			gameSDKADV.onResume();
		}
	}

	@Override
	public void onDestroy() {
		// The SDK is released before the activity's own teardown.
		if (gameSDKADV != null) {
			gameSDKADV.onDestroy();
		}
		super.onDestroy();
	}

}
