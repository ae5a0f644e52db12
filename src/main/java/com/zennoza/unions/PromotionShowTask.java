package com.zennoza.unions;

import com.zennoza.promotion.Promotion;
import com.zennoza.unions.util.PropertyUtil;

class PromotionShowTask implements Runnable {
	final JoyAd ad;

	PromotionShowTask(JoyAd ad) {
		this.ad = ad;
	}

	public void run() {
		int i = 3;
		String str = PropertyUtil.getProperty(
				this.ad.mActivityRef.get(),
				"promotion_position", "3");
		try {
			i = Integer.parseInt(str);
		} catch (Exception localException) {
		}
		Promotion.getInstance(this.ad.mActivityRef.get()).show(i);
	}
}
