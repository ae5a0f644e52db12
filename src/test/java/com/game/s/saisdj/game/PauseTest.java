package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	/** In level 2 the HUD's pause stops the game and resume goes on with the score kept; the HUD's pause beside the banner pauses again and restart plays level 2 afresh; the pause's back leaves to the main menu once confirmed. */
	@Test
	public void pauseResumesRestartsAndLeaves() {
		GameDataInfo info = new GameDataInfo();
		info.onPass = 2;
		// This is written before start, so level 2 is already open when the select screen is
		// reached.
		GameData.writeData(RuntimeEnvironment.getApplication(), info);
		GameHost.start();
		GameHost.toMenu();
		GameHost.toLevel(62, 352); // 第二关
		// Setting this directly lets the test check that resume keeps it and restart clears it.
		UnPlay.point1_ = 50; // a weapon picked up before the pause
		GameHost.tap(826, 90);
		assertEquals(SnakeView.ONPAUSE, SnakeView.playState);
		GameHost.waitMs(100); // a frame under way ends
		// The time is read only after the frame under way ends; if it still changes, the equality
		// below fails.
		int t = Map.passTime;
		GameHost.waitMs(500);
		assertEquals(t, Map.passTime);
		GameHost.tap(572, 218); // 继续
		// The time moves again after resume.
		assertTrue(GameHost.waitFor(() -> Map.passTime > t, 2000));
		assertEquals(50, UnPlay.point1_);
		assertEquals(View.VISIBLE, GameHost.banner().getVisibility()); // 继续 shows the banner again
		GameHost.tap(826, 90);
		assertEquals(SnakeView.ONPAUSE, SnakeView.playState);
		GameHost.tap(573, 320); // 重玩本关
		// The loading flag is already up when the tap returns, before any wait.
		assertTrue(XuanGuan.isLoadingNPC);
		assertTrue(GameHost.waitFor(() -> MyGameCanvas.gameState == GameState.GS_PLAY && !XuanGuan.isLoadingNPC, 20000));
		assertEquals(2, Map.ONPASS);
		assertEquals(0, UnPlay.point1_);
		GameHost.tap(826, 90);
		// Leaving asks first: the state becomes ONDESTORY, and the main menu comes only after the
		// answer at 152,303.
		GameHost.tap(579, 423); // 返回主界面
		assertEquals(SnakeView.ONDESTORY, SnakeView.playState);
		GameHost.tap(152, 303); // 是
		assertEquals(GameState.GS_MAIN, MyGameCanvas.gameState);
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
	}
}
