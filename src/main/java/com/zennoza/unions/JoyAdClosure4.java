package com.zennoza.unions;

import android.widget.Toast;

class JoyAdClosure4 implements Runnable {
	final JoyAd ad;
	private final int coins;

	JoyAdClosure4(JoyAd ad, int coins) {
		this.ad = ad;
		this.coins = coins;
	}

	public void run() {
		Toast.makeText(this.ad.mActivityRef.get(),
				"+" + this.coins + " COINS", 1).show();
	}
}
