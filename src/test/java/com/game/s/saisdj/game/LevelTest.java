package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	/** The game starts to the main menu; level 1 is fought until it is passed, and level 2 opens and is saved. */
	@Test
	public void levelIsPlayedUntilPassed() {
		GameHost.start();
		GameHost.toMenu();
		assertEquals(GameState.GS_MAIN, MyGameCanvas.gameState);
		assertEquals(0, MenuOn.MenuPlan);
		GameHost.toLevel1();
		assertEquals(1, Map.ONPASS);
		assertEquals(15, Map.npcCount);
		assertTrue(GameHost.fight(() -> SnakeView.playState == SnakeView.ONPASS, 240000));
		assertEquals(0, Map.npcCount);
		assertEquals(2, XuanGuan.data.onPass);
		assertEquals(2, GameData.readData(GameHost.activity).onPass);
	}
}
