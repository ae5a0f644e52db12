package com.zennoza.unions;

import com.zennoza.promotion.Promotion;
import com.zennoza.unions.util.PropertyUtil;

class JoyAdClosure2 implements Runnable {
	final JoyAd ad;

	JoyAdClosure2(JoyAd ad) {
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
