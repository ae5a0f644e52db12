/*
 * Frame-based sprite holding a Bitmap array, a current image index bitmapCount, and two Matrix
 * objects kept in step: matrix for one view and mirrorMatrix for the horizontally flipped view.
 * onCreateSprite builds both from a scale taken from Utils.shiftRect. Every later move
 * post-translates both matrices by the same delta, so either one draws at the sprite position.
 * Frames advance in several ways: NextFrame loops through the array, NextTurnFrame steps back,
 * nextFrame loops inside a startIndex..endIndex window, and NextFrames follows an int sequence set
 * by setFrameSequences. The draw methods pick an image for the index before drawing through
 * Utils.Brush or Utils.BrushMx.
 */
package com.belbezo.shougame.action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.belbezo.shougame.tools.Utils;

public class BitmapsSprite {

	private boolean delay_key;

	private Bitmap[] img;

	private float bitmap_move = 0;

	private int imgwidth, imgheight;

	private Matrix matrix = new Matrix();

	private float[] shift;

	private int bitmapCount;

	private float width, height;

	private float scale_w, scale_h;

	private Matrix savedMatrix, savedMirrorMatrix;

	private boolean lockbBitmap_move;

	private int size;


	private Matrix mirrorMatrix = new Matrix();

	private float sprite_x, sprite_y;

	private int[] bitmap;

	private int endIndex;

	private int startIndex;

	private int bitIndex;

	/**
	 * Builds no matrices, so only the paint methods, which draw by sprite_x, sprite_y, width and
	 * height, suit this form. If img is null or empty, the exception is logged and imgwidth and
	 * imgheight stay 0.
	 */
	public BitmapsSprite(Bitmap[] img, int width, int height) {
		try {
			this.img = img;
			imgwidth = img[0].getWidth();
			imgheight = img[0].getHeight();
		} catch (Exception e) {
			Log.e("图片不能为null", "不能初始化BitmapsSprite");
		}
		this.width = width;
		this.height = height;
	}

	public BitmapsSprite(Bitmap[] img, int size, boolean mirror) {

		onCreateSprite(img, size, mirror);
	}

	/**
	 * With mirror set, matrix is the plain scale and mirrorMatrix is flipped; with mirror clear,
	 * the roles swap. The flipped matrix first shifts left by imgwidth (or by size when it is
	 * nonzero) and then scales by -scale_w. For example, with imgwidth 100 and scale 0.5, pixel x
	 * 0 maps to 50 and pixel x 100 maps to 0, so the flipped image covers the same 0..50 span as
	 * the plain one.
	 */
	public void onCreateSprite(Bitmap[] img, int size, boolean mirror) {

		try {

			imgwidth = img[0].getWidth();
			imgheight = img[0].getHeight();
			this.img = img;
			this.setFrame(0);
			matrix.setRotate(0);
			matrix.set(null);
			mirrorMatrix.set(null);

			if (size != 0)
				this.size = size;
			else
				this.size = 0;
			// Brings sprite_x and sprite_y back to zero, so the translations below start from the
			// origin and the setPosition after the branch moves by nothing.
			this.setPosition(0, 0);
			shift = Utils.shiftRect(imgwidth, imgheight);
			scale_w = shift[0] / imgwidth;
			scale_h = shift[1] / imgheight;

			if (mirror) {

				matrix.postTranslate(sprite_x, sprite_y);
				matrix.postScale(scale_w, scale_h);
				if (this.size == 0)
					mirrorMatrix.postTranslate(sprite_x - imgwidth, sprite_y);
				else
					mirrorMatrix.postTranslate(sprite_x - this.size, sprite_y);
				mirrorMatrix.postScale(-scale_w, scale_h);

			} else {

				mirrorMatrix.postTranslate(sprite_x, sprite_y);
				mirrorMatrix.postScale(scale_w, scale_h);
				if (this.size == 0)
					matrix.postTranslate(sprite_x - imgwidth, sprite_y);
				else
					matrix.postTranslate(sprite_x - this.size, sprite_y);
				matrix.postScale(-scale_w, scale_h);
			}
			this.setPosition(sprite_x, sprite_y);
		} catch (Exception e) {
			Log.e("图片不能为null", "不能初始化BitmapsSprite");
		}

		// If the try block failed before the scales were set, these widths come out as 0.
		this.width = (int) (imgwidth * scale_w);
		this.height = (int) (imgheight * scale_h);

		// Snapshots of the origin-based matrices; setPositionS restores them and then translates,
		// which places the sprite at an absolute spot whatever moves came before.
		savedMatrix = new Matrix(matrix);
		savedMirrorMatrix = new Matrix(mirrorMatrix);

	}

	/**
	 * Leaves both matrices and the scales untouched, so this only affects the paint methods and
	 * the size getters.
	 */
	public void setImage(Bitmap[] img, int width, int height) {
		imgwidth = img[0].getWidth();
		imgheight = img[0].getHeight();
		this.width = width;
		this.height = height;
		this.img = img;
	}

	/**
	 * Passing the same array instance does nothing. Width and height become the raw bitmap size,
	 * not the scaled one.
	 */
	public void setImage(Bitmap[] img) {
		if (img != null) {
			if (img != this.img) {
				imgwidth = img[0].getWidth();
				imgheight = img[0].getHeight();
				width = imgwidth;
				height = imgheight;
				this.img = img;
			}
		}
	}

	public void setPositionS(float x, float y) {
		matrix.set(savedMatrix);
		mirrorMatrix.set(savedMirrorMatrix);
		sprite_x = x;
		sprite_y = y;
		matrix.postTranslate(sprite_x, sprite_y);
		mirrorMatrix.postTranslate(sprite_x, sprite_y);
	}

	/**
	 * Relative form of placement: at (30, 40), setPosition(10, 0) translates by (-30, -40) and
	 * then by (10, 0), ending with sprite_x 10 and sprite_y 0.
	 */
	public void setPosition(float x, float y) {
		move(-sprite_x, -sprite_y);
		move(x, y);
	}

	public float getX() {
		return sprite_x;
	}

	public float getY() {
		return sprite_y;
	}

	public void move(float x, float y) {

		sprite_x = sprite_x + x;
		sprite_y = sprite_y + y;

		matrix.postTranslate(x, y);
		mirrorMatrix.postTranslate(x, y);
	}

	public void setFrame(int frame) {
		this.bitmapCount = frame;
	}

	public int getFrame() {
		return this.bitmapCount;

	}

	/**
	 * Walks the sequence and wraps after its last entry. With bitmap {2, 5, 7}, successive calls
	 * show images 2, 5, 7, 2. The method does nothing until setFrameSequences has supplied a
	 * sequence.
	 */
	public void NextFrames() {
		if (bitmap != null) {
			if (bitIndex < bitmap.length - 1) {
				bitmapCount = bitmap[bitIndex];
				bitIndex++;
			} else {
				bitmapCount = bitmap[bitIndex];
				bitIndex = 0;
			}
		}
	}

	public int getLastFrame() {

		return this.img.length - 1;
	}

	/**
	 * Loops the image index over the whole array: at the last index it returns to 0.
	 */
	public void NextFrame() {

		if (bitmapCount < img.length - 1) {

			this.bitmapCount++;
		} else {
			this.bitmapCount = 0;
		}
	}

	/**
	 * Steps back and stops at 0; it does not wrap.
	 */
	public void NextTurnFrame() {

		if (bitmapCount > 0) {

			this.bitmapCount--;
		}
	}

	/**
	 * Any index at or below 0 draws the first image, and any index at or past the last draws the
	 * last one. With 4 images, bitmapCount -1 draws img[0] and 9 draws img[3].
	 */
	public void paintMa(Canvas canvas, Paint paint) {
		if (img != null) {
			if (this.bitmapCount <= 0)
				Utils.BrushMx(canvas, paint, matrix, img[0], bitmapCount);
			else if (this.bitmapCount >= img.length - 1) {
				Utils.BrushMx(canvas, paint, matrix, img[img.length - 1],
						bitmapCount);
			} else if (this.bitmapCount < img.length - 1)
				Utils.BrushMx(canvas, paint, matrix, img[bitmapCount],
						bitmapCount);
			else
				Utils.BrushMx(canvas, paint, matrix, img[0], bitmapCount);

		}
	}

	public void paintMa_(Canvas canvas, Paint paint) {
		if (img != null) {

			if (this.bitmapCount <= 0)
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[0], bitmapCount);
			else if (this.bitmapCount >= img.length - 1) {
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[img.length - 1],
						bitmapCount);
			} else if (this.bitmapCount < img.length - 1)
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[bitmapCount],
						bitmapCount);
			else
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[0], bitmapCount);

		}
	}

	/**
	 * Only -1 and exactly img.length are mapped to the first and last image; any other index is
	 * used as is. gx and gy offset the drawing from the sprite position.
	 */
	public void paint(int gx, int gy, Canvas canvas, Paint paint) {
		if (img != null) {

			if (this.bitmapCount == -1)
				Utils.Brush(canvas, paint, sprite_x + gx, sprite_y + gy, width,
						height, 0, 0, img[0], bitmapCount);
			else if (this.bitmapCount == img.length) {
				Utils.Brush(canvas, paint, sprite_x + gx, sprite_y + gy, width,
						height, 0, 0, img[img.length - 1], bitmapCount);
			} else
				Utils.Brush(canvas, paint, sprite_x + gx, sprite_y + gy, width,
						height, 0, 0, img[this.bitmapCount], bitmapCount);

		}
	}

	/**
	 * An index that falls outside the array throws inside the try; the exception is caught, and
	 * the array length and index are printed instead of drawing.
	 */
	public void paint(Canvas canvas, Paint paint) {
		if (img != null) {
			try {
				if (this.bitmapCount == -1) {
					Utils.Brush(canvas, paint, sprite_x, sprite_y, width,
							height, 0, 0, img[0], bitmapCount);
				} else if (this.bitmapCount == img.length) {
					Utils.Brush(canvas, paint, sprite_x, sprite_y, width,
							height, 0, 0, img[img.length - 1], bitmapCount);
				} else
					Utils.Brush(canvas, paint, sprite_x, sprite_y, width,
							height, 0, 0, img[bitmapCount], bitmapCount);
			} catch (Exception e) {
				System.out.println(img.length + "快乐的 看凉快了了img__________"
						+ bitmapCount);
			}
		} else {
			System.out.println("img__________" + img);
		}
	}

	/**
	 * Compares array identity, not contents, so an equal but separate Bitmap array does not match.
	 */
	public boolean isOnFrame(int index, Bitmap[] img) {
		return img == this.img && index == this.bitmapCount;
	}

	public boolean isFrame(Bitmap[] img) {
		return img == this.img;
	}

	public boolean isLastFrame(Bitmap[] img) {
		return isFrame(img) && getFrame() == getLastFrame();
	}

	/**
	 * True once the sprite has risen at least sh since setBitmap_move latched. For example,
	 * latched at y 300, now at 180 with sh 100, 300 - 180 = 120 >= 100 gives true; the latch is
	 * then released for the next measurement.
	 */
	public boolean getBitmap_move(float sh) {
		if (this.bitmap_move - sprite_y >= sh) {
			this.lockbBitmap_move = false;
			this.bitmap_move = 0;
			return true;
		}
		return false;
	}

	/**
	 * Only the first call after a release records a start height; later calls keep the original.
	 */
	public void setBitmap_move() {
		if (!lockbBitmap_move) {
			lockbBitmap_move = true;
			this.bitmap_move = sprite_y;
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getScale(int index) {
		if (index == 0) {
			return scale_w;
		} else
			return scale_h;
	}

	public Matrix getM() {
		return matrix;
	}

	public Matrix getM_() {
		return mirrorMatrix;
	}

	public Bitmap[] getImage() {
		return this.img;
	}

	/**
	 * Index -1 makes the next draw show img[0]. A repeat call with the current array keeps the
	 * frame.
	 */
	public void setFrameSequence(Bitmap[] spBit) {

		if (spBit != null) {
			if (spBit != this.img) {
				this.img = spBit;
				delay_key = true;
				setFrame(-1);
			}
		}
	}

	/**
	 * Runs only when the array instance changes. A null frame builds the sequence 0..n-1, and
	 * bitIndex restarts at the head of the sequence.
	 */
	public void setFrameSequences(Bitmap[] spBit, int[] frame) {

		if (spBit != null) {
			if (spBit != this.img) {
				this.img = spBit;
				delay_key = true;
				setFrame( -1);
				bitIndex = 0;

				if (frame == null) {
					this.bitmap = new int[img.length];
					for (int i = 0; i < img.length; i++)
						this.bitmap[i] = i;
				} else {
					this.bitmap = frame;
				}
			}
		}
	}

	/**
	 * The window is taken only while both bounds are 0, so it cannot be changed until recoverIndex
	 * clears it.
	 */
	public void setFrameIndex(int startIndex, int endIndex) {
		if (this.startIndex == 0 && this.endIndex == 0) {
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}
	}

	/**
	 * With window 3..5 and bitmapCount 0, the index jumps to 3 and then steps to 4; the next calls
	 * give 5 and then 3 again.
	 */
	public void nextFrame() {
		if (this.bitmapCount < startIndex)
			this.bitmapCount = startIndex;
		if (this.bitmapCount < endIndex) {
			this.bitmapCount++;
		} else
			this.bitmapCount = startIndex;
	}

	public void recoverIndex() {
		startIndex = 0;
		endIndex = 0;
	}

}
