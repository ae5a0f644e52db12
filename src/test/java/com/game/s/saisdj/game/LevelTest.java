package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.effect.Prop;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs the game on the JVM, so the statics read below are the live game state after
 * each step.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	/** The game starts to the main menu; level 1 is fought until it is passed, and level 2 opens and is saved. */
	@Test
	public void levelIsPlayedUntilPassed() {
		GameHost.start();
		GameHost.toMenu();
		assertEquals(GameState.GS_MAIN, MyGameCanvas.gameState);
		assertEquals(MenuOn.INIT, MenuOn.MenuPlan);
		GameHost.toLevel1();
		// Right after entering level 1, Map.ONPASS is 1 and the level holds 15 NPCs; both must
		// hold before the fight starts.
		assertEquals(1, Map.ONPASS);
		assertEquals(15, Map.npcCount);
		// The fight is allowed up to 240000 before the test fails; the checks after it only hold
		// once the pass screen is up.
		assertTrue(GameHost.fight(() -> SnakeView.playState == SnakeView.ONPASS, 240000));
		assertEquals(0, Map.npcCount);
		// The next level is opened in memory before the save below is read.
		assertEquals(2, XuanGuan.data.onPass);
		// the game writes its save just after it turns to the pass screen
		assertTrue(GameHost.waitFor(() -> GameData.readData(GameHost.activity) != null
				&& GameData.readData(GameHost.activity).onPass == 2, 5000));
	}

	/** A dropped prop that nobody picks up fades out over its 300 frames and does not flash back before it goes. */
	@Test
	public void propLeftLyingFadesOut() {
		GameHost.start();
		// The image has the prop's own 90 by 60 size and is opaque white, so any drawn pixel would
		// have alpha 255.
		Bitmap gold = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
		gold.eraseColor(Color.WHITE);
		Menu_Help.hero_Prop[0] = gold;
		Prop p = new Prop(90, 60, Prop.PROPMONEY);
		p.setPropPosition(0, 100);
		// These are 290 of the 300 frames, which leaves 10 before the prop goes, so it still
		// exists but must draw nothing.
		for (int i = 0; i < 290; i++)
			p.dealProp();
		// A new ARGB_8888 bitmap starts fully transparent, so alpha 0 means nothing of the prop
		// was drawn there.
		Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		p.drawProp(new Canvas(screen));
		assertEquals(0, Color.alpha(screen.getPixel(20, 100)));
	}
}
