// Stand-in for the MobileCore SDK's OnReadyListener (not served by any registry).
package com.ironsource.mobilcore;

public interface OnReadyListener {
	void onReady(MobileCore.AD_UNITS adUnit);
}
