/*
 * Eagerly created singleton whose methods keep no state: every setter and getInstance return the
 * one shared instance, both show overloads and destroy have empty bodies, and both getters return
 * null.
 */
package com.zennoza.promote.prize;

import android.app.Activity;

public class JoyPrizeFrame {
	private static JoyPrizeFrame mInstance = new JoyPrizeFrame();
	private JoyPrizeFrame() {
	}
	
	public static JoyPrizeFrame getInstance(Activity act) {
		return mInstance;
	}
	
	public JoyPrizeFrame setPrizeCallback(JoyPrizeCallback callback) {
		return mInstance;
	}
	
	public JoyPrizeFrame setPosition(int position) {
		return mInstance;
	}
	
	public JoyPrizeFrame setDragable(boolean drag) {
		return mInstance;
	}
	
	public void show(int position, JoyPrizeCallback callback, boolean drag) {
	
	}
	
	public void show() {
	
	}
	
	public void destroy() {

	}
	
	static public Activity getActivity() {
		return null;
	}

	public JoyPrizeCallback getJoyPrizeCallback(){
		return null;
	}
}
