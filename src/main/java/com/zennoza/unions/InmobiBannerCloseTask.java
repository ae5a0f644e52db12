/*
 * Runnable that closes the banner held in the given JoyBannerAd's inmobiBanner field.
 */
package com.zennoza.unions;

class InmobiBannerCloseTask implements Runnable {
	final JoyBannerAd bannerAd;

	InmobiBannerCloseTask(JoyBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	public void run() {
		this.bannerAd.inmobiBanner.closeBannerAd();
	}
}
