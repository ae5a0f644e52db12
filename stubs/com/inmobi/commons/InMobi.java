// Stand-in for the InMobi SDK's InMobi (not served by any registry): initialize does nothing.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {
	public static void initialize(Activity activity, String appId) {}
}
