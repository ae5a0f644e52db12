package com.core.io;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Luu thoi gian chay ung dung cua nguoi dung
 */
public class TimerApp {

	public static final String FIRST_TIMER = "first_timer";

	public SharedPreferences preferences;
	/**
	 * All units are milliseconds. DAY is 86,400,000, which still fits in an int.
	 */
	public static final int MINUTE = 60 * 1000;
	public static final int SECOND = 1000;
	public static final int HOUR = 60 * MINUTE;
	public static final int DAY = 24 * HOUR;

	public TimerApp(Context context) {
		preferences = context.getSharedPreferences(
				"ConfigreApp", Context.MODE_PRIVATE);
	}

	/**
	 * @return so ngay tu lan dau mo ung dung
	 */
	public int getDurationDayAppInstall() {
		long dupration = getDurationTimerAppInstall();
		int durationDay = convertLongToDay(dupration);
		return durationDay;
	}

	/**
	 * @return time ( ms) moi ung dung dc mo lan dau ( cai dat)
	 */
	public long getStartTimer() {
		// A stored 0 means no start time yet. The first call stores the current time, and later
		// calls return that same value.
		long timer = preferences.getLong(FIRST_TIMER, 0);
		if (timer == 0) {
			// Insert Timer current
			timer = System.currentTimeMillis();
			PreferenceUtils.storeValueToSharePreference(preferences,
					FIRST_TIMER, timer);
		}
		return timer;
	}

	/**
	 * @return do dai thoi gian ( ms) tu lan dau mo ung dung
	 */
	public long getDurationTimerAppInstall() {
		long startTimerApp = getStartTimer();
		long timerCurrent = System.currentTimeMillis();
		long duration = timerCurrent - startTimerApp;
		return duration;
	}

	public int convertLongToDay(long duration) {
		// Integer division truncates, so 47 hours gives 1 day. If the clock is set back, the
		// result is negative.
		int day = (int) (duration / (DAY));
		return day;
	}
}
