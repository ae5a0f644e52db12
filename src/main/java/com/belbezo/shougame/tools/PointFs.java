/*
 * A mutable holder of ten float (x, y) pairs, all public and starting at 0. set writes the
 * unsuffixed pair, and each setN writes only the pair with suffix N.
 */
package com.belbezo.shougame.tools;

/**
 * 作用：一组浮点坐标<br>
 */
public class PointFs {

	public float x, y, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8, x9, y9;

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set1(float x, float y) {
		this.x1 = x;
		this.y1 = y;
	}

	public void set2(float x, float y) {
		this.x2 = x;
		this.y2 = y;
	}

	public void set3(float x, float y) {
		this.x3 = x;
		this.y3 = y;
	}

	public void set4(float x, float y) {
		this.x4 = x;
		this.y4 = y;
	}

	public void set5(float x, float y) {
		this.x5 = x;
		this.y5 = y;
	}

	public void set6(float x, float y) {
		this.x6 = x;
		this.y6 = y;
	}

	public void set7(float x, float y) {
		this.x7 = x;
		this.y7 = y;
	}

	public void set8(float x, float y) {
		this.x8 = x;
		this.y8 = y;
	}

	public void set9(float x, float y) {
		this.x9 = x;
		this.y9 = y;
	}
}
