/*
 * Checks that infinite mode opens from the level select once achievement 15 is unlocked in memory.
 * It also checks that buying in its in-play shop changes only the running data: attack rises to 1
 * while the saved gold stays 300.
 */
package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfiniteShopTest {

	/** With level 15's achievement infinite mode starts from the level select; a purchase in its HUD shop is not saved. */
	@Test
	public void infiniteStartsAndItsPurchasesStayUnsaved() {
		GameDataInfo info = new GameDataInfo();
		info.gold = 300;
		GameData.writeData(RuntimeEnvironment.getApplication(), info);
		GameHost.start();
		ChengJiu.jiesuo[14] = true; // 早先通关第15关得到的成就
		GameHost.toMenu();
		GameHost.toLevel(426, 304);
		assertTrue(Map.isInfinite);
		GameHost.waitMs(500);
		GameHost.tap(790, 90);
		assertTrue(GameHost.waitFor(() -> ShopBuy.isOk, 10000));
		GameHost.tap(183, 372);
		GameHost.tap(414, 364);
		assertEquals(1, XuanGuan.data.heroAtk);
		GameHost.tap(589, 84);
		GameHost.tap(738, 146);
		assertFalse(ShopBuy.isOk);
		// Closing the shop must hand movement back to the player.
		assertTrue(MyGameCanvas.ismove);
		// Read back from the save, not from XuanGuan.data, so the unsaved purchase leaves 300
		// gold.
		assertEquals(300, GameData.readData(GameHost.activity).gold);
	}
}
