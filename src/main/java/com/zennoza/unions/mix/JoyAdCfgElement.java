/*
 * Holds one platform's ids and keys; destoryAd sets every field back to null.
 */
package com.zennoza.unions.mix;

/**
 * 一个广告平台的配置参数
 */
public class JoyAdCfgElement {
	public String appId;
	public String appToken;
	public String appSecret;
	public String placement;
	public String appSignatures;
	public String zoneId;

	public void destoryAd() {
		appId = null;
		appToken = null;
		appSecret = null;
		placement = null;
		appSignatures = null;
		zoneId = null;
	}
}
