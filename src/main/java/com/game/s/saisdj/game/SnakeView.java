/*
 * Runs one screen of a side-scrolling action game: it owns the hero and the map, advances their
 * logic in deal, paints them in draw and turns touches into movement and attack commands in
 * onDown. The static playState picks which of these paths runs, and the isOnpass, isOnFail and
 * isOnEnding flags layer result screens over normal play. Touches on the left half of the screen
 * go to runState and touches on the right half go to AtkAction, with downCount and downAtk
 * recording which pointer index each side reads. A pressed button is marked by virIndex or
 * atkIndex and drawn through the scaled matrix virM or atkM instead of at its rectangle. init
 * builds every button rectangle and must run before any draw or touch handling; the constructor
 * calls it.
 */
package com.game.s.saisdj.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.belbezo.shougame.action.Imp.HeroARPG;
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.action.test.TestGame;
import com.belbezo.shougame.action.test.TimeData;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.gamestate.FailGame;
import com.belbezo.shougame.gamestate.InfiniteEnd;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.gamestate.UnPlay;
import com.belbezo.shougame.tools.Utils;

public class SnakeView {
    // 运行方向常量
    public static final byte UP = 0, DOWN = 1, LEFE = 2, RIGHT = 3;
    // 游戏状态常量
    public static final byte ONPLAY = 0, ONDESTORY = 2, ONPAUSE = 3,
            ONFAIL = 5, ONPASS = 4, OnEnding = 6;

    /**
     * -1 means no button is pressed; otherwise virIndex indexes rhelp (0 left, 1 right) and
     * atkIndex indexes rAtk (0 to 3). They are static so replace() can clear them without an
     * instance.
     */
    private static byte virIndex = -1, atkIndex = -1;
    // 判断游戏状态，运行，暂停，销毁
    public static byte playState = ONPLAY;

    // 判断游戏是否过关、失败、结束
    public static boolean isOnpass = false, isOnFail = false, isOnEnding = false;

    // 是否移动
    private boolean ismove = true;
    // 判断与游戏地图交谈是否开启
    public static boolean isONTALK = false;
    // 游戏地图
    public static Map map;

    /**
     * Pointer indices passed to event.getX/getY: runState reads downCount and AtkAction reads
     * downAtk. A first touch on the left sets 0/1 and a first touch on the right sets 1/0, so a
     * second finger on the other side is read as pointer 1.
     */
    private int downCount = 0,
    // 多点触控
    downAtk = 0;

    // 屏幕长宽
    private int screen_w, screen_h;
    // 主角
    public HeroARPG arpg;

    // 运行键与攻击键的区域
    private RectF[] rAtk, rhelp, rhelp1;
    // 攻击键是否按下，移动键是否松开
    private boolean isRight, isvirtualBit = true;
    // 虚拟建盘宽高
    int virh;
    /**
     * Offset subtracted from a button centre before translating a pressed-button matrix; init sets
     * it to virh * 3 / 4 in integer arithmetic, e.g. virh 80 gives 60.
     */
    float virw;

    // 游戏时间
    private TestGame tg = new TestGame();

    int i = 0;

    Paint pSnake = new Paint();

    public SnakeView(Context context) {
        arpg = new HeroARPG(context, Utils.getContentW800(8));
        map = new Map(context, arpg);
        screen_w = MyGameCanvas.SCREEN_WIDTH;
        screen_h = MyGameCanvas.SCREEN_HEIGHT;
        System.out.println(screen_w + ":" + screen_h);
        // init reads screen_h, so the two screen fields must be assigned first.
        init(context);
        // The pressed-button matrices start at 1.5x scale with no translation; init does not touch
        // them, so creating them after it is harmless.
        virM = new Matrix();
        atkM = new Matrix();
        virM.postScale(1.5f, 1.5f);
        atkM.postScale(1.5f, 1.5f);
        // The TestGame created in the field initialiser is replaced here by the time data read
        // back from storage.
        tg = TimeData.readData(context);

    }

    private void drawUp(Canvas canvas) {
        // The start-task overlay is drawn only while Map.ONPASS equals 4 or 10.
        if (Map.ONPASS == 4 || Map.ONPASS == 10) {
            map.drawStartTask(canvas);
        }
    }

    private void putGameTime() {
        // Called from the ONPLAY branch of deal, so the time data is written on every logic tick
        // of normal play.
        TimeData.writeData(MyGameCanvas.context, tg);
    }

    // 释放，消除一些索引
    public static void replace() {
        virIndex = -1;
        atkIndex = -1;
    }

    // 虚拟按钮按下时的绘制矩阵
    private final Matrix virM, atkM;

    // 主角作为攻击状态
    public boolean AtkAction(MotionEvent event) {
        // Starts true, so when paused, swimming or dead the method changes nothing and still
        // reports the event as handled.
        boolean ischange = true;
        // 未暂停、未游泳、未死亡时才执行以下程序
        if (!MyGameCanvas.isPause && !HeroARPG.isSwim
                && !arpg.isDie) {
            // 获取点击相对应的虚拟按钮
            float tx = event.getX(downAtk), ty = event.getY(downAtk);

            // Buttons are tested in order and the first rectangle containing the touch wins. They
            // map to hero actions 0→2, 1→0, 2→3, 3→1. setScale discards the previous translation
            // before postTranslate moves the bitmap: a centre of (500, 300) with virw 60 draws it
            // from (440, 240).
            ischange = false;
            // 得到相对应的虚拟按钮，设置主角的攻击状态，虚拟按钮状态
            if (rAtk[0].contains(tx, ty)) {
                arpg.setIsARPG_Acion((byte) 2);
                atkIndex = 0;
                atkM.setScale(1.5f, 1.5f);
                atkM.postTranslate(rAtk[atkIndex].centerX() - virw, rAtk[atkIndex].centerY() - virw);
                ischange = true;

            } else if (rAtk[1].contains(tx, ty)) {
                arpg.setIsARPG_Acion((byte) 0);
                atkIndex = 1;
                atkM.setScale(1.5f, 1.5f);
                atkM.postTranslate(rAtk[atkIndex].centerX() - virw, rAtk[atkIndex].centerY() - virw);
                ischange = true;
            } else if (rAtk[2].contains(tx, ty)) {
                arpg.setIsARPG_Acion((byte) 3);
                atkIndex = 2;
                atkM.setScale(1.5f, 1.5f);
                atkM.postTranslate(rAtk[atkIndex].centerX() - virw,
                        rAtk[atkIndex].centerY() - virw);
                ischange = true;
            } else if (rAtk[3].contains(tx, ty)) {
                arpg.setIsARPG_Acion((byte) 1);
                atkIndex = 3;
                atkM.setScale(1.5f, 1.5f);
                atkM.postTranslate(rAtk[atkIndex].centerX() - virw,
                        rAtk[atkIndex].centerY() - virw);
                ischange = true;
            }

            // Only a hit records isRight, which AtkAction_ checks before it undoes the attack, and
            // sets the hero's undo-attack state.
            if (ischange) {
                isRight = ischange;
                arpg.setis_UndoAtkState(true);
            }

        }

        return ischange;

    }

    // 还原主角的攻击状态，虚拟按钮状态
    public void AtkAction_(MotionEvent event) {
        if (!MyGameCanvas.isPause && !HeroARPG.isSwim
                && !arpg.isDie) {
            // The hero's action is reset only if AtkAction recorded a hit, so releasing a finger
            // that missed every button leaves the hero alone.
            if (isRight) {
                arpg.setIsARPG_Acion((byte) -1);
                arpg.setis_UndoAtkState(false);
                isRight = false;
            }
            // setScale drops the translation, and atkIndex -1 makes runHelp draw the button at its
            // rectangle again.
            if (atkIndex != -1) {
                atkM.setScale(1.5f, 1.5f);
                atkIndex = -1;
            }
        }
    }

    // 所有的逻辑都经过这里来控制
    public void deal() {
        switch (playState) {
            case ONPLAY:
                // 保存游戏时间
                putGameTime();

                // hit and actionEnding run only while the hero is alive. dealSmallAction runs on
                // every tick, and movement logic also needs ismove, which a released move button
                // clears.
                if (arpg != null && !arpg.isDie) {
                    arpg.hit();
                    arpg.actionEnding();
                }
                arpg.dealSmallAction();
                if (ismove && !arpg.isDie) {
                    arpg.deal();
                }
                map.deal();
                // During ONPLAY these flags run the result-screen logic alongside map logic; the
                // dedicated states below run it alone.
                if (isOnpass) {
                    UnPlay.dealOnpass();
                }
                if (isOnFail) {
                    FailGame.dealFail();
                }
                if (isOnEnding) {
                    InfiniteEnd.dealIn();
                }
                break;
            case OnEnding:
                InfiniteEnd.dealIn();
                break;
            case ONFAIL:
                FailGame.dealFail();
                break;
            case ONPASS:
                UnPlay.dealOnpass();
                break;
        }
        // Runs in every state, including pause and destroy, so achievement prompts keep advancing.
        AchievePrompt.dealAchieve();

    }

    public void draw(Canvas canvas) {
        switch (playState) {
            case ONPLAY:
                // While the shop is open it replaces the map, hero and buttons entirely; the
                // overlays below are still drawn on top of it.
                if (ShopBuy.isOk) {
                    ShopBuy.draw(canvas);
                } else {
                    map.onDraw(canvas);
                    getState(canvas);
                    runHelp(canvas);
                    drawUp(canvas);
                }

                // Overlays are painted in the order pass, fail, talk, ending, so each later one
                // covers the earlier ones.
                if (isOnpass) {
                    UnPlay.drawOnpass(canvas);
                }
                if (isOnFail) {
                    FailGame.drawFail(canvas);
                }
                if (isONTALK) {
                    map.drawTalk(canvas);
                    map.drawTalkText(canvas);
                }
                if (isOnEnding) {
                    InfiniteEnd.drawIn(canvas);
                }
                break;
            case ONDESTORY:
                UnPlay.drawDestory(canvas);
                break;
            case ONPAUSE:

                UnPlay.drawPause(canvas);
                break;
            case ONFAIL:
                // Clearing the flag stops the check in onDown from blocking input on it and keeps
                // a later ONPLAY frame from drawing the fail overlay as a layer.
                isOnFail = false;
                FailGame.drawFail(canvas);
                break;
            case ONPASS:
                isOnpass = false;
                UnPlay.drawOnpass(canvas);
                break;

            case OnEnding:
                InfiniteEnd.drawIn(canvas);
                break;
        }

    }

    public void exitGame() {
        arpg = null;
    }

    // 初始化攻击按钮的区域
    public void fnInit() {
        // Each action button is a square of side virh whose corner comes from scaled design
        // coordinates, the x offset shifted by virusW. It needs virh, which is why init calls it
        // last.
        int virusW = 100;

        float wi = Utils.getContentW_(372 + virusW), hi = Utils
                .getContentH(255);
        float wi1 = Utils.getContentW_(375 + virusW), hi1 = Utils
                .getContentH(100);
        float wi2 = Utils.getContentW_(375 + virusW), hi2 = Utils
                .getContentH(179);
        float wi3 = Utils.getContentW_(312 + virusW), hi3 = Utils
                .getContentH(198);
        rAtk = new RectF[4];
        for (int i = 0; i < rAtk.length; i++) {
            rAtk[i] = new RectF();
        }
        rAtk[0].set(wi, hi, virh + wi, virh + hi);
        rAtk[1].set(wi1, hi1, virh + wi1, virh + hi1);
        rAtk[2].set(wi2, hi2, virh + wi2, virh + hi2);
        rAtk[3].set(wi3, hi3, virh + wi3, virh + hi3);
    }

    // 得到虚拟按钮的区域
    public RectF[] getRectF(float x, float y, float w, float h) {
        // Lays out the left and right cells of a three-by-three grid of w×h cells anchored at (x,
        // y): with x=0, y=0, w=h=10 the cells are (0,10,10,20) and (20,10,30,20).
        RectF[] r = new RectF[2];

        for (int i = 0; i < r.length; i++) {
            r[i] = new RectF();
        }
        // left
        r[0].set(x, y + h, x + w, y + h * 2);
        // right
        r[1].set(x + w * 2, y + h, x + w * 3, y + h * 2);
        return r;

    }

    /**
     * Builds a cross around (x, y): a size-wide centre square and four arms reaching to the bounds
     * inset by vitualSize. size / 2 is integer division, so size 25 gives 12. With x=y=100, size
     * 20, minx 0, maxx 200, vitualSize 5: left is (5,90,90,110) and right is (110,90,195,110).
     */
    public RectF[] getRectF(float x, float y, float minx, float miny,
                            float maxx, float maxy, int size, int vitualSize) {

        RectF[] r = new RectF[5];
        for (int i = 0; i < r.length; i++) {
            r[i] = new RectF();
        }

        // left
        r[0].set(vitualSize + minx, y - size / 2, x - size / 2, y + size / 2);

        // right
        r[1].set(x + size / 2, y - size / 2, maxx - vitualSize, y
                + size / 2);
        // up
        r[2].set(x - size / 2, vitualSize + miny, x + size / 2, y
                - size / 2);

        // down
        r[3].set(x - size / 2, y + size / 2, x + size / 2, maxy
                - vitualSize);
        // center
        r[4].set(x - size / 2, y - size / 2, x + size / 2, y + size / 2);

        return r;
    }

    public RectF[] getRectF(float cenX, float cenY, float regeisSizeW,
                            float regeisSizeH, int everyNum) {

        // Despite the names these are thirds: the region is split into a three-by-three grid and
        // the up, left, right, down and centre cells are returned. Centre (150,150) with size 90
        // gives left=top=105 and 30-pixel cells, so up is (135,105,165,135).
        float halfW = regeisSizeW / 3, halfH = regeisSizeH / 3;

        RectF[] r = new RectF[5];
        for (int i = 0; i < r.length; i++) {
            r[i] = new RectF();
        }
        float left = cenX - regeisSizeW / 2, top = cenY - regeisSizeH / 2;
        // up
        r[0].set(left + halfW, top, left + halfW * 2, top + halfH);
        // left
        r[1].set(left, top + halfH, left + halfW, top + halfH * 2);
        // right
        r[2].set(left + halfW * 2, top + halfH, left + halfW * 3, top + halfH
                * 2);
        // down
        r[3].set(left + halfW, top + halfH * 2, left + halfW * 2, top + halfH
                * 3);
        // center
        r[4].set(left + halfW, top + halfH, left + halfW * 2, top + halfH * 2);

        return r;
    }

    // 得到主角的状态，显示在画板上
    public void getState(Canvas canvas) {
        // Each call paints over the previous one, so drawBefore ends up on top.
        arpg.hitDraw(canvas);
        arpg.showAtk(canvas);
        arpg.draw(canvas);
        arpg.drawBefore(canvas);
    }

    /**
     * virh is the width and virhD4 the height of the first button bitmap. rhelp holds where the
     * two move buttons are drawn, PE10 above the bottom edge. rhelp1 holds their touch zones,
     * which are larger: they start PE20 above the bottom, run one pixel past it, and the left zone
     * starts left of x 0, so touches near the edges still count.
     */
    public void init(Context context) {

        // 虚拟按钮的尺寸与区域
        virh = Menu_Help.oriBit[0].getWidth();
        int virhD4 = Menu_Help.oriBit[0].getHeight();
        virw = virh * 3 / 4;
        rhelp = new RectF[2];
        rhelp[0] = new RectF();
        rhelp[1] = new RectF();

        rhelp[0].set(Utils.getContentW(4), screen_h - Utils.PE10 - virhD4, Utils
                .getContentW(4)
                + virh, screen_h - Utils.PE10);
        rhelp[1].set(Utils.getContentW(4 + 14) + virh, screen_h - Utils.PE10
                - virhD4, Utils.getContentW(4 + 14) + virh * 2, screen_h - Utils.PE10);

        rhelp1 = new RectF[2];
        rhelp1[0] = new RectF();
        rhelp1[1] = new RectF();
        rhelp1[0].set(-Utils.getContentW(1), screen_h - Utils.PE20 - virhD4,
                Utils.getContentW(7 + 4) + virh, screen_h + 1);
        rhelp1[1].set(Utils.getContentW(7 + 5) + virh, screen_h - Utils.PE20
                - virhD4, Utils.getContentW(4 + 14) + virh * 2, screen_h + 1);
        fnInit();
    }

    public boolean onDown(MotionEvent event) {
        boolean t = true;
        int action = event.getAction();

        // While talking, every event is consumed here and only a finger lift advances the talk.
        if (isONTALK) {
            if (action == MotionEvent.ACTION_UP) {
                map.listenerTalk();
                return t;
            }
            return false;
        } else {
            switch (playState) {
                case ONPLAY:
                    break;
                case ONPAUSE:
                    if (action == MotionEvent.ACTION_UP) {
                        UnPlay.listenPause(event.getX(), event.getY());
                        t = true;
                        return t;
                    }
                    return false;
                case ONDESTORY:
                    if (action == MotionEvent.ACTION_UP) {
                        UnPlay.listenDestory(event.getX(), event.getY());
                        t = true;
                        return t;
                    }
                    return false;
                case ONPASS:
                    if (action == MotionEvent.ACTION_UP) {
                        UnPlay.listenOnpass(event, event.getX(), event.getY());
                        return true;
                    } else {
                        // Non-lift events on the pass screen are forwarded with (-100, -100), a
                        // point outside the screen, and then fall through to the checks below like
                        // ONFAIL and OnEnding.
                        UnPlay.listenOnpass(event, -100, -100);
                    }
                    break;
                case ONFAIL:
                    if (action == MotionEvent.ACTION_UP) {
                        FailGame.listenOnFail(event.getX(), event.getY());
                        return true;
                    }
                    break;

                case OnEnding:
                    if (action == MotionEvent.ACTION_UP) {
                        InfiniteEnd.listener(event.getX(), event.getY());
                        return true;
                    }
                    break;
            }
            // No movement or attack input is accepted while a result overlay shows or the hero is
            // dead.
            if (isOnpass || isOnFail || arpg.isDie || isOnEnding) {
                return false;
            }
            if (ShopBuy.isOk) {
                map.listen(event);
                return true;
            }

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    float lx = event.getX();

                    // Splits at half the width, with the midpoint going to movement: on an
                    // 800-pixel screen x 400 moves and x 401 attacks.
                    if (lx <= MyGameCanvas.SCREEN_WIDTH / 2) {
                        downCount = 0;
                        downAtk = 1;
                        runState(event, true);
                        return true;
                    }

                    if (lx > MyGameCanvas.SCREEN_WIDTH / 2) {
                        downCount = 1;
                        downAtk = 0;
                        AtkAction(event);
                        return true;
                    }
                    break;
                // A further pointer goes to movement if the first finger was on the left,
                // otherwise to attack while downAtk is still 0.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (downCount == 0) {
                        runState(event, false);
                        return true;
                    }
                    if (downAtk == 0) {

                        AtkAction(event);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    // The last finger has lifted, so both movement and attack state are reset
                    // together and both pointer indices return to 0.
                    map.listen(event);
                    // 运行状态设置
                    isvirtualBit = true;
                    isRight = false;
                    ismove = false;
                    arpg.setAction_place((byte) 4);
                    arpg.setIsARPG_Acion((byte) -1);
                    downCount = 0;
                    downAtk = 0;
                    arpg.setis_UndoAtkState(false);
                    arpg.setis_UndoRunState(false);
                    // atk状态设置
                    if (virIndex != -1) {// 把触标放小
                        virM.setScale(1.5f, 1.5f);
                        virIndex = -1;
                    }
                    if (atkIndex != -1) {
                        atkM.setScale(1.5f, 1.5f);
                        atkIndex = -1;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Move events reach runState only while a move button is held, since runState
                    // clears isvirtualBit on a hit.
                    if (!isvirtualBit) {
                        runState(event, false);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if (downCount == 0) {
                        runState_(event);
                        return true;
                    }
                    if (downAtk == 0) {
                        AtkAction_(event);
                        return true;
                    }
                    break;
                // 第二个触点按下
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    // Mirrors POINTER_DOWN for the case where the first finger was on the right
                    // (downCount 1), sending the second pointer to movement.
                    if (downCount == 1) {
                        runState(event, true);
                        return true;
                    }
                    if (downAtk == 1) {
                        AtkAction(event);
                        return true;
                    }
                    break;
                // 第二个触点抬起
                case MotionEvent.ACTION_POINTER_2_UP:
                    if (downCount == 1) {
                        runState_(event);
                        return true;
                    }
                    if (downAtk == 1) {
                        AtkAction_(event);
                        return true;
                    }
                    break;

            }
        }

        return t;
    }

    // 运行所需的一些图片
    public void runHelp(Canvas canvas) {
        // Move bitmaps are oriBit[0..1] and action bitmaps oriBit[2..5]; the pressed one is drawn
        // through its matrix.
        pSnake.setColor(Color.GREEN);
        for (int i = 0; i < 2; i++) {
            if (i == virIndex) {
                canvas.drawBitmap(Menu_Help.oriBit[0 + i], virM, null);
            } else
                canvas.drawBitmap(Menu_Help.oriBit[0 + i], rhelp[i].left,
                        rhelp[i].top, null);
        }
        for (int i = 0; i < 4; i++) {
            // Action button 1 is drawn only while arpg.isBom() is true.
            if (i == 1) {
                // 炸弹的状态
                if (arpg.isBom()) {
                    if (i == atkIndex) {
                        canvas.drawBitmap(Menu_Help.oriBit[2 + i], atkM, null);
                    } else
                        canvas.drawBitmap(Menu_Help.oriBit[2 + i], rAtk[i].left,
                                rAtk[i].top, null);
                }
            } else if (i == atkIndex) {
                canvas.drawBitmap(Menu_Help.oriBit[2 + i], atkM, null);
            } else
                canvas.drawBitmap(Menu_Help.oriBit[2 + i], rAtk[i].left,
                        rAtk[i].top, null);
        }
    }

    public boolean runState(MotionEvent event, boolean isFristDown) {
        boolean ischange = true;

        // 未暂停、未游泳、未死亡时才执行以下程序
        if (!MyGameCanvas.isPause && !HeroARPG.isSwim
                && !arpg.isDie) {
            // 获取点击相对应的虚拟按钮

            float tx = event.getX(downCount), ty = event.getY(downCount);
            ischange = false;
            // Hits are tested against the larger rhelp1 zones, but the pressed bitmap is placed
            // from the rhelp draw rectangle. The matrix is moved only when the pressed button
            // changes, so sliding within one button does not translate it again.
            if (rhelp1[0].contains(tx, ty)) {
                arpg.move(LEFE, isFristDown);
                arpg.setAction((byte) 1);
                ismove = true;
                if (virIndex != 0) {
                    if (virIndex != -1)
                        virM.setScale(1.5f, 1.5f);
                    virIndex = 0;
                    virM.postTranslate(rhelp[virIndex].centerX() - virw,
                            rhelp[virIndex].centerY() - virw);
                }
                ischange = true;

            } else if (rhelp1[1].contains(tx, ty)) {
                arpg.move(RIGHT, isFristDown);
                arpg.setAction((byte) 1);
                ismove = true;
                if (virIndex != 1) {
                    if (virIndex != -1)
                        virM.setScale(1.5f, 1.5f);
                    virIndex = 1;
                    virM.postTranslate(rhelp[virIndex].centerX() - virw,
                            rhelp[virIndex].centerY() - virw);
                }
                ischange = true;
            }
            // A hit enables ACTION_MOVE tracking in onDown and sets the hero's undo-run state.
            if (ischange) {
                isvirtualBit = false;
                arpg.setis_UndoRunState(true);
            }
        }

        return ischange;
    }

    /**
     * Returns false once it has released movement and true when paused, swimming or dead blocked
     * it, the reverse of the meaning used by runState and AtkAction.
     */
    public boolean runState_(MotionEvent event) {
        boolean t = true;
        if (!MyGameCanvas.isPause && !HeroARPG.isSwim
                && !arpg.isDie) {
            if (virIndex != -1) {
                virM.setScale(1.5f, 1.5f);
                virIndex = -1;
            }
            ismove = false;
            arpg.setAction_place((byte) 4);
            isvirtualBit = true;
            arpg.setis_UndoRunState(false);
            t = false;
        }

        return t;
    }

    /**
     * Lets other code set the flag that gates arpg.deal inside deal.
     */
    public void setmove(boolean ismove) {
        this.ismove = ismove;
    }

}
