/*
 * TimerTask that starts the given Intent from the given game activity whenever a Timer runs it.
 */
package com.game.s.saisdj.game;

import android.content.Intent;

import java.util.TimerTask;

class StartActivityTask extends TimerTask {
    final GameViewActivity gameActivity;
    private final Intent intent;

    StartActivityTask(GameViewActivity act, Intent in) {
        gameActivity = act;

        intent = in;
    }

    @Override
    public void run() {
    	gameActivity.startActivity(intent);
    }
}
