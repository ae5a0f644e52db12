/*
 * Loads the game's sprite frames and interface images into static Bitmap arrays that every
 * Menu_Help instance shares. An instance built while hero_go[0] is still null starts logic(), a
 * background thread that steps the static count from 0 to 500. At fixed values of that counter it
 * calls one loader method, and each loader fills one group of arrays using the instance field
 * counthero_wait as its write index. A few language-dependent slots are skipped by those loaders
 * and filled instead by the static loadingFinal, which picks the Chinese or English image
 * according to GameViewActivity.isCH.
 */
package com.belbezo.shougame.gamestate;

import android.content.Context;
import android.graphics.Bitmap;

import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.action.Imp.ScoreShow;
import com.belbezo.shougame.tools.Utils;

/**
 * Every array is final and sized when the class loads, so loaders only replace elements and never
 * the arrays themselves; any reference to an array held elsewhere sees new frames as soon as they
 * are written.
 */
public class Menu_Help {
	/**
	 * Filled at loader step 24 by getNiu_go; its first slot also works as the flag the constructor
	 * checks before starting the loader thread.
	 */
	public static final Bitmap[] hero_go=new Bitmap[8];
	public static final Bitmap[] hero_wait=new Bitmap[6];//主角刀盾待机动作
	public static final Bitmap[] hero_FistATK=new Bitmap[16];//主角拳动作
	public static final Bitmap[] hero_LegATK=new Bitmap[16];//主角脚动作
	public static final Bitmap[] hero_HolderJump=new Bitmap[19];//主角刀盾跳跃
	public static final Bitmap[] oriBit=new Bitmap[6];
	public static final Bitmap[] hero_Skill=new Bitmap[5];
	public static final Bitmap[] hero_CLUB=new Bitmap[8];//hero_WAR_CLUB
	public static final Bitmap[] hero_NUNCHAKUS=new Bitmap[12];//双截棍
	public static final Bitmap[] hero_BITTER=new Bitmap[6];//苦瓜
	public static final Bitmap[] hero_CRUTCH=new Bitmap[8];//撬棍
	public static final Bitmap[] hero_PAN=new Bitmap[8];//大平盘
	public static final Bitmap[] hero_FISTS=new Bitmap[11];//拳头
	public static final Bitmap[] hero_PUNCH=new Bitmap[12];//跳拳
	public static final Bitmap[] hero_Magic=new Bitmap[9];//大招
	public static final Bitmap[] hero_AtkShow=new Bitmap[6];//攻击表现图
	public static final Bitmap[] hero_AtkWeap=new Bitmap[9];//武器图标
	/**
	 * Fourteen slots filled by getNiu8, except slot 2, which loadingFinal owns; slot 0 is stored
	 * unscaled and slots 1 and 3 to 13 pass through Utils.scaleToFitXYRatio.
	 */
	public static final Bitmap[] heor_HP=new Bitmap[14];//hp
	/**
	 * Slots 0 to 9 hold the digit images in order, so a digit value can index the array directly
	 * (digit 7 is hero_Point[7]); slot 10 holds one extra image.
	 */
	public static final Bitmap[] hero_Point=new Bitmap[11];//数字point
	/**
	 * Slot 0 comes from getNiu8 and slot 1 from loadingFinal, so slot 1 stays null until
	 * loadingFinal has run.
	 */
	public static final Bitmap[] hero_DoubleHit=new Bitmap[2]; //连击1
	/**
	 * Written only by loadingFinal; the loader thread never touches it.
	 */
	public static final Bitmap[] hero_Bulk=new Bitmap[2];//抖动
	public static final Bitmap[] npc_Hp=new Bitmap[2]; //npchp系列
	public static final Bitmap[] hero_Effect1=new Bitmap[5]; //打击
	public static final Bitmap[] hero_Effect2=new Bitmap[2]; //刺
	public static final Bitmap[] hero_Effect3=new Bitmap[2]; //砍
	public static final Bitmap[] hero_Effect4=new Bitmap[7]; //回血
	public static final Bitmap[] hero_Effect5=new Bitmap[5]; //晕
	public static final Bitmap[] hero_Effect6=new Bitmap[2]; //光辉
	public static final Bitmap[] hero_Fly=new Bitmap[8];//老头飞
	public static final Bitmap[] hero_PropS=new Bitmap[9];
	public static final Bitmap[] hero_Prop=new Bitmap[6];
	/**
	 * Built only by getN, from four of the same bitmaps Qie_guan uses, so several slots across
	 * both arrays point to one Bitmap object.
	 */
	public static final Bitmap[] Qie_kai=new Bitmap[8];//切换开
	/**
	 * Built only by getN: six images, each stored in two adjacent slots, giving twelve entries.
	 */
	public static final Bitmap[] Qie_guan=new Bitmap[12];//切换关
	/**
	 * Slots 5 to 8 and 10 come from getEffect; slots 0 to 4 and 9 come from loadingFinal, so the
	 * two writers never overwrite each other's slots.
	 */
	public static final Bitmap[] hero_alone=new Bitmap[11];//单独
	/**
	 * Write cursor shared by every loader. Each loader resets it to 0 before filling an array and
	 * post-increments it on each store, so two loaders must not run at the same time on one
	 * instance.
	 */
	public int counthero_wait;
	/**
	 * Context used by every loader on this instance except getN, which reads MyGameCanvas.context
	 * instead.
	 */
	private Context c;
	/**
	 * Loader step counter. It is static, starts at the default 0, and is advanced only by the
	 * thread in logic(). It ends at 500, so a later loader thread exits without loading anything.
	 */
	static int count;
	public  Menu_Help(Context c){
		this.c=c;
		// hero_go[0] stays null until the thread reaches step 24. After that step, further
		// instances start no new thread; before it, another thread would start and share the same
		// static count.
		if(hero_go[0]==null) logic();	
	}
	public void getBitmap(){
		// Step 8 loads the six idle frames. Every other count value falls straight through to
		// getNiu_go, which handles the remaining steps.
		if(count==8)
	    {
		counthero_wait=0;
		hero_wait[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0001);//主角刀盾待机动作1
		hero_wait[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0002);//主角刀盾待机动作2
		hero_wait[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0003);//主角刀盾待机动作3
		hero_wait[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0004);//主角刀盾待机动作4
		hero_wait[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0005);//主角刀盾待机动作5
		hero_wait[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0006);//主角刀盾待机动作6
	    }
		// Called on every step whether or not step 8 matched, so each count value is checked
		// against all thresholds once.
		getNiu_go();
	}
	public void getNiu_go(){
		// Dispatch on the step number: 24 loads the walk frames, then 60, 70, 100, 110, 120 and
		// 150 each call their loader. Any other value does nothing.
		if(count==24){
		counthero_wait=0;
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0130);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0131);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0132);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0133);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0134);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0135);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0136);
		hero_go[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0137);
	    }else
	    if(count==60){
			getNiu2();
	    }else
	    if(count==70){
			getNiu3();
	    }else
	    if(count==100){
		  getNiu6();
	    }else
	    if(count==110){
			getNiu9();
	    }else
	    if(count==120){
	    	getNiu10();	    	
	    }else
	    if(count==150){
	    	// Step 150 is the last threshold. It runs getNiu11 and then getEffect, and the thread
	    	// loads nothing more while count goes on to 500.
	    	getNiu11();
	    	getEffect();
	    }
	}
	
	/**
	 * Builds two transition sequences in which each image is shown for two consecutive entries.
	 * The statement order matters because later slots copy earlier ones, and copying a slot before
	 * it is filled would store null.
	 */
	private void getN() {
		// Uses MyGameCanvas.context rather than the instance Context c, so this runs only as
		// expected once that static field is set.
		Qie_kai[6]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qjm0004);
		Qie_kai[7]=Qie_kai[6];
		// Qie_guan[0] and [1] reuse the bitmap just loaded into Qie_kai[6], which is why
		// Qie_kai[6] is loaded first.
		Qie_guan[0]=Qie_kai[6];
		Qie_guan[1]=Qie_kai[6];
		Qie_guan[2]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qjm0005);
		Qie_guan[3]=Qie_guan[2];
		Qie_guan[4]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qjm0006);
		Qie_guan[5]=Qie_guan[4];
		Qie_guan[6]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qjm0007);
		Qie_guan[7]=Qie_guan[6];
		Qie_guan[8]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qjm0008);
		Qie_guan[9]=Qie_guan[8];
		Qie_guan[10]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.qjm0009);
		// Qie_kai takes its first six slots from Qie_guan[9], [7] and [5], which are only set by
		// the lines above. The result is qjm0008, 0008, 0007, 0007, 0006, 0006, 0004, 0004 across
		// Qie_kai[0] to [7].
		Qie_kai[0]=Qie_guan[9];
		Qie_kai[1]=Qie_guan[9];
		Qie_kai[2]=Qie_guan[7];
		Qie_kai[3]=Qie_guan[7];
		Qie_kai[4]=Qie_guan[5];
		Qie_kai[5]=Qie_guan[5];
		Qie_guan[11]=Qie_guan[10];		
	}
	//8
	public void getNiu8(){
	    // Runs once, on the first loop iteration while count is still 0, so the HUD, digit and
	    // combo images are the first things loaded.
	    counthero_wait=0;
		heor_HP[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.uikuang);//血框0
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.xuetiao));//1
		// Advancing the cursor without storing leaves heor_HP[2] for loadingFinal, so the next
		// image lands in slot 3.
		counthero_wait++;//2 由loadingFinal加载
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shengyinkai));//3
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shengyinguan));//4
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.nengliangtiao));//5
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.yiny));//6
		//点数
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shuzixiao));//7
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shuzida));//8
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.hgang));//9
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.weishiyong));//10
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shangxian));//11
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shuzihongxiao));//12
		heor_HP[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.lugan));//13
		// Cursor reset before switching to the next array. Without it the writes would continue at
		// index 14 and overflow hero_Point.
		counthero_wait=0;
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi0);//0
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi1);//1
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi2);//2
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi3);//3
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi4);//4
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi5);//5
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi6);//6
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi7);//7
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi8);//8
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuzi9);//9
		hero_Point[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.qiantubiao);//10	
		counthero_wait=0;
		// Only slot 0 is written here; hero_DoubleHit[1] is left to loadingFinal.
		hero_DoubleHit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.lianjishuzi));
	}
	//9
	public void getNiu9(){
		// Step 110. Fills three arrays in a row: nine hero_Magic frames, six hero_AtkShow frames
		// and nine hero_AtkWeap icons, with the cursor reset before each.
		counthero_wait=0;
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0001);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0002);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0003);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0004);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0005);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0006);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0007);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0008);
		hero_Magic[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.dazhao0009);
		//////////////////////////////////////////////////
		counthero_wait=0;
		hero_AtkShow[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gjtx0001);
		hero_AtkShow[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gjtx0002);
		hero_AtkShow[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gjtx0003);
		hero_AtkShow[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gjtx0004);
		hero_AtkShow[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gjtx0005);
		hero_AtkShow[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gjtx0006);
		counthero_wait=0;
		// Nine icons for the nine hero_AtkWeap slots. Adding an icon would need the array length
		// in the field declaration raised to match.
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.fbiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gunzitubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shuangjieguntubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.feibiaotubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.gangguantubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.guotubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.shoutaotubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.qianzitubiao);
		hero_AtkWeap[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.quantoutubiao);
		
	}
	//2
	public void getNiu2(){
		// Step 60. Sixteen frames: twelve from the lianji0138–0149 sequence, followed by four from
		// the laotou sequence.
		counthero_wait=0;
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0138);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0139);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0140);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0141);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0142);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0143);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0144);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0145);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0146);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0147);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0148);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.lianji0149);
		// The last four frames, indices 12 to 15, come from a different image sequence than the
		// first twelve.
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0011);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0012);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0013);
		hero_FistATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0014);
	}
	//3
	public void getNiu3(){
		// Step 70. Sixteen frames from the consecutive images laotou0017 to laotou0032, filling
		// hero_LegATK exactly.
		counthero_wait=0;
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0017);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0018);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0019);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0020);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0021);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0022);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0023);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0024);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0025);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0026);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0027);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0028);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0029);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0030);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0031);
		hero_LegATK[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0032);
	}
	//6
	public void getNiu6(){
		// Step 100. Builds a nineteen-entry jump sequence from eight distinct images, repeating a
		// frame by copying the slot before it. Entries 0 to 18 use images 0115, 0116, 0116, 0117
		// ×4, 0118, 0119, 0120, 0121 ×5, 0122 ×4.
		counthero_wait=0;
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0115);
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0116);
		// Post-increment makes this write slot 2 while reading slot 1, which the previous line has
		// just filled; the later copies of [3], [10] and [15] rely on the same one-behind pattern.
		hero_HolderJump[counthero_wait++]=hero_HolderJump[1];
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0117);
		hero_HolderJump[counthero_wait++]=hero_HolderJump[3];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[3];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[3];
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0118);
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0119);
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0120);
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0121);
		hero_HolderJump[counthero_wait++]=hero_HolderJump[10];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[10];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[10];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[10];
		hero_HolderJump[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0122);
		hero_HolderJump[counthero_wait++]=hero_HolderJump[15];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[15];
		hero_HolderJump[counthero_wait++]=hero_HolderJump[15];
		// Five skill frames, laotou0124 to 0128, in slots 0 to 4.
		counthero_wait=0;
		hero_Skill[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0124);
		hero_Skill[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0125);
		hero_Skill[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0126);
		hero_Skill[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0127);
		hero_Skill[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0128);
	}
	/**
	 * Static, so it can be called without an instance and with its own Context. It replaces only
	 * the slots the loader thread leaves alone: hero_alone 0 to 4 and 9, heor_HP[2],
	 * hero_DoubleHit[1] and hero_Bulk 0 and 1.
	 */
	public static void loadingFinal(Context c){
		// Passes the bitmaps currently in those slots to Utils.bitmapRecycle before any of them is
		// reassigned; on the first call some of these slots may still be null.
		Utils.bitmapRecycle(hero_alone[2],heor_HP[2],
				hero_alone[0],hero_alone[1],hero_alone[9],hero_DoubleHit[1],
				hero_Bulk[0],hero_Bulk[1],hero_alone[3],hero_alone[4]);
		// Chooses the image set for each slot by GameViewActivity.isCH. The English branch loads
		// resources with the same names prefixed by e, into the same slots, so both branches leave
		// the same slots filled.
		if(GameViewActivity.isCH){
			hero_alone[2]=Utils.getTosdcardImage(c, R.drawable.synpc);
			heor_HP[2]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.shopandzan));
			hero_alone[0]=Utils.getTosdcardImage(c, R.drawable.baojizi);
			hero_alone[1]=Utils.getTosdcardImage(c, R.drawable.zmyj);
			hero_alone[9]=Utils.getTosdcardImage(c, R.drawable.daojisi);
			hero_DoubleHit[1]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.douhit));
			hero_Bulk[0]=Utils.getTosdcardImage(c, R.drawable.ditx0001);
			hero_Bulk[1]=Utils.getTosdcardImage(c, R.drawable.ditx0004);	
			hero_alone[3]=Utils.getTosdcardImage(c,R.drawable.jl1);
			hero_alone[4]=Utils.getTosdcardImage(c,R.drawable.nl1);
		}else{
			hero_alone[2]=Utils.getTosdcardImage(c, R.drawable.esynpc);
			heor_HP[2]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.eshopandzan));
			hero_alone[0]=Utils.getTosdcardImage(c, R.drawable.ebaojizi);
			hero_alone[1]=Utils.getTosdcardImage(c, R.drawable.ezmyj);
			hero_alone[9]=Utils.getTosdcardImage(c, R.drawable.edaojisi);
			hero_DoubleHit[1]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.edouhit));
			hero_Bulk[0]=Utils.getTosdcardImage(c, R.drawable.editx0001);
			hero_Bulk[1]=Utils.getTosdcardImage(c, R.drawable.editx0004);	
			hero_Bulk[0]=Utils.getTosdcardImage(c, R.drawable.editx0001);
			hero_Bulk[1]=Utils.getTosdcardImage(c, R.drawable.editx0004);
			hero_alone[3]=Utils.getTosdcardImage(c,R.drawable.ejl1);
			hero_alone[4]=Utils.getTosdcardImage(c,R.drawable.enl1);
		}
		// Called after every replaced slot has been reassigned.
		ScoreShow.initBit();
	}
	public void getNiu10(){
		// Step 120. Fills seven weapon-animation arrays one after another: hero_CLUB,
		// hero_NUNCHAKUS, hero_BITTER, hero_CRUTCH, hero_PAN, hero_FISTS and hero_PUNCH. The
		// cursor is reset to 0 before each so that each starts at its own index 0.
		counthero_wait=0;
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0050);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0051);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0052);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0053);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0054);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0055);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0056);
		hero_CLUB[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0057);
		///////////////
		counthero_wait=0;
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0068);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0069);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0070);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0071);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0072);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0073);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0074);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0075);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0076);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0077);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0078);
		hero_NUNCHAKUS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0079);
		/////////////////////////////
		counthero_wait=0;
		hero_BITTER[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0034);
		hero_BITTER[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0035);
		hero_BITTER[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0036);
		hero_BITTER[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0037);
		hero_BITTER[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0038);
		hero_BITTER[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0039);
		//////////////////////////////////////
		counthero_wait=0;
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0059);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0060);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0061);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0062);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0063);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0064);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0065);
		hero_CRUTCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0066);
		/////////////////////////////////////////////////
		counthero_wait=0;
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0041);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0042);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0043);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0044);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0045);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0046);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0047);
		hero_PAN[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0048);
		/////////////////////////////////////
		counthero_wait=0;
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0094);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0095);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0096);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0097);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0098);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0099);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0100);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0101);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0102);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0103);
		hero_FISTS[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0104);
		//////////////////////////////
		counthero_wait=0;
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0081);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0082);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0084);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0085);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0086);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0087);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0088);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0089);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0090);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0091);
		hero_PUNCH[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0092);
				
	}
	public void getNiu11(){
		// Step 150, run just before getEffect. Loads six scaled control images into oriBit, then
		// the two npc_Hp images.
		counthero_wait=0;
		oriBit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.zuo));
		oriBit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.you));
		oriBit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.tiao));
		oriBit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.dazhao));
		oriBit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.jiao));
		oriBit[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.quan));
		/////////////
		counthero_wait=0;
		counthero_wait=0;
		// Uses the two-argument form of Utils.scaleToFitXYRatio with 0, unlike the one-argument
		// calls used for oriBit.
		npc_Hp[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.npc_xc_1), 0);
		npc_Hp[counthero_wait++]=Utils.scaleToFitXYRatio(Utils.getTosdcardImage(c, R.drawable.npc_xc_2), 0);
	}


	public void getEffect() {
		// Last loader, called at step 150 right after getNiu11. It fills six effect arrays, part
		// of hero_alone, then hero_Fly, hero_PropS and hero_Prop, with the cursor reset before
		// each array.
		counthero_wait=0;
		hero_Effect1[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.boji0001);
		hero_Effect1[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.boji0002);
		hero_Effect1[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.boji0003);
		hero_Effect1[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.boji0004);
		hero_Effect1[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.boji0005);
		
		counthero_wait=0;
		hero_Effect2[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.cx1);
		hero_Effect2[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.cx2);
		
		counthero_wait=0;
		hero_Effect3[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.ct1);
		hero_Effect3[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.ct2);
		
		counthero_wait=0;
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0003);
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0004);
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0005);
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0006);
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0007);
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0008);
		hero_Effect4[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.huixue0009);
		
		counthero_wait=0;
		hero_Effect5[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.xunyun0001);
		hero_Effect5[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.xunyun0002);
		hero_Effect5[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.xunyun0003);
		hero_Effect5[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.xunyun0004);
		hero_Effect5[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.xunyun0005);
		
		counthero_wait=0;
		hero_Effect6[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.guang0001);
		hero_Effect6[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.guang0002);
		
		// For hero_alone the cursor is advanced five times without storing, so the first write
		// below lands in slot 5 and slots 0 to 4 stay for loadingFinal.
		counthero_wait=0;
		//0-4 由loadingFinal加载
		counthero_wait++;
		counthero_wait++;
		counthero_wait++;
		counthero_wait++;
		counthero_wait++;
		// Slots 5 to 7 and 10 pass through Utils.scaleToFitXYRatio854, while slot 8 on the
		// jinyi001 line is stored unscaled.
		hero_alone[counthero_wait++]=Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(c, R.drawable.jianglifen0));
		hero_alone[counthero_wait++]=Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(c, R.drawable.jianglifen1));
		hero_alone[counthero_wait++]=Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(c, R.drawable.jianglifen2));
		hero_alone[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.jinyi001);
		//9 由loadingFinal加载
		counthero_wait++;
		// The cursor reaches 10 here after skipping slot 9, filling the last slot of the
		// eleven-entry array.
		hero_alone[counthero_wait++]=Utils.scaleToFitXYRatio854(Utils.getTosdcardImage(c,R.drawable.daojishishuzi));
		
		counthero_wait=0;
		// Eight frames, laotou0106 to 0113, exactly filling hero_Fly.
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0106);//飞
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0107);
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0108);
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0109);
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0110);
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0111);
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0112);
		hero_Fly[counthero_wait++]=Utils.getTosdcardImage(c, R.drawable.laotou0113);
		
		counthero_wait=0;
		// Nine entries for the nine hero_PropS slots; wq02 contributes two images, so eight base
		// names fill nine slots.
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq01);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq02_1);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq02_2);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq03);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq04);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq05);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq06);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq07);
		hero_PropS[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.wq08);
		
		counthero_wait=0;
		// Six images, dj1 to dj6, in slots 0 to 5.
		hero_Prop[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.dj1);
		hero_Prop[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.dj2);
		hero_Prop[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.dj3);
		hero_Prop[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.dj4);
		hero_Prop[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.dj5);
		hero_Prop[counthero_wait++]=Utils.getTosdcardImage(c,R.drawable.dj6);
	}
	/**
	 * Starts the loader thread and returns at once, so the arrays fill after the constructor has
	 * returned. The thread runs on the instance that called it, using that instance's Context and
	 * cursor.
	 */
	public  void logic(){
		new Thread(){
		@Override
		public void run() {
			// There is no sleep or wait in the loop, so the step thresholds fix only the order of
			// the loads and add no delay between them; values with no loader pass straight
			// through.
			while(count<500){
				// True only on the first iteration of the first thread, since count is incremented
				// right after and never reset.
				if(count==0)
			    {getNiu8();//heor
				getN();//qiekai
			    }
				// Incremented before getBitmap, so each threshold is compared with the new value.
				// Example: on the first iteration, count 0 triggers getNiu8 and getN, then becomes
				// 1, and getBitmap(1) loads nothing; step 8 runs on the eighth iteration.
				count++;
			    getBitmap();
				//解释：每个循环加载一次位图
			}
		}
		}.start();
	}
}
