package com.zennoza.unions.ads;

/**
 * 插页式广告回调接口，只有onSuccess方法
 */
public interface InterstitialAdCallback {
	/**
	 * 成功调取onSuccess
	 */
	public void onSuccess();
}
