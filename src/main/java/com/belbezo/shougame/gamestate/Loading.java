/*
 * Loads a level on a background thread that polls about every 5 ms until isOver is cleared.
 * XuanGuan.dataCount and count mark the stages. At dataCount 10 it loads all NPC, effect and boss
 * resources; at dataCount 500 it counts up and creates SnakeView at count 10. At count 50 it sets
 * the frame time and loads the map. At count 100 it switches to GS_PLAY, shows a banner ad and
 * calls MenuOn.setBack.
 */
package com.belbezo.shougame.gamestate;

import android.content.Context;

import com.zennoza.unions.JoyBannerAdPosition;
import com.game.s.saisdj.game.AdunionIns;
import com.game.s.saisdj.game.GameState;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.SnakeView;
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.Npc_Help;

public class Loading extends Npc_Help {
	private static int count;// 加载线程的循环计数
	/**
	 * Set by onLoading and cleared at count 100 to end the loop.
	 */
	public static boolean isOver = true;// 向外部提供终止操作

	public Loading(Context context) {

	}

	/***
	 * 作用：load 大boss<br>
	 * 
	 * @param onpass
	 *            void
	 */
	private final static void loadBoss(int onpass) {
		switch (onpass) {
		case 3:
			getboss1();
			break;
		case 6:
			getboss2();
			break;

		case 9:
			getboss3();
			break;

		case 12:
			getboss4();
			break;

		case 15:
			getboss5();
			break;

		}
	}

	public final static void onLoading(final MenuOn s, final int onpass) {
		isOver = true;// 打开加载循环
		new Thread() {
			public void run() {
				while (isOver) {
					// dataCount grows only while count is 0, so it holds at 500 once count starts
					// climbing.
					if (count == 0) {
						XuanGuan.dataCount++;
					}
					try {
						sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (XuanGuan.dataCount == 10) {
						/** npc的加载 */
						getNpc1();
						getNpc2();
						getNpc3();
						getNpc4();
						getNpc5();
						getNpc6();
						getNpc7();
						getNpc8a();
						getNpc8b();
						getNpc8c();
						geteffect();
						/** 首领的加载 */
						getboss1();
						getboss2();
						getboss3();
						getboss4();
						getboss5();

					}

					if (XuanGuan.dataCount == 500) {
						// SnakeView is created at count 10 only if none exists; count 50
						// dereferences sv, so it must exist by then.
						if (count == 10 && MyGameCanvas.sv == null) {
							MyGameCanvas.sv = new SnakeView(MyGameCanvas.context);
							if (MyGameCanvas.sv.arpg != null) {
								MyGameCanvas.sv.arpg.setWin();
							}
						}
						count++;
					}

					if (count == 50) {
						if (MyGameCanvas.sv.arpg != null) {
							MyGameCanvas.sv.arpg.setWin();
						}
						MyGameCanvas.SLEEP_TIME = 30;// 开场帧速设定
						SnakeView.map.loadIng(onpass);
						// With SLEEP_TIME 30, TCOUNTMAX = 300 / 30 = 10.
						Map.TCOUNTMAX = (10 * 30) / MyGameCanvas.SLEEP_TIME;
					}
					if (count == 100) {
						MyGameCanvas.gameState = GameState.GS_PLAY;// 图像加载全部完毕

						AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
						try {
							sleep(1000);
						} catch (InterruptedException e) {

						}
						// Cleared only after a one-second pause on the loader thread.
						XuanGuan.isLoadingNPC = false;

						isOver = false;
						s.setBack();
						count = 0;
						// With dataCount left at 12, the next load skips the stage at 10, so
						// resources load once; it then climbs from 12 to 500.
						XuanGuan.dataCount = 12;
					}
				}
			}
		}.start();
	}

	public final static void recycleBoss(int onpass) {

	}
}
