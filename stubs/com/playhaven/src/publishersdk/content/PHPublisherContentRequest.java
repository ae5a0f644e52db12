// Stand-in for the PlayHaven SDK's PHPublisherContentRequest (not served by any registry): a content request that shows nothing.
package com.playhaven.src.publishersdk.content;

import android.app.Activity;

import com.playhaven.src.common.PHAPIRequest;

public class PHPublisherContentRequest extends PHAPIRequest {
	public PHPublisherContentRequest(Activity activity, String placement) {}
}
