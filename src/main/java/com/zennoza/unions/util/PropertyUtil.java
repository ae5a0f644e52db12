/*
 * Loads the properties once into a static cache and answers every later lookup from it. If loading
 * fails, the cache stays null, the default is returned, and the next call tries again.
 */
package com.zennoza.unions.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取assets/joyad.properties (只读一次)
 */
public class PropertyUtil {
	private static final String FILE_NAME = "joyad.properties";
	private static Properties mProperties = null;

	/**
	 * context为null时从APK里的assets/目录经类加载器读取
	 */
	public static String getProperty(Context context, String key, String defaultValue) {
		if (mProperties == null) {
			try (InputStream is = context != null ? context.getAssets().open(FILE_NAME)
					: PropertyUtil.class.getClassLoader().getResourceAsStream("assets/" + FILE_NAME)) {
				Properties properties = new Properties();
				properties.load(is);
				// Assigning only after load succeeds means a partly read file is never cached.
				mProperties = properties;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mProperties == null ? defaultValue : mProperties.getProperty(key, defaultValue);
	}
}
