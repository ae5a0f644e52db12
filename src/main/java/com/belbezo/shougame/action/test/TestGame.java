/*
 * Counts time ticks and latches isTime once the count reaches TIMEMAX while isTest is false;
 * setTime applies the same check, and isTime() reports false whenever isTest is set.
 */
package com.belbezo.shougame.action.test;

public class TestGame {
	private boolean isTest;
	private boolean isTime;
	private static final int TIMEMAX = 9900;

	private int timeSec;

	public void addTime() {
		timeSec++;
		if (timeSec >= TIMEMAX&&!isTest) {
			isTime = true;
		}
	}

	public int getTime() {
		return timeSec;
	}

	public boolean isTest() {
		return isTest;
	}

	public boolean isTime() {
		if (isTest) {
			return false;
		} else {
			return isTime;
		}
	}

	public void setTime(int timeSec) {
		this.timeSec = timeSec;
		if (timeSec >= TIMEMAX&&!isTest) {
			isTime = true;
		}
	}
}
