/*
 * Runs a full-screen grid of 15 cells. It loads its images on a background thread, draws lock
 * overlays and a bobbing hint popup each frame, and turns touches into popup state or a return
 * action. LoadingRes must run first: it shows a progress dialog and starts loadingBit, which sets
 * isOk once every bitmap and the PointFs layout are ready. draw does nothing until then. The back
 * touch clears isOk and calls killRes, which recycles the bitmaps on another thread and then sets
 * isRelease. The next loadingBit spins on isRelease, so a reload cannot allocate while the old
 * bitmaps are still being recycled.
 */
package com.belbezo.shougame.gamestate;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.gamesave.AchieveData;
import com.belbezo.shougame.tools.PointFs;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

public class ChengJiu {
	/**
	 * One flag per grid cell, indexed 0..14 in row-major order, with five cells per row. render
	 * draws suoBitmap over every cell whose flag is false, and onTouchEvent uses it to choose hint
	 * state 1 or 2. Nothing in this class sets it, so it must be filled before the screen is
	 * drawn.
	 */
	public static boolean[] jiesuo = new boolean[15];
	/**
	 * Per-cell popup state: 0 means no popup and the cell accepts a tap, 1 shows image tishi[15 +
	 * i], and 2 shows tishi[i]. Each tap branch in onTouchEvent sets one entry and zeroes the
	 * other fourteen, so at most one entry is nonzero at a time.
	 */
	private static int[] tishi1 = new int[15];
	/**
	 * Created and filled only once, on the first load, because loadingBit checks for null. Later
	 * loads reuse the same scaled coordinates.
	 */
	private static PointFs point;
	/**
	 * Handshake between the two background threads. It starts true so the first loadingBit does
	 * not wait. onTouchEvent sets it false on back, and only the killRes thread sets it true
	 * again, after all recycling is done.
	 */
	public static volatile boolean isRelease = true;
	
	/**
	 * Gate for draw. loadingBit sets it true as its last step before dismissing the dialog, and
	 * LoadingRes and the back touch set it false.
	 */
	public static volatile boolean isOk = false;
	public static byte ODDS = 30;
	public static byte NPCODDS = 25;
	public static byte ELITEODDS = 05;
	/**
	 * chengjiu is the full-screen background and suoBitmap is drawn over locked cells. All three
	 * are reallocated on every load and recycled by killRes.
	 */
	private static Bitmap chengjiu, backBitmap, suoBitmap;
	private static Bitmap[] kuang, tishi;
	/**
	 * Vertical position of the hint popup. onTouchEvent sets it per row, and update then moves it
	 * by bobSpeed each frame.
	 */
	private static float bobOffsetY;
	private static float bobSpeed;
	/**
	 * Selects the update branch: 0 adds bobSpeed and 1 subtracts it. onTouchEvent resets it to 0
	 * with frameCount, so every new popup starts moving the same way.
	 */
	private static int bobPhase;
	private static int frameCount;
	/**
	 * Created again on each LoadingRes call. loadingBit dismisses it when loading finishes, and
	 * its own button can dismiss it earlier.
	 */
	private static ProgressDialog mypDialog;
	/**
	 * Shared across render calls for the lock overlays and the back button. It is reset from
	 * Utils.m before each translation, so translations never pile up across cells or frames.
	 */
	public static final Matrix mm = new Matrix(Utils.m);

	/**
	 * Entry point for the screen. It clears isOk first so draw stays idle, and then shows the
	 * dialog before loadingBit starts the worker thread. The message and button text follow
	 * GameViewActivity.isCH.
	 */
	public static final void LoadingRes() {
		isOk = false;
		mypDialog = new ProgressDialog(MyGameCanvas.context);
		String rmd = "";
		String qx = "";
		if (GameViewActivity.isCH) {
			rmd = "等待.......";
			qx = "取消";
		} else {
			rmd = "wait.......";
			qx = "cancel";
		}
		mypDialog.setMessage(rmd);

		// The button only dismisses the dialog. It does not stop the loader thread, so loading
		// still finishes and still sets isOk.
		mypDialog.setButton(qx,

		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mypDialog.dismiss();
			}
		});

		mypDialog.setIndeterminate(false);

		mypDialog.setCancelable(true);

		mypDialog.show();
		// Returns at once, because the actual loading runs on the thread started inside
		// loadingBit.
		loadingBit();
	}

	/**
	 * Fills all 30 tishi slots plus chengjiu and backBitmap from one of two resource sets chosen
	 * by isCH. It expects tishi to already be a length-30 array, which loadingBit allocates just
	 * before calling it. Slots 0..14 hold the images drawn for hint state 2 and slots 15..29 the
	 * images for state 1.
	 */
	private static void dealLoadingCj() {

		if (GameViewActivity.isCH) {

			tishi[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj001);
			tishi[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj002);
			tishi[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj003);
			tishi[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj004);
			tishi[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj005);

			tishi[5] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj006);
			tishi[6] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj007);
			tishi[7] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj008);
			tishi[8] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj009);
			tishi[9] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj010);
			tishi[10] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj011);
			tishi[11] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj012);
			tishi[12] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj013);
			tishi[13] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj014);
			tishi[14] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.cj015);

			// Slot 15 + i is drawn for cell i when its state is 1, so the resource placed in each
			// slot here decides which image that cell shows.
			tishi[15] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0016);
			tishi[16] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0019);
			tishi[17] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0017);
			tishi[18] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0018);
			tishi[19] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0020);
			tishi[20] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0021);
			tishi[21] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0022);
			tishi[22] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0023);
			tishi[23] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0024);
			tishi[24] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0025);
			tishi[25] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0026);
			tishi[26] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0027);
			tishi[27] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0028);
			tishi[28] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0029);
			tishi[29] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hzb0030);
			chengjiu = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.chengjiubj);
			backBitmap = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.back);
		} else {
			// Same slot layout as the isCH branch, so render indexes tishi the same way in either
			// case.
			tishi[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj001);
			tishi[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj002);
			tishi[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj003);
			tishi[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj004);
			tishi[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj005);

			tishi[5] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj006);
			tishi[6] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj007);
			tishi[7] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj008);
			tishi[8] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj009);
			tishi[9] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj0010);
			tishi[10] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj0011);
			tishi[11] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj0012);
			tishi[12] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj0013);
			tishi[13] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj0014);
			tishi[14] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ecj0015);

			tishi[15] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0016);
			tishi[16] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0019);
			tishi[17] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0017);
			tishi[18] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0018);
			tishi[19] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0020);
			tishi[20] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0021);
			tishi[21] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0022);
			tishi[22] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0023);
			tishi[23] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0024);
			tishi[24] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0025);
			tishi[25] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0026);
			tishi[26] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0027);
			tishi[27] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0028);
			tishi[28] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0029);
			tishi[29] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ehzb0030);
			chengjiu = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.echengjiubj);
			backBitmap = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eback);
		}

	}

	/**
	 * Called every frame. update always runs before render, so each frame is drawn with the bob
	 * offset already advanced by one step.
	 */
	public static final void draw(Canvas canvas) {
		if (isOk) {
			update();
			render(canvas);
		}

	}

	/**
	 * Recycling runs on a new thread after a one-second sleep, and the caller returns at once.
	 * Since isOk is already false, draw stops touching these bitmaps before they are recycled.
	 */
	public static final void killRes() {
		new Thread() {
			@Override
			public void run() {
				try {
					// If the sleep is interrupted, the stack trace is printed and recycling goes
					// ahead early.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Utils.bitmapRecycle(kuang);
				Utils.bitmapRecycle(tishi);
				Utils.bitmapRecycle(chengjiu);
				Utils.bitmapRecycle(suoBitmap);
				Utils.bitmapRecycle(backBitmap);
				// Set only after every recycle call has returned. This releases any loadingBit
				// thread spinning on the flag.
				isRelease = true;
			}
		}.start();
	}

	/**
	 * Runs the load on a new thread so the dialog stays responsive. The steps are ordered: wait
	 * for isRelease, allocate and decode the bitmaps, read saved data, build the layout once, and
	 * only then set isOk and dismiss the dialog.
	 */
	private static void loadingBit() {

		new Thread() {
			@Override
			public void run() {
				// wait until the previous resources have been released
				while (!isRelease) {

				}
				// bobSpeed is the per-frame step that update uses for the popup's vertical motion.
				bobSpeed = Utils.PE1;
				suoBitmap = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.chengjiusuo);
				// Only index 4 is loaded; render draws kuang[4] as the frame behind every hint
				// image.
				kuang = new Bitmap[5];
				kuang[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hza0005);
				// Allocated fresh on each load, so slots recycled by an earlier killRes are
				// replaced before dealLoadingCj writes to them.
				tishi = new Bitmap[30];
				dealLoadingCj();
				AchieveData.readData(MyGameCanvas.context);
				// On the first load point() writes the layout values. Later loads keep the
				// existing PointFs.
				if (point == null) {
					point = new PointFs();
					point();
				}
				// Set after every image is loaded and the layout is ready, so render never sees a
				// null bitmap from this load.
				isOk = true;
				mypDialog.dismiss();
			}
		}.start();
	}

	// 触摸
	public static void onTouchEvent(float x, float y) {
		// Maps the raw touch into the fixed 854 x 480 space that all hit boxes below use. For
		// example, with SCREEN_WIDTH 1280 a touch at x = 1200 gives x1 = 854 * 1200 / 1280 =
		// 800.625. The hit tests are independent ifs, not else-ifs, but their boxes do not
		// overlap.
		float x1 = 854.0F * x / MyGameCanvas.SCREEN_WIDTH;
		float y1 = 480.0F * y / MyGameCanvas.SCREEN_HEIGHT;

		// Back box. Its y range of 408..450 lies below the lowest cell row, which ends at 405, so
		// a back touch never also triggers a cell branch.
		if (x1 > 760 && x1 < 854 && y1 > 408 && y1 < 450) {// 返回
			// isRelease is cleared before killRes starts, so a LoadingRes called right away waits
			// for the recycling to finish.
			isRelease = false;
			isOk = false;
			killRes();
			PoolActivity.playPool(0);
		}

		// Cell 0, the first column of the top row. Columns are 100 wide starting at x1 = 310, and
		// rows span y1 100..196, 210..300 and 310..405. The bounds are strict, so a touch exactly
		// on a shared edge such as x1 = 410 hits neither neighbour. The check tishi1[0] == 0 makes
		// a second tap on the open cell do nothing.
		if (x1 > 310 && x1 < 410 && y1 > 100 && y1 < 196 && tishi1[0] == 0) {// 0

			PoolActivity.playPool(0);
			// Every top-row branch starts the popup at the design height 50, the middle row at 150
			// and the bottom row at 250.
			bobOffsetY = Utils.getContentH480(50);
			frameCount = 0;
			bobPhase = 0;

			// An unlocked cell gets state 1 and a locked one gets state 2. Either way the other
			// fourteen states are zeroed, so only this cell's popup is drawn.
			if (jiesuo[0]) {
				tishi1[0] = 1;
				tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[0] = 2;
				tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		// Cell 1 follows the same pattern as cell 0, one column to the right. The remaining
		// branches repeat it with only the index and box changing.
		if (x1 > 410 && x1 < 510 && y1 > 100 && y1 < 196 && tishi1[1] == 0) {// 1

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(50);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[1]) {
				tishi1[1] = 1;
				tishi1[0] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[1] = 2;
				tishi1[0] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 510 && x1 < 610 && y1 > 100 && y1 < 196 && tishi1[2] == 0) {// 2

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(50);
			frameCount = 0;
			bobPhase = 0;
			if (jiesuo[2]) {
				tishi1[2] = 1;
				tishi1[0] = tishi1[1] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[2] = 2;
				tishi1[0] = tishi1[1] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 610 && x1 < 710 && y1 > 100 && y1 < 196 && tishi1[3] == 0) {// 3

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(50);
			frameCount = 0;
			bobPhase = 0;
			if (jiesuo[3]) {
				tishi1[3] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[3] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 710 && x1 < 810 && y1 > 100 && y1 < 196 && tishi1[4] == 0) {// 4

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(50);
			frameCount = 0;
			bobPhase = 0;
			if (jiesuo[4]) {
				tishi1[4] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[4] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		// The first branch of the middle row. It is the same pattern, with the y range moved down
		// to 210..300.
		if (x1 > 310 && x1 < 410 && y1 > 210 && y1 < 300 && tishi1[5] == 0) {// 5

			PoolActivity.playPool(0);
			// Middle-row popups start at design height 150.
			bobOffsetY = Utils.getContentH480(150);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[5]) {
				tishi1[5] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[5] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 410 && x1 < 510 && y1 > 210 && y1 < 300 && tishi1[6] == 0) {// 6

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(150);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[6]) {
				tishi1[6] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[6] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 510 && x1 < 610 && y1 > 210 && y1 < 300 && tishi1[7] == 0) {// 7

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(150);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[7]) {
				tishi1[7] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[7] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 610 && x1 < 710 && y1 > 210 && y1 < 300 && tishi1[8] == 0) {// 8

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(150);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[8]) {
				tishi1[8] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[8] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 710 && x1 < 810 && y1 > 210 && y1 < 300 && tishi1[9] == 0) {// 9

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(150);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[9]) {
				tishi1[9] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[9] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		// The first branch of the bottom row, with the y range 310..405.
		if (x1 > 310 && x1 < 410 && y1 > 310 && y1 < 405 && tishi1[10] == 0) {// 10

			PoolActivity.playPool(0);
			// Bottom-row popups start at design height 250.
			bobOffsetY = Utils.getContentH480(250);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[10]) {
				tishi1[10] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[10] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[11] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 410 && x1 < 510 && y1 > 310 && y1 < 405 && tishi1[11] == 0) {// 11

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(250);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[11]) {
				tishi1[11] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[11] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[12] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 510 && x1 < 610 && y1 > 310 && y1 < 405 && tishi1[12] == 0) {// 12

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(250);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[12]) {
				tishi1[12] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[13] = tishi1[14] = 0;
			} else {
				tishi1[12] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[13] = tishi1[14] = 0;
			}
		}
		if (x1 > 610 && x1 < 710 && y1 > 310 && y1 < 405 && tishi1[13] == 0) {// 13

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(250);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[13]) {
				tishi1[13] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[14] = 0;
			} else {
				tishi1[13] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[14] = 0;
			}
		}
		if (x1 > 710 && x1 < 810 && y1 > 310 && y1 < 405 && tishi1[14] == 0) {// 14

			PoolActivity.playPool(0);
			bobOffsetY = Utils.getContentH480(250);
			frameCount = 0;
			bobPhase = 0;

			if (jiesuo[14]) {
				tishi1[14] = 1;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = 0;
			} else {
				tishi1[14] = 2;
				tishi1[0] = tishi1[1] = tishi1[2] = tishi1[3] = tishi1[4] = tishi1[5] = tishi1[6] = tishi1[7] = tishi1[8] = tishi1[9] = tishi1[10] = tishi1[11] = tishi1[12] = tishi1[13] = 0;
			}
		}

	}

	/**
	 * Fills the shared PointFs with scaled layout values that render reads back. These are the
	 * back-button position from design coordinates 764 and 414, the five lock-overlay x positions
	 * (322 to 722), the three row y positions (113, 217, 321), and the popup column step x5 from
	 * design width 100.
	 */
	private static void point() {
		point.set(Utils.getContentW854(764), Utils.getContentH480(414));
		point.set1(Utils.getContentW854(322), Utils.getContentW854(422));
		point.set2(Utils.getContentW854(522), Utils.getContentW854(622));
		point.set3(Utils.getContentW854(722), Utils.getContentH480(113));
		point.set4(Utils.getContentH480(217), Utils.getContentH480(321));
		point.set5(Utils.getContentW854(100), Utils.getContentH480(200));
	}

	// 渲染
	private static void render(Canvas canvas) {
		// The background is drawn first so the locks, popups and back button that follow appear
		// above it.
		canvas.drawBitmap(chengjiu, Utils.m, null);

		// Each locked cell gets one suoBitmap overlay. The x positions cycle through the five
		// column values and the y comes from the cell's row.
		if (!jiesuo[0]) {
			mm.set(Utils.m);
			// mm.set was called just above, so this translation starts from a fresh copy of
			// Utils.m, not from the previous cell's offset.
			mm.postTranslate(point.x1, point.y3);

			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[1]) {
			mm.set(Utils.m);
			mm.postTranslate(point.y1, point.y3);

			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[2]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x2, point.y3);

			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[3]) {
			mm.set(Utils.m);
			mm.postTranslate(point.y2, point.y3);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[4]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x3, point.y3);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[5]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x1, point.x4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[6]) {
			mm.set(Utils.m);
			mm.postTranslate(point.y1, point.x4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[7]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x2, point.x4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[8]) {
			mm.set(Utils.m);
			mm.postTranslate(point.y2, point.x4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[9]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x3, point.x4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[10]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x1, point.y4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[11]) {
			mm.set(Utils.m);
			mm.postTranslate(point.y1, point.y4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[12]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x2, point.y4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[13]) {
			mm.set(Utils.m);
			mm.postTranslate(point.y2, point.y4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}
		if (!jiesuo[14]) {
			mm.set(Utils.m);
			mm.postTranslate(point.x3, point.y4);
			canvas.drawBitmap(suoBitmap, mm, null);
		}

		// A separate Matrix for the popups, reset from Utils.m in every branch before it is
		// translated.
		Matrix matrix = new Matrix();

		// Only one tishi1 entry can be nonzero, so at most one of these fifteen blocks draws in a
		// frame. State 1 picks tishi[15 + i] and state 2 picks tishi[i], each drawn over the
		// kuang[4] frame with the same matrix.
		if (tishi1[0] == 1) {
			matrix.set(Utils.m);
			// The popup x is column number times point.x5, so column 1 uses 1 * x5 and column 5
			// uses 5 * x5. The y is the animated bobOffsetY, not a fixed row position.
			matrix.postTranslate(point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[15], matrix, null);
		} else if (tishi1[0] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[0], matrix, null);
		}
		if (tishi1[1] == 1) {
			matrix.set(Utils.m);
			// Second column, so the x offset is 2 * point.x5.
			matrix.postTranslate(2 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[16], matrix, null);
		} else if (tishi1[1] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(2 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[1], matrix, null);
		}

		if (tishi1[2] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(3 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[17], matrix, null);
		} else if (tishi1[2] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(3 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[2], matrix, null);
		}

		if (tishi1[3] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(4 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[18], matrix, null);
		} else if (tishi1[3] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(4 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[3], matrix, null);
		}

		if (tishi1[4] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(5 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[19], matrix, null);
		} else if (tishi1[4] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(5 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[4], matrix, null);
		}

		// Cell 5 starts the middle row, so the x offset falls back to 1 * point.x5. The row only
		// changes bobOffsetY, which was set when the cell was tapped.
		if (tishi1[5] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[20], matrix, null);
		} else if (tishi1[5] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[5], matrix, null);
		}

		if (tishi1[6] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(2 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[21], matrix, null);
		} else if (tishi1[6] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(2 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[6], matrix, null);
		}

		if (tishi1[7] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(3 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[22], matrix, null);
		} else if (tishi1[7] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(3 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[7], matrix, null);
		}

		if (tishi1[8] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(4 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[23], matrix, null);
		} else if (tishi1[8] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(4 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[8], matrix, null);
		}

		if (tishi1[9] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(5 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[24], matrix, null);
		} else if (tishi1[9] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(5 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[9], matrix, null);
		}

		// Cell 10 starts the bottom row, and again only the tap-time bobOffsetY separates it from
		// cells 0 and 5.
		if (tishi1[10] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[25], matrix, null);
		} else if (tishi1[10] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[10], matrix, null);
		}

		if (tishi1[11] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(2 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[26], matrix, null);
		} else if (tishi1[11] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(2 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[11], matrix, null);
		}

		if (tishi1[12] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(3 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[27], matrix, null);
		} else if (tishi1[12] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(3 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[12], matrix, null);
		}

		if (tishi1[13] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(4 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[28], matrix, null);
		} else if (tishi1[13] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(4 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[13], matrix, null);
		}

		if (tishi1[14] == 1) {
			matrix.set(Utils.m);
			matrix.postTranslate(5 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[29], matrix, null);
		} else if (tishi1[14] == 2) {
			matrix.set(Utils.m);
			matrix.postTranslate(5 * point.x5, bobOffsetY);
			canvas.drawBitmap(kuang[4], matrix, null);
			canvas.drawBitmap(tishi[14], matrix, null);
		}

		// The back button is drawn last, above any popup, reusing mm after the lock overlays.
		mm.set(Utils.m);
		mm.postTranslate(point.x, point.y);
		canvas.drawBitmap(backBitmap, mm, null);

	}

	// 更新
	public static void update() {
		// Moves bobOffsetY up and down around its starting value. frameCount is incremented before
		// the test, so each phase applies 11 steps: frames 1 through 11, with the switch happening
		// on the frame where frameCount reaches 11. The 11 additions and 11 subtractions cancel
		// out, giving a 22-frame cycle with no drift. For example, with bobSpeed = 2 the popup
		// moves 22 units one way and then back.
		frameCount++;
		switch (bobPhase) {
		// This phase adds bobSpeed to bobOffsetY. After the 11th addition frameCount is reset and
		// phase 1 begins.
		case 0:
			bobOffsetY += bobSpeed;
			if (frameCount > 10) {
				bobPhase = 1;
				frameCount = 0;
			}

			break;
		case 1:
			// The return phase subtracts the same step for the same 11 frames, which brings the
			// offset back to where it started.
			bobOffsetY -= bobSpeed;
			if (frameCount > 10) {
				bobPhase = 0;
				frameCount = 0;
			}
			break;
		}
	}
}
