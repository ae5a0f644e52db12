/*
 * Five int (x, y) pairs, public and starting at 0. Each setN writes only its own pair.
 */
package com.belbezo.shougame.tools;

/**
 * 作用：一组整数坐标<br>
 */
public class Points {

	public int x, y, x1, y1, x2, y2, x3, y3, x4, y4;

	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void set1(int x, int y) {
		this.x1 = x;
		this.y1 = y;
	}

	public void set2(int x, int y) {
		this.x2 = x;
		this.y2 = y;
	}

	public void set3(int x, int y) {
		this.x3 = x;
		this.y3 = y;
	}

	public void set4(int x, int y) {
		this.x4 = x;
		this.y4 = y;
	}
}
