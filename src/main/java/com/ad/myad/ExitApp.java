/*
 * A dialog that uses the platform's translucent, full-screen, title-less theme.
 */
package com.ad.myad;

import android.app.Dialog;
import android.content.Context;

public class ExitApp extends Dialog{

	public ExitApp(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	
}
