// Stand-in for the AdMob SDK's AdRequest (not served by any registry): an empty request.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		/**
		 * This stub ignores the device id, unlike AdMob, which records it.
		 */
		public Builder addTestDevice(String deviceId) { return this; }
		public AdRequest build() { return new AdRequest(); }
	}
}
