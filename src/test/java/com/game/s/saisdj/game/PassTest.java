package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassTest {

	/** Level 1 passed: the screen shows the score, the grade for the time taken and the gold won, which is added and saved; next level plays level 2. */
	@Test
	public void passScreenShowsAndGoesOn() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		GameDataInfo info = new GameDataInfo();
		info.gold = 500;
		info.heroAtk = 10; // a stronger hero passes sooner
		// The save is written before start, so the game begins with 500 gold and attack 10.
		GameData.writeData(app, info);
		GameHost.start();
		GameHost.toMenu();
		GameHost.toLevel1();
		assertTrue(GameHost.fight(() -> SnakeView.playState == SnakeView.ONPASS, 180000));
		// The field is read boxed, so this cast needs maxCount to be a byte field; any other type
		// throws ClassCastException.
		assertTrue(GameHost.waitFor(() -> (byte) shown("maxCount") == 60, 10000)); // the grade's spin ends
		GameHost.waitMs(100);
		// For example, with point1_ 30 and point2_ 20 the shown score is 30 + 20 + 1000 = 1050.
		assertEquals(UnPlay.point1_ + UnPlay.point2_ + 1000, shown("point4")); // pickups and level 1's reward
		assertEquals(UnPlay.dealGrede(), shown("grade"));
		int won = (int) shown("point5");
		assertTrue(won > 0);
		// Gold is the saved 500 plus the gold picked up plus the gold won.
		assertEquals(500 + UnPlay.point2_ + won, XuanGuan.data.gold); // gold picked up and won
		// The saved gold equals the gold in memory, so the pass screen wrote it.
		assertEquals(XuanGuan.data.gold, GameData.readData(app).gold);
		GameHost.tap(670, 300); // 下一关
		assertTrue(GameHost.waitFor(() -> MyGameCanvas.gameState == GameState.GS_PLAY, 20000));
		assertEquals(2, Map.ONPASS);
		assertEquals(SnakeView.ONPLAY, SnakeView.playState);
	}

	/** What the pass screen shows (UnPlay's private counters). */
	private static Object shown(String name) {
		try {
			java.lang.reflect.Field f = UnPlay.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			// A wrong name fails the test as an assertion instead of an error.
			throw new AssertionError(e);
		}
	}
}
