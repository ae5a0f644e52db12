package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.test.TestGame;
import com.belbezo.shougame.action.test.TimeData;
import com.belbezo.shougame.gamesave.AchieveData;
import com.belbezo.shougame.gamesave.DataSaveBase;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	/**
	 * What an earlier session saved (gold, opened levels, upgrades, achievements, play time, language) is read back
	 * by the next start (a new process: the saved data), and a language chosen now is saved for the next one.
	 */
	@Test
	public void savedProgressIsReadAtTheNextStart() {
		Context app = RuntimeEnvironment.getApplication();
		GameDataInfo info = new GameDataInfo();
		info.gold = 3000;
		info.onPass = 2;
		info.heroAtk = 3;
		GameData.writeData(app, info);
		TestGame time = new TestGame();
		time.setTime(1234);
		TimeData.writeData(app, time);
		// A saved 0 starts in Chinese (isCH true); after the other language is chosen, 1 is saved.
		DataSaveBase.saveDataInt(app, "LG", "lg", 0);
		GameHost.start();
		assertTrue(GameViewActivity.isCH);
		// saved once the game has set the screen size (ChengJiu loads Utils, whose statics need it); read when the menu opens
		ChengJiu.jiesuo[5] = true;
		AchieveData.writeData(app);
		// This is cleared in memory, so the true checked after the menu opens can only come from
		// the save.
		ChengJiu.jiesuo[5] = false;
		GameHost.toMenu();
		assertEquals(3000, XuanGuan.data.gold);
		assertTrue(ChengJiu.jiesuo[5]);
		GameHost.tap(80, 90);
		assertFalse(GameViewActivity.isCH);
		assertEquals(1, DataSaveBase.readDataInt(app, "LG", "lg"));

		GameHost.toLevel(62, 352);
		assertEquals(2, Map.ONPASS);
		// The saved heroAtk of 3 gives 66 + 3 * 10 = 96.
		assertEquals(66 + 3 * 10, HeroData.heroAtk);
		GameHost.waitMs(500);
		// Half a second into the level, the saved play time still reads back as 1234.
		assertEquals(1234, TimeData.readData(app).getTime());
	}
}
