/*
 * Schedules a daily wake-up alarm that starts ServiceEngenie with the extra isStartAlarm set to
 * true. The alarm is set when this receiver gets a broadcast or when startCheckData is called
 * directly. The first start falls at a random offset under 24 hours, and it then repeats every
 * day.
 */
package com.ad.myad;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;
import java.util.Random;

public class AlarmClockBroastCast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("SDK_TEST", "boot complete.....................");
		startCheckData(context);
		
	}
	
	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
	 * AlarmManager replaces the earlier alarm instead of adding another.
	 */
	public static void startCheckData(Context context){
		try{
			Log.d("SDK_TEST", "startCheckData.....................");
			Intent myIntent = new Intent(context,ServiceEngenie.class);
			myIntent.putExtra("isStartAlarm", true);
			PendingIntent pendingIntent = PendingIntent.getService(context, 0, myIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Calendar calendar = Calendar.getInstance();
			
			calendar.setTimeInMillis(System.currentTimeMillis());
			
			// The offset is at most 23h 59m 59s. For example, draws of 30, 5 and 12 put the first
			// start 5h 12m 30s from now.
			Random random=new Random();
			calendar.add(Calendar.SECOND, random.nextInt(60));
			
			int timeDuration=random.nextInt(24);
			calendar.add(Calendar.HOUR_OF_DAY, timeDuration);
			calendar.add(Calendar.MINUTE, random.nextInt(60));
			
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	
	}

}
