/*
 * Checks both ways off the fail screen: retry, and back to the main menu. The save has level 8
 * reached so its button is open. The hero is never made to attack, so each wait on
 * FailGame.isLoading relies on the hero falling.
 */
package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.FailGame;
import com.belbezo.shougame.gamestate.MenuOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FailTest {

	/** Fallen in level 8, retry plays level 8 afresh; fallen again, the fail screen goes back to the main menu. */
	@Test
	public void retryThenMenu() {
		GameDataInfo info = new GameDataInfo();
		info.onPass = 8;
		GameData.writeData(RuntimeEnvironment.getApplication(), info);
		GameHost.start();
		GameHost.toMenu();
		GameHost.toLevel(470, 140); // 第八关
		assertTrue(GameHost.waitFor(() -> FailGame.isLoading, 60000));
		GameHost.tap(760, 219); // 重新开始
		assertTrue(GameHost.waitFor(() -> MyGameCanvas.gameState == GameState.GS_PLAY, 20000));
		// Afresh means the same level, with play resumed and the hero alive at full health again.
		assertEquals(8, Map.ONPASS);
		assertEquals(SnakeView.ONPLAY, SnakeView.playState);
		assertFalse(MyGameCanvas.sv.arpg.isDie);
		assertEquals(HeroData.heroHpMax, HeroData.heroHp, 0);
		assertTrue(GameHost.waitFor(() -> FailGame.isLoading, 60000));
		GameHost.tap(740, 435); // 返回主界面
		assertEquals(GameState.GS_MAIN, MyGameCanvas.gameState);
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
	}
}
