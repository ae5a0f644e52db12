package com.game.s.saisdj.game;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ad.AdHost;
import com.ad.libad.AdvBanner;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.XuanGuan;

import static org.junit.Assert.assertTrue;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the game as its host does: the activity's lifecycle, its threads, the user's touches and keys. */
public class GameHost {

	/**
	 * Static, so helpers and tests share the one game that start builds for each test.
	 */
	public static ActivityController<GameViewActivity> controller;
	public static GameViewActivity activity;

	public static GameViewActivity start() {
		// Robolectric's media player needs a MediaInfo for every data source; this gives each one
		// a 1000 ms clip with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameViewActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** One touch event (a finger put down, moved or lifted) at screen pixels x,y, through the window as a device delivers it. */
	public static void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down and event time are the same, as for a fresh touch; meta state 0 means no modifier
		// keys.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		// Runs whatever the touch posted to the main thread before returning.
		idle();
	}

	/** The banner view that the ad library put over the game. */
	public static View banner() {
		// The first AdvBanner's first child is the view whose visibility the tests check.
		return AdHost.find(activity.getWindow().getDecorView(), AdvBanner.class).get(0).getChildAt(0);
	}

	public static void back() {
		// Calls onKeyDown directly rather than dispatching the key through the window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Lets the game's threads run for ms milliseconds, running what they post to the main thread. */
	public static void waitMs(long ms) {
		// Uses the real clock because the game's own threads run in real time, while the paused
		// main looper runs only when idled, here every 10 ms.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt returns at once, without the final idle.
				return;
			}
		}
		idle();
	}

	/** Waits until cond holds, at most ms milliseconds; returns whether it held. */
	public static boolean waitFor(java.util.function.BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			// The condition is tested before the deadline, so it is always checked at least once,
			// and a condition true at the deadline still counts.
			if (System.currentTimeMillis() > end)
				return false;
			waitMs(20);
		}
		return true;
	}

	/** Skips the opening to the main menu. */
	public static void toMenu() {
		// The result is ignored: if the logo never shows, the tap happens anyway.
		waitFor(() -> MyGameCanvas.gameState == GameState.GS_LOGO, 10000);
		waitMs(1000);
		tap(850, 475);
	}

	/** From the main menu into the level select, until it takes touches. */
	public static void toSelect() {
		waitFor(() -> {
			// Taps repeat because the menu may not yet take touches. If it never reaches the level
			// select, this gives up after 20 s without failing, and the loading check below fails
			// instead.
			tap(140, 400);
			waitMs(300);
			return MenuOn.MenuPlan == MenuOn.PASS;
		}, 20000);
		assertTrue(waitFor(() -> XuanGuan.isLoading, 5000));
	}

	/** From the main menu through the level select into the level at x,y until play starts. */
	public static void toLevel(float x, float y) {
		toSelect();
		tap(x, y);
		// Play has only started once the level's enemies have finished loading.
		assertTrue(waitFor(() -> MyGameCanvas.gameState == GameState.GS_PLAY && !XuanGuan.isLoadingNPC, 20000));
	}

	/** Into level 1. */
	public static void toLevel1() {
		toLevel(64, 258);
	}

	/** Taps the attack button until cond holds, at most ms milliseconds. */
	public static boolean fight(java.util.function.BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			tap(474, 232);
			waitMs(200);
		}
		return true;
	}

	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The one-line summary that GameStart prints after each step.
	 */
	public static String state() {
		return "gameState=" + MyGameCanvas.gameState + " menuPlan=" + MenuOn.MenuPlan
				+ " level=" + Map.ONPASS + " playState=" + SnakeView.playState
				+ " heroHp=" + HeroData.heroHp + " enemiesLeft=" + Map.npcCount
				+ " gold=" + XuanGuan.data.gold;
	}
}
