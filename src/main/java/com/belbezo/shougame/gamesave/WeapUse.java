/*
 * Holds seven byte values for weapon use: six flags that only go from 0 to 1, and one counter
 * (nuuCount) that grows by one per use. setData loads them from an int array, and toString writes
 * them back in the same order. setUserNum changes one slot by index and reports whether anything
 * changed. isGetWarlord tests the full set.
 */
package com.belbezo.shougame.gamesave;

import com.belbezo.shougame.effect.AchievePrompt;

/**
 * 作用：武器使用次数<br>
 */
public class WeapUse {

	private byte cluUnlocked;
	private byte biuUnlocked;
	private byte cruUnlocked;
	private byte panuUnlocked;
	private byte puuUnlocked;
	private byte fiuUnlocked;
	private byte nuuCount;

	public WeapUse() {
	}

	/**
	 * True only when every flag is exactly 1 and nuuCount is at least 1, so a flag holding 2 would
	 * not count.
	 */
	public boolean isGetWarlord() {
		return cluUnlocked == 1 && nuuCount >= 1 && biuUnlocked == 1
				&& cruUnlocked == 1 && panuUnlocked == 1 && fiuUnlocked == 1 && puuUnlocked == 1;
	}

	/**
	 * Reads indices 0 to 6 in the same order toString writes them, so data needs at least seven
	 * entries; each int is narrowed to a byte.
	 */
	public void setData(int[] data) {
		this.cluUnlocked = (byte) data[0];
		this.nuuCount = (byte) data[1];
		this.biuUnlocked = (byte) data[2];
		this.cruUnlocked = (byte) data[3];
		this.panuUnlocked = (byte) data[4];
		this.fiuUnlocked = (byte) data[5];
		this.puuUnlocked = (byte) data[6];
	}
	/**
	 * 0.cluUnlocked<br/>
	 * 1.nuuCount<br/>
	 * 2.biuUnlocked<br/>
	 * 3.cruUnlocked<br/>
	 * 4.panuUnlocked<br/>
	 * 5.fiuUnlocked<br/>
	 * 6.puuUnlocked<br/>
	 * @param i
	 * @return 
	 */
	public boolean setUserNum(int i) {
		// Any index outside 0..6 returns false and leaves every field as it was.
		if (i < 0 || i >= 7) {
			return false;
		}
		boolean ret = false;
		switch (i) {
		case 0:
			// A flag changes only from 0 to 1; a second call for the same index returns false.
			if (cluUnlocked == 0) {
				cluUnlocked++;
				ret = true;
			}
			break;
		case 1:
			// Increments while the count is 10 or less, so it stops at 11; prompt 1 fires only on
			// the step from 9 to 10.
			if (nuuCount  <= 10) {
				nuuCount++;
				if (nuuCount == 10) {// 使用次数达到10
					AchievePrompt.promptAchieve(1);
				}
				ret = true;
			}
			break;
		case 2:
			if (biuUnlocked == 0) {
				biuUnlocked++;
				ret = true;
			}
			break;
		case 3:
			if (cruUnlocked == 0) {
				cruUnlocked++;
				ret = true;
			}
			break;
		case 4:
			if (panuUnlocked == 0) {
				panuUnlocked++;
				ret = true;
			}
			break;
		case 5:
			if(fiuUnlocked == 0){
				fiuUnlocked++;
				ret = true;
			}
			break;
		case 6:
			if(puuUnlocked == 0){
				puuUnlocked++;
				isGetWarlord();
				ret = true;
			}
			break;
		}
		return ret;
	}

	@Override
	public String toString() {
		// The order is clu, nuu, biu, cru, pan, fiu, puu, each followed by a pipe, matching
		// setData's indices; changing it would misread saved strings.
		return "" + cluUnlocked + "|" + nuuCount + "|" + biuUnlocked + "|"
				+ cruUnlocked + "|" + panuUnlocked + "|"+ fiuUnlocked+ "|"+puuUnlocked+"|";
	}

}
