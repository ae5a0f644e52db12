package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.InfiniteSave;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.InfiniteEnd;
import com.belbezo.shougame.gamestate.MenuOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfiniteTest {

	/** Infinite mode: a cleared wave brings the next; when the hero falls the end screen saves the score as the best,
	 *  and its "level select" button leads back to normal mode with the normal weapons. */
	@Test
	public void wavesRunUntilTheHeroFallsAndTheScoreIsSaved() {
		GameHost.start();
		ChengJiu.jiesuo[14] = true; // 早先通关第15关得到的成就
		GameHost.toMenu();
		GameHost.toLevel(426, 304);
		// infiniteCount reaches 1 once the first wave is cleared; the next wave must then have
		// enemies.
		assertTrue(GameHost.fight(() -> Map.infiniteCount == 1, 90000));
		assertEquals(1, InfiniteEnd.countP);
		assertTrue(Map.npcCount > 0);
		// Without further taps the hero falls and the end screen comes up.
		assertTrue(GameHost.waitFor(() -> SnakeView.playState == SnakeView.OnEnding, 120000));
		GameHost.waitMs(500);
		assertTrue(InfiniteEnd.point3 > 500); // 一轮500分 + 击杀分
		// A fresh save has no earlier best, so this score must be the one stored.
		assertEquals(InfiniteEnd.point3, InfiniteSave.readData(GameHost.activity).onPoint);
		GameHost.tap(700, 340);
		assertEquals(GameState.GS_MAIN, MyGameCanvas.gameState);
		assertEquals(MenuOn.PASS, MenuOn.MenuPlan);
		assertFalse(Map.isInfinite);
		// Leaving infinite mode restores the normal weapons.
		assertEquals(1, Map.unper);
		assertEquals(7, Map.bring[0]);
	}
}
