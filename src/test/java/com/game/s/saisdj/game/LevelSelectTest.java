/*
 * Checks that the level select opens only levels up to the saved progress. With level 3 reached,
 * taps on level 4 and on infinite mode start no level loading. Both the on-screen back button and
 * the back key return to the main menu.
 */
package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	/** With level 3 reached, level 4 and infinite mode stay shut, back (button and key) leaves, level 3 opens with its tip. */
	@Test
	public void onlySavedLevelsOpen() {
		GameDataInfo info = new GameDataInfo();
		info.onPass = 3;
		GameData.writeData(RuntimeEnvironment.getApplication(), info);
		GameHost.start();
		GameHost.toMenu();
		GameHost.toSelect();
		GameHost.tap(268, 352); // 第四关
		GameHost.tap(426, 304); // 无限模式
		assertFalse(XuanGuan.isLoadingNPC);
		// The on-screen back button; the back key is tried after entering the level select again.
		GameHost.tap(427, 420);
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
		GameHost.toSelect();
		GameHost.back();
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
		GameHost.toSelect();
		GameHost.tap(160, 350); // 第三关
		assertTrue(GameHost.waitFor(() -> MyGameCanvas.gameState == GameState.GS_PLAY, 20000));
		assertEquals(3, Map.ONPASS);
		assertFalse(Map.isInfinite);
		Resources res = GameHost.activity.getResources(); // 1-3关的提示图 (XuanGuan.drawX 按id计算)
		// The three ids on each side must stay consecutive and named xs1 to xs3 and exs1 to exs3.
		// If regenerated resources renumber them, this loop fails.
		for (int i = 0; i < 3; i++) {
			assertEquals("xs" + (i + 1), res.getResourceEntryName(2130838597 + i));
			assertEquals("exs" + (i + 1), res.getResourceEntryName(2130837929 + i));
		}
	}
}
