package com.game.s.saisdj.game;

import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.gamesave.HeroData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelFailTest {

	/** A hero who does not fight back falls, and the fail screen comes up. */
	@Test
	public void heroFallsToTheFailScreen() {
		GameHost.start();
		GameHost.toMenu();
		GameHost.toLevel1();
		// No taps are made, so only the enemies act; 180 s gives them time to bring the hero's
		// health to zero.
		assertTrue(GameHost.waitFor(() -> SnakeView.playState == SnakeView.ONFAIL, 180000));
		assertTrue(HeroData.heroHp <= 0);
	}
}
