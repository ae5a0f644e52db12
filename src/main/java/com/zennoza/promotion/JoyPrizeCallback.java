/*
 * Empty class with no members, separate from the prize package's callback.
 */
package com.zennoza.promotion;

public class JoyPrizeCallback {
	
}
