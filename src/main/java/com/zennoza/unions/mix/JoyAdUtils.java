/*
 * Forwards to getDrawableFromAsset, so a missing file gives null rather than an exception.
 */
package com.zennoza.unions.mix;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ad.myad.Utils;

public class JoyAdUtils {

	/**
	 * 读取assets根目录下的图片
	 */
	public static Drawable GetPicFromFile(Context context, String fileName) {
		return Utils.getDrawableFromAsset(context, fileName);
	}
}
