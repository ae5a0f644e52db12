/*
 * Sprite with flipped and plain matrices like BitmapsSprite, but its frame position is bitIndex
 * into an int sequence named bitmap, with bitmapCount the image index read from that sequence.
 * getFrame, isOnFrame and isLastFrame therefore speak in sequence positions rather than image
 * indices. onCreateSprite allocates fresh matrices and always leaves a sequence in place, and
 * setFrame and NextFrames keep bitIndex and bitmapCount in step. nextFrame, which works in image
 * indices inside a window, copies its result into bitIndex.
 */
package com.belbezo.shougame.action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.belbezo.shougame.tools.Utils;

public class BitmapsSpriteTime {

	private boolean delay_key;

	private Bitmap[] img;

	private float bitmap_move = 0;

	private int imgwidth, imgheight;

	private Matrix matrix = new Matrix();

	private float[] shift;

	private int bitmapCount;

	private float width, height;

	private float scale_w, scale_h;

	private boolean lockbBitmap_move;

	private int size;


	private Matrix mirrorMatrix = new Matrix();

	private float sprite_x, sprite_y;

	private int[] bitmap;

	private int endIndex;

	private int startIndex;

	private int bitIndex;

	public BitmapsSpriteTime(Bitmap[] img, int width, int height) {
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

	public BitmapsSpriteTime(Bitmap[] img, int size, boolean mirror, int[] frame) {
		onCreateSprite(img, size, mirror, frame);
	}

	/**
	 * Each call replaces both matrices, so earlier moves are discarded and the sprite restarts at
	 * the origin. A null frame yields the identity sequence 0..n-1.
	 */
	public void onCreateSprite(Bitmap[] img, int ImageSize, boolean mirror,
			int[] frame) {

		try {

			imgwidth = img[0].getWidth();
			imgheight = img[0].getHeight();
			this.img = img;
			// On a new object the sequence is still null at this point, so this only sets bitIndex
			// to 0; bitmapCount keeps its default of 0.
			this.setFrame(0);
			matrix = new Matrix();
			mirrorMatrix = new Matrix();
			if (ImageSize != 0)
				this.size = ImageSize;
			else
				this.size = 0;
			this.sprite_x = 0;
			this.sprite_y = 0;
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
		} catch (Exception e) {
			Log.e("图片不能为null", "不能初始化BitmapsSprite");
		}

		this.width = (int) (imgwidth * scale_w);
		this.height = (int) (imgheight * scale_h);

		if (frame == null) {
			this.bitmap = new int[img.length];
			for (int i = 0; i < img.length; i++)
				this.bitmap[i] = i;
		} else {
			this.bitmap = frame;
		}
	}

	public void setImage(Bitmap[] img, int width, int height) {
		imgwidth = img[0].getWidth();
		imgheight = img[0].getHeight();
		this.width = width;
		this.height = height;
		this.img = img;
	}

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

	/**
	 * A negative fr keeps bitIndex negative but shows the sequence's first image; for example, -1
	 * leaves bitIndex at -1 and bitmapCount at bitmap[0].
	 */
	public void setFrame(int fr) {
		this.bitIndex = fr;
		if (bitmap != null) {
			if (this.bitIndex >= 0)
				this.bitmapCount = bitmap[this.bitIndex];
			else
				this.bitmapCount = bitmap[0];
		}
	}

	public int getFrame() {
		return this.bitIndex;

	}

	/**
	 * From a negative position the first call moves to position 0 but shows image 0 itself, not
	 * bitmap[0]. With bitmap {2, 5}, starting at -1, calls give (0, image 0), (1, image 5), (0,
	 * image 2).
	 */
	public void NextFrames() {
		if (bitmap != null) {
			if (bitIndex >= 0 && bitIndex < bitmap.length - 1) {
				bitmapCount = bitmap[++bitIndex];
			} else if (bitIndex < 0) {
				bitIndex++;
				bitmapCount = 0;
			} else {
				bitIndex = 0;
				bitmapCount = bitmap[bitIndex];
			}
		}
	}

	/**
	 * The last sequence position, not the last image; isLastFrame compares it with bitIndex.
	 */
	public int getLastFrame() {

		return bitmap.length - 1;
	}

	public void NextFrame() {

		if (bitmapCount < img.length - 1) {

			this.bitmapCount++;
		} else {
			this.bitmapCount = 0;
		}
	}

	public void NextTurnFrame() {

		if (bitmapCount > 0) {

			this.bitmapCount--;
		}
	}

	/**
	 * Index -1 draws the first image and any index past the end draws the last one.
	 */
	public void paintMa(Canvas canvas, Paint paint) {
		if (img != null) {
			if (this.bitmapCount == -1)
				Utils.BrushMx(canvas, paint, matrix, img[0], bitmapCount);
			else if (this.bitmapCount >= img.length)
				Utils.BrushMx(canvas, paint, matrix, img[img.length - 1],
						bitmapCount);
			else
				Utils.BrushMx(canvas, paint, matrix, img[bitmapCount],
						bitmapCount);
		}
	}

	public void paintMa_(Canvas canvas, Paint paint) {
		if (img != null) {
			if (this.bitmapCount == -1)
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[0], bitmapCount);
			else if (this.bitmapCount >= img.length)
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[img.length - 1],
						bitmapCount);
			else
				Utils.BrushMx(canvas, paint, mirrorMatrix, img[bitmapCount],
						bitmapCount);
		}
	}

	public boolean isFrame(Bitmap[] img) {
		return img == this.img;
	}

	public boolean isLastFrame(Bitmap[] img) {
		return isFrame(img) && getFrame() == getLastFrame();
	}

	public boolean isOnFrame(int frame, Bitmap[] img) {
		return img == this.img && frame == getFrame();
	}

	/**
	 * Same latch as setBitmap_move: true once sprite_y has dropped by at least sh from the latched
	 * height, which also releases the latch.
	 */
	public boolean getBitmap_move(float sh) {
		if (this.bitmap_move - sprite_y >= sh) {
			this.lockbBitmap_move = false;
			this.bitmap_move = 0;
			return true;
		}
		return false;
	}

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
	 * Keeps the current sequence; setFrame(-1) shows its first entry against the new images.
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
	 * The sequence is replaced before setFrame(-1), so the first image shown is entry 0 of the new
	 * sequence. A repeat call with the same array keeps both the sequence and the position.
	 */
	public void setFrameSequences(Bitmap[] spBit, int[] frame) {

		if (spBit != null) {
			if (spBit != this.img) {
				this.img = spBit;
				delay_key = true;

				if (frame == null) {
					this.bitmap = new int[img.length];
					for (int i = 0; i < img.length; i++)
						this.bitmap[i] = i;
				} else {
					this.bitmap = frame;
				}
				setFrame( -1);
			}
		}
	}

	public void setFrameIndex(int startIndex, int endIndex) {
		if (this.startIndex == 0 && this.endIndex == 0) {
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}
	}

	/**
	 * Copying the image index into bitIndex keeps getFrame in step; the two only name the same
	 * frame when the sequence is the identity one.
	 */
	public void nextFrame() {
		if (this.bitmapCount < startIndex)
			this.bitmapCount = startIndex;
		if (this.bitmapCount < endIndex) {
			this.bitmapCount++;
		} else
			this.bitmapCount = startIndex;

		bitIndex = bitmapCount;
	}

	public void recoverIndex() {
		startIndex = 0;
		endIndex = 0;
	}

}
