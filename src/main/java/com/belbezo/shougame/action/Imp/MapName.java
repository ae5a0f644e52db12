/*
 * Shows the current map's name banner, which holds for a while and then fades out, and blinks a
 * low-stamina icon beside the hero. setNameBegin must run first: it loads both bitmaps by language
 * and positions the banner. dealName and dealHpLow then step the timers each tick, and the draw
 * methods read them.
 */
package com.belbezo.shougame.action.Imp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.game.s.saisdj.game.GameViewActivity;
import com.game.s.saisdj.game.MyGameCanvas;
import com.game.s.saisdj.game.R;
import com.belbezo.shougame.tools.Utils;

public class MapName {

	private static Bitmap bit;//绘制名字位图
	private static int count = 0;//透明度变化
	private final static Paint paint = new Paint();
	private final static Matrix matrix = new Matrix();
	private final static Matrix matrix2 = new Matrix();//体力图标的位置
	private static  float X1 = Utils.PE10 + Utils.PE40 * 3;//体力减少图标左边距
	private static Bitmap bit2;//体力以下的闪烁图标
	private static int countHp;//图标显示间隔
	private static int alpha = 255;//名字透明度
	
	/**
	 * 绘制名字
	 * @param canvas
	 */
	public final static void drawName(Canvas canvas){
		if (count != -1) {
			paint.setAlpha(alpha);
			canvas.drawBitmap(bit, matrix, paint);
			// Once the banner is fully transparent its bitmap is recycled and count becomes -1, so
			// neither dealName nor drawName touches the null bitmap afterwards.
			if (alpha == 0) {
				bit.recycle();
				bit = null;
				count = -1;
			}
		}
	}
	
	public final static void dealName() {
		if (count != -1) {
			count++;
			// Fading starts at tick 50 and drops alpha by 5 per tick, so 255 reaches 0 after 51
			// more ticks.
			if (count >= 50) {
				if (alpha - 5 <= 0) {
					alpha = 0;
				} else {
					alpha-=5;
				}
			}
		}
	}
	
	public final static void dealHpLow() {
		if (countHp < 10) {
			countHp++;
		} else {
			countHp = 0;
		}
	}
	
	public final static void drawHpLow(Canvas canvas, float heroX, float heroY) {
		matrix2.set(Utils.m);
		matrix2.postTranslate(X1 + heroX, heroY);
		// countHp runs 0 to 10. Values 0 to 6 and 10 (since 10 % 10 is 0) draw the icon and 7 to 9
		// skip it, which produces the blink.
		if (countHp%10 <= 6) {
			canvas.drawBitmap(bit2, matrix2, null);
		}
	}
	
	/**
	 * 设置第@effectIndex的位图
	 * @param effectIndex 序列索引值
	 */
	public final static void setNameBegin(int effectIndex){
		Utils.bitmapRecycle(bit, bit2);
		if(GameViewActivity.isCH) {
			// Picks a resource id by its offset from the first name image, so an effectIndex of 1
			// selects map_name1.
			bit = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.map_name1 + (effectIndex - 1)); //本地名字
		} else {
			bit = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.map_nameen1 + (effectIndex - 1)); 
		}
		
		//以下为体力不足标志
		if(GameViewActivity.isCH) {
			bit2 = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.jg);
		} else {
			bit2 = Utils.getTosdcardImage(MyGameCanvas.context, R.drawable.ejg);
		}
		int w = (int)Utils.getContentW800(bit.getWidth());
		int h = (int)Utils.getContentH480(bit.getHeight());
		matrix.set(Utils.m);
		matrix.postTranslate((MyGameCanvas.SCREEN_WIDTH - w) >> 1, ((MyGameCanvas.SCREEN_HEIGHT - h) >> 1) - Utils.getContentH480(80));
		alpha = 255;
		// Maps 4 and 10 start at 40, so their fade begins after 10 ticks instead of 50.
		if (effectIndex == 4 || effectIndex == 10) {
			count = 40;
		} else {
			count = 0;
		}
		System.out.println(count + "setNameBeginsetNameBegin" + effectIndex);
	}
}
