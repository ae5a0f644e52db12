/*
 * Abstract callback whose single method receives a coin count to add.
 */
package com.zennoza.promote.prize;

public abstract class JoyPrizeCallback {
	public abstract void addCoin(int count);
}
