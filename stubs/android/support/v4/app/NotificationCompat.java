// Stand-in for support-v4's NotificationCompat (not served by any registry): a Builder that hands on to the framework Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context) { builder = new Notification.Builder(context); }
		public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
		public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
		public Builder setContent(RemoteViews views) { builder.setContent(views); return this; }
		public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
		public Builder setContentTitle(CharSequence title) { builder.setContentTitle(title); return this; }
		public Builder setContentText(CharSequence text) { builder.setContentText(text); return this; }
		/**
		 * build() relies on the framework Notification.Builder.build(), which exists only from API
		 * 16; the support-library builder also works on older releases.
		 */
		public Notification build() { return builder.build(); }
	}
}
