/*
 * Declares four no-argument callback methods for a listener to implement.
 */
package com.ad.myad;

public interface OnEngineSDKListenner {
	void onMore();
	void onRate();
	void onExit();
	void onClose();
}
