/*
 * Defines byte identifiers for menu screens. Construction creates a Menu_Help from the given
 * context and keeps no reference to it. The deal, draw, onDown and resycle methods have empty
 * bodies.
 */
package com.belbezo.shougame.gamestate;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * 作用：加载主菜单<br>
 */
public class Menu {

	public static final byte Menu_WIN = 37; // 游戏胜利
	public static final byte Menu_LOST = 38; // 游戏失败
	public static final byte Menu_SOUND = 39;
	public static final byte Menu_SG = 32;
	public static final byte Menu_HELP = 5; // 帮助
	public static final byte Menu_ABOUT = 6; // 关于我们
	public static final byte Menu_SETGAME = 8; // 设定
	public static final byte Menu_QUIT = 17; // 退出

	public Menu(Context context) {
		new Menu_Help(context);
	}

	public void deal() {
	}

	public void draw(Canvas canvas) {
	}

	/**
	 * 作用：监听路线 传入相应的值，以便提供事件的触发<br>
	 * 
	 * @param e
	 */
	public void onDown(MotionEvent e) {
	}

	public void resycle() {
	}

}
