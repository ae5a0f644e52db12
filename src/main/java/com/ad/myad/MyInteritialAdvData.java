/*
 * Persists one promoted app's details and its display flags in a private SharedPreferences file
 * named by NAME_PREFERENCE, through paired static save and get methods. Each save opens the file,
 * writes one key and commits it synchronously. Each get returns a fixed default (0, false or null)
 * when the context is null, the key is absent or reading throws. ServiceEngenie writes the title,
 * icon, link and image together and resets the count and both flags at the same moment, so the
 * values describe one promotion as a set.
 */
package com.ad.myad;

import android.content.Context;
import android.content.SharedPreferences;

public class MyInteritialAdvData {
	public static final String NAME_PREFERENCE = "MyInteristital";
	public static final int COUNT_MAX_PROMOTE=1;
	/**
	 * Stores the view counter under the key "count". commit() writes synchronously, so a caller on
	 * the main thread waits for the disk write. A null context makes the call do nothing.
	 */
	public static void saveCountViewPomote(Context context,int count){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("count", count);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	/**
	 * Returns 0 when nothing was saved, when the context is null and when reading fails, so
	 * callers cannot tell these cases apart.
	 */
	public static int getCountViewPomote(Context context){
		int count=0;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				count= preferences.getInt("count", 0);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return count;
	}
	/**
	 * ServiceEngenie passes the promotion's thumb here. Passing null to putString removes the key,
	 * after which getUrlImage returns null again.
	 */
	public static void saveUrlImage(Context context,String url){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("url_image", url);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	
	/**
	 * ServiceEngenie stores the promotion's package name here. NotifycationCustom appends this
	 * value to a market details URL, so it must be a bare package id, not a full link.
	 */
	public static void saveLinkApp(Context context,String link){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("link_app", link);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	
	/**
	 * Stores the text that becomes the notification's app name.
	 */
	public static void saveTitleApp(Context context,String title){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("title_app", title);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	/**
	 * Stores the icon URL that RemoteViewCustom loads synchronously when the notification is
	 * built.
	 */
	public static void saveIconApp(Context context,String url){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("icon_app", url);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	/**
	 * Stores the start flag read by isShowStart. ServiceEngenie resets it to false whenever it
	 * saves a new promotion with a thumb.
	 */
	public static void saveShowStart(Context context,boolean ishow){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("isshow", ishow);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	public static boolean isShowStart(Context context){
		boolean isShow=false;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				isShow= preferences.getBoolean("isshow", false);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return isShow;
	}
	
/**
 * Stores the exit flag under its own key, "isshowExit". ServiceEngenie resets it together with the
 * start flag.
 */
public static void saveShowExit(Context context,boolean ishow){
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("isshowExit", ishow);
				editor.commit();
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}
	public static boolean isShowExit(Context context){
		boolean isShow=false;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				isShow= preferences.getBoolean("isshowExit", false);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return isShow;
	}
	
	/**
	 * Each String getter returns null when the key is absent. ServiceEngenie skips the
	 * notification when the link or the icon is empty.
	 */
	public static String getUrlImage(Context context){
		String urlimage=null;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				urlimage= preferences.getString("url_image", null);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return urlimage;
	}
	
	public static String getLinkApp(Context context){
		String link=null;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				link= preferences.getString("link_app", null);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return link;
	}
	
	public static String getTitleApp(Context context){
		String title=null;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				title= preferences.getString("title_app", null);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return title;
	}
	
	public static String getIconApp(Context context){
		String icon=null;
		if(context!=null){
			try {
				SharedPreferences preferences=context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE);
				icon= preferences.getString("icon_app", null);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
		return icon;
	}
}
