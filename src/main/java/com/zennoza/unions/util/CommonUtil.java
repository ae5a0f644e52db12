/*
 * Finds a drawable by name in the app's own package. An unknown name gives id 0, and getDrawable
 * then throws NotFoundException.
 */
package com.zennoza.unions.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class CommonUtil {

	/**
	 * 按名字取drawable资源
	 */
	public static Drawable getResourceDrawable(Context context, String name) {
		Resources res = context.getResources();
		return res.getDrawable(res.getIdentifier(name, "drawable", context.getPackageName()));
	}
}
