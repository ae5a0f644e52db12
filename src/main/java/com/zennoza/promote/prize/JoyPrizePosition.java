/*
 * Integer codes for nine screen placements, numbered 0 to 8 row by row from top-left to
 * bottom-right. Promotion.setPosition switches on these codes, and values outside the listed cases
 * fall to its default.
 */
package com.zennoza.promote.prize;

public class JoyPrizePosition {
	/**
	 * 显示在左上
	 */
	public static final int POS_TOP_LEFT = 0;
	/**
	 * 显示在顶部中间
	 */
	public static final int POS_TOP_MID = 1;
	/**
	 * 显示在右上
	 */
	public static final int POS_TOP_RIGHT = 2;
	/**
	 * 显示在左边中部
	 */
	public static final int POS_MID_LEFT = 3;
	/**
	 * 显示在屏幕正中
	 */
	public static final int POS_MID_MID = 4;
	/**
	 * 显示在右边中部
	 */
	public static final int POS_MID_RIGHT = 5;
	/**
	 * 显示在左下
	 */
	public static final int POS_BOTTOM_LEFT = 6;
	/**
	 * 显示在底部中间
	 */
	public static final int POS_BOTTOM_MID = 7;
	/**
	 * 显示在右下
	 */
	public static final int POS_BOTTOM_RIGHT = 8;
}
