/*
 * Runs the level-clear sequence, the pause overlay and the return-to-menu confirmation, all
 * through static state shared with Map, XuanGuan, SnakeView and MyGameCanvas. dealOnpass is called
 * once per tick: it steps an opening slice animation, then on its last frame unlocks the next
 * level, computes score and gold and saves. Next it steps a closing animation and sets isLoading,
 * after which each tick copies the scores to their displayed values and spins and shrinks a taiji
 * image until a grade settles. drawOnpass and listenOnpass branch on the same flags, and replace
 * must run before the next clear to reset counters and release bitmaps.
 */
package com.belbezo.shougame.gamestate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zennoza.unions.JoyBannerAdPosition;
import com.game.s.saisdj.game.AdunionIns;
import com.game.s.saisdj.game.GameState;
import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.game.s.saisdj.game.SnakeView;
import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.effect.AchievePrompt;
import com.belbezo.shougame.effect.PropGather;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.tools.PointFs;
import com.belbezo.shougame.tools.PoolActivity;
import com.belbezo.shougame.tools.Utils;

/**
 * 通关处理
 *
 */
public class UnPlay {
	public static byte addPhone;
	public static byte addRings;
	public static byte addPSP;
	/***************************通关中状态*********************************/
	private static boolean isFistOnpass;			//是否首次通过本关
	/***************************结束通关状态*******************************/

	/*************************************通关绘制图片************************************/
	private static Bitmap bitOnpass;
	private static Bitmap bitPause;				//暂停界面
	private static Bitmap bitDestory;			//返回菜单界面

	/**************************各种通关评分占位***********************************/
	private static int point1;					//击杀数
	private static int point2;					//生命数
	private static int point3;					//通关的奖励 (常量)
	private static int point4;					//累计点数
	private static int point5;					//金币评分


	//通关状态的数据处理
	public static final void cleanInData()
	{
		// Leaving infinite mode restores Map.unper, Map.bring[0] and Map.bring[7] to fixed values
		// and lets ShopBuy clear its own carried items.
		if(Map.isInfinite){//关闭无限模式
			Map.isInfinite  = false;
			Map.unper  = 1;
			Map.bring[0] = 7;
			Map.bring[7] = 8;
			ShopBuy.cleanBring();
		}
		// point5_ is not reset here; setDataInit clears it.
		UnPlay.point1_ = 0;
		UnPlay.point2_ = 0;
		UnPlay.point3_ = 0;
		UnPlay.point4_ = 0;
	}

	/**
	 * Target values computed in dealOnpass; the unsuffixed fields above are what gets drawn.
	 */
	public static int point1_;					//击杀数
	public static int point2_;					//生命数
	public static int point3_;					//通关的奖励 (常量)
	public static int point4_;					//累计点数
	private static int point5_;					//金币评分

	/**
	 * Indices 0 and 1 are two taiji frames swapped through graIndex; index 2 is a strip of five
	 * equal cells, one per grade value.
	 */
	private static Bitmap[] bitGraded;			//根据评分获得的通关的评分级别

	public static boolean isOnPause;			//暂停
	public static boolean isLoading;				//通关结算界面是否已显示
	public static boolean isOnDestory;			//返回菜单界面
	private static boolean isOnPass;

	/**
	 * While the animation runs, grade cycles through 0..3; the final grade comes from Grade and
	 * can reach 4.
	 */
	private static final byte GRADEMAX = 3;
	private static byte grade;					//当前评分
	private static byte Grade;					//记录当前评分
	private static boolean isGra;				//评分动画是否结束
	private static int graIndex;					//太极图片切换索引
	private static byte GraCount;				//累加决定 太极图片切换
	private static float sp;					//太极图缩放
	private static byte maxCount;
	/**
	 * In the slow phase grade steps only when c equals this value, which then doubles: c rises by
	 * 0.5 per tick, so steps land at c = 1.5, 3 and 6.
	 */
	private static float gradeStep = 1.5f;		//评分切换的下一个阈值

	/**
	 * c is the slowdown amount taken off the 10-degree spin step; spR is the taiji rotation angle.
	 */
	private static float c;
	private static float spR;

	private static final byte ONPASS = 15;		//关卡最大个数
	/**
	 * Tally ticks counted before grade is fixed to Grade.
	 */
	private static final byte MAXCOUNT = 60;		//最大值



	/**
	 * Touch areas are given in 854x480 design coordinates and scaled to the screen by Utils.
	 */
	private static RectF okR = new RectF(Utils.getContentW854(116),Utils.getContentH480(266),Utils.getContentW854(116+72),Utils.getContentH480(266+75));					//返回菜单-是
	private static RectF noR = new RectF(Utils.getContentW854(654),Utils.getContentH480(266),Utils.getContentW854(654+80),Utils.getContentH480(266+75));					//返回菜单-否


	private static RectF continueR = new RectF(Utils.getContentW854(520),Utils.getContentH480(187),Utils.getContentW854(104+520),Utils.getContentH480(62+187));				//暂停继续（r4）
	private static RectF achieveR = new RectF(Utils.getContentW854(471),Utils.getContentH480(296),Utils.getContentW854(205+471),Utils.getContentH480(49+296));				//暂停重玩本关（r5）
	private static RectF backR = new RectF(Utils.getContentW854(457),Utils.getContentH480(400),Utils.getContentW854(457+244),Utils.getContentH480(46+400));					//暂停返回主界面（r6）

	private static RectF OnpassR = new RectF(Utils.getContentW854(588),Utils.getContentH480(286),Utils.getContentW854(761),Utils.getContentH480(322));				//通关进入下一关（r4）
	private static RectF PassAchieveR = new RectF(Utils.getContentW854(588),Utils.getContentH480(355),Utils.getContentW854(761),Utils.getContentH480(395));			//通关进入成就界面（r5）
	private static RectF PassBackR = new RectF(Utils.getContentW854(541),Utils.getContentH480(426),Utils.getContentW854(761),Utils.getContentH480(465));				//返回主界面（r6）


	/**
	 * Becomes true when the opening slice frames have finished; dealOnpass then steps the closing
	 * frames instead.
	 */
	public static boolean isDrawXg;					//开场切割动画是否完成
	private static byte qieKaiIndex = 0;
	private static byte qieGuanIndex = 0;

	/*******************************************矩阵**************************************************/
	private static Matrix m;					//太极图片矩阵

	public static final void drawOnpass(Canvas canvas) {
		// Turns on anti-aliasing and bitmap filtering so the scaled bitmaps below draw smoothly.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		// The shop overlay takes priority over every clear-screen layer, and the achievement
		// screen does the same once the tally is shown.
		if(ShopBuy.isOk){
			ShopBuy.draw(canvas);
		}else if (!isLoading) {
			if (!isDrawXg) {
				canvas.drawBitmap(Menu_Help.Qie_kai[qieKaiIndex], Utils.m, null);
			} else {// 切割完成
				canvas.drawBitmap(bitOnpass, Utils.m, null);
				if (!isLoading) {
					canvas.drawBitmap(Menu_Help.Qie_guan[qieGuanIndex], Utils.m, null);
				}
			}
		} else if (!ChengJiu.isOk) {
			canvas.drawBitmap(bitOnpass, Utils.m, null);
			// Each element of temp selects one cell of the ten-cell strip heor_HP[10]; p.x2 is the
			// cell width, so cells are laid out from p.x in steps of one cell.
			int[] temp = Utils.getPoint(point1);
			//击杀个数
			for (int i = temp.length - 1; i >= 0; i--) {
				// Rows: kills at p.y, lives at p.x1, reward at p.y1; the total below uses its own
				// origin p.x4/p.y4 and strip heor_HP[11].
				Utils.Brush(canvas, null, p.x+ i*p.x2 ,p.y, p.x2,p.y2, 0, temp[i], Menu_Help.heor_HP[10], 0);
			}
			temp = Utils.getPoint(point2);
			//血量个数
			for (int i = temp.length - 1; i >= 0; i--) {
				Utils.Brush(canvas, null, p.x+i*p.x2 ,p.x1, p.x2,p.y2, 0, temp[i], Menu_Help.heor_HP[10], 0);
			}
			temp = Utils.getPoint(point3);
			//通关奖励
			for (int i = temp.length - 1; i >= 0; i--) {
				Utils.Brush(canvas, null, p.x+i*p.x2,p.y1, p.x2,p.y2, 0, temp[i], Menu_Help.heor_HP[10], 0);
			}
			temp = Utils.getPoint(point4);
			//总点
			for (int i = temp.length - 1; i >= 0; i--) {
				Utils.Brush(canvas, null, p.x4+i*p.x2,p.y4, p.x2,p.y2, 0, temp[i], Menu_Help.heor_HP[11], 0);
			}

			drawGraded(canvas);
		}else {
			ChengJiu.draw(canvas);
		}
	}

	/**
	 * Layout values, filled once in dealOnpass the first time p.x is still zero.
	 */
	private static PointFs p = new PointFs();

	//通关时存档数据的初始化
	private static void setDataInit()
	{
		isOnDestory = false;
		isOnPass    = false;
		point1_ 	= 0;
		point1		= 0;
		point2_ 	= 0;
		point2		= 0;
		point3_ 	= 0;
		point3		= 0;
		point4_ 	= 0;
		point4		= 0;
		point5_ 	= 0;
		point5		= 0;
		spR			= 0;
		// The taiji starts at 1.6 scale and shrinks from there.
		sp			= 1.6f;
		isGra		= false;
		maxCount    = 0;

		c  			= 0;
		gradeStep  		= 1.5f;

		qieKaiIndex      = 0;
		qieGuanIndex     = 0;
		isDrawXg		= false;
		isLoading   	= false;
		isTouch  	= false;
	}

	/**
	 * Per-level divisors, indexed by Map.ONPASS - 1, so Map.ONPASS must be 1..15.
	 */
	private static final int[] PEOPLE = {15,20,8,20,25,10,30,35,12,40,45,14,45,50,40 };
	public static byte dealGrede(){
		// The ratio picks the return value: below 3 gives 0, 3 to 5 gives 1, above 5 to 7 gives 2,
		// above 7 and below 10 gives 3, and 10 or more gives 4. For example, 90/15 = 6 gives 2.
		// The result indexes gradPoints, so a lower return earns a larger gold factor.
		float temp = (Map.passTime*MyGameCanvas.SLEEP_TIME/1000)/(float)	PEOPLE[Map.ONPASS - 1];
		if(temp < 3){
			return 0;
		}else if(temp >= 10){
			return 4;
		}else if(temp > 7){
			return 3;
		}else if(temp > 5){
			return 2;
		}else{
			return 1;
		}
	}

	//释放暂停和返回菜单的图片
	public static void setResPause()
	{
		// Both overlay bitmaps are released and their flags cleared, so drawPause and drawDestory
		// reload them next time.
		Utils.bitmapRecycle(bitPause);
		isOnPause = false;
		Utils.bitmapRecycle(bitDestory);
		isOnDestory = false;
	}

	//通关的触屏事件
	public static final void listenOnpass(MotionEvent event,float x,float y){
		// Touches are ignored until the gold value has been copied for display, which happens only
		// after the taiji animation ends.
		if(point5 != point5_) return;
		if(ShopBuy.isOk){
			ShopBuy.listen(event);
		}else if(ChengJiu.isOk){
			ChengJiu.onTouchEvent(x, y);
		}else if (OnpassR.contains(x, y) && Map.ONPASS + 1 <= 15) {
			byte nextKa = (byte) (Map.ONPASS + 1) ;
			PoolActivity.playPool(0);
			MenuOn.MenuPlan = MenuOn.PASS;
			MyGameCanvas.gameState = GameState.GS_MAIN;
			SnakeView.playState = SnakeView.ONPLAY;

			SnakeView.isOnpass = false;
			isLoading = false;
			// State is cleared and the clear-screen bitmaps released before the next level is
			// loaded.
			cleanInData();
			replace();
			XuanGuan.nowLoad(nextKa);
		}else if(PassAchieveR.contains(x, y)){//成就
			PoolActivity.playPool(0);
			ChengJiu.LoadingRes();
		}else if(PassBackR.contains(x, y)){//返回主界面
			PoolActivity.playPool(0);
			MyGameCanvas.gameState = GameState.GS_MAIN;

			MenuOn.MenuPlan = MenuOn.INIT;
			SnakeView.playState =  SnakeView.ONPLAY;
			SnakeView.isOnpass = false;
			isLoading = false;
			cleanInData();
			replace();
		} else if (shopR.contains(x, y)) {
			PoolActivity.playPool(0);
			System.out.println("商店按钮");
			ShopBuy.dialog(true);
		}else if(taijiR.contains(x, y)){//拍拍
			isTouch  	= true;
			// Tapping the taiji restarts its spin: isTouch stops grade cycling, and a maxCount
			// drawn from Utils.getRandom(-100, 60) sets how long the phases last, with negative
			// values lengthening the fast phase.
			maxCount    = (byte) Utils.getRandom(-100, 60);
			c  			= 0;
		}
		else if(MenuOn.R_mg.contains(x, y)){ //更多游戏
			MyGameCanvas.gv.mg();
		}
		else if(MenuOn.R_po.contains(x, y)){ //评论游戏
			MyGameCanvas.gv.poi();
		}
	}


	/**
	 * Per-level tables indexed by Map.ONPASS - 1: fixed clear reward, target total for getGrade,
	 * and base gold.
	 */
	private static final int[] points = {1000,1200,2000,1300,1400,2500,1500,1600,3000,1700,1800,3500,1900,2000,4000};
	private static final int[] pointsOn = {2000,4000,2000,6000,7000,3000,7500,8500,4000,10000,11000,5000,12000,15000,6000};
	private static final int[] pointsGold = {1000,1200,2200,1700,2200,3200,2700,3200,4200,3700,4200,5200,4700,5200,6200};

	/**
	 * Gold multiplier indexed by dealGrede's result 0..4.
	 */
	private static final float[] gradPoints = {1.5f,1.2f,1f,0.8f,0.6f};

	//通关的状态处理
	public static final void dealOnpass(){
		if(!isLoading){
			if(!isDrawXg){
				// Advances one opening frame per call; the work below runs only on the call after
				// the last frame.
				if(qieKaiIndex  < Menu_Help.Qie_kai.length-1){
					qieKaiIndex ++;
				}else{
						isFistOnpass = false;
					if(GameViewActivity.isCH){
						bitOnpass = Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.gg2);
					}else{
						bitOnpass = Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.egg2);
					}

					Loading.recycleBoss(Map.ONPASS);
					// Only clearing the highest unlocked level unlocks the next one and counts as
					// a first clear; at level 15 the value is held at 15.
					if(XuanGuan.data.onPass == Map.ONPASS){
						if (XuanGuan.data.onPass < ONPASS) {
							XuanGuan.data.onPass++;
							isFistOnpass = true;
						}else{
							XuanGuan.data.onPass = ONPASS;
						}
						if(Map.ONPASS == 15){
							AchievePrompt.promptAchieve(15);
						}
					}
					Map.bitMapRe();
					// One-time layout setup; p.x stays non-zero afterwards, so this never repeats.
					if(p.x == 0){
						p.set(Utils.getContentW854(622),Utils.getContentH480(85));
						p.set1(Utils.getContentH480(135),Utils.getContentH480(190-10));
						p.set2(Menu_Help.heor_HP[10].getWidth()/10f,Menu_Help.heor_HP[10].getHeight());//刻度尺
						p.set3(Utils.getContentW800(150),Utils.getContentW800(150));
						p.set4(Utils.getContentW854(611),Utils.getContentH480(233));
						p.set6(Utils.getContentW854(70),Utils.getContentH480(70));
						p.set7(Utils.getContentW854(160),Utils.getContentH480(134));
						p.set8(Utils.getContentW854(347),Utils.getContentH480(410));
						p.set9(Menu_Help.heor_HP[7].getWidth()/10f,Menu_Help.heor_HP[7].getHeight());//刻度尺
						// The taiji matrix starts from Utils.m1 shifted to (p.x6, p.y6); the tally
						// phase rebuilds it every tick.
						m = new Matrix(Utils.m1);
						m.postTranslate(p.x6, p.y6);
					}
					if(bitGraded == null){
						bitGraded = new Bitmap[3];
						bitGraded[0] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.taiji);
						bitGraded[1] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.taiji2);
						bitGraded[2] = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.abcds);
						bitGraded[2] = Utils.scaleToFitXYRatio(bitGraded[2],Utils.m1);

						// Cell width is a fifth of the grade strip, and p.x3 is half a taiji
						// frame's width.
						p.set5(bitGraded[2].getWidth()/5f,bitGraded[2].getHeight());//刻度尺
						p.x3 = bitGraded[1].getWidth()/2f;
						sp  = 1.6f;
					}

					isDrawXg      = true;
					SnakeView.playState = SnakeView.ONPASS;
					point3_ 	= points[Map.ONPASS - 1];
					if(Map.ONPASS == 4 ||Map.ONPASS == 10){
						// Levels 4 and 10 add a time bonus, for example timeCount 100 gives
						// (300-100)*15 = 3000 extra kill points.
						point1_		+= (300-Map.timeCount)*15;
					}
					point4_		= point1_ +point2_+point3_;

					if(isFistOnpass){
						Grade = dealGrede();
						// Gold is half of base times the speed factor plus half of base times the
						// score ratio. Level 1 with Grade 2 and point4_ 2000: 1000*1/2 +
						// (2000/2000)*1000/2 = 1000. A repeat clear gets a quarter, so 250.
						point5_ = (int) ((pointsGold[Map.ONPASS - 1]*gradPoints[Grade])/2 +(getGrade(point4_)*pointsGold[Map.ONPASS - 1])/2);
					}else{
						Grade = dealGrede();
						point5_ = (int) ((pointsGold[Map.ONPASS - 1]*gradPoints[Grade])/2 +(getGrade(point4_)*pointsGold[Map.ONPASS - 1])/2)/4;
					}
					XuanGuan.data.gold  +=  point5_;
					// Gold is still added in memory in infinite mode, but it is not saved.
					if(!Map.isInfinite)
						GameData.writeData(MyGameCanvas.context, XuanGuan.data);
				}
			}else if(qieGuanIndex < Menu_Help.Qie_guan.length-1){
				qieGuanIndex ++;
			}else{
				// Once the closing frames finish, PropGather.listp is emptied, frame indices are
				// reset and the tally phase starts.
				PropGather.listp.removeAll(PropGather.listp);
				qieKaiIndex      = 0;
				qieGuanIndex     = 0;
				isDrawXg		= false;
				isLoading   	= true;
				XuanGuan.placePass();
			}
		}else{
			// Values jump straight to their targets; there is no counting animation.
			if (point1 != point1_) {
				point1  = point1_;
			}
			if (point2 != point2_) {
				point2 = point2_;
			}
			if (point3 != point3_) {
				point3 = point3_;
			}
			if (point4 != point4_ || point4 != point4_) {
				point4 = point4_;
			}

			if(isGra){
				if(point5 != point5_){
					point5  = point5_;
				}
			}if(sp <= 0.2f){
				m.set(Utils.m1);
				m.postRotate(spR, p.y3, p.y3);
				m.postTranslate(p.x6, p.y6);
				isGra = true;
			}else{
				// With a zero total the taiji never shrinks, so isGra stays false.
				if(point4 != 0){
					sp -= 0.05f;
					m.set(Utils.m1);
					m.postRotate(spR, p.y3, p.y3);
					m.postScale(sp, sp, p.y3, p.y3);
					m.postTranslate(p.x6, p.y6);
				}
			}

			//太极图片的切换
			if (GraCount++ == 5) {
				GraCount = 0;
				graIndex = (graIndex == 0) ? 1 : 0;
			}
			if(maxCount != MAXCOUNT){
				// maxCount only counts once the displayed total matches its target.
				if(point4 == point4_){
					maxCount ++;
				}
				// Ticks after 40 form the slow phase: the spin step 10 - c falls from 9.5 to 0 by
				// maxCount 60, and grade advances only at the gradeStep thresholds.
				if(maxCount > 40){
					c += 0.5;
					if(spR != 360){
						spR+= 10-c;
					}else{
						spR = 0;
					}
					if (!isTouch) {
						if (grade < GRADEMAX) {
							if (c == gradeStep) {
								gradeStep *= 2;
								grade++;
							}
						} else {
							grade = 0;
						}
					}
					// At the final tick c resets, and later ticks take the branch that fixes grade
					// to Grade.
					if(maxCount == MAXCOUNT){
						c = 0;
					}
				}else{
					// In the fast phase the spin moves 10 degrees per tick and, unless touched,
					// grade cycles 0..3 every tick.
					if(spR != 360){
						spR+= 10;
					}else{
						spR = 0;
					}
					if (!isTouch){
						if (grade < GRADEMAX) {
								grade++;
						} else {
							grade = 0;
						}
					}
				}

			}else{
				grade = Grade;
			}
		}

	}


	private static float getGrade(int point4_)
	{
		// Ratio of total points to the level target, for example 3000/2000 = 1.5, which then
		// scales gold.
		return  point4_/(float)pointsOn[Map.ONPASS - 1];
	}
	private static final RectF shopR = new RectF(Utils.getContentW854(42),Utils.getContentH480(412),Utils.getContentW854(148),Utils.getContentH480(412+42));
	/**
	 * Touch area covering the taiji image, whose drawing origin is (70,70).
	 */
	private static final RectF taijiR = new RectF(Utils.getContentW854(70),Utils.getContentH480(70),Utils.getContentW800(370),Utils.getContentW800(300) +Utils.getContentH480(70));
	private static boolean isTouch;
	private static final float[] SCOLE = { 0.25f, 0.5f, 0.8f };

	//通关评分图片的绘制
	private static void drawGraded(Canvas canvas) {
		// Nothing is drawn until the total is non-zero.
		if (point4 != 0) {
			canvas.drawBitmap(bitGraded[graIndex], m, null);
			if (isGra) {
				// Draws one cell of the five-cell grade strip, then the gold digits from
				// heor_HP[7] starting at p.x8.
				Utils.Brush(canvas, null, p.x7 , p.y7 , p.x5,p.y5, 0f, grade, bitGraded[2], 0);
				int[] point = Utils.getPoint(point5);
				for (int i = point.length - 1; i >= 0; i--) {
					Utils.Brush(canvas, null, i*p.x9+p.x8 ,p.y8 , p.x9,p.y9, 0f, point[i], Menu_Help.heor_HP[7], 0);
				}
			}
		}
	}

	//暂停界面的点击事件
	public static final void listenPause(float x,float y){
		if(ChengJiu.isOk){
			ChengJiu.onTouchEvent(x, y);
		}else if(continueR.contains(x, y)){// 继续
			PoolActivity.playPool(0);
			// Releases the pause bitmaps, restarts music only if enabled and allows movement only
			// when no dialog is open.
			setResPause();
			if(PoolActivity.isStart){//开启音乐时继续播放
				PoolActivity.music.start();
			}
			if(!SnakeView.isONTALK){//没有对话框时允许移动
				MyGameCanvas.ismove = true;
			}
			SnakeView.playState = SnakeView.ONPLAY;
			// The banner ad is closed and shown again at the top-right position.
			AdunionIns.GetInstance(MyGameCanvas.context).CloseBannerAd();
			AdunionIns.GetInstance(MyGameCanvas.context).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
		}else if(achieveR.contains(x, y)){//重玩本关
			PoolActivity.playPool(0);
			MenuOn.MenuPlan =MenuOn.PASS;
			MyGameCanvas.gameState =GameState.GS_MAIN;
			SnakeView.playState = SnakeView.ONPLAY;

			SnakeView.isOnpass = false;
			XuanGuan.nowLoad(Map.ONPASS);
			MyGameCanvas.ismove = true;
			isLoading = false;
		}else if(backR.contains(x, y)){// 点击返回
			PoolActivity.playPool(0);
			// Only switches state; drawDestory and listenDestory then handle the confirmation.
			SnakeView.playState = SnakeView.ONDESTORY;
		} else if (MenuOn.R_mg.contains(x, y)) { // 更多游戏
			MyGameCanvas.gv.mg();
		} else if (MenuOn.R_po.contains(x, y)) { // 评论游戏
			MyGameCanvas.gv.poi();
		}
	}

	//返回菜单确认界面的点击事件
	public static final void listenDestory(float x,float y){
		// Yes clears level data and goes to the main state; No returns to play. Both re-enable
		// movement.
		if(okR.contains(x, y)){
			PoolActivity.playPool(0);
			cleanInData();
			MyGameCanvas.gameState =GameState.GS_MAIN;
			SnakeView.playState = SnakeView.ONPLAY;
			MyGameCanvas.ismove = true;
		}else if(noR.contains(x, y)){
			PoolActivity.playPool(0);
			SnakeView.playState = SnakeView.ONPLAY;
			MyGameCanvas.ismove = true;
		}
	}

	//绘制返回菜单确认界面
	public static final	void drawDestory(Canvas canvas){

		// The bitmap loads once per overlay visit, in the language chosen by
		// GameViewActivity.isCH; setResPause clears the flag.
		if(!isOnDestory){
			isOnDestory = true;
			if(GameViewActivity.isCH){
				bitDestory = Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.fanhuicaidan);
			}else{
				bitDestory = Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.efanhuicaidan);
			}
		}
		canvas.drawBitmap(bitDestory, Utils.m, null);

	}


	//绘制暂停界面
	public static final void drawPause(Canvas canvas){
		if(!isOnPause){
			isOnPause = true;
			if(GameViewActivity.isCH){
				bitPause = Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.zt);
			}else{
				bitPause = Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.ezt);
			}
		}

		// The achievement screen replaces the pause image while it is open.
		if(ChengJiu.isOk){
			ChengJiu.draw(canvas);
		}else{
			canvas.drawBitmap(bitPause, Utils.m, null);
		}
	}

	//重置通关数据并释放图片
	public static void replace(){
		// bitGraded is set to null so the next dealOnpass loads it again; grade, Grade and
		// graIndex are not reset here.
		setDataInit();
		Utils.bitmapRecycle(bitOnpass);
		Utils.bitmapRecycle(bitGraded);
		setResPause();
		bitGraded = null;
	}
}
