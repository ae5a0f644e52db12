/*
 * Builds the notification layout, setting the app name and an icon bitmap fetched synchronously.
 * If image loading throws, the icon stays unset and the exception is printed.
 */
package com.ad.myad;

import android.content.Context;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.studio.libadvbanner.R;

public class RemoteViewCustom extends RemoteViews {

	public RemoteViewCustom(Context context ,InfApp advInfor ,String packageRemoteView ) {
		super(packageRemoteView, R.layout.notify);
		this.setTextViewText(R.id.name, advInfor.name);
		try {
			Utils.initImageLoader(context);
			ImageLoader imageLoader;
			imageLoader = ImageLoader.getInstance();
			// loadImageSync blocks the calling thread until the image is fetched.
			this.setImageViewBitmap(R.id.icon,imageLoader.loadImageSync(advInfor.icon));
		} catch (Exception e) {
				e.printStackTrace();
		}
		
	}

}
