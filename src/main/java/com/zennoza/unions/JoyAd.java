/*
 * Ad facade whose show calls go to the SDK class: showAd passes the type to SDK.onShowAd, and
 * getProps triggers SDK.onShowInteristitial before it returns a fixed number. Initialization,
 * destroy and resume have empty bodies, and haveSupportAd always returns true.
 */
package com.zennoza.unions;

import android.app.Activity;

import com.gamemenu.engine.SDK;

import java.lang.ref.WeakReference;

public class JoyAd
{
    protected static final String TAG = "JoyAd";

    private final static String VERSION="zennoza v2.0.4";

    /**
     * Package-visible so that JoyAdInitThread and the task classes can read and write these
     * fields.
     */
    WeakReference<Activity> mActivityRef;
    String memoryAdType = null;

    boolean isInitialized = false;
    boolean isInitialing = false;


    public void initAd(Activity act) {
        //do nothing
    }

    public boolean haveSupportAd(){
    	return true;
    }

    final void initAllAdPlatform()
    {
    }
    
    public int getProps(){
		showPrize();
		return 564;
    }

	private void showPrize() {
		SDK.onShowInteristitial();
	}
    
    int rcoin = 0;
	public void showAd(String type)

	{
		SDK.onShowAd(type);
    }

    /**
     * 强烈建议把destroyAd放入onDestroy函数中.
     */
    public void destroyAd()	{
    }

    public int getSwitchTime() {
        return 10000;
    }

	public void resumeAd(Activity activity) {
		
	}

}
