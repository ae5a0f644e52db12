package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.MenuOn;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	/** The upgraded ultimate charges to full and, used in level 1, earns achievement 13 with its banner; the pass screen's achievements show it unlocked from the save; back, then the main menu. */
	@Test
	public void ultimateEarnsAnAchievementShownOnItsScreen() {
		GameDataInfo info = new GameDataInfo();
		info.heroAtk = 10;
		info.heroPom = 9; // the ultimate charges 14 a tick
		GameData.writeData(RuntimeEnvironment.getApplication(), info);
		GameHost.start();
		GameHost.toMenu();
		GameHost.toLevel1();
		int[] top = { 0 }; // the most charge seen
		assertTrue(GameHost.fight(() -> {
			top[0] = Math.max(top[0], HeroData.heroUpPom);
			return MyGameCanvas.sv.arpg.isBom();
		}, 90000));
		// The charge tops out at 1000, and isBom is expected only once it is full.
		assertEquals(1000, top[0]);
		assertTrue(GameHost.waitFor(() -> {
			GameHost.tap(540, 134); // 大招
			GameHost.waitMs(300);
			// jiesuo is zero-based, so index 12 is achievement 13. Tapping is repeated because the
			// ultimate may not fire on the first tap.
			return ChengJiu.jiesuo[12];
		}, 5000));
		// The banner's flag is private, so it is read by reflection.
		assertTrue(GameHost.waitFor(() -> (boolean) field(AchievePrompt.class, "isNewAchieve"), 2000));
		assertTrue(GameHost.fight(() -> SnakeView.playState == SnakeView.ONPASS, 120000));
		Arrays.fill(ChengJiu.jiesuo, false); // as after a restart: the screen reads what was saved
		assertTrue(GameHost.waitFor(() -> {
			GameHost.tap(670, 375); // 成就
			GameHost.waitMs(500);
			return ChengJiu.isOk;
		}, 10000));
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // its wait dialog is gone
		// For each achievement this holds 1 once its entry is tapped while unlocked and 2 while
		// locked, as the checks below show.
		int[] tip = (int[]) field(ChengJiu.class, "tishi1");
		GameHost.tap(560, 357); // 成就13
		assertEquals(1, tip[12]); // unlocked
		GameHost.tap(460, 148); // 成就2
		assertEquals(2, tip[1]); // locked
		GameHost.tap(800, 430); // 返回
		assertFalse(ChengJiu.isOk);
		GameHost.tap(650, 445); // 返回主界面
		assertEquals(GameState.GS_MAIN, MyGameCanvas.gameState);
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
	}

	/**
	 * Reads a private static field; the null receiver means only static fields work. A missing
	 * field fails the test.
	 */
	private static Object field(Class<?> c, String name) {
		try {
			java.lang.reflect.Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
