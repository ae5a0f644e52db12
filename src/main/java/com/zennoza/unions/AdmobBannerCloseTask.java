/*
 * Runnable that closes the banner held in the given JoyBannerAd's admobBanner field.
 */
package com.zennoza.unions;

class AdmobBannerCloseTask implements Runnable {
	final JoyBannerAd bannerAd;

	AdmobBannerCloseTask(JoyBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	public void run() {
		this.bannerAd.admobBanner.closeBannerAd();
	}
}
