package com.zennoza.unions;

class JoyBannerAdClosure implements Runnable {
	final JoyBannerAd bannerAd;

	JoyBannerAdClosure(JoyBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	public void run() {
		this.bannerAd.admobBanner.closeBannerAd();
	}
}
