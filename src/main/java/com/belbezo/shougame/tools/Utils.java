/*
 * Screen-scaling helpers for the game. SX and SY map 800x480 design pixels to the real screen, and
 * the matrices m, m1 and m_ and the PE step sizes are derived from them once. ImageMat and
 * ImageMax keep the source bitmap, while the scaleToFitXYRatio methods recycle it, so a bitmap
 * must not be used after it is passed to one of those. Other helpers clip sprite-sheet cells,
 * build draw matrices, test rectangles, pick random values, split numbers into digits and parse
 * "|"-separated ints.
 */
package com.belbezo.shougame.tools;

import java.util.Random;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.game.s.saisdj.game.MyGameCanvas;

/**
 * 作用：工具类（屏幕适配、图片加载与缩放、绘制、随机数、数字拆分）<br>
 * 素材按 800x480 制作，界面与触摸坐标按 854x480 设计。<br>
 * 注意：下面的屏幕静态量在类加载时计算，本类第一次使用在 MyGameCanvas.init() 取得屏幕宽高之后（PianTou.baseY），
 * 在此之前运行的代码（如 DataSaveBase）不能引用本类。
 */
public final class Utils {

	/**
	 * Example: a 1280x720 screen gives SX 1.6 and SY 1.5.
	 */
	private static final float SX = MyGameCanvas.SCREEN_WIDTH / 800f;
	private static final float SY = MyGameCanvas.SCREEN_HEIGHT / 480f;
	/** 素材到屏幕的缩放矩阵 */
	public static final Matrix m = new Matrix();
	/** 等比缩放矩阵（按宽） */
	public static final Matrix m1 = new Matrix();
	/** m 的镜像 */
	public static final Matrix m_ = new Matrix();
	public static final Paint p = new Paint();
	/** n 个设计像素对应的屏幕像素 */
	public static final float PE1 = SX, PE2 = 2 * SX, PE3 = 3 * SX, PE4 = 4 * SX, PE5 = 5 * SX,
			PE10 = 10 * SX, PE20 = 20 * SX, PE40 = 40 * SX, PE50 = 50 * SX;
	/** 屏幕水平中线 */
	public static final float SCREENX = MyGameCanvas.SCREEN_WIDTH / 2f;
	public static final RectF SCREEN_RF = new RectF(0, 0, MyGameCanvas.SCREEN_WIDTH, MyGameCanvas.SCREEN_HEIGHT);
	/**
	 * A separate copy, so changing SCREEN_RF1 leaves SCREEN_RF unchanged.
	 */
	public static final RectF SCREEN_RF1 = new RectF(SCREEN_RF);
	private static final Random rnd = new Random();

	static {
		m.setScale(SX, SY);
		m1.setScale(SX, SX);
		// The negative x scale maps x to -SX·x, so images land left of the origin unless a
		// translation is added.
		m_.setScale(-SX, SY);
	}

	public static float getContentW854(float x) {
		// Example: on a 1280-wide screen, 427 becomes 640.
		return x * MyGameCanvas.SCREEN_WIDTH / 854f;
	}

	public static float getContentW800(float x) {
		return x * MyGameCanvas.SCREEN_WIDTH / 800f;
	}

	public static float getContentH480(float y) {
		return y * MyGameCanvas.SCREEN_HEIGHT / 480f;
	}

	public static float getContentW(float x) {
		return getContentW800(x);
	}

	public static float getContentW_(float x) {
		return getContentW800(x);
	}

	public static float getContentH(float y) {
		return getContentH480(y);
	}

	/** 按原始像素大小读取图片（不做密度缩放） */
	public static Bitmap getTosdcardImage(Context context, int id) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		// ARGB_8888 keeps alpha at 4 bytes per pixel.
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeResource(context.getResources(), id, opts);
	}

	private static Bitmap scale(Bitmap bm, float sx, float sy) {
		// Each side is kept at least 1 pixel, because createScaledBitmap rejects zero sizes. A
		// 1-pixel side at scale 0.4 rounds to 0, then becomes 1.
		return Bitmap.createScaledBitmap(bm, Math.max(1, Math.round(bm.getWidth() * sx)),
				Math.max(1, Math.round(bm.getHeight() * sy)), true);
	}

	// 缩放后回收原图
	private static Bitmap scaleRecycle(Bitmap bm, float sx, float sy) {
		Bitmap b = scale(bm, sx, sy);
		// The created bitmap can be the same object as bm when the size is unchanged. Recycling it
		// then would destroy the result, which this check prevents.
		if (b != bm)
			bm.recycle();
		return b;
	}

	/** 800x480 素材缩放到屏幕 */
	public static Bitmap scaleToFitXYRatio(Bitmap bm) {
		return scaleRecycle(bm, SX, SY);
	}

	/** 按矩阵的缩放量缩放 */
	public static Bitmap scaleToFitXYRatio(Bitmap bm, Matrix mx) {
		float[] v = new float[9];
		mx.getValues(v);
		// Only the scale entries are read; any translation or rotation in mx is ignored.
		return scaleRecycle(bm, v[Matrix.MSCALE_X], v[Matrix.MSCALE_Y]);
	}

	/** mode 只用到 0：同 scaleToFitXYRatio(bm) */
	public static Bitmap scaleToFitXYRatio(Bitmap bm, int mode) {
		return scaleToFitXYRatio(bm);
	}

	/** 854x480 素材缩放到屏幕 */
	public static Bitmap scaleToFitXYRatio854(Bitmap bm) {
		return scaleRecycle(bm, MyGameCanvas.SCREEN_WIDTH / 854f, SY);
	}

	/** 水平镜像（保留原图） */
	public static Bitmap ImageMat(Bitmap bm) {
		Matrix mx = new Matrix();
		mx.preScale(-1, 1);
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mx, true);
	}

	/** 缩放后的位图（保留原图） */
	public static Bitmap ImageMax(Bitmap bm, float sx, float sy) {
		return scale(bm, sx, sy);
	}

	/** 把图片拉伸到全屏的矩阵 */
	public static Matrix MatrixMax(Bitmap bm) {
		Matrix mx = new Matrix();
		// Each axis is stretched on its own, so the aspect ratio is not kept. A 400x240 image on
		// 1280x720 gets 3.2 by 3.0.
		mx.setScale(MyGameCanvas.SCREEN_WIDTH / (float) bm.getWidth(), MyGameCanvas.SCREEN_HEIGHT / (float) bm.getHeight());
		return mx;
	}

	/** 原始宽高在屏幕上的大小 */
	public static float[] shiftRect(int w, int h) {
		return new float[] { getContentW800(w), getContentH480(h) };
	}

	public static void bitmapRecycle(Bitmap... bms) {
		if (bms == null)
			return;
		for (Bitmap b : bms)
			if (b != null && !b.isRecycled())
				b.recycle();
	}

	/** 画图片条中的一格：第 row 行第 col 列，宽 w 高 h，画在 (x,y) */
	public static void Brush(Canvas c, Paint p, float x, float y, float w, float h, float row, float col, Bitmap bmp, int frame) {
		// The cell's column and row offset shift the whole strip, and the clip shows one cell.
		// Example: w 20, h 30, col 5, row 0 draws the strip at x - 100. save and restore keep the
		// clip from affecting later drawing.
		c.save();
		c.clipRect(x, y, x + w, y + h);
		c.drawBitmap(bmp, x - col * w, y - row * h, p);
		c.restore();
	}

	public static void BrushMx(Canvas c, Paint p, Matrix mx, Bitmap bmp, int frame) {
		c.drawBitmap(bmp, mx, p);
	}

	public static void paintRectF(Canvas c, Rect src, RectF dst, Bitmap bmp) {
		c.drawBitmap(bmp, src, dst, null);
	}

	/** 以图片上的 (px,py) 为中心缩放、旋转后画到 (x,y) */
	public static void paintXSImage(Bitmap bmp, Canvas c, float x, float y, float px, float py, float sx, float sy, float degrees, Paint p) {
		Matrix mx = new Matrix();
		// The order matters: the pivot moves to the origin, is scaled and rotated there, then
		// moves to (x, y), so it lands exactly on (x, y).
		mx.setTranslate(-px, -py);
		mx.postScale(sx, sy);
		mx.postRotate(degrees);
		mx.postTranslate(x, y);
		c.drawBitmap(bmp, mx, p);
	}

	/** 两矩形是否相交（不修改参数） */
	public static boolean isRectF(RectF a, RectF b) {
		// The test is strict, so rectangles that only share an edge do not count.
		return RectF.intersects(a, b);
	}

	public static boolean isRect(RectF a, RectF b) {
		return RectF.intersects(a, b);
	}

	/** v 是否到达 limit（留 margin） */
	public static boolean isOnXy(float v, int limit, int margin) {
		// Example: with limit 800 and margin 10, v 790 already counts.
		return v >= limit - margin;
	}

	/** a 与 b 之间的随机整数（含两端，顺序无关） */
	public static int getRandom(int a, int b) {
		int min = Math.min(a, b);
		// Example: (5, 2) gives min 2 plus nextInt(4), so 2 to 5. Equal arguments always return
		// that value.
		return min + rnd.nextInt(Math.max(a, b) - min + 1);
	}

	/** percent% 的概率返回 true */
	public static boolean getRandom(int percent) {
		// 0 or less is never true, and 100 or more is always true.
		return rnd.nextInt(100) < percent;
	}

	/** 各位数字，高位在前 */
	public static int[] getPoint(int v) {
		String s = String.valueOf(v);
		int[] r = new int[s.length()];
		for (int i = 0; i < r.length; i++)
			r[i] = s.charAt(i) - '0';
		return r;
	}

	/** 各位数字，个位在前 */
	public static int[] getPoints(int v) {
		int[] d = getPoint(v), r = new int[d.length];
		for (int i = 0; i < d.length; i++)
			r[i] = d[d.length - 1 - i];
		return r;
	}

	/** 各位数字，高位在前，不足三位补 0 */
	public static int[] getPoint3(int v) {
		int[] d = getPoint(v);
		if (d.length >= 3)
			return d;
		int[] r = new int[3];
		// The digits are right-aligned into zeros: 7 gives [0, 0, 7] and 42 gives [0, 4, 2].
		System.arraycopy(d, 0, r, 3 - d.length, d.length);
		return r;
	}

	/** "a|b|c|" 转为 int 数组 */
	public static int[] getIntS(String s) {
		// split drops trailing empty parts, so a trailing "|" is fine. An empty string gives one
		// "" part, which makes parseInt throw, so callers check the length first.
		String[] t = s.split("\\|");
		int[] r = new int[t.length];
		for (int i = 0; i < t.length; i++)
			r[i] = Integer.parseInt(t[i]);
		return r;
	}

	/** 随机掉落道具类型 1..13 */
	public static int getIndex() {
		// Each of the 13 values is equally likely.
		return getRandom(1, 13);
	}
}
