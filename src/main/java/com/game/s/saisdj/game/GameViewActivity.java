/*
 * Hosts the game. onCreate sets a full-screen window, picks the language, installs a MyGameCanvas
 * as the content view and starts its loops after a one-second delay on a helper thread. The Back
 * key is routed through static flags of the play, menu, shop and achievement screens to close
 * whichever overlay is open, pause or resume play, or return to the main menu; it also hides or
 * shows the top-right banner. Pausing the activity pauses music and play and destroys the ads
 * singleton, and resuming restarts music unless play is paused.
 */
package com.game.s.saisdj.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zennoza.unions.JoyBannerAdPosition;
import com.gamemenu.engine.SDK;
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.expand.ExpandActivity;
import com.belbezo.shougame.gamesave.DataSaveBase;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamestate.ChengJiu;
import com.belbezo.shougame.gamestate.FailGame;
import com.belbezo.shougame.gamestate.Loading;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class GameViewActivity extends Activity {

	/**
	 * Set in onCreate; saveLg uses it as its context, so saveLg needs onCreate to have run first.
	 */
	public static GameViewActivity instance;
	private boolean isFist;
	private MyGameCanvas gameCanvas;
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	public static boolean isCH;
	private int count = 0;
	public boolean isSS = true;

	private void initAds() {
        AdunionIns.GetInstance(this).InitAds();
	}

	/**
	 * Stores 0 for Chinese and 1 otherwise under key "lg" in store "LG", the same values setLg
	 * reads back.
	 */
	public static void saveLg(boolean isSet) {
		isCH = isSet;
		int lg = isCH ? 0 : 1;
		DataSaveBase.saveDataInt(instance, "LG", "lg", lg);
	}

	/**
	 * A stored value wins, with -1 from readDataInt treated as nothing stored; otherwise the
	 * locale's country decides, and only "CN" gives Chinese. Example: a stored 1 gives isCH false
	 * even on a CN device.
	 */
	private void setLg() {
		int lg = DataSaveBase.readDataInt(this, "LG", "lg");
		System.out.println("当前手机系统语言" + lg);
		if (lg != -1) {
			if (lg == 0) {
				isCH = true;
			} else {
				isCH = false;
			}
		} else {
			String country = getResources().getConfiguration().locale
					.getCountry().trim();
			if (country.equalsIgnoreCase("CN")) {
				isCH = true;
			} else if (country.equalsIgnoreCase("EN")) {
				isCH = false;
			} else {
				isCH = false;
			}
		}
	}

	public void mg() {
		SDK.onShowMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The window and canvas are built only when this instance has no canvas yet.
		if (gameCanvas == null) {
			// 去掉Activity上面的状态栏
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setLg();
			gameCanvas = new MyGameCanvas(this, this.getWindowManager()
					.getDefaultDisplay(), this);
			this.setContentView(gameCanvas);
			ExpandActivity.onCreate();
			// The one-second wait before startThread runs off the UI thread, so onCreate returns
			// without blocking.
			new Thread() {
				public void run() {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					gameCanvas.startThread();
				};
			}.start();
		}
		// Runs on every onCreate, which also re-creates the ads singleton if DestroyAd cleared it.
		initAds();
		PoolActivity.onCreate(this);
		System.out.println("onCreate");
	}

	/**
	 * Synchronized on the activity, the same monitor the canvas holds while drawing, handling
	 * touches and running logic, so Back handling never runs in the middle of a frame or tick.
	 */
	@Override
	public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {

		// 加载npc资源时拦截所有按键
		if (XuanGuan.isLoadingNPC && XuanGuan.dataCount != 0)
			return false;
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 在游戏中
			if (MyGameCanvas.gameState == GameState.GS_PLAY) {
				if (!Loading.isOver) {
					// 当前游戏属于游戏中
					if (SnakeView.playState == SnakeView.ONPLAY) {
						if (!ShopBuy.isOk)// 当购买界面没显示出来
						{
							PoolActivity.music.pause();
							SnakeView.playState = SnakeView.ONPAUSE;
						} else {
							// buyType -1 means no purchase is pending, so Back closes the shop,
							// releases it, sets ismove so logic ticks run, and saves level data
							// unless the map is infinite. Otherwise Back only resets buyType to
							// -1, so a second Back closes the shop.
							if (ShopBuy.buyType == -1) {
								ShopBuy.isOk = false;
								ShopBuy.releaseContent();
								MyGameCanvas.ismove = true;
								if (Map.isInfinite == false)
									GameData.writeData(MyGameCanvas.context,
											XuanGuan.data);
							} else
								ShopBuy.buyType = -1;

						}
					} else if (SnakeView.playState == SnakeView.ONPASS) {
						// With neither achievements nor the shop open, Back after a pass returns
						// to the main menu and resets the play flags, so the next game starts in
						// ONPLAY.
						if (!ChengJiu.isOk && !ShopBuy.isOk) {
							MyGameCanvas.gameState = GameState.GS_MAIN;
							MenuOn.MenuPlan = MenuOn.INIT;
							SnakeView.playState = SnakeView.ONPLAY;

							SnakeView.isOnpass = false;
							UnPlay.isLoading = false;
							UnPlay.cleanInData();
							UnPlay.replace();
						} else if (ChengJiu.isOk && !ShopBuy.isOk) {
							ChengJiu.isRelease = false;
							ChengJiu.isOk = false;
							ChengJiu.killRes();
						} else if (ShopBuy.isOk) {
							if (ShopBuy.buyType == -1) {
								ShopBuy.isOk = false;
								ShopBuy.releaseContent();
								MyGameCanvas.ismove = true;
								if (Map.isInfinite == false)
									GameData.writeData(MyGameCanvas.context,
											XuanGuan.data);
							} else
								ShopBuy.buyType = -1;
						}
					}
					// 游戏失败
					else if (SnakeView.playState == SnakeView.ONFAIL) {
						// Back after a failure returns to the main menu, sets npcCount to 20 and
						// recycles the failure screen's bitmap.
						Map.npcCount = 20;
						MyGameCanvas.gameState = GameState.GS_MAIN;
						MenuOn.MenuPlan = MenuOn.INIT;
						SnakeView.playState = SnakeView.ONPLAY;
						SnakeView.isOnFail = false;
						FailGame.isLoading = false;
						Utils.bitmapRecycle(FailGame.bit);
						FailGame.bit = null;
					}
					// 暂停中
					else if (SnakeView.playState == SnakeView.ONPAUSE) {
						// Back while paused resumes play, restarting music only when
						// PoolActivity.isStart is set.
						SnakeView.playState = SnakeView.ONPLAY;
						if (PoolActivity.isStart)
							PoolActivity.music.start();
					}
				}
			}
			// 在主菜单
			else if (MyGameCanvas.gameState == GameState.GS_MAIN) {
				// 当前菜单显示为主菜单
				if (MenuOn.MenuPlan == MenuOn.INIT) {
					// Back on the main menu cycles. The first press adds the cancel image and
					// hides the banner. A press while that image is shown resets its animation,
					// recycles its bitmap and shows the banner again. If isDraw is set, Back only
					// clears it and shows the banner.
					if (!MyGameCanvas.menuOn.isDraw
							&& !MyGameCanvas.menuOn.isDrawCancle) {
						MyGameCanvas.menuOn.addCancleBit();
						MyGameCanvas.menuOn.isDrawCancle = true;

						AdunionIns.GetInstance(MyGameCanvas.context).CloseBannerAd();
					} else if (!MyGameCanvas.menuOn.isDraw
							&& MyGameCanvas.menuOn.isDrawCancle) {
						MyGameCanvas.menuOn.cancleIndex1 = 1;
						MyGameCanvas.menuOn.cancleIndex2 = 7;
						MyGameCanvas.menuOn.SSX = 2.0f;
						MyGameCanvas.menuOn.menuM3.preTranslate(0,
								MyGameCanvas.menuOn.SX = -MyGameCanvas.SCREEN_HEIGHT);
						MyGameCanvas.menuOn.isDrawCancle = false;
						Utils.bitmapRecycle(MyGameCanvas.menuOn.cancleBitmap);
						MyGameCanvas.menuOn.isLoading = false;
						AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
					} else if (MyGameCanvas.menuOn.isDraw
							&& !MyGameCanvas.menuOn.isDrawCancle) {
						MyGameCanvas.menuOn.isDraw = false;
						AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
					}
				}

				else if (MenuOn.MenuPlan == MenuOn.PASS) {
					if (ShopBuy.isOk) {
						if (ShopBuy.buyType == -1) {
							ShopBuy.isOk = false;
							ShopBuy.releaseContent();
							MyGameCanvas.ismove = true;
							if (Map.isInfinite == false)
								GameData.writeData(MyGameCanvas.context,
										XuanGuan.data);
						} else
							ShopBuy.buyType = -1;
					} else {
						// Leaving level select resets its page indices and shows the banner again.
						MyGameCanvas.menuOn.setBack();
						MyGameCanvas.menuOn.xg.qieKaiIndex = 0;
						MyGameCanvas.menuOn.xg.qieGuanIndex = 0;
						MyGameCanvas.menuOn.xg.isDrawXg = false;
						XuanGuan.isLoading = false;
						AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
					}
				}
			} else {
				if (ShopBuy.isOk) {
					if (ShopBuy.buyType == -1) {
						ShopBuy.isOk = false;
						ShopBuy.releaseContent();
						MyGameCanvas.ismove = true;
						if (Map.isInfinite == false)
							GameData.writeData(MyGameCanvas.context,
									XuanGuan.data);
					} else
						ShopBuy.buyType = -1;
				}
			}
			// Back returns false whichever branch ran, after PoolActivity.playPool(0) is called on
			// every Back press.
			ret = false;
			PoolActivity.playPool(0);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;

	}

	@Override
	protected void onPause() {
		super.onPause();
		isFist = false;
		// Only active play with the shop closed is switched to ONPAUSE, so play is still paused
		// when the player comes back.
		if (MyGameCanvas.gameState == GameState.GS_PLAY) {
			if (SnakeView.playState == SnakeView.ONPLAY && !ShopBuy.isOk)
				SnakeView.playState = SnakeView.ONPAUSE;
		}
		PoolActivity.music.pause();
		System.out.println("onPause");
		// Every pause destroys the ads singleton; the next GetInstance call, such as a banner call
		// from the menu, builds a new one.
		AdunionIns.GetInstance(this).DestroyAd();
	}

	@Override
	protected void onResume() {
		// isCome makes the canvas render loop take its one short sleep again.
		MyGameCanvas.isCome = true;
		isFist = true;

		// Music restarts on resume unless play is paused, which pairs with the pause set in
		// onPause.
		if (SnakeView.playState != SnakeView.ONPAUSE) {
			if (PoolActivity.isStart)
				PoolActivity.music.start();
		}

		super.onResume();
		System.out.println("onResume");

	}

	public void poi() {
		SDK.onRate();
	}

}
