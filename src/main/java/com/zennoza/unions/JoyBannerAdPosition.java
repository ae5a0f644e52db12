package com.zennoza.unions;

/**
 * banner广告在屏幕上显示的位置
 */
//上左 0	上中 1	上右 2	中左 3	中间 4	中右 5	下左 6	正下 7	下右 8
public enum JoyBannerAdPosition {
	/**
	 * The Unity and plugin bridges use ordinals 0..8 as indices into values(), so the order must
	 * stay as listed.
	 */
	POS_LEFT_TOP, POS_MID_TOP, POS_RIGHT_TOP,
	POS_LEFT_MID, POS_MID_MID, POS_MID_RIGHT,
	POS_LEFT_BOTTOM, POS_MID_BOTTOM, POS_RIGHT_BOTTOM
}
