/*
 * Builds the ad engine for the running game activity and hands it to SDK, so SDK's later calls
 * reach it. Nearly every id and option getter returns null; only the banner gravity is given.
 * GameViewActivity.instance must already be set when this runs.
 */
package com.belbezo.shougame.expand;

import android.app.Activity;

import com.ad.libad.AdvBanner;
import com.ad.libad.GameSDKADV;
import com.ad.libad.TypeAttachBanner;
import com.game.s.saisdj.game.GameViewActivity;
import com.gamemenu.engine.SDK;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * 作用：接入广告库（GameSDKADV），交给 SDK<br>
 */
public class ExpandActivity {

	public static void onCreate() {
		Activity a = GameViewActivity.instance;
		GameSDKADV gameSDKADV = new GameSDKADV(a, new GameSDKADV.AbsGameSDKADV() {
			public String getidDeviceTest() { return null; }
			public String getidAdmob() { return null; }
			public MobileCore.LOG_TYPE getLogTypeMobileCore() { return null; }
			public String getIdPopupAdomb() { return null; }
			public String getIdDevStartapp() { return null; }
			public String getIdAppStartapp() { return null; }
			public String getDevHashMobileCore() { return null; }
			public String getChartBoostAppSignature() { return null; }
			public String getChartBoostAppId() { return null; }
			public MobileCore.AD_UNITS getAdUnitsMobileCore() { return null; }
			public AdSize getAdSizeAdmob() { return null; }
			public int getGravity() { return AdvBanner.GRAVITY_TOP_RIGHT; } // 游戏的横幅都在右上角(POS_RIGHT_TOP)
			public TypeAttachBanner getTypeAttachBanner() { return null; }
		});
		// The engine is started before SDK.init, so calls forwarded through SDK always reach an
		// engine that has been started.
		gameSDKADV.startEngineSDK(2000);
		SDK.init(a, gameSDKADV);
	}
}
