/*
 * Shows a rate-this-app dialog after a delay, once TimerApp's install duration is positive. Either
 * button stores "isRate" as true in the "rate" preferences, so the dialog does not return. Only
 * the Rate button also opens the store page for the current package.
 */
package com.ad.myad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

import com.core.io.PreferenceUtils;
import com.core.io.TimerApp;

public class Rate {
	private String currentPkg;
	private Handler handler;
	private Context context;
	private boolean isEnglish;
	private TimerApp timerApp;
	private String title;
	private String msg;
	private String rate;
	private String cancle;
	private SharedPreferences preferences;

	/**
	 * Construct this on a thread with a Looper, because the Handler created in init binds to it.
	 */
	public Rate(Context context) {
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.handler = new Handler();
		timerApp = new TimerApp(context);
		preferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);

	}

	private boolean getRate() {
		return preferences.getBoolean("isRate", false);
	}

	private void storeRate(boolean isRate) {
		PreferenceUtils.storeValueToSharePreference(preferences, "isRate", isRate);
	}

	private void makeDialog() {
		try {
			// Any exception while building or showing the dialog is caught and printed.
			if (timerApp.getDurationDayAppInstall() > 0 && !getRate()) {
				currentPkg = context.getPackageName();
				title = "Rate Application";
				msg = "If you enjoy using Application\nPlease take a comment to rate it 5***** stars and help further development.Thanks for your support! :) ";
				rate = "Rate";
				cancle = "No, Thanks!";
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(false);
				builder.setIcon(context.getApplicationInfo().icon);
				builder.setTitle(title);
				builder.setMessage(msg);
				builder.setPositiveButton(rate, onClickRate);
				builder.setNegativeButton(cancle, onClickCancle);
				builder.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * timeDelay is in milliseconds. Each call queues its own check, and makeDialog re-tests the
	 * stored flag every time.
	 */
	public void show(long timeDelay) {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				makeDialog();
			}
		}, timeDelay);
	}

	private DialogInterface.OnClickListener onClickRate = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			storeRate(true);
			Utils.openMakert(context, currentPkg);
		}
	};
	private DialogInterface.OnClickListener onClickCancle = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// Declining is recorded the same way as rating, which stops future prompts.
			storeRate(true);
		}
	};
}
