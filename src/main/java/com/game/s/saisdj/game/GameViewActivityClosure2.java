package com.game.s.saisdj.game;

import android.content.Intent;

import java.util.TimerTask;

class GameViewActivityClosure2 extends TimerTask {
    final GameViewActivity gameActivity;
    private final Intent intent;

    GameViewActivityClosure2(GameViewActivity act, Intent in) {
        gameActivity = act;

        intent = in;
    }

    @Override
    public void run() {
    	gameActivity.startActivity(intent);
    }
}
