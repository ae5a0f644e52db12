/*
 * Runs the game's shop screen. It loads the shop bitmaps on a background thread behind a progress
 * dialog. It then draws either a main menu or one of five pages chosen by buyType (-1 is the
 * menu), and turns touches into purchases: each takes XuanGuan.data.gold and raises a hero or
 * weapon level, with the price read from fixed tables indexed by the current level. All state is
 * static and shared by the loader thread, draw() and the touch handlers. isOk must be true before
 * draw() or the menu branch of listen() does anything, and isRelease passes the bitmaps from
 * releaseContent() to the next loadingBit(). The call order is dialog() to open, then draw() each
 * frame and listen() for each MotionEvent; tapping the back area releases the bitmaps and saves
 * the data unless Map.isInfinite is set.
 */
package com.belbezo.shougame.action.Imp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zennoza.unions.JoyBannerAdPosition;
import com.game.s.saisdj.game.AdunionIns;
import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.action.BitmapsSpriteTime;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.HeroData;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.XuanGuan;
import com.belbezo.shougame.tools.PointFs;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * 商店
 *
 */
public class ShopBuy {
    /**
     * Nineteen shop bitmaps filled by loadShop(). 0 is the menu background, 1 to 5 the page
     * backgrounds, 7 and 8 the two frames of the flashing buy button, 9 the level pip, 10 and 11
     * digit strips, 12 the weapon level flag, 13 the overlay at the back area, 15 the weapon buy
     * button, and 16 and 17 the use-count badge and its digits.
     */
    private static Bitmap[] bitBuy;

    /**
     * Twelve prompt bitmaps. Slots 0 to 5 are the purchase confirmations and slots 6 to 11 the
     * weapon descriptions, each group in the same order as the WEAP slots.
     */
    private static Bitmap[] bitPrompt;

    /**
     * Hero idle animation drawn on the menu. It is built only on the first load and then advanced
     * once per draw() call.
     */
    private static BitmapsSpriteTime bit;

    /**
     * 商店是否已加载完成
     */
    public static volatile boolean isOk = false;

    /**
     * Becomes true after the first load has built the sprite, the hit areas and GRADEUP. Later
     * loads only reload bitmaps, so setRectInit() runs once per process.
     */
    private static boolean isOnLoading;

    /**
     * Hit area that leaves the shop from the main menu. setRectInit() sets it, and shopMatrix
     * draws bitBuy[13] at its top-left corner.
     */
    private final static RectF rBack = new RectF();

    /**
     * 泡
     */
    private static final byte pom = 0;

    /**
     * Menu hit area that opens the pom page.
     */
    private static final RectF rPom = new RectF();

    /**
     * 血
     */
    private static final byte xml = 1;

    /**
     * Menu hit area that opens the xml page.
     */
    private static final RectF rXml = new RectF();

    /**
     * 攻
     */
    private static final byte atk = 2;

    /**
     * Menu hit area that opens the atk page.
     */
    private static final RectF rAtk = new RectF();

    /**
     * 气血卷
     */
    private static final byte qxj = 3;

    /**
     * Menu hit area that opens the qxj page.
     */
    private static final RectF rQxj = new RectF();

    /**
     * 武器
     */
    private static final byte wun = 4;

    /**
     * Menu hit area that opens the weapon page.
     */
    private static final RectF rWun = new RectF();

    /**
     * Starts as a copy of Utils.m and is translated in setRectInit(). postTranslate adds to any
     * earlier translation, which is one reason setRectInit() must run only once.
     */
    private static final Matrix wunMatrix = new Matrix(Utils.m);

    /**
     * Four effect bitmaps. 0 is the fade drawn after a weapon purchase, 1 the highlight stretched
     * over the selected weapon icon, and 2 and 3 the two buy buttons shown once a weapon reports a
     * full grade.
     */
    private static Bitmap[] bitEf;

    /**
     * Close area on the four stat pages; it returns to the menu and clears the press flags.
     */
    private static final RectF rBacKX = new RectF();

    /**
     * Close area on the weapon page; it returns to the menu and clears promptIndex.
     */
    private static final RectF rBackWun = new RectF();

    /**
     * 购买类型
     */
    public static byte buyType = -1;

    /**
     * 购买按钮动画帧
     */
    private static byte countBuy = 0;

    /**
     * 泡,血，攻，气血卷的购买
     */
    private static final RectF rectBaseBuy = new RectF();

    /**
     * 泡,攻,气血卷的购买的等级
     */
    private static final RectF buyGrade = new RectF();

    /**
     * 修得灵
     */
    private static final RectF weapUpda = new RectF();

    /**
     * Handshake between the two worker threads. It is true while no shop bitmaps are held, so the
     * first open does not wait. The loader spins until it is true and then sets it false, and
     * releaseContent() sets it true only after the arrays are recycled and cleared.
     */
    private static volatile boolean isRelease = true;

    /**
     * Digit layout. (x, y) places the gold total and (x1, y1) is the cell size of the bitBuy[10]
     * strip. (x2, y2) places the stat price and (x3, y3) is the cell size of the bitBuy[11] strip.
     * y4 is the price row used on the xml page.
     */
    private static final PointFs shopMoney = new PointFs();

    /**
     * 升级图标坐标
     */
    private static final PointFs weapShop = new PointFs();

    /**武器使用次数的坐标*/
    private static final PointFs weapTemp = new PointFs();

    /**武器图标的区域*/
    private static final RectF[] WEAP = new RectF[6];

    /**
     * Buy-button hit rects below each weapon icon, indexed like WEAP. They are created in
     * setRectInit(), so no weapon code may run before the first load finishes.
     */
    private static final RectF[] WEAPBUY = new RectF[6];

    /**
     * Carry flags for weapon ids 1 to 6, stored at id - 1 and toggled by dealBring().
     */
    private static final boolean[] isBring = new boolean[6];

    /**
     * Number of carried weapons, recounted from isBring on every toggle.
     */
    private static byte bringCount;

    /**
     * Set to -1 on each load and on closing a stat page; listen() only prints it on release.
     */
    private static byte onBack = -1;

    //是否按下
    private static boolean[] isDown = new boolean[6];

    /**
     * Per-weapon flag set on the first purchase made while handling one release, so that release
     * buys a single level. listener() calls replace() right after dealBuyWeap(), which clears it
     * for the next tap.
     */
    private static boolean[] isBuy = new boolean[6];

    /**
     * Same one-purchase flag for the four stat pages, indexed by pom, xml, atk and qxj.
     */
    private static boolean[] isButProp = new boolean[4];

    /**
     * Pressed state of the stat buy button, set on ACTION_DOWN by downProp(). While it is set,
     * draw() hides the flashing button, and replace() clears it on release.
     */
    private static boolean[] isDownProp = new boolean[4];

    /**
     * Translated once in setRectInit(); repeated calls would add to the offset.
     */
    private static Matrix weapMatrix = new Matrix();

    /**
     * Carries the alpha of the purchase fade; drawEfMx() updates it after each draw.
     */
    private static final Paint paint = new Paint();

    /**
     * Fade counter for bitEf[0]. It runs from 255 down to 0 in steps of 5, which takes 51 frames
     * on the weapon page.
     */
    private static int alpha = 255;

    /**
     * Position of the purchase fade, rebuilt from Utils.m by setEfMx() so offsets never add up.
     */
    private static Matrix effectMatrix = new Matrix();

    /**
     * Shows a cancelable progress dialog with a message chosen by GameViewActivity.isCH, then
     * starts the background load. isOk is cleared first so draw() and listen() ignore the shop
     * until the loader sets it again. The cancel button only dismisses the dialog; the loading
     * thread keeps running.
     */
    public static void dialog(boolean isWeap) {
        isOk = false;
        mypDialog = new ProgressDialog(MyGameCanvas.context);
        String loadingTitle = GameViewActivity.isCH ? "等待......." : "wait.......";
        String cancelText = GameViewActivity.isCH ? "取消" : "cancel";
        mypDialog.setMessage(loadingTitle);
        mypDialog.setButton(cancelText, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                mypDialog.dismiss();
            }
        });
        mypDialog.setIndeterminate(false);
        mypDialog.setCancelable(true);
        mypDialog.show();
        // Loading runs on its own thread; the dialog stays up until that thread dismisses it.
        loadingBit();
    }

    /**
     * The steps below must stay in order. Bitmaps are loaded before setRectInit() because that
     * method reads bitmap sizes, and isOk is written last so the drawing thread sees a complete
     * shop when the volatile flag turns true.
     */
    private static void loadingBit() {
        new Thread() {
            public void run() {
                // Busy-waits while a previous releaseContent() still owns the arrays. Without the
                // wait, that thread's delayed recycle and null assignment could hit the arrays
                // this load is about to fill.
                while (!isRelease) {
                }
                // Clears every press and purchase flag left from the previous visit.
                replace();
                onBack = -1;
                loadShop();

                if (mypDialog != null)
                    mypDialog.dismiss();
                isRelease = false;
                if (!isOnLoading) {

                    // The int array gives the frame shown at each of its 16 steps: frames 0 and 3
                    // hold for four steps, and frames 1, 2, 4 and 5 for two.
                    bit = new BitmapsSpriteTime(Menu_Help.hero_wait, 442, true, new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5 });
                    bit.setPosition(Utils.getContentW854(460), Utils.getContentH480(200));

                    // Must follow loadShop(), since it reads the widths and heights of bitBuy[10],
                    // [11], [12] and [17].
                    setRectInit();

                    isOnLoading = true;

                    // Width of the level pip. draw() spaces the pips (1 + GRADEUP) apart, which
                    // leaves a one-pixel gap between them.
                    GRADEUP = bitBuy[9].getWidth();
                }
                // Puts the fade at the top centre of the first weapon icon. Together with the
                // reset of alpha below, the fade plays once there when the weapon page is first
                // shown.
                effectMatrix.set(Utils.m);
                effectMatrix.postTranslate(WEAP[0].centerX(), WEAP[0].top);
                isOk = true;
                alpha = 255;
            }
        }.start();
    }

    /**
     * Frees the shop bitmaps on a separate thread after a one-second sleep. The caller has already
     * cleared isOk, so draw() and listen() have stopped using the shop by then. isRelease turns
     * true only at the end, which unblocks any loadingBit() waiting to reopen the shop.
     */
    public static void releaseContent() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                Utils.bitmapRecycle(bitBuy);
                Utils.bitmapRecycle(bitPrompt);
                Utils.bitmapRecycle(bitEf);
                bitPrompt = null;
                bitBuy = null;
                isRelease = true;
            }

        }.start();
    }

    /** 每个div的间隔 */
    private static float GRADEUP;


    /**
     * 购买按钮的闪烁绘制
     */
    public static void drawBuy(Canvas canvas) {
        // Flashes the stat buy button through a four-call cycle. countBuy 0 and 1 draw bitBuy[7],
        // 2 and 3 draw bitBuy[8], and 3 wraps back to 0, so each image stays up for two frames.
        Matrix temp = new Matrix(Utils.m);
        temp.postTranslate(rectBaseBuy.left, rectBaseBuy.top);
        // The matrix is rebuilt from Utils.m on every call and moved to the top-left of
        // rectBaseBuy, so nothing carries over between frames.
        switch (countBuy) {
            case 0:
                countBuy++;
                canvas.drawBitmap(bitBuy[7], temp, null);
                break;
            case 1:
                countBuy++;
                canvas.drawBitmap(bitBuy[7], temp, null);
                break;
            case 2:
                countBuy++;
                canvas.drawBitmap(bitBuy[8], temp, null);
                break;
            case 3:
                countBuy = 0;
                canvas.drawBitmap(bitBuy[8], temp, null);
                break;
        }
    }

    /** 提示 */
    private static byte promptIndex;

    /**
     * Selects the weapon-page prompt. 0 shows the description for promptIndex, and 1 to 6 are
     * weapon ids whose confirmation is shown until upDateMove() returns the value to 0.
     */
    private static byte buyOkIndex;

    /**
     * Counts the frames the current prompt has been shown. It is a byte, so it wraps past 127 to
     * negative while the description keeps calling upDateMove(). That changes nothing, because
     * buyOkIndex is already 0 then and setbuyOkIndex() zeroes the counter before any new
     * confirmation.
     */
    private static byte promptTime;

    public final static void dealBuy() {
    }

    /** 提示的摆动偏移 */
    private static int move_x;

    /**
     * Direction of the prompt swing: true moves right, false moves back left.
     */
    private static boolean isMove;

    /**
     * Draws value with the bitBuy[11] digit strip, left-aligned at (x, y). The last entry of
     * Utils.getPoints is drawn leftmost and entry 0 rightmost, each in a cell shopMoney.x3 wide.
     * For example, a three-entry array puts entry 2 at x, entry 1 at x + x3 and entry 0 at x + 2 *
     * x3.
     */
    private static final void drawMoney(Canvas canvas, float x, float y, int value) {
        int[] money = Utils.getPoints(value);
        int length = money.length - 1;
        for (int o = length; o >= 0; o--) {
            Utils.Brush(canvas, null, x + ((length - o) * shopMoney.x3), y, shopMoney.x3, shopMoney.y3, 0, money[o],
                    bitBuy[11], 0);
        }
    }

    /**
     * Same digit layout as the overload above, fixed at the stat-page price position
     * (shopMoney.x2, shopMoney.y2). The pom, atk and qxj pages use it.
     */
    private static final void drawMoney(Canvas canvas, int value) {
        int[] money = Utils.getPoints(value);
        int length = money.length - 1;
        for (int o = length; o >= 0; o--) {
            float x = shopMoney.x2;
            float y = shopMoney.y2;
            Utils.Brush(canvas, null, x + ((length - o) * shopMoney.x3), y, shopMoney.x3, shopMoney.y3, 0, money[o],
                    bitBuy[11], 0);
        }
    }

    /**
     * Right-anchored variant. Entry o is drawn at x - o * weapTemp.x, so entry 0 sits at x and
     * higher entries extend to the left; with two entries, entry 1 lands at x - weapTemp.x and
     * entry 0 at x.
     */
    private static final void drawUseCount_(Canvas canvas, float x, float y, int count) {
        int[] temp = Utils.getPoints(count);
        for (int o = temp.length - 1; o >= 0; o--) {
            Utils.Brush(canvas, null, x - ((o * weapTemp.x)), y, weapTemp.x, weapTemp.y, 0, temp[o], bitBuy[17], 0);
        }
    }

    /**
     * Left-anchored variant, laid out like drawMoney() but with the bitBuy[17] strip and weapTemp
     * cell sizes.
     */
    private static final void drawUseCount(Canvas canvas, float x, float y, int count) {
        int[] temp = Utils.getPoints(count);
        int length = temp.length - 1;
        for (int o = length; o >= 0; o--) {
            Utils.Brush(canvas, null, x + ((length - o) * weapTemp.x), y, weapTemp.x, weapTemp.y, 0, temp[o], bitBuy[17], 0);
        }
    }

    /**
     * Draws one bitBuy[12] flag per level for each weapon in a three-by-two grid that matches the
     * WEAP slots. The columns start at weapShop.x, x2 and y2 (set2() stores two horizontal
     * positions), and the rows sit at weapShop.y and y1. Flags step by the flag width plus
     * Utils.PE2, so a weapon at level 4 shows four flags side by side.
     */
    private static final void drawWeap(Canvas canvas) {
        for (int k = 0; k < XuanGuan.data.weaponGra_BI; k++) {
            canvas.drawBitmap(bitBuy[12], weapShop.x + k * (weapShop.x1 + Utils.PE2), weapShop.y, null);
        }
        for (int k = 0; k < XuanGuan.data.weaponGra_NU; k++) {
            canvas.drawBitmap(bitBuy[12], weapShop.x2 + k * (weapShop.x1 + Utils.PE2), weapShop.y, null);
        }
        for (int k = 0; k < XuanGuan.data.weaponGra_CR; k++) {
            canvas.drawBitmap(bitBuy[12], weapShop.y2 + k * (weapShop.x1 + Utils.PE2), weapShop.y, null);
        }
        for (int k = 0; k < XuanGuan.data.weaponGra_FI; k++) {
            canvas.drawBitmap(bitBuy[12], weapShop.x + k * (weapShop.x1 + Utils.PE2), weapShop.y1, null);
        }

        for (int k = 0; k < XuanGuan.data.weaponGra_CL; k++) {
            canvas.drawBitmap(bitBuy[12], weapShop.x2 + k * (weapShop.x1 + Utils.PE2), weapShop.y1, null);
        }
        for (int k = 0; k < XuanGuan.data.weaponGra_PA; k++) {
            canvas.drawBitmap(bitBuy[12], weapShop.y2 + k * (weapShop.x1 + Utils.PE2), weapShop.y1, null);
        }

        // The drawing order sets the layering: buy buttons first, then prices and counts, then the
        // purchase fade on top.
        drawBuyOn(canvas);
        // 绘制各种物价//各种使用次数
        drawWeapBuyMoney(canvas);
        drawWeapUse(canvas);

        drawEfMx(canvas);
    }

    /**
     * 购买后的淡出特效
     */
    private static void drawEfMx(Canvas canvas) {
        // The paint alpha is set after drawing, so each frame draws with the value from the frame
        // before. Starting at 255 and falling by 5, alpha reaches exactly 0 after 51 frames, and
        // drawing then stops until setEfMx() restarts it.
        if (alpha != 0) {
            canvas.drawBitmap(bitEf[0], effectMatrix, paint);
            alpha -= 5;
            paint.setAlpha(alpha);
            if (alpha < 0)
                alpha = 0;
        }
    }

    /**
     * Shows the next-level price under each weapon, placed at the weapon's column and row plus
     * (weapShop.x4, weapShop.y4). A level of 10 is clamped to index 9 because each table has ten
     * entries. At that level the shown price is the same last entry that dealBuyWeap() charges for
     * a refill; for example, weaponGra_BI of 10 shows FBM[9], which is 12000.
     */
    private static final void drawWeapBuyMoney(Canvas canvas) {

        drawMoney(
                canvas,
                weapShop.x + weapShop.x4,
                weapShop.y + weapShop.y4,
                FBM[XuanGuan.data.weaponGra_BI == 10 ? (byte) 9
                        : XuanGuan.data.weaponGra_BI]);
        drawMoney(
                canvas,
                weapShop.x2 + weapShop.x4,
                weapShop.y + weapShop.y4,
                SJGM[XuanGuan.data.weaponGra_NU == 10 ? (byte) 9
                        : XuanGuan.data.weaponGra_NU]);
        drawMoney(
                canvas,
                weapShop.y2 + weapShop.x4,
                weapShop.y + weapShop.y4,
                GGM[XuanGuan.data.weaponGra_CR == 10 ? (byte) 9
                        : XuanGuan.data.weaponGra_CR]);
        drawMoney(
                canvas,
                weapShop.x + weapShop.x4,
                weapShop.y1 + weapShop.y4,
                QTM[XuanGuan.data.weaponGra_FI == 10 ? (byte) 9
                        : XuanGuan.data.weaponGra_FI]);
        drawMoney(
                canvas,
                weapShop.x2 + weapShop.x4,
                weapShop.y1 + weapShop.y4,
                MGM[XuanGuan.data.weaponGra_CL == 10 ? (byte) 9
                        : XuanGuan.data.weaponGra_CL]);
        drawMoney(
                canvas,
                weapShop.y2 + weapShop.x4,
                weapShop.y1 + weapShop.y4,
                PDGM[XuanGuan.data.weaponGra_PA == 10 ? (byte) 9
                        : XuanGuan.data.weaponGra_PA]);
    }

    private static final void drawBuyOn(Canvas canvas) {
        // A buy button appears only if gold covers the price, with the same clamp to index 9. The
        // ids passed to XuanGuan.isFullGrade and isFull are 3, 2, 4, 6, 1 and 5 for slots 0 to 5,
        // the same weapon ids that bringWeap() and dealBuyWeap() use.
        if (XuanGuan.data.gold >= FBM[XuanGuan.data.weaponGra_BI == 10 ? (byte) 9
                : XuanGuan.data.weaponGra_BI]) {
            // With a full grade the button becomes bitEf[2] or bitEf[3], chosen by isFull, and
            // ignores the pressed state. Otherwise bitBuy[15] is drawn and hidden while isDown
            // holds the press.
            boolean flag = XuanGuan.isFullGrade((byte) 3);
            if (flag) {
                if (XuanGuan.isFull((byte) 3)) {
                    canvas.drawBitmap(bitEf[2], WEAPBUY[0].left, WEAPBUY[0].top, null);
                } else {
                    canvas.drawBitmap(bitEf[3], WEAPBUY[0].left, WEAPBUY[0].top, null);
                }
            } else {
                if (!isDown[0])
                    canvas.drawBitmap(bitBuy[15], WEAPBUY[0].left, WEAPBUY[0].top, null);
            }
        }
        if (XuanGuan.data.gold >= SJGM[XuanGuan.data.weaponGra_NU == 10 ? (byte) 9
                : XuanGuan.data.weaponGra_NU]) {
            boolean flag = XuanGuan.isFullGrade((byte) 2);
            if (flag) {
                if (XuanGuan.isFull((byte) 2)) {
                    canvas.drawBitmap(bitEf[2], WEAPBUY[1].left, WEAPBUY[1].top, null);
                } else {
                    canvas.drawBitmap(bitEf[3], WEAPBUY[1].left, WEAPBUY[1].top, null);
                }
            } else {
                if (!isDown[1])
                    canvas.drawBitmap(bitBuy[15], WEAPBUY[1].left, WEAPBUY[1].top, null);
            }
        }

        if (XuanGuan.data.gold >= GGM[XuanGuan.data.weaponGra_CR == 10 ? (byte) 9
                : XuanGuan.data.weaponGra_CR]) {
            boolean flag = XuanGuan.isFullGrade((byte) 4);
            if (flag) {
                if (XuanGuan.isFull((byte) 4))
                    canvas.drawBitmap(bitEf[2], WEAPBUY[2].left, WEAPBUY[2].top, null);
                else {
                    canvas.drawBitmap(bitEf[3], WEAPBUY[2].left, WEAPBUY[2].top, null);
                }
            } else {
                if (!isDown[2])
                    canvas.drawBitmap(bitBuy[15], WEAPBUY[2].left, WEAPBUY[2].top, null);
            }
        }
        if (XuanGuan.data.gold >= QTM[XuanGuan.data.weaponGra_FI == 10 ? (byte) 9
                : XuanGuan.data.weaponGra_FI]) {
            boolean flag = XuanGuan.isFullGrade((byte) 6);
            if (flag) {
                if (XuanGuan.isFull((byte) 6))
                    canvas.drawBitmap(bitEf[2], WEAPBUY[3].left, WEAPBUY[3].top, null);
                else {
                    canvas.drawBitmap(bitEf[3], WEAPBUY[3].left, WEAPBUY[3].top, null);
                }
            } else {
                if (!isDown[3])
                    canvas.drawBitmap(bitBuy[15], WEAPBUY[3].left, WEAPBUY[3].top, null);
            }
        }

        if (XuanGuan.data.gold >= MGM[XuanGuan.data.weaponGra_CL == 10 ? (byte) 9
                : XuanGuan.data.weaponGra_CL]) {
            boolean flag = XuanGuan.isFullGrade((byte) 1);
            if (flag) {
                if (XuanGuan.isFull((byte) 1))
                    canvas.drawBitmap(bitEf[2], WEAPBUY[4].left, WEAPBUY[4].top, null);
                else {
                    canvas.drawBitmap(bitEf[3], WEAPBUY[4].left, WEAPBUY[4].top, null);
                }
            } else {
                if (!isDown[4])
                    canvas.drawBitmap(bitBuy[15], WEAPBUY[4].left, WEAPBUY[4].top, null);
            }
        }
        if (XuanGuan.data.gold >= PDGM[XuanGuan.data.weaponGra_PA == 10 ? (byte) 9
                : XuanGuan.data.weaponGra_PA]) {
            boolean flag = XuanGuan.isFullGrade((byte) 5);
            if (flag) {
                if (XuanGuan.isFull((byte) 5))
                    canvas.drawBitmap(bitEf[2], WEAPBUY[5].left, WEAPBUY[5].top, null);
                else {
                    canvas.drawBitmap(bitEf[3], WEAPBUY[5].left, WEAPBUY[5].top, null);
                }
            } else {
                if (!isDown[5])
                    canvas.drawBitmap(bitBuy[15], WEAPBUY[5].left, WEAPBUY[5].top, null);
            }
        }
    }

    /**
     * Draws the badge bitBuy[16] at the offset (weapShop.x5, weapShop.y5) from each icon's corner,
     * then two numbers on it. The left-anchored number is 9 plus the weapon level, the same value
     * dealBuyWeap() stores in the matching ...U field; slot 4 shows a fixed 10 to match the 10
     * stored in weaponGra_CLU. A level of 3 therefore shows 12.
     */
    private static final void drawWeapUse(Canvas canvas) {
        for (int k = 0; k < WEAP.length; k++) {
            canvas.drawBitmap(bitBuy[16], weapShop.x5 + WEAP[k].left, weapShop.y5 + WEAP[k].top, null);
        }

        drawUseCount(canvas, weapShop.x5 + WEAP[0].left + weapTemp.x / 2 + Utils.PE2, weapShop.y5 + WEAP[0].top
                - Utils.PE2, 9 + XuanGuan.data.weaponGra_BI);
        drawUseCount(canvas, weapShop.x5 + WEAP[1].left + weapTemp.x / 2 + Utils.PE2, weapShop.y5 + WEAP[1].top
                - Utils.PE2, 9 + XuanGuan.data.weaponGra_NU);
        drawUseCount(canvas, weapShop.x5 + WEAP[2].left + weapTemp.x / 2 + Utils.PE2, weapShop.y5 + WEAP[2].top
                - Utils.PE2, 9 + XuanGuan.data.weaponGra_CR);

        drawUseCount(canvas, weapShop.x5 + WEAP[3].left + weapTemp.x / 2 + Utils.PE2, weapShop.y5 + WEAP[3].top
                - Utils.PE2, 9 + XuanGuan.data.weaponGra_FI);
        drawUseCount(canvas, weapShop.x5 + WEAP[4].left + weapTemp.x / 2 + Utils.PE2, weapShop.y5 + WEAP[4].top
                - Utils.PE2, 10);
        drawUseCount(canvas, weapShop.x5 + WEAP[5].left + weapTemp.x / 2 + Utils.PE2, weapShop.y5 + WEAP[5].top
                - Utils.PE2, 9 + XuanGuan.data.weaponGra_PA);

        // The right-anchored numbers show the stored ...U counts and end one digit cell left of
        // the badge, beside the totals drawn above.
        drawUseCount_(canvas, weapShop.x5 + WEAP[0].left - weapTemp.x, weapShop.y5 + WEAP[0].top - Utils.PE2,
                XuanGuan.data.weaponGra_BIU);
        drawUseCount_(canvas, weapShop.x5 + WEAP[1].left - weapTemp.x, weapShop.y5 + WEAP[1].top - Utils.PE2,
                XuanGuan.data.weaponGra_NUU);
        drawUseCount_(canvas, weapShop.x5 + WEAP[2].left - weapTemp.x, weapShop.y5 + WEAP[2].top - Utils.PE2,
                XuanGuan.data.weaponGra_CRU);

        drawUseCount_(canvas, weapShop.x5 + WEAP[3].left - weapTemp.x, weapShop.y5 + WEAP[3].top - Utils.PE2,
                XuanGuan.data.weaponGra_FIU);
        drawUseCount_(canvas, weapShop.x5 + WEAP[4].left - weapTemp.x, weapShop.y5 + WEAP[4].top - Utils.PE2,
                XuanGuan.data.weaponGra_CLU);
        drawUseCount_(canvas, weapShop.x5 + WEAP[5].left - weapTemp.x, weapShop.y5 + WEAP[5].top - Utils.PE2,
                XuanGuan.data.weaponGra_PAU);
    }

    /**
     * Built in setRectInit() from Utils.m and moved to the top-left of rBack, so bitBuy[13] covers
     * the back area.
     */
    private static Matrix shopMatrix;

    /**
     * Weapon ids 1 to 6 map to bitPrompt slots 4, 1, 0, 2, 5 and 3, so the purchase prompt matches
     * the slot whose button was used; for example, id 3 from slot 0 shows bitPrompt[0]. Any other
     * value, such as the 8 written by setPromptIndex(), draws nothing.
     */
    private static final void drawBuyOkIndex(Canvas canvas) {
        switch (buyOkIndex) {
            case 0:
                drawBuyPromp(canvas);
                break;
            case 1:
                canvas.drawBitmap(bitPrompt[4], weapTemp.x1 + move_x, Utils.PE2, null);
                upDateMove();
                break;
            case 2:
                canvas.drawBitmap(bitPrompt[1], weapTemp.x1 + move_x, Utils.PE2, null);
                upDateMove();
                break;
            case 3:
                canvas.drawBitmap(bitPrompt[0], weapTemp.x1 + move_x, Utils.PE2, null);
                upDateMove();
                break;
            case 4:
                canvas.drawBitmap(bitPrompt[2], weapTemp.x1 + move_x, Utils.PE2, null);
                upDateMove();
                break;
            case 5:
                canvas.drawBitmap(bitPrompt[5], weapTemp.x1 + move_x, Utils.PE2, null);
                upDateMove();
                break;
            case 6:
                canvas.drawBitmap(bitPrompt[3], weapTemp.x1 + move_x, Utils.PE2, null);
                upDateMove();
                break;
        }
    }

    /**
     * Zeroing the counter gives each new confirmation a full 41 frames before upDateMove() drops
     * back to the description.
     */
    private static void setbuyOkIndex(byte index) {
        buyOkIndex = index;
        promptTime = 0;
    }

    /**
     * 点击武器图标时选择对应的提示
     */
    private final static void bringWeap(float x, float y) {
        // Maps the released-on icon to its weapon id (slot 0 is id 3, slot 1 id 2, slot 2 id 4,
        // slot 3 id 6, slot 4 id 1, slot 5 id 5) and plays the click sound. A hit also sets
        // promptIndex, which selects the description and highlight, and toggles carrying that
        // weapon. A point outside every icon changes nothing.
        boolean flag = true;
        if (WEAP[0].contains(x, y)) {
            PoolActivity.playPool(0);
            promptIndex = 3;
        } else if (WEAP[1].contains(x, y)) {
            PoolActivity.playPool(0);
            promptIndex = 2;
        } else if (WEAP[2].contains(x, y)) {
            PoolActivity.playPool(0);
            promptIndex = 4;
        } else if (WEAP[3].contains(x, y)) {
            PoolActivity.playPool(0);
            promptIndex = 6;
        } else if (WEAP[4].contains(x, y)) {
            PoolActivity.playPool(0);
            promptIndex = 1;
        } else if (WEAP[5].contains(x, y)) {
            PoolActivity.playPool(0);
            promptIndex = 5;
        } else {
            flag = false;
        }
        if (flag) {
            dealBring();
        }
    }

    /**
     * Clears only the carry flags; Map.bring, Map.unper and bringCount keep their values until the
     * next dealBring().
     */
    public static void cleanBring() {
        for (int k = 0; k < isBring.length; k++) {
            isBring[k] = false;
        }
    }

    /**
     * 携带或放下点中的武器(promptIndex为武器id), 携带的武器排在Map.bring的1..bringCount槽, 0槽为跳拳
     */
    private static final void dealBring() {
        // promptIndex is a weapon id from 1 to 6, so id - 1 indexes isBring. The slots of
        // Map.bring are then refilled from 1 upward in ascending id order; for example, flags set
        // for ids 1 and 3 give bring[1] = 1 and bring[2] = 3, with bringCount 2.
        isBring[promptIndex - 1] = !isBring[promptIndex - 1];
        bringCount = 0;
        for (byte k = 0; k < isBring.length; k++) {
            if (isBring[k])
                Map.bring[++bringCount] = (byte) (k + 1);
        }
        // unper counts the filled slots including slot 0, so two carried weapons give 3. Entries
        // above bringCount are left as they were. Resetting weapIndex points the selection back at
        // slot 0.
        Map.unper = (byte) (bringCount + 1);
        Map.weapIndex = 0;
    }

    /**
     * 提示
     */
    private static final void drawBuyPromp(Canvas canvas) {
        // Draws the description for the selected weapon id at weapTemp.y1 plus the swing offset,
        // and stretches bitEf[1] over that weapon's icon rect. Ids 1 to 6 use bitPrompt[10], [7],
        // [6], [8], [11] and [9], which keeps slots 6 to 11 in WEAP order. A promptIndex of 0
        // draws nothing.
        switch (promptIndex) {
            case 1:
                canvas.drawBitmap(bitPrompt[10], weapTemp.y1 + move_x, Utils.PE2, null);
                canvas.drawBitmap(bitEf[1], null, WEAP[4], null);
                upDateMove();
                break;
            case 2:
                canvas.drawBitmap(bitPrompt[7], weapTemp.y1 + move_x, Utils.PE2, null);
                canvas.drawBitmap(bitEf[1], null, WEAP[1], null);
                upDateMove();
                break;
            case 3:
                canvas.drawBitmap(bitPrompt[6], weapTemp.y1 + move_x, Utils.PE2, null);
                canvas.drawBitmap(bitEf[1], null, WEAP[0], null);
                upDateMove();
                break;
            case 4:
                canvas.drawBitmap(bitPrompt[8], weapTemp.y1 + move_x, Utils.PE2, null);
                canvas.drawBitmap(bitEf[1], null, WEAP[2], null);
                upDateMove();
                break;
            case 5:
                canvas.drawBitmap(bitPrompt[11], weapTemp.y1 + move_x, Utils.PE2, null);
                canvas.drawBitmap(bitEf[1], null, WEAP[5], null);
                upDateMove();
                break;
            case 6:
                canvas.drawBitmap(bitPrompt[9], weapTemp.y1 + move_x, Utils.PE2, null);
                canvas.drawBitmap(bitEf[1], null, WEAP[3], null);
                upDateMove();
                break;
        }
    }

    /**
     * Moves the prompt back and forth between 0 and 20 pixels, one pixel per frame, and reverses
     * direction with one still frame at each end. A full swing therefore takes 42 frames.
     */
    private static void upDateMove() {
        if (isMove) {
            if (move_x < 20)
                move_x++;
            else
                isMove = false;
        } else {
            if (move_x > 0)
                move_x--;
            else
                isMove = true;
        }
        // Also times confirmations: after 41 calls the page returns to the description. This keeps
        // running while the description itself is shown.
        promptTime++;
        if (promptTime > 40)
            buyOkIndex = 0;
    }

    /**
     * Draws nothing until the loader sets isOk and bitBuy exists. It then draws the menu
     * background, the back overlay, the gold total and the hero, and finally the page for buyType.
     * A buyType of -1 matches no case, so only the menu shows.
     */
    public final static void draw(Canvas canvas) {
        if (isOk) {
            if (bitBuy != null) {
                canvas.drawBitmap(bitBuy[0], Utils.m, null);
                canvas.drawBitmap(bitBuy[13], shopMatrix, null);

                // The gold total uses the larger bitBuy[10] strip, laid out like drawMoney() with
                // the cell size (shopMoney.x1, shopMoney.y1).
                int[] money = Utils.getPoints(XuanGuan.data.gold);
                int length = money.length - 1;
                for (int o = length; o >= 0; o--) {
                    float x = shopMoney.x;
                    float y = shopMoney.y;
                    Utils.Brush(canvas, null, x + ((length - o) * shopMoney.x1), y, shopMoney.x1, shopMoney.y1, 0,
                            money[o], bitBuy[10], 0);
                }
                bit.NextFrames();
                bit.paintMa_(canvas, null);

                switch (buyType) {
                    case pom:

                        // One pip per bought level starting at buyGrade. The price and button
                        // appear only below level 10, because POMM has ten entries and index 10
                        // would be out of range.
                        canvas.drawBitmap(bitBuy[1], Utils.m, null);

                        for (int k = 0; k < XuanGuan.data.heroPom; k++)
                            canvas.drawBitmap(bitBuy[9], buyGrade.left + (1 + GRADEUP) * k, buyGrade.top, null);

                        if (XuanGuan.data.heroPom < 10) {
                            drawMoney(canvas, POMM[XuanGuan.data.heroPom]);

                            // The button flashes only when gold covers the price and the button is
                            // not held down, so pressing it shows the static page image instead.
                            if (XuanGuan.data.gold >= POMM[XuanGuan.data.heroPom] && !isDownProp[pom]) {
                                drawBuy(canvas);
                            }
                        }
                        break;
                    // The xml page draws no pips, and it places its price at (shopMoney.x2,
                    // shopMoney.y4) instead of the shared drawMoney() position.
                    case xml:
                        canvas.drawBitmap(bitBuy[4], Utils.m, null);

                        if (XuanGuan.data.heroHp < 10) {

                            money = Utils.getPoints(XMLM[XuanGuan.data.heroHp]);
                            length = money.length - 1;
                            for (int o = length; o >= 0; o--) {
                                float x = shopMoney.x2;
                                float y = shopMoney.y4;
                                Utils.Brush(canvas, null, x + ((length - o) * shopMoney.x3), y, shopMoney.x3,
                                        shopMoney.y3, 0, money[o], bitBuy[11], 0);
                            }

                            // The button appears only when HeroData.heroHpMax differs from
                            // HeroData.heroHp, the same condition upXml() checks before charging.
                            if (XuanGuan.data.gold >= XMLM[XuanGuan.data.heroHp]
                                    && HeroData.heroHpMax != HeroData.heroHp && !isDownProp[xml])
                                drawBuy(canvas);
                        } else if (XuanGuan.data.heroHp >= 10) {

                            // From level 10 on the price grows by 20% of XMLM[9] per level,
                            // truncated to int; for example, heroHp 12 gives 4800 * 1.4 = 6720.
                            money = Utils.getPoints((int) (XMLM[9]
                                    * (1 + 0.2f * (XuanGuan.data.heroHp - 10))));
                            length = money.length - 1;
                            for (int o = length; o >= 0; o--) {
                                float x = shopMoney.x2;
                                float y = shopMoney.y4;
                                Utils.Brush(canvas, null, x + ((length - o) * shopMoney.x3), y, shopMoney.x3,
                                        shopMoney.y3, 0, money[o], bitBuy[11], 0);
                            }

                            if (XuanGuan.data.gold >= XMLM[9]
                                    * (1 + 0.2f * (XuanGuan.data.heroHp - 10))
                                    && HeroData.heroHpMax != HeroData.heroHp)
                                drawBuy(canvas);
                        }
                        break;
                    case atk:
                        canvas.drawBitmap(bitBuy[2], Utils.m, null);

                        // The atk page works like the pom page, with ATKM prices and the heroAtk
                        // level.
                        for (int k = 0; k < XuanGuan.data.heroAtk; k++)
                            canvas.drawBitmap(bitBuy[9], buyGrade.left + (1 + GRADEUP) * k, buyGrade.top, null);

                        if (XuanGuan.data.heroAtk < 10) {
                            drawMoney(canvas, ATKM[XuanGuan.data.heroAtk]);
                            if (XuanGuan.data.gold >= ATKM[XuanGuan.data.heroAtk] && !isDownProp[atk]) {
                                drawBuy(canvas);
                            }
                        }
                        break;
                    case qxj:
                        canvas.drawBitmap(bitBuy[3], Utils.m, null);

                        for (int k = 0; k < XuanGuan.data.heroHpUp; k++)
                            canvas.drawBitmap(bitBuy[9], buyGrade.left + (1 + GRADEUP) * k, buyGrade.top, null);

                        // The qxj page draws the flashing button before the price, so the digits
                        // sit on top of the button.
                        if (XuanGuan.data.heroHpUp < 10) {
                            if (XuanGuan.data.gold >= QXJM[XuanGuan.data.heroHpUp] && !isDownProp[qxj])
                                drawBuy(canvas);

                            drawMoney(canvas, QXJM[XuanGuan.data.heroHpUp]);
                        }
                        break;
                    case wun:
                        // The weapon page draws its background, then the weapon grid, then
                        // whichever prompt is active.
                        canvas.drawBitmap(bitBuy[5], Utils.m, null);
                        drawWeap(canvas);
                        drawBuyOkIndex(canvas);
                        break;
                }
            }
        }

    }

    /**
     * Clears all four flag arrays. The two stat arrays have four entries, so they are cleared only
     * for k below 4.
     */
    private final static void replace() {
        for (int k = 0; k < isDown.length; k++) {
            isDown[k] = false;
            isBuy[k] = false;
            if (k < isDownProp.length) {
                isDownProp[k] = false;
                isButProp[k] = false;
            }
        }
    }

    /**
     * Static so the loader thread can dismiss the same dialog that dialog() opened.
     */
    private static ProgressDialog mypDialog;

    /**
     * 按下购买按钮的状态
     */
    private static final void downProp(float x, float y) {
        // Runs on ACTION_DOWN with the raw touch point. It plays the click sound on any press
        // inside rectBaseBuy, but marks the press only where a purchase is possible: pom, atk and
        // qxj below level 10, and xml at any level because its price keeps growing past 10.
        if (rectBaseBuy.contains(x, y)) {
            PoolActivity.playPool(0);
            switch (buyType) {
                case pom:
                    if (XuanGuan.data.heroPom < 10)
                        isDownProp[pom] = true;
                    break;
                case xml:
                    isDownProp[xml] = true;
                    break;
                case atk:
                    if (XuanGuan.data.heroAtk < 10)
                        isDownProp[atk] = true;
                    break;
                case qxj:
                    if (XuanGuan.data.heroHpUp < 10)
                        isDownProp[qxj] = true;
                    break;
                default:
                    break;
            }
        }
    }

    public static void listen(MotionEvent event) {
        // Only ACTION_UP fills x and y, so on every other action they stay at -100 and no
        // rect-based test in this method can succeed. Taps act on release.
        int action = event.getAction();
        float x = -100;
        float y = -100;
        switch (action) {
            case MotionEvent.ACTION_UP:
                x = event.getX();
                y = event.getY();
                break;
        }
        // The menu branch needs a loaded shop and no open page.
        if (x != -100 && y != -100 && isOk && buyType == -1) {
            if (rBack.contains(x, y)) {
                PoolActivity.playPool(0);
                // isOk is cleared first so draw() and listen() stop using the bitmaps before the
                // delayed release frees them. The game data is then written unless Map.isInfinite
                // is set, and a banner ad is shown.
                isOk = false;
                releaseContent();
                MyGameCanvas.ismove = true;
                if (!Map.isInfinite)
                    GameData.writeData(MyGameCanvas.context, XuanGuan.data);

                AdunionIns.GetInstance(MyGameCanvas.context).
                        ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
            } else if (rPom.contains(x, y)) {
                PoolActivity.playPool(0);
                // Choosing an entry only sets buyType; the next draw() shows that page.
                buyType = pom;
            } else if (rXml.contains(x, y)) {
                PoolActivity.playPool(0);
                buyType = xml;
            } else if (rAtk.contains(x, y)) {
                PoolActivity.playPool(0);
                buyType = atk;
            } else if (rQxj.contains(x, y)) {
                PoolActivity.playPool(0);
                buyType = qxj;
            } else if (rWun.contains(x, y)) {
                PoolActivity.playPool(0);
                buyType = wun;
            }
        } else if (buyType == wun) {
            // On the weapon page every event arrives here. rBackWun returns to the menu and clears
            // promptIndex so no description or highlight is left behind.
            if (rBackWun.contains(x, y)) {
                PoolActivity.playPool(0);
                buyType = -1;
                promptIndex = 0;
            } else {
                // bringWeap() gets the -100 sentinel on anything but release, so it acts only on
                // ACTION_UP. listener() uses the event's own coordinates, so weapon buy buttons
                // also react on ACTION_DOWN.
                bringWeap(x, y);
                listener(event);
            }
        } else {

            // Stat pages: the press state follows the real touch point on ACTION_DOWN, while
            // closing and buying below use the release point.
            if (action == MotionEvent.ACTION_DOWN) {
                downProp(event.getX(), event.getY());
            }
            // Closing a stat page clears the press flags and returns to the menu.
            if (rBacKX.contains(x, y)) {
                PoolActivity.playPool(0);
                onBack = -1;
                replace();
                buyType = -1;
            } else if (rectBaseBuy.contains(x, y)) {
                // The purchase runs on release inside the button. The level caps mirror
                // downProp(), except xml, whose own method decides.
                switch (buyType) {
                    case pom:
                        if (XuanGuan.data.heroPom < 10)
                            upPom();
                        break;
                    case xml:
                        upXml();
                        break;
                    case atk:
                        if (XuanGuan.data.heroAtk < 10)
                            upAtk();
                        break;
                    case qxj:
                        if (XuanGuan.data.heroHpUp < 10)
                            upHp();
                        break;

                    default:
                        break;
                }
            }
            // Clearing the flags after each release lets the next tap buy again.
            if (action == MotionEvent.ACTION_UP) {
                replace();
                System.out.println("MotionEventMotionEvent" + onBack);
            }
        }
    }

    private static void loadShop() {
        // Fresh arrays are allocated on every load, because releaseContent() nulls the old ones.
        bitBuy = new Bitmap[19];
        bitPrompt = new Bitmap[12];
        bitEf = new Bitmap[4];
        // GameViewActivity.isCH chooses between two resource sets filling the same slots. Bitmaps
        // drawn through a matrix built from Utils.m are loaded unscaled, while those drawn at
        // plain coordinates go through Utils.scaleToFitXYRatio.
        if (GameViewActivity.isCH) {
            bitPrompt[0] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guomaitishi1));
            bitPrompt[1] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guomaitishi2));
            bitPrompt[2] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guomaitishi3));
            bitPrompt[3] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guomaitishi4));
            bitPrompt[4] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guomaitishi5));
            bitPrompt[5] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.guomaitishi6));

            bitBuy[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sd2);
            bitBuy[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.pom);
            bitBuy[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.atk);
            bitBuy[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qxj);
            bitBuy[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.xml);
            bitBuy[5] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.wuqisd2);
            bitBuy[13] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.backshop);

            bitPrompt[6] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sm1));
            bitPrompt[7] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sm2));
            bitPrompt[8] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sm3));
            bitPrompt[9] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sm4));
            bitPrompt[10] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sm5));
            bitPrompt[11] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.sm6));

            // 购买确认
            bitBuy[7] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.gm2);
            bitBuy[8] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.gm3);
            bitEf[2] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.bm));
            bitEf[3] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.bm2));
            bitEf[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.xs1);
            bitBuy[15] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.wqguomai));

        } else {
            bitPrompt[0] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguomaitishi1));
            bitPrompt[1] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguomaitishi2));
            bitPrompt[2] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguomaitishi3));
            bitPrompt[3] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguomaitishi4));
            bitPrompt[4] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguomaitishi5));
            bitPrompt[5] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eguomaitishi6));

            bitBuy[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esd2);
            bitBuy[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.epom);
            bitBuy[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eatk);
            bitBuy[3] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.eqxj);
            bitBuy[4] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.exml);
            bitBuy[5] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ewuqisd2);
            bitBuy[13] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ebackshop);

            bitPrompt[6] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esm1));
            bitPrompt[7] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esm2));
            bitPrompt[8] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esm3));
            bitPrompt[9] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esm4));
            bitPrompt[10] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esm5));
            bitPrompt[11] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.esm6));

            // 购买确认
            bitBuy[7] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.egm2);
            bitBuy[8] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.egm3);
            bitEf[2] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ebm));
            bitEf[3] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ebm2));
            bitEf[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.exs1);
            bitBuy[15] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ewqguomai));
        }
        // These slots use the same resources in both languages.
        bitBuy[9] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.zhi));

        bitBuy[10] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shuzihong));

        bitBuy[11] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shuzida));

        bitBuy[12] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.wqsdflag));

        bitBuy[16] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.hgang));

        bitBuy[17] = Utils.scaleToFitXYRatio(Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.shiyongcishu));

        // Loaded unscaled because drawBuyPromp() stretches it into an icon rect.
        bitEf[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.huangbu);
    }

    /**
     * Must run after loadShop(), because it reads bitmap sizes, and only once, because wunMatrix
     * and weapMatrix are shifted with postTranslate. loadingBit() guarantees both through
     * isOnLoading. Every position passes through Utils.getContentW854 or getContentH480, one per
     * axis.
     */
    public static void setRectInit() {
        //返回按钮
        final float x = Utils.getContentW854(676);
        final float y = Utils.getContentH480(93);
        final float x1 = Utils.getContentW854(800);
        final float y1 = Utils.getContentH480(200);

        // Places the back overlay at (x, y), the same corner as rBack.
        shopMatrix = new Matrix(Utils.m);
        shopMatrix.postTranslate(x, y);

        // 点击四个属性
        rPom.set(Utils.getContentW854(118), Utils.getContentH480(154), Utils.getContentW854(248),
                Utils.getContentH480(277));
        rXml.set(Utils.getContentW854(285), Utils.getContentH480(154), Utils.getContentW854(416),
                Utils.getContentH480(277));
        rAtk.set(Utils.getContentW854(118), Utils.getContentH480(308), Utils.getContentW854(248),
                Utils.getContentH480(436));
        rQxj.set(Utils.getContentW854(285), Utils.getContentH480(308), Utils.getContentW854(416),
                Utils.getContentH480(436));
        rWun.set(Utils.getContentW854(463), Utils.getContentH480(174), Utils.getContentW854(591),
                Utils.getContentH480(299));


        wunMatrix.postTranslate(Utils.getContentW854(422), Utils.getContentH480(139));

        weapMatrix.postTranslate(Utils.getContentW854(562), Utils.getContentH480(240));

        //关闭窗口
        rBacKX.set(Utils.getContentW854(547), Utils.getContentH480(43), Utils.getContentW854(631),
                Utils.getContentH480(126));

        rBackWun.set(Utils.getContentW854(700), Utils.getContentH480(0), Utils.getContentW800(800),
                Utils.getContentH480(105));

        rBack.set(x, y, x1, y1);

        // 等级图标
        buyGrade.set(Utils.getContentW854(290), Utils.getContentH480(297), Utils.getContentW854(316),
                Utils.getContentH480(323));

        // 泡,攻，气血卷的购买
        rectBaseBuy.set(Utils.getContentW854(338), Utils.getContentH480(338), Utils.getContentW854(491),
                Utils.getContentH480(391));

        // 修得灵的购买
        weapUpda.set(Utils.getContentW854(340), Utils.getContentH480(304), Utils.getContentW854(366),
                Utils.getContentH480(328));

        // 货币的坐标
        shopMoney.set(Utils.getContentW854(269), Utils.getContentH480(86));
        // A cell is one tenth of the strip width, so a strip 200 pixels wide gives 20-pixel digit
        // cells.
        shopMoney.set1(bitBuy[10].getWidth() / 10.0f, bitBuy[10].getHeight());

        shopMoney.set2(Utils.getContentW854(421), Utils.getContentH480(257));
        shopMoney.set3(bitBuy[11].getWidth() / 10.0f, bitBuy[11].getHeight());
        // Separate price row for the xml page; the other stat pages use y2.
        shopMoney.y4 = Utils.getContentH480(283);

        shopMoney.set5(Utils.getContentW854(477), Utils.getContentH480(370));

        // 升级图标
        weapShop.set(Utils.getContentW854(126), Utils.getContentH480(163));
        // x1 is the flag width, used as the flag step, and y1 is the bottom row. set2() stores the
        // second and third column x positions, x4 and y4 offset the prices, and x5 and y5 offset
        // the badges.
        weapShop.set1(bitBuy[12].getWidth(), Utils.getContentH480(352));
        weapShop.set2(Utils.getContentW854(335), Utils.getContentW854(547));
        weapShop.set3(Utils.getContentW854(69), Utils.getContentH480(19));
        weapShop.set4(Utils.getContentW854(50), Utils.getContentH480(13));
        weapShop.set5(Utils.getContentW854(145), Utils.getContentH480(48));

        // 使用回合的临时坐标
        weapTemp.set(bitBuy[17].getWidth() / 10.0f, bitBuy[17].getHeight());
        // x1 is where the purchase confirmation starts and y1 where the weapon description starts;
        // both are horizontal positions.
        weapTemp.set1(Utils.getContentW854(298), Utils.getContentW854(233));

        // The RectFs are created here, so the weapon-page drawing and hit tests depend on this
        // having run.
        for (int k = 0; k < WEAP.length; k++) {
            WEAP[k] = new RectF();
            WEAPBUY[k] = new RectF();
        }

        // Slots 0 to 2 form the top row and 3 to 5 the bottom row, the same order as drawWeap()
        // and the price tables.
        WEAP[0].set(Utils.getContentW854(126), Utils.getContentH480(57), Utils.getContentW854(230),
                Utils.getContentH480(155));
        WEAP[1].set(Utils.getContentW854(334), Utils.getContentH480(57), Utils.getContentW854(439),
                Utils.getContentH480(155));
        WEAP[2].set(Utils.getContentW854(545), Utils.getContentH480(57), Utils.getContentW854(650),
                Utils.getContentH480(155));
        WEAP[3].set(Utils.getContentW854(126), Utils.getContentH480(248), Utils.getContentW854(230),
                Utils.getContentH480(352));
        WEAP[4].set(Utils.getContentW854(334), Utils.getContentH480(248), Utils.getContentW854(432),
                Utils.getContentH480(352));
        WEAP[5].set(Utils.getContentW854(545), Utils.getContentH480(248), Utils.getContentW854(650),
                Utils.getContentH480(352));

        // Each buy button sits below its icon in the same column.
        WEAPBUY[0].set(Utils.getContentW854(120), Utils.getContentH480(200), Utils.getContentW854(235),
                Utils.getContentH480(240));
        WEAPBUY[1].set(Utils.getContentW854(332), Utils.getContentH480(200), Utils.getContentW854(448),
                Utils.getContentH480(240));
        WEAPBUY[2].set(Utils.getContentW854(542), Utils.getContentH480(200), Utils.getContentW854(657),
                Utils.getContentH480(240));
        WEAPBUY[3].set(Utils.getContentW854(120), Utils.getContentH480(391), Utils.getContentW854(235),
                Utils.getContentH480(437));
        WEAPBUY[4].set(Utils.getContentW854(332), Utils.getContentH480(391), Utils.getContentW854(448),
                Utils.getContentH480(437));
        WEAPBUY[5].set(Utils.getContentW854(542), Utils.getContentH480(391), Utils.getContentW854(657),
                Utils.getContentH480(437));

    }

    /**
     * index is the level before the purchase; listen() only calls this method below level 10, so
     * POMM[index] is in range. For example, heroPom 2 with 1500 gold costs POMM[2] = 1200, leaving
     * 300 gold and raising heroPom to 3. The new values are then passed to HeroData.set.
     */
    private final static void upPom() {
        final byte index = XuanGuan.data.heroPom;
        if (XuanGuan.data.gold - POMM[index] >= 0 && !isButProp[pom]) {
            isButProp[pom] = true;
            XuanGuan.data.gold -= POMM[index];
            XuanGuan.data.heroPom++;
            HeroData.set(XuanGuan.data.heroAtk, 0, 0, XuanGuan.data.heroPom, false);
        }
    }

    /**
     * Charges only while HeroData.heroHpMax differs from HeroData.heroHp. Below level 10 it uses
     * XMLM with the one-purchase flag. From 10 on it charges XMLM[9] scaled by 1 + 0.2 per level
     * above 10, truncated to int, with no level cap; for example, heroHp 11 costs 5760.
     */
    private final static void upXml() {
        if (HeroData.heroHpMax != HeroData.heroHp) {
            if (XuanGuan.data.heroHp < 10) {
                final byte index = XuanGuan.data.heroHp;
                if (XuanGuan.data.gold - XMLM[index] >= 0 && !isButProp[xml]) {
                    isButProp[xml] = true;
                    XuanGuan.data.gold -= XMLM[index];
                    XuanGuan.data.heroHp++;
                    HeroData.set(XuanGuan.data.heroAtk, XuanGuan.data.heroHp, XuanGuan.data.heroHpUp,
                            XuanGuan.data.heroPom, true);
                }
            } else if (XuanGuan.data.gold - (int) (XMLM[9]
                    * (1 + 0.2f * (XuanGuan.data.heroHp - 10))) >= 0) {
                XuanGuan.data.gold -= (int) (XMLM[9]
                        * (1 + 0.2f * (XuanGuan.data.heroHp - 10)));
                XuanGuan.data.heroHp++;
                HeroData.set(XuanGuan.data.heroAtk, XuanGuan.data.heroHp, XuanGuan.data.heroHpUp,
                        XuanGuan.data.heroPom, true);
            }
        }
    }

    /**
     * Same pattern as upPom(), with ATKM prices, the heroAtk level and the same fixed arguments to
     * HeroData.set.
     */
    private final static void upAtk() {
        final byte index = XuanGuan.data.heroAtk;
        if (XuanGuan.data.gold - ATKM[index] >= 0 && !isButProp[atk]) {
            isButProp[atk] = true;
            XuanGuan.data.gold -= ATKM[index];
            XuanGuan.data.heroAtk++;
            HeroData.set(XuanGuan.data.heroAtk, 0, 0, XuanGuan.data.heroPom, false);
        }
    }

    /**
     * Same pattern with QXJM prices. It passes all four hero stats to HeroData.set, and listen()
     * only calls it below level 10.
     */
    private final static void upHp() {
        final byte index = XuanGuan.data.heroHpUp;
        if (XuanGuan.data.gold - QXJM[index] >= 0 && !isButProp[qxj]) {
            isButProp[qxj] = true;
            XuanGuan.data.gold -= QXJM[index];
            XuanGuan.data.heroHpUp++;
            HeroData.set(XuanGuan.data.heroAtk, XuanGuan.data.heroHp, XuanGuan.data.heroHpUp,
                    XuanGuan.data.heroPom, false);
        }
    }

    private final static void upWeapUp() {
        final byte index = XuanGuan.data.heroWeapUP;
        if (XuanGuan.data.gold - XDLM[index] >= 0) {
            XuanGuan.data.gold -= XDLM[index];
            XuanGuan.data.heroWeapUP++;
        }
    }


    private final static void setPromptIndex(byte index) {
        promptIndex = index;
        buyOkIndex = 8;
    }

    /**
     * Cost of going from level i to i + 1 for pom, so ten entries allow levels 0 to 10.
     */
    private static final int[] POMM = { 200, 700, 1200, 1700, 2300, 2800, 3500, 4200, 5000, 6500 };

    /**
     * xml prices for levels 0 to 9. XMLM[9] is also the base of the growing price from level 10
     * on.
     */
    private static final int[] XMLM = { 100, 300, 500, 800, 1300, 1800, 2300, 2800, 3800, 4800 };

    /**
     * atk prices by current level, ten entries.
     */
    private static final int[] ATKM = { 300, 900, 1500, 2100, 2700, 3200, 4500, 5000, 5500, 6000 };

    /**
     * qxj prices by current level, ten entries.
     */
    private static final int[] QXJM = { 500, 1500, 2500, 3500, 4500, 6000, 7000, 8000, 9000, 10000 };

    private static final int[] XDLM = { 1000, 3000, 5000, 10000, 20000, 30000 };

    // 武器的购买价格
    private static final int[] FBM = { 1000, 1100, 1300, 1500, 1800, 3000, 3200, 3500, 4000, 12000 };

    /**
     * Price table for slot 1 (weaponGra_NU), indexed by current level. Entry 9 is also the refill
     * price at level 10.
     */
    private static final int[] SJGM = { 500, 800, 1500, 2200, 3000, 3800, 4800, 5800, 7000, 15000 };

    /**
     * Price table for slot 2 (weaponGra_CR), with the same indexing.
     */
    private static final int[] GGM = { 400, 1200, 1500, 1900, 2400, 3000, 3700, 4500, 5100, 12000 };

    /**
     * Price table for slot 3 (weaponGra_FI), with the same indexing.
     */
    private static final int[] QTM = { 1000, 1500, 2000, 2500, 3000, 4000, 5000, 6000, 8000, 18000 };

    /**
     * Price table for slot 4 (weaponGra_CL), with the same indexing.
     */
    private static final int[] MGM = { 500, 600, 700, 800, 900, 1000, 1200, 1400, 2000, 5000 };

    /**
     * Price table for slot 5 (weaponGra_PA), with the same indexing.
     */
    private static final int[] PDGM = { 600, 1000, 1500, 2000, 3000, 4000, 5000, 8000, 10000, 20000 };

    /**
     * Weapon buy buttons: a press marks the button as held, and a release buys, then clears every
     * flag so the next tap starts fresh.
     */
    public static final void listener(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listenerDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                dealBuyWeap(event.getX(), event.getY());
                replace();
                break;
        }
    }

    private static final void listenerDown(float x, float y) {
        // 购买的所有物品进行点击特效
        if (WEAPBUY[0].contains(x, y)) {
            // Plays the click sound on any press inside the button. isDown is set only when the
            // weapon is below level 10 and affordable, and that hides bitBuy[15] in drawBuyOn()
            // while the finger is down.
            PoolActivity.playPool(0);
            byte index = XuanGuan.data.weaponGra_BI;
            if (index != 10) {
                if (XuanGuan.data.gold - FBM[index] >= 0) {
                    isDown[0] = true;
                }
            }
        } else if (WEAPBUY[1].contains(x, y)) {
            PoolActivity.playPool(0);
            byte index = XuanGuan.data.weaponGra_NU;
            if (index != 10) {
                if (XuanGuan.data.gold - SJGM[index] >= 0) {
                    isDown[1] = true;
                }
            }
        } else if (WEAPBUY[2].contains(x, y)) {
            PoolActivity.playPool(0);
            byte index = XuanGuan.data.weaponGra_CR;
            if (index != 10) {
                if (XuanGuan.data.gold - GGM[index] >= 0) {
                    isDown[2] = true;
                }
            }
        } else if (WEAPBUY[3].contains(x, y)) {
            PoolActivity.playPool(0);
            byte index = XuanGuan.data.weaponGra_FI;
            if (index != 10) {
                if (XuanGuan.data.gold - QTM[index] >= 0) {
                    isDown[3] = true;
                }
            }
        } else if (WEAPBUY[4].contains(x, y)) {
            PoolActivity.playPool(0);
            byte index = XuanGuan.data.weaponGra_CL;
            if (index != 10) {
                if (XuanGuan.data.gold - MGM[index] >= 0) {
                    isDown[4] = true;
                }
            }
        } else if (WEAPBUY[5].contains(x, y)) {
            PoolActivity.playPool(0);
            byte index = XuanGuan.data.weaponGra_PA;
            if (index != 10) {
                if (XuanGuan.data.gold - PDGM[index] >= 0) {
                    isDown[5] = true;
                }
            }
        }
    }

    private static void setEfMx(float x, float y) {
        // Restarts the fade at full alpha. The matrix is reset to Utils.m before the offset so
        // that earlier positions do not add up.
        alpha = 255;
        effectMatrix.set(Utils.m);
        effectMatrix.postTranslate(x, y);
    }

    private final static void dealBuyWeap(float x, float y) {
        // Handles a release on a buy button. Below level 10, if gold covers the price at the
        // current level, it charges that price, raises the level and passes all seven grades to
        // Weapon.setWeaponGra. It then shows the confirmation for the weapon id and plays the fade
        // over the icon. For example, weaponGra_BI 3 with 2000 gold pays FBM[3] = 1500, leaving
        // 500, and the level becomes 4.
        if (WEAPBUY[0].contains(x, y)) {
            byte index = XuanGuan.data.weaponGra_BI;
            if (index != 10) {
                if (XuanGuan.data.gold - FBM[index] >= 0) {
                    if (!isBuy[0]) {
                        isBuy[0] = true;
                        XuanGuan.data.gold -= FBM[index];
                        XuanGuan.data.weaponGra_BI++;
                        // The use count is reset to the new level plus 9, the same total
                        // drawWeapUse() shows; level 4 gives 13.
                        XuanGuan.data.weaponGra_BIU = (byte) (XuanGuan.data.weaponGra_BI + 9);
                        Weapon.setWeaponGra(XuanGuan.data.weaponGra_CL, XuanGuan.data.weaponGra_NU,
                                XuanGuan.data.weaponGra_BI, XuanGuan.data.weaponGra_CR, XuanGuan.data.weaponGra_PA,
                                XuanGuan.data.weaponGra_FI, XuanGuan.data.weaponGra_PU);
                        setbuyOkIndex((byte) 3);
                        setEfMx(WEAP[0].centerX(), WEAP[0].top);
                    }
                }
            } else {
                // At level 10 the button refills instead. If XuanGuan.isFull(3) holds and gold
                // covers FBM[9], that price is charged and the count is reset to 19, without a
                // level change or a confirmation.
                if (XuanGuan.isFull((byte) 3) && XuanGuan.data.gold - FBM[9] >= 0) {
                    XuanGuan.data.gold -= FBM[9];
                    XuanGuan.data.weaponGra_BIU = (byte) (XuanGuan.data.weaponGra_BI + 9);
                    setEfMx(WEAP[0].centerX(), WEAP[0].top);
                }
            }

        }

        else if (WEAPBUY[1].contains(x, y)) {
            byte index = XuanGuan.data.weaponGra_NU;
            if (index != 10) {
                if (XuanGuan.data.gold - SJGM[index] >= 0) {
                    if (!isBuy[1]) {
                        isBuy[1] = true;
                        XuanGuan.data.gold -= SJGM[index];
                        XuanGuan.data.weaponGra_NU++;
                        XuanGuan.data.weaponGra_NUU = (byte) (XuanGuan.data.weaponGra_NU + 9);
                        Weapon.setWeaponGra(XuanGuan.data.weaponGra_CL, XuanGuan.data.weaponGra_NU,
                                XuanGuan.data.weaponGra_BI, XuanGuan.data.weaponGra_CR, XuanGuan.data.weaponGra_PA,
                                XuanGuan.data.weaponGra_FI, XuanGuan.data.weaponGra_PU);
                        setbuyOkIndex((byte) 2);
                        setEfMx(WEAP[1].centerX(), WEAP[1].top);
                    }
                }
            } else {
                if (XuanGuan.isFull((byte) 2) && XuanGuan.data.gold - SJGM[9] >= 0) {
                    XuanGuan.data.gold -= SJGM[9];
                    XuanGuan.data.weaponGra_NUU = (byte) (XuanGuan.data.weaponGra_NU + 9);
                    setEfMx(WEAP[1].centerX(), WEAP[1].top);
                }
            }
        } else if (WEAPBUY[2].contains(x, y)) {
            byte index = XuanGuan.data.weaponGra_CR;
            if (index != 10) {
                if (XuanGuan.data.gold - GGM[index] >= 0) {
                    if (!isBuy[2]) {
                        isBuy[2] = true;
                        XuanGuan.data.gold -= GGM[index];
                        XuanGuan.data.weaponGra_CR++;
                        XuanGuan.data.weaponGra_CRU = (byte) (XuanGuan.data.weaponGra_CR + 9);
                        Weapon.setWeaponGra(XuanGuan.data.weaponGra_CL, XuanGuan.data.weaponGra_NU,
                                XuanGuan.data.weaponGra_BI, XuanGuan.data.weaponGra_CR, XuanGuan.data.weaponGra_PA,
                                XuanGuan.data.weaponGra_FI, XuanGuan.data.weaponGra_PU);
                        setbuyOkIndex((byte) 4);
                        setEfMx(WEAP[2].centerX(), WEAP[2].top);
                    }
                }
            } else {
                if (XuanGuan.isFull((byte) 4) && XuanGuan.data.gold - GGM[9] >= 0) {
                    XuanGuan.data.gold -= GGM[9];
                    XuanGuan.data.weaponGra_CRU = (byte) (XuanGuan.data.weaponGra_CR + 9);
                    setEfMx(WEAP[2].centerX(), WEAP[2].top);
                }
            }

        } else if (WEAPBUY[3].contains(x, y)) {
            byte index = XuanGuan.data.weaponGra_FI;
            if (index != 10) {
                if (XuanGuan.data.gold - QTM[index] >= 0) {
                    if (!isBuy[3]) {
                        isBuy[3] = true;
                        XuanGuan.data.gold -= QTM[index];
                        XuanGuan.data.weaponGra_FI++;
                        XuanGuan.data.weaponGra_FIU = (byte) (XuanGuan.data.weaponGra_FI + 9);
                        Weapon.setWeaponGra(XuanGuan.data.weaponGra_CL, XuanGuan.data.weaponGra_NU,
                                XuanGuan.data.weaponGra_BI, XuanGuan.data.weaponGra_CR, XuanGuan.data.weaponGra_PA,
                                XuanGuan.data.weaponGra_FI, XuanGuan.data.weaponGra_PU);
                        setbuyOkIndex((byte) 6);
                        setEfMx(WEAP[3].centerX(), WEAP[3].top);
                    }
                }
            } else {
                if (XuanGuan.isFull((byte) 6) && XuanGuan.data.gold - QTM[9] >= 0) {
                    XuanGuan.data.gold -= QTM[9];
                    XuanGuan.data.weaponGra_FIU = (byte) (XuanGuan.data.weaponGra_FI + 9);
                    setEfMx(WEAP[3].centerX(), WEAP[3].top);
                }
            }

        } else if (WEAPBUY[4].contains(x, y)) {
            byte index = XuanGuan.data.weaponGra_CL;
            if (index != 10) {
                if (XuanGuan.data.gold - MGM[index] >= 0) {
                    if (!isBuy[4]) {
                        isBuy[4] = true;
                        XuanGuan.data.gold -= MGM[index];
                        XuanGuan.data.weaponGra_CL++;
                        // This weapon's count is always reset to 10, whatever its level, matching
                        // the fixed 10 that drawWeapUse() shows for slot 4.
                        XuanGuan.data.weaponGra_CLU = 10;
                        Weapon.setWeaponGra(XuanGuan.data.weaponGra_CL, XuanGuan.data.weaponGra_NU,
                                XuanGuan.data.weaponGra_BI, XuanGuan.data.weaponGra_CR, XuanGuan.data.weaponGra_PA,
                                XuanGuan.data.weaponGra_FI, XuanGuan.data.weaponGra_PU);
                        setbuyOkIndex((byte) 1);
                        setEfMx(WEAP[4].centerX(), WEAP[4].top);
                    }
                }
            } else {
                if (XuanGuan.isFull((byte) 1) && XuanGuan.data.gold - MGM[9] >= 0) {
                    XuanGuan.data.gold -= MGM[9];
                    XuanGuan.data.weaponGra_CLU = 10;
                    setEfMx(WEAP[4].centerX(), WEAP[4].top);
                }
            }

        } else if (WEAPBUY[5].contains(x, y)) {
            byte index = XuanGuan.data.weaponGra_PA;
            if (index != 10) {
                if (XuanGuan.data.gold - PDGM[index] >= 0) {
                    if (!isBuy[5]) {
                        isBuy[5] = true;
                        XuanGuan.data.gold -= PDGM[index];
                        XuanGuan.data.weaponGra_PA++;
                        XuanGuan.data.weaponGra_PAU = (byte) (XuanGuan.data.weaponGra_PA + 9);
                        Weapon.setWeaponGra(XuanGuan.data.weaponGra_CL, XuanGuan.data.weaponGra_NU,
                                XuanGuan.data.weaponGra_BI, XuanGuan.data.weaponGra_CR, XuanGuan.data.weaponGra_PA,
                                XuanGuan.data.weaponGra_FI, XuanGuan.data.weaponGra_PU);
                        setbuyOkIndex((byte) 5);
                        setEfMx(WEAP[5].centerX(), WEAP[5].top);
                    }
                }
            } else {
                if (XuanGuan.isFull((byte) 5) && XuanGuan.data.gold - PDGM[9] >= 0) {
                    XuanGuan.data.gold -= PDGM[9];
                    XuanGuan.data.weaponGra_PAU = (byte) (XuanGuan.data.weaponGra_PA + 9);
                    setEfMx(WEAP[5].centerX(), WEAP[5].top);
                }
            }
        }
    }

}
