package com.belbezo.shougame.expand;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * 作用：主菜单与无限模式结算界面的扩展按钮（绘制与点击）<br>
 * 当前版本没有扩展按钮，均为空。
 */
public class PlaySdk {

	/** 主菜单绘制 */
	public static void drawPlay(Canvas canvas) {
	}

	/** 主菜单点击 */
	public static void listener(MotionEvent event) {
	}

	/** 无限模式结算界面绘制 */
	public static void drawPlayIn(Canvas canvas) {
	}

	/** 无限模式结算界面点击 */
	public static void listenerIn(float x, float y) {
	}
}
