/*
 * Keeps a two-state logo whose draw and deal do nothing in either state. The constructor stores
 * data, runs the empty ImageInit hook through objectInit, and starts a thread. That thread counts
 * countData up to data, then switches logostate from INIT to WAIT.
 */
package com.belbezo.shougame.gamestate;

import android.content.Context;
import android.graphics.Canvas;

public class Logo {
	private int logostate;
	private static final int INIT = 0;
	private static final int WAIT = 1;

	private int countData = 0;
	private int data = 0;

	public Logo(Context context, int data) {
		this.data = data;
		objectInit(context);
		logostate = INIT;
		logic();
	}

	public void ImageInit(Context context) {

	}

	public void objectInit(Context context) {
		ImageInit(context);
	}

	public void draw(Canvas canvas) {
		switch (logostate) {
		case INIT:
			break;
		case WAIT:
			break;
		}
	}

	public void deal() {
		switch (logostate) {
		case INIT:
			break;
		case WAIT:
			break;
		}
	}

	/**
	 * 作用：方法体，设定logo 显示的时间<br>
	 */
	public void logic() {
		new Thread() {
			public void run() {
				// Increments before comparing; for example, data 3 leaves the loop after three
				// increments, then countData resets to 0.
				do {
					countData++;
				} while (countData != data);
				countData = 0;
				logostate = WAIT;
			}
		}.start();
	}

}
