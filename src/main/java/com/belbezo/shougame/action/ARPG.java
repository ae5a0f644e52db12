/*
 * Base game actor that owns a BitmapsSpriteTime and drives it through a small state byte:
 * setAction sets the state, deal advances it each tick, and draw paints it. move(byte, boolean)
 * records the requested direction and, for LEFT or RIGHT, also the facing. While the state is
 * ON_ACTION, the no-argument move then shifts the sprite by speedMain on each deal call. Drawing
 * uses the sprite's mirrored matrix when facing LEFT and the plain matrix when facing RIGHT.
 * onGameOver sets ismove to offMove when Utils.isOnXy(x, SCREEN_HEIGHT, 10) holds or y <= 0, and
 * calls GameOver once the sprite sits on the last frame of the given death images.
 */
package com.belbezo.shougame.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.s.saisdj.game.MyGameCanvas;
import com.belbezo.shougame.tools.Utils;

public class ARPG {

	 
	public final byte offMove = 0;
	public final byte onMove = 1;
	public static final byte INIT=0;
	public static final byte UP = 0;
	public static final byte DOWN = 1;
	public static final byte LEFT = 2;
	public static final byte RIGHT = 3;
	public static final byte HOLDER = 4;
	protected byte action_place = HOLDER;
	public static final byte ON_ACTION = 1;
	public static final byte OFF_ACTION = 2;
	public static final byte ACCORD = 10;
	public static final byte ACCORD_ = 11;
	public static final byte ARPG_DIE = 99;
	public byte orientation = RIGHT;

	private byte ationState = INIT;
	 
	public float speedMain; 
	public boolean isDie = true;
	public boolean is_UndoRunState = true;
	public boolean is_UndoAtkState = true;
	public Paint p = new Paint();
	public int accord , Index ;
	public int runFlag;
	public boolean isJump;
	 
	protected void setGameImage(Bitmap[] image,int[] bitmap) {
		spMain.setFrameSequences(image,bitmap);

	}
	
	/**
	 * objectInit runs first and calls the overridable ImageInit hook, so a subclass can prepare
	 * its bitmaps before spMain is built from the arguments; only then is isDie cleared.
	 */
	protected ARPG(Context context,  float speedMain ,
			Bitmap[] bitmap,int frame,boolean isStudio ,int[]Animation){
		this.objectInit(context);
 
		spMain = new BitmapsSpriteTime(bitmap,frame,isStudio,Animation);
	 
		this.speedMain = speedMain;
	
		isDie = false;

	}
	
	
	/**
	 * Only ON_ACTION does work; INIT, OFF_ACTION and ARPG_DIE leave the sprite where it is.
	 */
	public void deal()
	{
		switch (ationState) {
		case ON_ACTION:
			move();
			break;
		case OFF_ACTION:

			break;

		}
	}
	
	public void onDestroy(){}

	
	public void onPause(){}

	
	public void GameOver(){
		setAction(ARPG_DIE);
		isDie = true;
	}
	
	public void setAction(byte state)
	{
		if(ationState != state){
			ationState = state;
		}
	}
	public int getaction_place(){
		return action_place;
	}
	
	/**
	 * isMyMove is not read. UP and DOWN are stored in action_place but leave orientation
	 * unchanged, so the sprite keeps facing its last horizontal direction, and the per-tick move
	 * ignores them.
	 */
	public void move(byte action_place, boolean isMyMove) 
	{   
		this.action_place =action_place;
		
		switch (action_place) {
		case HOLDER:
			
			break;
		case LEFT: 
			orientation = this.action_place;			
			break;
		case RIGHT:
			orientation = this.action_place;			
			break;
		default:
			break;
		}

	}

	 
	protected void move() {
		switch(action_place){
		case LEFT:			
			spMain.move(-speedMain,0);			
			break;
		case RIGHT:
			spMain.move(speedMain,0);
			break;
		}
		
	}
	
	public void ImageInit(Context context) {}
	
	public void objectInit(Context context) {
		 ImageInit(context); 
		
	}
	
	 
	public boolean onArpgDown( float Y){
		  
		return false;
	}
	
	 
	public void offArpgDown(){}	
	
	public boolean ismove(){

		return false;
	}
	 
	/**
	 * Only INIT and ON_ACTION paint anything; after GameOver sets ARPG_DIE, the actor draws
	 * nothing.
	 */
	public void draw(Canvas canvas) { 
		switch(ationState)
		{
		case INIT:	
			switch(orientation){
			case LEFT:
				spMain.paintMa_(canvas, p);
				 
				break;
			case RIGHT: 
				spMain.paintMa(canvas, p);
				break;
			default:
				break;
			}
			break;
		case ON_ACTION:
			switch(orientation){
			case LEFT:
				spMain.paintMa_(canvas, p);	 
				break;
			case RIGHT: spMain.paintMa(canvas, p);
				break;
			default:break;
			}
			break;
		default:break;
		}		 
		}
	
	
	public void onGameOver(float x, float y,Bitmap[] dieImage) {

		if(Utils.isOnXy(x,MyGameCanvas.SCREEN_HEIGHT,10)||y<=0){
 
			ismove = 0 ;
		 // True only when spMain currently holds this exact dieImage array instance and its
		 // sequence position equals the sequence's last index, so the death animation finishes
		 // before GameOver runs.
		 if(spMain.isLastFrame(dieImage))	
			GameOver();  
		}
		
	}
	
 
	
	public void nextFrame(){
		spMain.NextFrames();	
	};
	
	public void onAtk(){}

	public BitmapsSpriteTime spMain;
	public byte ismove = onMove;
	public float map_Hit;

}
