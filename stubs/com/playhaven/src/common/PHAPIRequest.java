// Stand-in for the PlayHaven SDK's PHAPIRequest (not served by any registry): send() fetches nothing and reports an empty success.
package com.playhaven.src.common;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class PHAPIRequest {
	public interface Delegate {
		void requestSucceeded(PHAPIRequest request, JSONObject responseData);
		void requestFailed(PHAPIRequest request, Exception e);
	}

	private Delegate delegate;

	public void setDelegate(Delegate delegate) { this.delegate = delegate; }
	public void send() { new Handler(Looper.getMainLooper()).post(() -> delegate.requestSucceeded(this, new JSONObject())); }
}
