/*
 * Full-screen SurfaceView that runs the game on two threads. The render thread repeatedly locks
 * the surface, clears it to black and draws the screen chosen by the static gameState. The logic
 * thread thDeal updates that screen once per SLEEP_TIME milliseconds while ismove is set; drawLogo
 * starts it once the logo reports an ID. Drawing, touch handling and logic all lock on the
 * activity gv so screens do not free resources that are in use. Entering GS_EXITGAME makes the
 * logic thread stop both loops, release the engines and exit the process.
 */
package com.game.s.saisdj.game;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.gamestate.Menu;
import com.belbezo.shougame.gamestate.MenuOn;
import com.belbezo.shougame.gamestate.PianTou;

public class MyGameCanvas extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	// 创建主线程成员变量
	private Thread thread;
	// 表示在循环中的状态标志
	private boolean isRunning;
	private SurfaceHolder holder;
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	/**
	 * Shared screen code from GameState, read by both threads and by the key handler and written
	 * from several places.
	 */
	public static byte gameState;

	// 持有当前Activity对象
	public static Activity context;

	public static GameViewActivity gv;

	// 具体的游戏引擎对象
	public static SnakeView sv;
	// 具体主菜单引擎对象
	public static MenuOn menuOn;

	// 菜单引擎对象
	public static Menu mn;
	/**
	 * Gates each logic tick's state work; drawLogo sets it when it starts the logic thread, and
	 * closing the shop sets it again.
	 */
	public static boolean ismove = false;
	public static boolean isPause = false;

	private static boolean isFist;
	// 游戏引擎刷新时间
	public static int SLEEP_TIME = 1000;

	private PianTou pianTou;
	public static boolean isCome = true;

	public MyGameCanvas(Activity context, Display display, GameViewActivity game) {
		super(context);
		// 设置常亮状态
		setKeepScreenOn(true);
		// These static fields are assigned in the constructor, so every reader sees the most
		// recently created canvas's values.
		this.context = context;
		// The render thread is created here but started only by startThread.
		thread = new Thread(this);
		this.gv = game;
		init(display);

	}

	public void clearResource() {

		gameState = GameState.GS_EXITGAME;
		if (sv != null)
			sv.exitGame();
		if (mn != null) {
			mn.resycle();
		}
		// Finishes the activity if it isn't already finishing, then System.exit ends the whole
		// process, so nothing runs after this method.
		if (!context.isFinishing()) {
			context.finish();
		}
		context = null;
		sv = null;
		mn = null;
		System.gc();
		System.exit(0);
	}

	// 初始化方法
	public void init(Display display) {
		// 获得当前SurfaceHolder对象
		holder = this.getHolder();
		// 添加回调函数
		holder.addCallback(this);
		// 获得屏幕宽高
		SCREEN_WIDTH = display.getWidth();
		// The screen size is read once at construction; surfaceChanged does not update it.
		SCREEN_HEIGHT = display.getHeight();

		pianTou = new PianTou();
		// 初始化
		mn = new Menu(context);

	}

	// 清屏
	public void draw() {
		// 锁定画布
		Canvas canvas = holder.lockCanvas(null);
		if (canvas != null) {
			// 填充画布背景为黑色
			canvas.drawColor(Color.BLACK);
			// 与触摸、按键、逻辑线程互斥：它们会回收正在画的图片
			synchronized (gv) { paint(canvas); }
			// 显示游戏帧资源....
			holder.unlockCanvasAndPost(canvas);
			canvas = null;
		}
	}

	// 主循环体，游戏的核心
	@Override
	public void run() {
		// isCome makes one pass sleep before drawing and is then cleared, so later passes draw
		// back to back. endTime is taken right after startTime, so it is near 0 and that sleep is
		// close to the full 30 ms.
		while (isRunning) {
			long startTime = System.currentTimeMillis();
			long endTime = System.currentTimeMillis() - startTime;
			// 游戏的沉睡....s
			if (isCome) {
				isCome = false;
				long time = 30 - endTime;
				this.sleep(time);
			}
			draw();

		}
	}

	// 游戏的沉睡方法
	public void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			Toast.makeText(context, "线程出现问题了", Toast.LENGTH_SHORT).show();
		}
	}

	protected void paint(Canvas g) {

		switch (gameState) {
		case GameState.GS_INIT:
			drawInit(g);
			break;
		case GameState.GS_LOGO:
			drawLogo(g);
			break;
		case GameState.GS_MAIN:
			drawMain(g);
			break;
		case GameState.GS_PLAY:
			drawPlay(g);
			break;
		case GameState.GS_EXITGAME:
			drawExitGame(g);
			break;
		case GameState.GS_PAUSE:
			drawPause(g);
			break;
		case GameState.GS_GAMEOVER:
			drawGameOver(g);
			break;
		default:
			break;
		}
	}

	void drawLogo(Canvas g) {
		pianTou.render(g);
		// The logic thread is started on the first frame where the logo's ID is no longer -1;
		// setting ismove first keeps it from being started twice, since a second Thread.start
		// throws.
		if (pianTou.ID != -1) {
			if (!ismove) {
				ismove = true;
				if (PianTou.mypDialog != null && PianTou.mypDialog.isShowing())
					PianTou.mypDialog.dismiss();
				thDeal.start();
			}
		}
	}

	void drawExitGame(Canvas g) {

	}

	void drawGameOver(Canvas g) {

	}

	void drawInit(Canvas g) {

	}

	void drawMain(Canvas g) {
		menuOn.render(g);
	}

	void drawPause(Canvas g) {

	}

	void drawPlay(Canvas g) {
		if (sv != null)
			sv.draw(g);

	}

	public void setPuase(boolean ismove) {
		// Ignored during init and logo, where ismove also controls when drawLogo starts the logic
		// thread.
		if (gameState > GameState.GS_LOGO) {
			MyGameCanvas.ismove = ismove;
		}
	}

	/**
	 * 点击游戏页面效果
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Exceptions from the screen handlers are swallowed, and the touch is always reported as
		// consumed.
		try {
			synchronized (gv) { lister(e); }
		} catch (Exception e1) {
		}
		return true;
	}

	public void lister(MotionEvent e) {
		switch (gameState) {
		case GameState.GS_MAIN:
			if (menuOn != null)
				menuOn.onTouchEventDown(e);
			break;

		case GameState.GS_PLAY:
			if (sv != null)
				sv.onDown(e);
			break;

		case GameState.GS_LOGO:
			if (pianTou != null)
				pianTou.onTouchEventDown(e);
			break;

		}
	}

	/**
	 * Each tick runs the state's deal method under the gv lock only while ismove is set, calls
	 * ShopBuy.dealBuy whenever the shop is open, then sleeps for the rest of SLEEP_TIME. Example:
	 * with SLEEP_TIME 1000 and a 40 ms tick it sleeps 960 ms, and a tick longer than 1000 ms skips
	 * the sleep.
	 */
	private final Thread thDeal = new Thread() {
		public void run() {

			while (isRunning) {
				long startTime = System.currentTimeMillis();
				if (ismove) synchronized (gv) {
					switch (gameState) {
					case GameState.GS_INIT:
						dealInit();
						break;
					case GameState.GS_LOGO:
						dealLogo();
						break;
					case GameState.GS_MAIN:
						dealMain();
						break;
					case GameState.GS_PLAY:
						dealPlay();
						break;
					case GameState.GS_EXITGAME:
						dealExitGame();
						break;
					case GameState.GS_PAUSE:
						dealPause();
						break;
					case GameState.GS_GAMEOVER:
						dealGameOver();
						break;
					default:
						break;
					}
				}
				if (ShopBuy.isOk)
					ShopBuy.dealBuy();
				long endTime = SLEEP_TIME
						- (System.currentTimeMillis() - startTime);
				if (endTime > 0) // 如果循环一次时间还未到则应该sleep
					MyGameCanvas.this.sleep(endTime);
			}

		}
	};

	void dealLogo() {
		pianTou.upDate();
	}

	void dealInit() {
		// Init moves straight to the logo on its first tick.
		gameState = GameState.GS_LOGO;
	}

	void dealMain() {
		menuOn.deal();
	}

	void dealPlay() {
		if (sv != null)
			sv.deal();

	}

	void dealPause() {

	}

	void dealExitGame() {
		// Clearing isRunning ends both threads' loops before clearResource exits the process.
		isRunning = false;
		clearResource();
	}

	void dealGameOver() {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	// 开始游戏
	public void startThread() {
		// isRunning must be set before start, or the render loop would end at once; the logic
		// thread started later in drawLogo uses the same flag.
		isRunning = true;
		gameState = GameState.GS_LOGO;
		thread.start();
	}

	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

}
