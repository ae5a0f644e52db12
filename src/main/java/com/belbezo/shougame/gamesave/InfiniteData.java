/*
 * An endless-mode result. toString saves it as "onCount|onPoint|", and setData restores it from a
 * two-element array.
 */
package com.belbezo.shougame.gamesave;

/**
 * 作用：无限模式的成绩<br>
 */
public class InfiniteData {

	public byte onCount; // 通过的轮数
	public int onPoint; // 最大分数

	public InfiniteData() {
	}

	public InfiniteData(byte onCount, int onPoint) {
		this.onCount = onCount;
		this.onPoint = onPoint;
	}

	public void setData(int[] data) {
		this.onCount = (byte) data[0];
		this.onPoint = data[1];
	}

	@Override
	public String toString() {
		return "" + onCount + "|" + onPoint + "|";
	}
}
