package com.zennoza.unions;

class JoyBannerAdClosure2 implements Runnable {
	final JoyBannerAd bannerAd;

	JoyBannerAdClosure2(JoyBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	public void run() {
		this.bannerAd.inmobiBanner.closeBannerAd();
	}
}
