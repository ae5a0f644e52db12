/*
 * Lifecycle calls the ad adapters implement: initialize, resume, show, destroy.
 */
package com.zennoza.unions.ads;

public interface IJoyAd {
	public void initAd();
	public void resumeAd();
	public void showAd();
	public void destoryAd();
}
