/*
 * Loads and holds the animation frames for enemies npc1 to npc7, the three npc8 variants, five
 * bosses and a set of shared effects. All of them are public static Bitmap fields that other game
 * code reads directly. Each getNpcN, getbossN and geteffect method fills its own fixed-size arrays
 * in a set order. It loads each frame with Utils.getTosdcardImage, using MyGameCanvas.context and
 * a drawable resource id, and sometimes passes the frame through a Utils scaling call or pairs it
 * with a Utils.ImageMat result. Every loader steps through array slots with the single shared
 * counter countnpc_wait, which it resets to 0 before each array. geteffect copies references out
 * of Menu_Help's hero effect arrays, and the recycleBoosN methods pass one boss's arrays and head
 * to Utils.bitmapRecycle.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Bitmap;

import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.gamestate.Menu_Help;
import com.belbezo.shougame.tools.Utils;

/**
 *新添npc 怪物 人物头像 自建所有道具头像 
 */
public class Npc_Help {

	/**
	 * Shared write cursor for every loader in this class. Each block sets it to 0, writes the slot
	 * it names, then increments it before the next write, so a block of n frames writes indices 0
	 * to n-1. The value left behind after a loader is wherever its last block stopped; for example
	 * it is 3 after getNpc6 finishes npc6_up. Because one static field serves all loaders, they
	 * must run one at a time for the indexes to stay in step.
	 */
	public static int  countnpc_wait=0;
	/**
	 * The array lengths here fix how many frames each animation has. The loaders write exactly
	 * that many slots, and one write more would throw ArrayIndexOutOfBoundsException. Until
	 * getNpc1 runs, every element is null, because Java fills new object arrays with null.
	 */
	public static final Bitmap[] npc1_go = new Bitmap[8];//不死鸟
	public static final Bitmap[] npc1_wait = new Bitmap[4];//不死鸟 等待
	public static final Bitmap[] npc1_atk1 = new Bitmap[4];//不死鸟
	public static final Bitmap[] npc1_atk2 = new Bitmap[3];//不死鸟 
	public static final Bitmap[] npc1_down = new Bitmap[3];//不死鸟
	public static final Bitmap[] npc1_back = new Bitmap[2];//不死鸟 
	/**
	 * npc1_rebound holds scaled frames, and npc1_rebound_ holds the Utils.ImageMat result of the
	 * frame at the same index, so the two arrays are read as index-matched pairs. getNpc1 writes
	 * indices 0 and 1 of each.
	 */
	public static final Bitmap[] npc1_rebound = new Bitmap[6];//箭头
	public static final Bitmap[] npc1_rebound_ = new Bitmap[6];//箭头 镜像
	
	/**
	 * npc2_wait has one slot. getNpc2 loads it from npc20010, the same resource it also loads into
	 * npc2_atk[0], so the idle image and the first attack frame come from one resource through two
	 * separate loads.
	 */
	public static final Bitmap[] npc2_wait = new Bitmap[1];//石人
	public static final Bitmap[] npc2_go = new Bitmap[8];//石人
	public static final Bitmap[] npc2_atk = new Bitmap[12];//石人
	public static final Bitmap[] npc2_back = new Bitmap[2];//石人
	public static final Bitmap[] npc2_down = new Bitmap[5];//石人
	
	/**
	 * Same layout as npc2. getNpc3 loads npc3_wait from npc30010, which is also the resource for
	 * npc3_atk[0], and npc3_atk has eleven slots against twelve for npc2_atk.
	 */
	public static final Bitmap[] npc3_wait = new Bitmap[1];//狮子
	public static final Bitmap[] npc3_go = new Bitmap[8];//狮子
	public static final Bitmap[] npc3_atk = new Bitmap[11];//狮子
	public static final Bitmap[] npc3_back = new Bitmap[2];//狮子
	public static final Bitmap[] npc3_down = new Bitmap[5];//狮子
	
	/**
	 * npc4_go has seven slots, where npc1, npc2, npc3, npc5, npc7 and the npc8 variants have
	 * eight. getNpc4 writes exactly seven go frames, npc40016 to npc40022, so the length and the
	 * loader must change together.
	 */
	public static final Bitmap[] npc4_wait = new Bitmap[1];//草根弟子
	public static final Bitmap[] npc4_go = new Bitmap[7];//草根弟子
	public static final Bitmap[] npc4_atk = new Bitmap[4];//草根弟子
	public static final Bitmap[] npc4_back = new Bitmap[2];//草根弟子
	public static final Bitmap[] npc4_down = new Bitmap[5];//草根弟子
	/**
	 * Single bullet image for npc4 and its Utils.ImageMat counterpart. Both stay null until
	 * getNpc4 has run, so any code that draws them needs that loader called first.
	 */
	public static Bitmap npc4_Bullet;//草根弟子 子弹
	public static Bitmap npc4_Bullet_; //草根弟子 子弹 镜像
	
	/**
	 * npc5 has an up array and a one-slot back array. getNpc5 fills back first, from npc50001,
	 * before any go frame.
	 */
	public static final Bitmap[] npc5_wait = new Bitmap[4];//苍蝇
	public static final Bitmap[] npc5_go = new Bitmap[8];//苍蝇
	public static final Bitmap[] npc5_atk = new Bitmap[5];//苍蝇
	public static final Bitmap[] npc5_back = new Bitmap[1];//苍蝇
	public static final Bitmap[] npc5_down = new Bitmap[5];//苍蝇
	public static final Bitmap[] npc5_up = new Bitmap[3];//苍蝇
	
	/**
	 * Among npc1 to npc7, npc6 has the longest go array (nine frames) and the longest down array
	 * (seven frames), plus a three-frame up array like npc5's.
	 */
	public static final Bitmap[] npc6_wait = new Bitmap[4];//龙
	public static final Bitmap[] npc6_go = new Bitmap[9];//龙
	public static final Bitmap[] npc6_atk = new Bitmap[5];//龙
	public static final Bitmap[] npc6_back = new Bitmap[2];//龙
	public static final Bitmap[] npc6_down = new Bitmap[7];//龙
	public static final Bitmap[] npc6_up = new Bitmap[3];//龙
	
	/**
	 * getNpc7 loads npc7_wait from npc70010, the same resource as npc7_back[0]. The idle image and
	 * the first back frame therefore come from one resource, loaded twice.
	 */
	public static final Bitmap[] npc7_wait = new Bitmap[1];//火焰精灵
	public static final Bitmap[] npc7_go = new Bitmap[8];//火焰精灵
	public static final Bitmap[] npc7_atk = new Bitmap[8];//火焰精灵
	public static final Bitmap[] npc7_back = new Bitmap[2];//火焰精灵
	public static final Bitmap[] npc7_down = new Bitmap[6];//火焰精灵
	/**
	 * npc7's bullet and its Utils.ImageMat counterpart. Unlike npc4_Bullet, getNpc7 stores this
	 * one straight from getTosdcardImage, without a scaleToFitXYRatio call.
	 */
	public static Bitmap npc7_Bullet;//火焰精灵 子弹
	public static Bitmap npc7_Bullet_;//火焰精灵  子弹 镜像
	
	/**
	 * The three npc8 variants share one layout: 4 wait, 8 go, 9 atk, 2 back, 8 down and 3 up
	 * frames. Their loaders differ only in the resource ids they read.
	 */
	public static final Bitmap[] npc8a_wait = new Bitmap[4];//章鱼怪 黄色
	public static final Bitmap[] npc8a_go = new Bitmap[8];//章鱼怪 黄色
	public static final Bitmap[] npc8a_atk = new Bitmap[9];//章鱼怪 黄色 
	public static final Bitmap[] npc8a_back = new Bitmap[2];//章鱼怪 黄色
	public static final Bitmap[] npc8a_down = new Bitmap[8];//章鱼怪 黄色
	public static final Bitmap[] npc8a_up = new Bitmap[3];//章鱼怪 黄色
	
	/**
	 * Filled by getNpc8b from npc8b0001 to npc8b0034, in the same slot order getNpc8a uses for its
	 * own ids.
	 */
	public static final Bitmap[] npc8b_wait = new Bitmap[4];//章鱼怪 蓝色
	public static final Bitmap[] npc8b_go = new Bitmap[8];//章鱼怪 蓝色
	public static final Bitmap[] npc8b_atk = new Bitmap[9];//章鱼怪 蓝色
	public static final Bitmap[] npc8b_back = new Bitmap[2];//章鱼怪 蓝色
	public static final Bitmap[] npc8b_down = new Bitmap[8];//章鱼怪 蓝色
	public static final Bitmap[] npc8b_up = new Bitmap[3];//章鱼怪 蓝色
	
	/**
	 * Filled by getNpc8c, whose ids run npc80001 to npc80034. These ids carry no letter, unlike
	 * the npc8a and npc8b sets.
	 */
	public static final Bitmap[] npc8c_wait = new Bitmap[4];//章鱼怪 大绿怪 
	public static final Bitmap[] npc8c_go = new Bitmap[8];//章鱼怪 大绿怪 
	public static final Bitmap[] npc8c_atk = new Bitmap[9];//章鱼怪 大绿怪 
	public static final Bitmap[] npc8c_back = new Bitmap[2];//章鱼怪 大绿怪
	public static final Bitmap[] npc8c_down = new Bitmap[8];//章鱼怪 大绿怪
	public static final Bitmap[] npc8c_up = new Bitmap[3];//章鱼怪 大绿怪
	
	
	/**
	 * Every boss group follows one pattern: 8 go, 1 wait, 7 atk1, 8 atk2, 1 back, 3 down and 4
	 * restore frames, plus one head image. boss3 differs with a 7-frame atk2 and an extra
	 * earthquake array. Each recycleBoosN method releases the arrays of its boss and that boss's
	 * head.
	 */
	public static final Bitmap[] boss1_go = new Bitmap[8];//青龙
	public static final Bitmap[] boss1_wait = new Bitmap[1];//青龙
	public static final Bitmap[] boss1_atk1 = new Bitmap[7];//青龙
	public static final Bitmap[] boss1_atk2 = new Bitmap[8];//青龙
	public static final Bitmap[] boss1_back = new Bitmap[1];//青龙
	public static final Bitmap[] boss1_down = new Bitmap[3];//青龙 
	public static final Bitmap[] boss1_restore = new Bitmap[4];//青龙
	/**
	 * Head image for boss1. getboss1 stores it without scaling, while getboss2 and getboss5 scale
	 * their heads with scaleToFitXYRatio854.
	 */
	public static Bitmap boss1_head;//青龙 头像
	
	/**
	 * Same sizes as boss1. getboss2 reads boss20001 to boss20040 with the same numbering that
	 * getboss1 uses for boss1 ids.
	 */
	public static final Bitmap[] boss2_go = new Bitmap[8];//白虎
	public static final Bitmap[] boss2_wait = new Bitmap[1];//白虎
	public static final Bitmap[] boss2_atk1 = new Bitmap[7];//白虎
	public static final Bitmap[] boss2_atk2 = new Bitmap[8];//白虎
	public static final Bitmap[] boss2_back = new Bitmap[1];//白虎
	public static final Bitmap[] boss2_down = new Bitmap[3];//白虎
	public static final Bitmap[] boss2_restore = new Bitmap[4];//白虎
	public static Bitmap boss2_head;//白虎 头像
	
	/**
	 * boss3 is the only boss whose atk2 array holds seven frames instead of eight. getboss3 loads
	 * boss30009 to boss30015 into it, so an eighth write there would overflow.
	 */
	public static final Bitmap[] boss3_go = new Bitmap[8];//朱雀
	public static final Bitmap[] boss3_wait = new Bitmap[1];//朱雀
	public static final Bitmap[] boss3_atk1 = new Bitmap[7];//朱雀
	public static final Bitmap[] boss3_atk2 = new Bitmap[7];//朱雀
	public static final Bitmap[] boss3_back = new Bitmap[1];//朱雀
	public static final Bitmap[] boss3_down = new Bitmap[3];//朱雀
	public static final Bitmap[] boss3_restore = new Bitmap[4];//朱雀
    /**
     * Five frames, filled only by getboss3 from zd0001 to zd0005 and released with the other boss3
     * arrays by recycleBoos3.
     */
    public static final Bitmap[] boss3_earthquake= new Bitmap[5];//朱雀 地震
	public static Bitmap boss3_head;//朱雀 头像
	
	/**
	 * Same sizes as boss1 and boss2. getboss4 fills these from boss40001 to boss40040 and loads
	 * the head from bosstubiao4 without scaling.
	 */
	public static final Bitmap[] boss4_go = new Bitmap[8];//玄武
	public static final Bitmap[] boss4_wait = new Bitmap[1];//玄武
	public static final Bitmap[] boss4_atk1 = new Bitmap[7];//玄武
	public static final Bitmap[] boss4_atk2 = new Bitmap[8];//玄武
	public static final Bitmap[] boss4_back = new Bitmap[1];//玄武
	public static final Bitmap[] boss4_down = new Bitmap[3];//玄武
	public static final Bitmap[] boss4_restore = new Bitmap[4];//玄武
	public static Bitmap boss4_head;//玄武 头像
	
	/**
	 * Same sizes again. getboss5 fills them from boss50001 to boss50040 in the shared boss order.
	 */
	public static final Bitmap[] boss5_go = new Bitmap[8];//天策
	public static final Bitmap[] boss5_wait = new Bitmap[1];//天策
	public static final Bitmap[] boss5_atk1 = new Bitmap[7];//天策
	public static final Bitmap[] boss5_atk2 = new Bitmap[8];//天策
	public static final Bitmap[] boss5_back = new Bitmap[1];//天策
	public static final Bitmap[] boss5_down = new Bitmap[3];//天策
	public static final Bitmap[] boss5_restore = new Bitmap[4];//天策
	/**
	 * Like boss2_head, this head goes through scaleToFitXYRatio854 in getboss5 before it is
	 * stored. It stays null until that loader runs.
	 */
	public static Bitmap boss5_head;//天策 头像
	
	//道具
	public static final Bitmap[] npc_bleed=new Bitmap[2];//出血效果
	/**
	 * Two-slot set filled by geteffect. Slot 0 is the bossxuekuang image as loaded, and slot 1 is
	 * bossxue passed through the two-argument Utils.scaleToFitXYRatio.
	 */
	public static final Bitmap[] boss_Hp=new Bitmap[2];//boss血条
	/**
	 * Seven slots that geteffect fills with references taken from Menu_Help.hero_Effect4[0] to
	 * [6], not with newly loaded bitmaps. This array and the Menu_Help array therefore point at
	 * the same Bitmap objects.
	 */
	public static final Bitmap[] boss_restore=new Bitmap[7];// boss回血效果
	/**
	 * Set by geteffect from image_wind through scaleToFitXYRatio854. boss_WindLeg_ holds the
	 * Utils.ImageMat result of that scaled image.
	 */
	public static Bitmap boss_WindLeg;//boss横扫千军
	public static Bitmap boss_WindLeg_;//boss横扫千军 镜像
	/**
	 * Two images that geteffect loads from hx1 and hx2, each passed through scaleToFitXYRatio854.
	 * icon_bleed is loaded the same way from hx3.
	 */
	public static final Bitmap[] symbol_bleed=new Bitmap[2];//出血效果裙标
	public static Bitmap icon_bleed;//出血效果图标
	/**
	 * Six frames that geteffect loads into slots 0 to 5 from image_78, image_83, image_86,
	 * image_89, image_92 and image_95, in that call order rather than from a consecutive id range.
	 */
	public static final Bitmap[] boss_FlameFist=new Bitmap[6];//火焰拳
	
	
	/**
	 * 怪物1
	 */
	public static void getNpc1(){
		// Resets the shared cursor so npc1_go is written from slot 0. Go takes npc10001 to
		// npc10008, and each later block restarts at 0 with the next range, starting at npc10010
		// for wait, so npc10009 is not read here.
		countnpc_wait=0;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10001);
		// The increment after each write moves the cursor to the next slot. The eighth write lands
		// on index 7, the last slot of npc1_go, and no increment follows it because the next block
		// resets the cursor to 0 anyway.
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10002);
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10003);
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10004);
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10005);
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10006);
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10007);
		countnpc_wait++;
		npc1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10008);
		
		
		// Wait frames npc10010 to npc10013 go into slots 0 to 3 of the four-slot npc1_wait.
		countnpc_wait=0;
		npc1_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10010);
		countnpc_wait++;
		npc1_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10011);
		countnpc_wait++;
		npc1_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10012);
		countnpc_wait++;
		npc1_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10013);
		
		// First attack uses npc10015 to npc10018 for its four slots. npc10014, which sits between
		// the wait and attack ranges, is not loaded.
		countnpc_wait=0;
		npc1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10015);
		countnpc_wait++;
		npc1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10016);
		countnpc_wait++;
		npc1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10017);
		countnpc_wait++;
		npc1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10018);
		
		
		// Second attack is three frames, npc10020 to npc10022, which matches the three-slot
		// npc1_atk2. A fourth frame here would need a longer array first.
		countnpc_wait=0;
		npc1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10020);
		countnpc_wait++;
		npc1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10021);
		countnpc_wait++;
		npc1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10022);

		// Down takes npc10024 to npc10026, filling all three slots of npc1_down.
		countnpc_wait=0;
		npc1_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10024);
		countnpc_wait++;
		npc1_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10025);
		countnpc_wait++;
		npc1_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10026);

		// Back takes npc10027 and npc10028 into the two-slot npc1_back. The block ends on its
		// second write, and the rebound block below resets the cursor.
		countnpc_wait=0;
		npc1_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10027);
		countnpc_wait++;
		npc1_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc10028);
		
		// Rebound frames come from the ft1 and ft2 resources. Each passes through
		// Utils.scaleToFitXYRatio before it is stored, so npc1_rebound keeps the scaled result
		// rather than the raw load.
		countnpc_wait=0;
		npc1_rebound[countnpc_wait]=Utils.scaleToFitXYRatio(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.ft1));
		// The ImageMat result is built from the slot just written, before the cursor moves, so
		// npc1_rebound_[0] derives from npc1_rebound[0]. Placed after the increment, this line
		// would read slot 1, which is still null on a first load.
		npc1_rebound_[countnpc_wait]=Utils.ImageMat(npc1_rebound[countnpc_wait]);
		countnpc_wait++;
		npc1_rebound[countnpc_wait]=Utils.scaleToFitXYRatio(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.ft2));
		npc1_rebound_[countnpc_wait]=Utils.ImageMat(npc1_rebound[countnpc_wait]);
		// After the two rebound pairs the cursor is advanced twice, leaving it at 3 when getNpc1
		// returns. This method sets only indices 0 and 1 of the two rebound arrays.
		countnpc_wait++;
		countnpc_wait++;
	}
	/**
	 * //怪物2
	 */
	public static void getNpc2(){
		// getNpc2 fills wait before go. The one wait frame is npc20010, which the attack block
		// below loads again into npc2_atk[0] as a separate getTosdcardImage call.
		countnpc_wait=0;
		npc2_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20010);
		
		
		// Go frames npc20001 to npc20008 fill all eight slots of npc2_go, with index 7 written
		// last.
		countnpc_wait=0;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20001);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20002);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20003);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20004);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20005);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20006);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20007);
		countnpc_wait++;
		npc2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20008);

		// At twelve frames, npc20010 to npc20021, this is the longest attack of the regular
		// enemies. The array length is 12, so index 11 is the last legal write.
		countnpc_wait=0;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20010);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20011);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20012);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20013);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20014);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20015);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20016);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20017);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20018);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20019);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20020);
		countnpc_wait++;
		npc2_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20021);

		// Back takes npc20023 and npc20024. npc20022 and npc20025, which sit between the ranges,
		// are not read by this method.
		countnpc_wait=0;
		npc2_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20023);
		countnpc_wait++;
		npc2_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20024);
		countnpc_wait++;

		// Down takes the five frames npc20026 to npc20030. The last write uses index 4 and no
		// increment follows.
		countnpc_wait=0;
		npc2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20026);
		countnpc_wait++;
		npc2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20027);
		countnpc_wait++;
		npc2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20028);
		countnpc_wait++;
		npc2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20029);
		countnpc_wait++;
		npc2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc20030);
	}
	/**
	 * 怪物3
	 */
	public static void getNpc3(){
		// Same order as getNpc2: the single wait frame npc30010 is loaded first, then loaded again
		// as npc3_atk[0].
		countnpc_wait=0;
		npc3_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30010);
		
		// Go frames npc30001 to npc30008 fill all eight slots.
		countnpc_wait=0;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30001);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30002);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30003);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30004);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30005);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30006);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30007);
		countnpc_wait++;
		npc3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30008);

		// Eleven attack frames, npc30010 to npc30020, match the eleven-slot npc3_atk. Adding
		// npc30021 would need the array lengthened first.
		countnpc_wait=0;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30010);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30011);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30012);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30013);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30014);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30015);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30016);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30017);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30018);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30019);
		countnpc_wait++;
		npc3_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30020);

		// Unlike getNpc2, down is filled before back here: down takes npc30022 to npc30026.
		// Because each block resets the shared cursor, block order changes only which resource is
		// read first, not which slot a frame lands in.
		countnpc_wait=0;
		npc3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30022);
		countnpc_wait++;
		npc3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30023);
		countnpc_wait++;
		npc3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30024);
		countnpc_wait++;
		npc3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30025);
		countnpc_wait++;
		npc3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30026);

		// Back takes npc30027 and npc30028. The trailing increment leaves the cursor at 2 when
		// getNpc3 returns.
		countnpc_wait=0;
		npc3_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30027);
		countnpc_wait++;
		npc3_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc30028);
		countnpc_wait++;
	}
	/**
	 * 
	 * 怪物4
	 */
	public static void getNpc4(){
		// getNpc4 loads wait from npc40001 and the attack frames straight after it. Unlike npc2
		// and npc3, the wait image here is not also an attack frame.
		countnpc_wait=0;
		npc4_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40001);
		

		// Four attack frames, npc40002 to npc40005, for the four-slot npc4_atk.
		countnpc_wait=0;
		npc4_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40002);
		countnpc_wait++;
		npc4_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40003);
		countnpc_wait++;
		npc4_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40004);
		countnpc_wait++;
		npc4_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40005);
		countnpc_wait++;

		// Back takes npc40007 and npc40008. npc40006 is not read here.
		countnpc_wait=0;
		npc4_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40007);
		countnpc_wait++;
		npc4_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40008);

		// Down takes five frames, npc40010 to npc40014. npc40009 is not read here.
		countnpc_wait=0;
		npc4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40010);
		countnpc_wait++;
		npc4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40011);
		countnpc_wait++;
		npc4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40012);
		countnpc_wait++;
		npc4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40013);
		countnpc_wait++;
		npc4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40014);
		countnpc_wait++;
		
		// Go is loaded last: seven frames, npc40016 to npc40022. The cursor ends at 7, which
		// equals npc4_go's length.
		countnpc_wait=0;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40016);
		countnpc_wait++;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40017);
		countnpc_wait++;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40018);
		countnpc_wait++;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40019);
		countnpc_wait++;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40020);
		countnpc_wait++;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40021);
		countnpc_wait++;
		npc4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc40022);
		countnpc_wait++;
        
		// The bullet is scaled with Utils.scaleToFitXYRatio first, and the ImageMat result on the
		// next line is built from that scaled bitmap, not from the raw load.
		npc4_Bullet=Utils.scaleToFitXYRatio(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.zd2));
		// This line reads npc4_Bullet, so it has to stay after the assignment above. If the two
		// were swapped, it would receive the previous value, which is null on a first load.
		npc4_Bullet_=Utils.ImageMat(npc4_Bullet);
		
	}
	/**
	 * 怪物5
	 */
	public static void getNpc5(){
		// npc5 starts with its one-frame back array from npc50001, then fills go from npc50003 to
		// npc50010. npc50002 is not loaded.
		countnpc_wait=0;
		npc5_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50001);
		
		// Eight go writes leave the cursor at 8 before the next block resets it, which equals
		// npc5_go's length.
		countnpc_wait=0;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50003);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50004);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50005);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50006);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50007);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50008);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50009);
		countnpc_wait++;
		npc5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50010);
		countnpc_wait++;
		
		
		// Wait takes npc50012 to npc50015, and down follows directly with npc50016 to npc50020,
		// with no gap between the two ranges.
		countnpc_wait=0;
		npc5_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50012);
		countnpc_wait++;
		npc5_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50013);
		countnpc_wait++;
		npc5_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50014);
		countnpc_wait++;
		npc5_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50015);
		countnpc_wait++;

		countnpc_wait=0;
		npc5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50016);
		countnpc_wait++;
		npc5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50017);
		countnpc_wait++;
		npc5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50018);
		countnpc_wait++;
		npc5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50019);
		countnpc_wait++;
		npc5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50020);
		countnpc_wait++;
		
		// Up frames npc50021 to npc50023 fill the three-slot npc5_up.
		countnpc_wait=0;
		npc5_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50021);
		countnpc_wait++;
		npc5_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50022);
		countnpc_wait++;
		npc5_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50023);
		countnpc_wait++;
		
		// Attack comes last here: npc50025 to npc50029, five frames for the five-slot npc5_atk.
		// The cursor is 5 when getNpc5 returns.
		countnpc_wait=0;
		npc5_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50025);
		countnpc_wait++;
		npc5_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50026);
		countnpc_wait++;
		npc5_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50027);
		countnpc_wait++;
		npc5_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50028);
		countnpc_wait++;
		npc5_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc50029);
		countnpc_wait++;
	}
	/**
	 * 怪物6
	 */
	public static void getNpc6(){
		
		// getNpc6 fills go first with nine frames, npc60001 to npc60009. It is the only go array
		// of that length, and its ninth write lands on index 8.
		countnpc_wait=0;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60001);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60002);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60003);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60004);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60005);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60006);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60007);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60008);
		countnpc_wait++;
		npc6_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60009);
		countnpc_wait++;
		
		// Wait takes npc60011 to npc60014. npc60010 is not read here.
		countnpc_wait=0;
		npc6_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60011);
		countnpc_wait++;
		npc6_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60012);
		countnpc_wait++;
		npc6_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60013);
		countnpc_wait++;
		npc6_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60014);
		countnpc_wait++;

		// Attack takes npc60016 to npc60020, five frames for five slots.
		countnpc_wait=0;
		npc6_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60016);
		countnpc_wait++;
		npc6_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60017);
		countnpc_wait++;
		npc6_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60018);
		countnpc_wait++;
		npc6_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60019);
		countnpc_wait++;
		npc6_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60020);
		countnpc_wait++;

		// Back takes npc60022 and npc60023. Down then takes seven frames, npc60025 to npc60031,
		// one for each slot of npc6_down.
		countnpc_wait=0;
		npc6_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60022);
		countnpc_wait++;
		npc6_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60023);
		countnpc_wait++;

		countnpc_wait=0;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60025);
		countnpc_wait++;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60026);
		countnpc_wait++;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60027);
		countnpc_wait++;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60028);
		countnpc_wait++;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60029);
		countnpc_wait++;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60030);
		countnpc_wait++;
		npc6_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60031);
		countnpc_wait++;
		
		// Up takes npc60032 to npc60034 and leaves the cursor at 3 when getNpc6 returns.
		countnpc_wait=0;
		npc6_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60032);
		countnpc_wait++;
		npc6_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60033);
		countnpc_wait++;
		npc6_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc60034);
		countnpc_wait++;
		
	}
	/**
	 * 怪物7
	 */
	public static void getNpc7(){
		
		// getNpc7 starts with the eight attack frames npc70001 to npc70008, while most loaders in
		// this class start with go, wait or back.
		countnpc_wait=0;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70001);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70002);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70003);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70004);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70005);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70006);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70007);
		countnpc_wait++;
		npc7_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70008);
		countnpc_wait++;

		// Back takes npc70010 and npc70011. npc70010 is loaded a second time below, for npc7_wait.
		countnpc_wait=0;
		npc7_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70010);
		countnpc_wait++;
		npc7_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70011);
		countnpc_wait++;

		// Down takes six frames, npc70013 to npc70018, matching the six-slot npc7_down.
		countnpc_wait=0;
		npc7_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70013);
		countnpc_wait++;
		npc7_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70014);
		countnpc_wait++;
		npc7_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70015);
		countnpc_wait++;
		npc7_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70016);
		countnpc_wait++;
		npc7_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70017);
		countnpc_wait++;
		npc7_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70018);
		countnpc_wait++;
	
		// Go frames npc70020 to npc70027 fill all eight slots.
		countnpc_wait=0;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70020);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70021);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70022);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70023);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70024);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70025);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70026);
		countnpc_wait++;
		npc7_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc70027);
		countnpc_wait++;
		
		// Wait is reset to slot 0 and loaded from npc70010, the first back resource, through its
		// own getTosdcardImage call rather than by copying npc7_back[0].
		countnpc_wait=0;
        npc7_wait[countnpc_wait]=Utils.getTosdcardImage(
        		MyGameCanvas.context, R.drawable.npc70010);
        
        // The bullet is stored unscaled. Its ImageMat result on the next line is made from it, so
        // the two lines must keep this order.
        npc7_Bullet=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.zd1);
        npc7_Bullet_=Utils.ImageMat(npc7_Bullet);
	}
	
	
	/**
	 * 怪物8a    黄色
	 */
	public static void getNpc8a(){
		// getNpc8a reads npc8a0001 to npc8a0034 without gaps: go 1-8, wait 9-12, atk 13-21, back
		// 22-23, down 24-31, up 32-34. Each block's first id is one past the previous block's
		// last.
		countnpc_wait=0;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0001);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0002);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0003);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0004);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0005);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0006);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0007);
		countnpc_wait++;
		npc8a_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0008);
		countnpc_wait++;

		// Wait takes npc8a0009 to npc8a0012 into slots 0 to 3.
		countnpc_wait=0;
		npc8a_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0009);
		countnpc_wait++;
		npc8a_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0010);
		countnpc_wait++;
		npc8a_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0011);
		countnpc_wait++;
		npc8a_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0012);
		countnpc_wait++;

		// Nine attack frames. The last write, npc8a0021, lands on index 8 of npc8a_atk.
		countnpc_wait=0;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0013);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0014);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0015);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0016);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0017);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0018);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0019);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0020);
		countnpc_wait++;
		npc8a_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0021);
		countnpc_wait++;

		// Back takes npc8a0022 and npc8a0023.
		countnpc_wait=0;
		npc8a_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0022);
		countnpc_wait++;
		npc8a_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0023);
		countnpc_wait++;

		// Down takes eight frames, npc8a0024 to npc8a0031, and fills npc8a_down completely.
		countnpc_wait=0;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0024);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0025);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0026);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0027);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0028);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0029);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0030);
		countnpc_wait++;
		npc8a_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0031);
		countnpc_wait++;
		
		// Up takes npc8a0032 to npc8a0034 and leaves the cursor at 3.
		countnpc_wait=0;
		npc8a_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0032);
		countnpc_wait++;
		npc8a_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0033);
		countnpc_wait++;
		npc8a_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8a0034);
		countnpc_wait++;
	}
	
	/**
	 * 怪物8b    蓝色
	 */
	public static void getNpc8b(){
		// Same block order and frame counts as getNpc8a, reading npc8b0001 to npc8b0034 without
		// gaps.
		countnpc_wait=0;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0001);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0002);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0003);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0004);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0005);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0006);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0007);
		countnpc_wait++;
		npc8b_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0008);
		countnpc_wait++;

		countnpc_wait=0;
		npc8b_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0009);
		countnpc_wait++;
		npc8b_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0010);
		countnpc_wait++;
		npc8b_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0011);
		countnpc_wait++;
		npc8b_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0012);
		countnpc_wait++;

		// Attack takes npc8b0013 to npc8b0021, filling all nine slots.
		countnpc_wait=0;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0013);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0014);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0015);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0016);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0017);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0018);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0019);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0020);
		countnpc_wait++;
		npc8b_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0021);
		countnpc_wait++;

		countnpc_wait=0;
		npc8b_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0022);
		countnpc_wait++;
		npc8b_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0023);
		countnpc_wait++;

		// Down takes npc8b0024 to npc8b0031. Up follows with npc8b0032 to npc8b0034.
		countnpc_wait=0;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0024);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0025);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0026);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0027);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0028);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0029);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0030);
		countnpc_wait++;
		npc8b_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0031);
		countnpc_wait++;
		
		countnpc_wait=0;
		npc8b_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0032);
		countnpc_wait++;
		npc8b_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0033);
		countnpc_wait++;
		npc8b_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc8b0034);
		countnpc_wait++;
	}
	
	
	/**
	 * 怪物8c    大绿怪
	 */
	public static void getNpc8c(){
		// Same pattern as the other npc8 loaders, using npc80001 to npc80034.
		countnpc_wait=0;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80001);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80002);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80003);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80004);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80005);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80006);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80007);
		countnpc_wait++;
		npc8c_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80008);
		countnpc_wait++;

		countnpc_wait=0;
		npc8c_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80009);
		countnpc_wait++;
		npc8c_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80010);
		countnpc_wait++;
		npc8c_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80011);
		countnpc_wait++;
		npc8c_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80012);
		countnpc_wait++;

		// Nine attack frames, npc80013 to npc80021.
		countnpc_wait=0;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80013);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80014);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80015);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80016);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80017);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80018);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80019);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80020);
		countnpc_wait++;
		npc8c_atk[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80021);
		countnpc_wait++;

		countnpc_wait=0;
		npc8c_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80022);
		countnpc_wait++;
		npc8c_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80023);
		countnpc_wait++;

		// Down takes npc80024 to npc80031, and up then takes npc80032 to npc80034.
		countnpc_wait=0;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80024);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80025);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80026);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80027);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80028);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80029);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80030);
		countnpc_wait++;
		npc8c_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80031);
		countnpc_wait++;
		
		countnpc_wait=0;
		npc8c_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80032);
		countnpc_wait++;
		npc8c_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80033);
		countnpc_wait++;
		npc8c_up[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.npc80034);
		countnpc_wait++;
	}
	/**
	 * 青龙
	 */
	public static void getboss1(){
		// Boss loaders start with attack one, boss10001 to boss10007, then attack two from
		// boss10009. Each boss uses the same numbering with its own leading digit, so boss2's
		// attack one is boss20001 to boss20007.
		countnpc_wait=0;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10001);
		countnpc_wait++;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10002);
		countnpc_wait++;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10003);
		countnpc_wait++;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10004);
		countnpc_wait++;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10005);
		countnpc_wait++;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10006);
		countnpc_wait++;
		boss1_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10007);
		countnpc_wait++;
	    
		
		// Attack two takes eight frames, boss10009 to boss10016, and fills boss1_atk2.
		countnpc_wait=0;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10009);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10010);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10011);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10012);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10013);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10014);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10015);
		countnpc_wait++;
		boss1_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10016);
		countnpc_wait++;
	
		// Restore takes boss10018 to boss10021 for its four slots.
		countnpc_wait=0;
		boss1_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10018);
		countnpc_wait++;
		boss1_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10019);
		countnpc_wait++;
		boss1_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10020);
		countnpc_wait++;
		boss1_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10021);
		countnpc_wait++;
		
		
		// Go takes boss10023 to boss10030. Ids boss10031 to boss10036 are not read by this method.
		countnpc_wait=0;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10023);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10024);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10025);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10026);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10027);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10028);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10029);
		countnpc_wait++;
		boss1_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10030);
		countnpc_wait++;
		
		// The single wait frame is boss10004, the fourth attack-one resource, loaded again as its
		// own bitmap rather than shared with boss1_atk1[3].
		countnpc_wait=0;
		boss1_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10004);
		countnpc_wait++;
		
		// Down takes boss10037 to boss10039, and back takes boss10040 just below.
		countnpc_wait=0;
		boss1_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10037);
		countnpc_wait++;
		boss1_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10038);
		countnpc_wait++;
		boss1_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10039);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss1_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss10040);
		countnpc_wait++;
		
		// Head image comes from bosstubiao1 and is stored without scaling.
		boss1_head=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.bosstubiao1);
	}
	/**
	 * 白虎
	 */
	public static void getboss2(){
		// getboss2 matches getboss1 block for block with boss2 ids. Only the head handling at the
		// end differs.
		countnpc_wait=0;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20001);
		countnpc_wait++;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20002);
		countnpc_wait++;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20003);
		countnpc_wait++;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20004);
		countnpc_wait++;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20005);
		countnpc_wait++;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20006);
		countnpc_wait++;
		boss2_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20007);
		countnpc_wait++;
	    
		
		countnpc_wait=0;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20009);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20010);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20011);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20012);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20013);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20014);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20015);
		countnpc_wait++;
		boss2_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20016);
		countnpc_wait++;
	
		countnpc_wait=0;
		boss2_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20018);
		countnpc_wait++;
		boss2_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20019);
		countnpc_wait++;
		boss2_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20020);
		countnpc_wait++;
		boss2_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20021);
		countnpc_wait++;
		
		
		countnpc_wait=0;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20023);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20024);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20025);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20026);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20027);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20028);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20029);
		countnpc_wait++;
		boss2_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20030);
		countnpc_wait++;
		
		// Wait again reuses the fourth attack-one resource, boss20004.
		countnpc_wait=0;
		boss2_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20004);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20037);
		countnpc_wait++;
		boss2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20038);
		countnpc_wait++;
		boss2_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20039);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss2_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss20040);
		countnpc_wait++;
		
		// Unlike boss1's, boss2's head passes through Utils.scaleToFitXYRatio854 before it is
		// stored.
		boss2_head=Utils.scaleToFitXYRatio854(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.bosstubiao2));
	}
	/**
	 * 朱雀
	 */
	public static void getboss3(){
		// getboss3 follows the same pattern, except that attack two stops at seven frames and the
		// earthquake frames are loaded after the head.
		countnpc_wait=0;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30001);
		countnpc_wait++;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30002);
		countnpc_wait++;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30003);
		countnpc_wait++;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30004);
		countnpc_wait++;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30005);
		countnpc_wait++;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30006);
		countnpc_wait++;
		boss3_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30007);
		countnpc_wait++;
	    
		
		// Seven frames, boss30009 to boss30015, matching the seven-slot boss3_atk2. boss30016 is
		// not loaded.
		countnpc_wait=0;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30009);
		countnpc_wait++;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30010);
		countnpc_wait++;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30011);
		countnpc_wait++;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30012);
		countnpc_wait++;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30013);
		countnpc_wait++;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30014);
		countnpc_wait++;
		boss3_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30015);
		countnpc_wait++;
		
	
		countnpc_wait=0;
		boss3_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30018);
		countnpc_wait++;
		boss3_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30019);
		countnpc_wait++;
		boss3_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30020);
		countnpc_wait++;
		boss3_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30021);
		countnpc_wait++;
		
		
		countnpc_wait=0;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30023);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30024);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30025);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30026);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30027);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30028);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30029);
		countnpc_wait++;
		boss3_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30030);
		countnpc_wait++;
		
		// Wait reuses boss30004, which is also loaded as boss3_atk1[3].
		countnpc_wait=0;
		boss3_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30004);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30037);
		countnpc_wait++;
		boss3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30038);
		countnpc_wait++;
		boss3_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30039);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss3_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss30040);
		countnpc_wait++;
		
		
		// Head comes from bosstubiao3 and is left unscaled.
		boss3_head=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.bosstubiao3);
		
		
		// Earthquake frames come from zd0001 to zd0005 into the five-slot boss3_earthquake.
		// recycleBoos3 is the only recycle method that releases this array.
		countnpc_wait=0;
		boss3_earthquake[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.zd0001);
		countnpc_wait++;
		boss3_earthquake[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.zd0002);
		countnpc_wait++;
		boss3_earthquake[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.zd0003);
		countnpc_wait++;
		boss3_earthquake[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.zd0004);
		countnpc_wait++;
		boss3_earthquake[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.zd0005);
		countnpc_wait++;
	}
	/**
	 * 玄武
	 */
	public static void getboss4(){
		// getboss4 repeats the boss1 layout with boss4 ids, eight frames for attack two included.
		countnpc_wait=0;
		boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40001);
		countnpc_wait++;
		boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40002);
		countnpc_wait++;
		boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40003);
		countnpc_wait++;
		boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40004);
		countnpc_wait++;
		boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40005);
		countnpc_wait++;
	    boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40006);
		countnpc_wait++;
		boss4_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40007);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40009);
		countnpc_wait++;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40010);
		countnpc_wait++;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40011);
		countnpc_wait++;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40012);
		countnpc_wait++;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40013);
		countnpc_wait++;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40014);
		countnpc_wait++;
		boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40015);
		countnpc_wait++;
	    boss4_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40016);
		countnpc_wait++;
		
	    countnpc_wait=0;
		boss4_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40018);
		countnpc_wait++;
		boss4_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40019);
		countnpc_wait++;
		boss4_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40020);
		countnpc_wait++;
		boss4_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40021);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40023);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40024);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40025);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40026);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40027);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40028);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40029);
		countnpc_wait++;
		boss4_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40030);
		countnpc_wait++;
		
		// Wait reuses boss40004, which is also loaded as boss4_atk1[3].
		countnpc_wait=0;
		boss4_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40004);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40037);
		countnpc_wait++;
		boss4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40038);
		countnpc_wait++;
		boss4_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40039);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss4_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss40040);
		countnpc_wait++;
		
		// Head comes from bosstubiao4 and is left unscaled.
		boss4_head=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.bosstubiao4);
	}
	/**
	 * 天策
	 */
	public static void getboss5(){
		// getboss5 repeats the same layout with boss5 ids.
		countnpc_wait=0;
		boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50001);
		countnpc_wait++;
		boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50002);
		countnpc_wait++;
		boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50003);
		countnpc_wait++;
		boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50004);
		countnpc_wait++;
		boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50005);
		countnpc_wait++;
	    boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50006);
		countnpc_wait++;
		boss5_atk1[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50007);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50009);
		countnpc_wait++;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50010);
		countnpc_wait++;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50011);
		countnpc_wait++;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50012);
		countnpc_wait++;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50013);
		countnpc_wait++;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50014);
		countnpc_wait++;
		boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50015);
		countnpc_wait++;
	    boss5_atk2[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50016);
		countnpc_wait++;
		
	    countnpc_wait=0;
		boss5_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50018);
		countnpc_wait++;
		boss5_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50019);
		countnpc_wait++;
		boss5_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50020);
		countnpc_wait++;
		boss5_restore[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50021);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50023);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50024);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50025);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50026);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50027);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50028);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50029);
		countnpc_wait++;
		boss5_go[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50030);
		countnpc_wait++;
		
		// Wait reuses boss50004.
		countnpc_wait=0;
		boss5_wait[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50004);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50037);
		countnpc_wait++;
		boss5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50038);
		countnpc_wait++;
		boss5_down[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50039);
		countnpc_wait++;
		
		countnpc_wait=0;
		boss5_back[countnpc_wait]=Utils.getTosdcardImage(
				MyGameCanvas.context, R.drawable.boss50040);
		countnpc_wait++;
		
		// As with boss2, the head goes through scaleToFitXYRatio854 before it is stored.
		boss5_head=Utils.scaleToFitXYRatio854(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.bosstubiao5));
	}

	
	
	/**
	 *系统npc、新特效 
	 */
	public static void geteffect(){
		// geteffect starts with the two boss_Hp images. Slot 0 is the bossxuekuang image as
		// loaded.
		countnpc_wait=0;
		boss_Hp[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.bossxuekuang);
		countnpc_wait++;
		// boss_Hp[1] comes from bossxue through the two-argument Utils.scaleToFitXYRatio with
		// Utils.m as the second argument. The rebound and npc4 bullet loads use the one-argument
		// form.
		boss_Hp[countnpc_wait]=Utils.scaleToFitXYRatio(
				Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.bossxue),Utils.m);
		
		
		// npc_bleed copies the references in Menu_Help.hero_Effect2[0] and [1] and loads nothing
		// itself. If hero_Effect2 is not filled yet, both slots become null, and a recycle of
		// those Bitmap objects through either array reaches both.
		countnpc_wait=0;
		npc_bleed[countnpc_wait]=Menu_Help.hero_Effect2[countnpc_wait];
		countnpc_wait++;
		npc_bleed[countnpc_wait]=Menu_Help.hero_Effect2[countnpc_wait];
		
		
		// Copies seven references from Menu_Help.hero_Effect4[0] to [6]. hero_Effect4 needs at
		// least seven elements, or the write to slot 6 throws ArrayIndexOutOfBoundsException.
		countnpc_wait=0;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		boss_restore[countnpc_wait]=Menu_Help.hero_Effect4[countnpc_wait];
		countnpc_wait++;
		
		
		// Six FlameFist frames loaded in call order. The cursor ends at 6, which equals the
		// array's length.
		countnpc_wait=0;
		boss_FlameFist[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.image_78);
		countnpc_wait++;
		boss_FlameFist[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.image_83);
		countnpc_wait++;
		boss_FlameFist[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.image_86);
		countnpc_wait++;
		boss_FlameFist[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.image_89);
		countnpc_wait++;
		boss_FlameFist[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.image_92);
		countnpc_wait++;
		boss_FlameFist[countnpc_wait]=Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.image_95);
		countnpc_wait++;
	
		
		// boss_WindLeg is scaled with scaleToFitXYRatio854, and boss_WindLeg_ is then derived from
		// it, so these two lines must stay in this order.
		boss_WindLeg=Utils.scaleToFitXYRatio854(
				Utils.getTosdcardImage(MyGameCanvas.context,R.drawable.image_wind));
		boss_WindLeg_=Utils.ImageMat(boss_WindLeg);
		
		
		// symbol_bleed slots 0 and 1 come from hx1 and hx2, both scaled with scaleToFitXYRatio854.
		countnpc_wait=0;
		symbol_bleed[countnpc_wait]=Utils.scaleToFitXYRatio854(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.hx1));
		countnpc_wait++;
		symbol_bleed[countnpc_wait]=Utils.scaleToFitXYRatio854(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.hx2));
		countnpc_wait++;
		// icon_bleed is a single image from hx3 with the same scaling, stored in its own field
		// rather than in the symbol_bleed array.
		icon_bleed=Utils.scaleToFitXYRatio854(
				Utils.getTosdcardImage(
					MyGameCanvas.context, R.drawable.hx3));
	}
	
	
	/**
	 * 释放Boss 
	 */
	public static void recycleBoos1(){
		// Passes each boss1 array and the head to Utils.bitmapRecycle. The arrays are final, so
		// the fields keep the same array objects and getboss1 can refill them later. The shared
		// effect images from geteffect are not passed here.
		Utils.bitmapRecycle(boss1_go);
		Utils.bitmapRecycle(boss1_wait);
		Utils.bitmapRecycle(boss1_atk1);
		Utils.bitmapRecycle(boss1_atk2);
		Utils.bitmapRecycle(boss1_back);
		Utils.bitmapRecycle(boss1_down);
		Utils.bitmapRecycle(boss1_restore);
        Utils.bitmapRecycle(boss1_head);		
	}
	/**
	 * Same release list for boss2: seven arrays and the head.
	 */
	public static void recycleBoos2(){
		Utils.bitmapRecycle(boss2_go);
		Utils.bitmapRecycle(boss2_wait);
		Utils.bitmapRecycle(boss2_atk1);
		Utils.bitmapRecycle(boss2_atk2);
		Utils.bitmapRecycle(boss2_back);
		Utils.bitmapRecycle(boss2_down);
		Utils.bitmapRecycle(boss2_restore);
        Utils.bitmapRecycle(boss2_head);		
	}
	/**
	 * Same release list for boss3, plus boss3_earthquake.
	 */
	public static void recycleBoos3(){
		Utils.bitmapRecycle(boss3_go);
		Utils.bitmapRecycle(boss3_wait);
		Utils.bitmapRecycle(boss3_atk1);
		Utils.bitmapRecycle(boss3_atk2);
		Utils.bitmapRecycle(boss3_back);
		Utils.bitmapRecycle(boss3_down);
		Utils.bitmapRecycle(boss3_restore);
		// boss3_earthquake is released with the rest, since getboss3 is the only loader that fills
		// it.
		Utils.bitmapRecycle(boss3_earthquake);
        Utils.bitmapRecycle(boss3_head);		
	}
	/**
	 * Same release list for boss4: seven arrays and the head.
	 */
	public static void recycleBoos4(){
		Utils.bitmapRecycle(boss4_go);
		Utils.bitmapRecycle(boss4_wait);
		Utils.bitmapRecycle(boss4_atk1);
		Utils.bitmapRecycle(boss4_atk2);
		Utils.bitmapRecycle(boss4_back);
		Utils.bitmapRecycle(boss4_down);
		Utils.bitmapRecycle(boss4_restore);
        Utils.bitmapRecycle(boss4_head);		
	}
	/**
	 * Same release list for boss5: seven arrays and the head.
	 */
	public static void recycleBoos5(){
		Utils.bitmapRecycle(boss5_go);
		Utils.bitmapRecycle(boss5_wait);
		Utils.bitmapRecycle(boss5_atk1);
		Utils.bitmapRecycle(boss5_atk2);
		Utils.bitmapRecycle(boss5_back);
		Utils.bitmapRecycle(boss5_down);
		Utils.bitmapRecycle(boss5_restore);
        Utils.bitmapRecycle(boss5_head);		
	}

	
	
}
