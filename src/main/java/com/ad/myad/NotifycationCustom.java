/*
 * Posts and removes a single status-bar notification that advertises one app, built from a custom
 * RemoteViews layout. A fixed id means a newer post replaces the older one, and cancle removes it.
 */
package com.ad.myad;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.studio.libadvbanner.R;

public class NotifycationCustom {
	/**
	 * Shared by showNotifycation and cancle, so at most one such notification is shown at a time.
	 */
	public static final int ID_NOTIFY = 3;
	
	public static void showNotifycation(Context context, InfApp advInfor) {

		if (advInfor != null) {
			try {
				Log.d("SDK_TEST", "notify........");
				NotificationManager mNotificationManager = (NotificationManager)
						 context.getSystemService(Context.NOTIFICATION_SERVICE);
				RemoteViewCustom remoteViews=new RemoteViewCustom(context,advInfor,context.getPackageName());
				  Intent intent = new Intent(Intent.ACTION_VIEW);
			        // link holds a package name, so tapping the notification opens the store
			        // listing for that package through the market scheme.
			        intent.setData(Uri.parse("market://details?id=" + advInfor.link));
			        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,intent , PendingIntent.FLAG_UPDATE_CURRENT);
				 // setAutoCancel removes the notification once it is tapped. The ""+ prefix turns
				 // a null name into the text "null" instead of throwing.
				 Notification myNotification=new NotificationCompat.Builder(context)
				 .setSmallIcon(R.drawable.icon_noti).setAutoCancel(true).setContent(remoteViews).setContentIntent(pendingIntent).setContentTitle(""+advInfor.name).setContentText("Try it game "+advInfor.name).build();
				 mNotificationManager.notify(ID_NOTIFY, myNotification);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * A null context raises an exception here, which the catch block prints.
	 */
	public static void cancle(Context context){
		try {
			NotificationManager mNotificationManager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.cancel(ID_NOTIFY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
