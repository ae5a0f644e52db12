/*
 * Interstitial choices for show(): one network, a random pick, or none.
 */
package com.ad.libad;

public enum AdvInteristitialType {
	/*
	 *当前选择广告类型 
	 */
	TYPE_ADMOB,TYPE_MOBILDECORE,TYPE_STARTAPP,TYPE_MYADV,TYPE_AUTO,TYPE_DISABLE
}
