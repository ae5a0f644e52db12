/*
 * Keeps ad platforms with integer weights and picks one at random in proportion to its weight;
 * addAd keeps mTotal equal to the sum of the stored weights.
 */
package com.zennoza.unions.mix;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * 一个广告点可用的平台及其比例
 */
public class JoyAdRation {
	private LinkedHashMap<String, Integer> mAds = new LinkedHashMap<String, Integer>();
	private int mTotal = 0;

	public JoyAdRation() {
	}

	public JoyAdRation(String platform, int ratio) {
		addAd(platform, ratio);
	}

	public void addAd(String platform, int ratio) {
		// A platform added again replaces its old weight instead of adding to it.
		if (mAds.containsKey(platform))
			mTotal -= mAds.get(platform);
		mAds.put(platform, ratio);
		mTotal += ratio;
	}

	/**
	 * 按比例随机选一个平台, 没有时返回null
	 */
	public String getAd() {
		if (mTotal > 0) {
			// With weights A=1 and B=3, r falls in 0-3: 0 picks A, and 1-3 pick B.
			int r = new Random().nextInt(mTotal);
			for (Map.Entry<String, Integer> ad : mAds.entrySet()) {
				r -= ad.getValue();
				if (r < 0)
					return ad.getKey();
			}
		}
		return null;
	}

	public void destoryAd() {
		mAds.clear();
		mTotal = 0;
	}
}
