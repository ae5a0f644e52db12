/*
 * Runnable that reads the "promotion_position" property for the ad's activity, defaulting to 3
 * (POS_MID_LEFT), and shows the promotion icon there; a value that cannot be parsed also leaves 3.
 */
package com.zennoza.unions;

import com.zennoza.promotion.Promotion;
import com.zennoza.unions.util.PropertyUtil;

class PromotionShowTask implements Runnable {
	final JoyAd ad;

	PromotionShowTask(JoyAd ad) {
		this.ad = ad;
	}

	public void run() {
		int position = 3;
		String positionValue = PropertyUtil.getProperty(
				this.ad.mActivityRef.get(),
				"promotion_position", "3");
		try {
			position = Integer.parseInt(positionValue);
		} catch (Exception e) {
		}
		Promotion.getInstance(this.ad.mActivityRef.get()).show(position);
	}
}
