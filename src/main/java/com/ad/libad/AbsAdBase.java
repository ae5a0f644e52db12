/*
 * Configuration contract an ad host implements to supply ids for AdMob, StartApp, ChartBoost and
 * MobileCore, plus the AdMob banner size and MobileCore settings.
 */
package com.ad.libad;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

public interface AbsAdBase {
	String getidAdmob();

	String getidDeviceTest();

	String getIdPopupAdomb();

	String getIdAppStartapp();

	String getIdDevStartapp();

	String getChartBoostAppId();

	String getChartBoostAppSignature();

	AdSize getAdSizeAdmob();

	MobileCore.LOG_TYPE getLogTypeMobileCore();

	MobileCore.AD_UNITS getAdUnitsMobileCore();

	String getDevHashMobileCore();
}
