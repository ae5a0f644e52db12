/*
 * Runnable that shows a long toast, such as "+5 COINS", on the ad's current activity.
 */
package com.zennoza.unions;

import android.widget.Toast;

class CoinToastTask implements Runnable {
	final JoyAd ad;
	private final int coins;

	CoinToastTask(JoyAd ad, int coins) {
		this.ad = ad;
		this.coins = coins;
	}

	public void run() {
		Toast.makeText(this.ad.mActivityRef.get(),
				"+" + this.coins + " COINS", Toast.LENGTH_LONG).show();
	}
}
