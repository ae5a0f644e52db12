// Stand-in for the AdMob SDK's AdListener (not served by any registry): the callbacks the code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdLeftApplication() {}
}
