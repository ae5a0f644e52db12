package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** The main menu's buttons (sound, language, About, Exit panel) with the banner shown and the back key on each screen, from the menu into play. */
	@Test
	public void menuButtonsAndBackKey() {
		GameHost.start();
		GameHost.toMenu();
		MenuOn menu = MyGameCanvas.menuOn;
		assertEquals(View.VISIBLE, GameHost.banner().getVisibility()); // the banner is up: the buttons under the top edge still take taps
		// The same spot toggles the music: the first tap stops it and the second starts it again.
		GameHost.tap(218, 42);
		assertFalse(PoolActivity.music.isPlaying());
		GameHost.tap(218, 42);
		assertTrue(PoolActivity.music.isPlaying());
		// This spot sets isCH and the one at 80,90 clears it.
		GameHost.tap(40, 30);
		assertTrue(GameViewActivity.isCH);
		GameHost.tap(80, 90);
		assertFalse(GameViewActivity.isCH);

		// About opens twice: the first time its own button closes it, the second time back closes
		// it.
		GameHost.tap(446, 400);
		assertTrue(menu.isDraw);
		GameHost.tap(785, 415);
		assertFalse(menu.isDraw);
		GameHost.tap(446, 400);
		GameHost.back();
		assertFalse(menu.isDraw);
		GameHost.tap(705, 400);
		assertTrue(menu.isDrawCancle);
		GameHost.tap(600, 130);
		assertFalse(menu.isDrawCancle);
		// On the main menu back opens the Exit panel, and a second back closes it.
		GameHost.back();
		assertTrue(menu.isDrawCancle);
		GameHost.back();
		assertFalse(menu.isDrawCancle);

		GameHost.toSelect();
		GameHost.back();
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
		GameHost.toLevel1();
		assertTrue(GameHost.waitFor(() -> !XuanGuan.isLoadingNPC, 5000)); // keys wait for the level's loading
		// In play the first back pauses and stops the music, and the second back resumes both.
		GameHost.back();
		assertEquals(SnakeView.ONPAUSE, SnakeView.playState);
		assertFalse(PoolActivity.music.isPlaying());
		GameHost.back();
		assertEquals(SnakeView.ONPLAY, SnakeView.playState);
		assertTrue(PoolActivity.music.isPlaying());
	}
}
