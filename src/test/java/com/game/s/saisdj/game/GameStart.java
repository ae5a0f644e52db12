package com.game.s.saisdj.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric as its host would and replays the steps given in
 * -Dsteps, e.g. "wait 3000; tap 427,300; down 60,440; wait 500; up 60,440; back", printing the
 * screen's state after each (down/up: a finger put down and lifted, to hold a button).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void run() {
		GameHost.start();
		System.out.println("start: " + GameHost.state());
		// Without -Dsteps, a single 3-second wait.
		for (String step : System.getProperty("steps", "wait 3000").split(";")) {
			// Splits on spaces and commas, so "tap 427,300" gives three parts.
			String[] a = step.trim().split("[ ,]+");
			if (a[0].equals("tap"))
				GameHost.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			else if (a[0].equals("down"))
				GameHost.touch(android.view.MotionEvent.ACTION_DOWN, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			else if (a[0].equals("up"))
				GameHost.touch(android.view.MotionEvent.ACTION_UP, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			else if (a[0].equals("back"))
				GameHost.back();
			else if (a[0].equals("wait"))
				GameHost.waitMs(Long.parseLong(a[1]));
			else
				continue;
			System.out.println(step.trim() + ": " + GameHost.state());
		}
	}
}
