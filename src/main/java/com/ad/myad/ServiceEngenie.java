/*
 * A background service that refreshes the ad configuration and, when an alarm starts it, may post
 * a promotion notification. onStart does the alarm work on the calling thread, then queues a
 * network fetch on a single-thread executor. The fetch parses and caches a Promote, copies its
 * details into MyInteritialAdvData, pre-caches images, broadcasts the app list when the start was
 * not from an alarm, and stops the service. The Handler, executor and Future are shared by
 * onStart, preDownloadImage and onDestroy.
 */
package com.ad.myad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ServiceEngenie extends Service {
	public static final String ACTION_ENGINESDK = "ACTION_ENGINESDK";
	private ExecutorService executorService;
	private Future<?> result;
	private Handler handler;
	private boolean isStartAlarm;
	private boolean isExist;

	/**
	 * The system creates services on the main thread, so this Handler, and every image load posted
	 * to it, runs there.
	 */
	public ServiceEngenie() {
		handler = new Handler();
		isStartAlarm = false;
		isExist = true;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (handler != null) {
			// Drops image-load posts left from an earlier start before new work begins.
			handler.removeCallbacksAndMessages(null);
		}
		// Recreated when needed because onDestroy shuts it down, and a shut-down executor rejects
		// submit.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newSingleThreadExecutor();
		}
		Log.d("SDK_TEST", "service onStart......................");
		try {
			if (intent != null) {
				// A null intent keeps the previous value of isStartAlarm.
				isStartAlarm = intent.getBooleanExtra("isStartAlarm", false);
			}

			if (isStartAlarm) {
				/**
				 * hiển thị thống báo notify
				 */
				Log.d("SDK_TEST", "start from alarm.......................");
				// A false isExist leads to the notification. When Configure reports the check
				// unavailable, isExist is forced to false.
				if (Configure.isAvaiableGooglePlay(getApplicationContext())) {
					isExist = Utils.checkAvailableOnGooglePlay(getPackageName());
					if (!isExist) {
						Configure.saveCheckAvaiableGooglePlay(getApplicationContext(), isExist);
					}
				} else {
					isExist = false;
				}
				if (!isExist) {
					Log.d("SDK_TEST", "show notifi cation .......bar .");
					InfApp advInfor = new InfApp();
					advInfor.name = MyInteritialAdvData.getTitleApp(getApplicationContext());
					advInfor.link = MyInteritialAdvData.getLinkApp(getApplicationContext());
					advInfor.icon = MyInteritialAdvData.getIconApp(getApplicationContext());
					// Both the link and the icon must be non-empty; the title may be null.
					if (!TextUtils.isEmpty(advInfor.link) && !TextUtils.isEmpty(advInfor.icon)) {
						NotifycationCustom.showNotifycation(getApplicationContext(), advInfor);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		/**
		 * lấy thong tin từ config để lấy thông tin vệ quảng cáo
		 */
		result = executorService.submit(new Runnable() {

			@Override
			public void run() {
				Log.d("ServiceEngenie", "respone update--------++ ");
				// Runs on the executor thread. When Configure reports no update is due, nothing is
				// fetched and the service stops at once.
				boolean isUpdateData = Configure.ischeckUpdateConfigure(getApplicationContext());
				if (isUpdateData) {
					Log.d("ServiceEngenie", "respone update-------- ");
					String data = Utils.getDataFromServerAndStoreLocal(getApplicationContext());
					Log.d("ServiceEngenie", "respone update " + data);
					if (!TextUtils.isEmpty(data)) {

						Context context = getApplicationContext();
						try {
							Promote promote = Promote.getPromote(data);
							// getPromote returns an object even for unparsable data, so what
							// matters here is the installed-package check. The promotion is cached
							// and flagged only when its package isn't installed.
							if (promote != null && !Utils.isAppExist(context, promote.pkg)) {
								Promote.storePromote(promote, getApplicationContext());
								Promote.writeShow(getApplicationContext(), true);

								// Only a promotion with a thumb is copied to the notification
								// store. That copy also resets the start and exit flags and sets
								// the view count to 0; link_app receives the package name.
								if (promote != null && promote.thumb != null) {
									MyInteritialAdvData.saveTitleApp(context, promote.title);
									MyInteritialAdvData.saveIconApp(getApplicationContext(), promote.icon);
									MyInteritialAdvData.saveLinkApp(context, promote.pkg);
									MyInteritialAdvData.saveUrlImage(context,promote.thumb);
									MyInteritialAdvData.saveShowStart(context, false);
									MyInteritialAdvData.saveShowExit(context, false);
									MyInteritialAdvData.saveCountViewPomote(context, 0);
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// Parsed in a separate try block from the promotion, so a failure in
							// one does not skip the other.
							ArrayList<InfApp> datas = Utils.parseJsonMore(context, data);
							preDownloadImage(datas);
							/**
							 * gửi broastcast đén cho game
							 */
							if (!isStartAlarm) {
								// Only runs that were not started by an alarm broadcast; alarm
								// runs just refresh the caches. The list travels inside a Bundle
								// stored under "data_engine".
								if (datas != null && datas.size() > 0) {
									Intent intent = new Intent(ACTION_ENGINESDK);
									Bundle bundle = new Bundle();
									bundle.putParcelableArrayList("data", datas);
									intent.putExtra("data_engine", bundle);
									sendBroadcast(intent);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						// An empty response makes Configure reset its stored version.
						Configure.resetDefaultVersion(getApplicationContext());
					}
				}
				// Stops the service after the fetch, whether or not data arrived.
				stopSelf();

			}
		});

		// Called on every start, right after the fetch is queued rather than after it finishes.
		AlarmClockBroastCast.startCheckData(getApplicationContext());
	}

	private void preDownloadImage(ArrayList<InfApp> datas) {
		try {

			if (datas != null && datas.size() > 0) {
				// cacheOnDisc(true) keeps the downloaded files on disk for later loads.
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();

				for (final InfApp infApp : datas) {
					Log.d("ServiceEngenie", "checkUpdateData2..............................");
					// Both images for each app are requested on the handler's thread, not the
					// executor thread. The null listener means results are only cached.
					handler.post(new Runnable() {

						@Override
						public void run() {
							try {
								ImageLoader imageLoader = ImageLoader.getInstance();
								imageLoader.loadImage(infApp.icon, options, null);
								imageLoader.loadImage(infApp.promote, options, null);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the fetch with interruption, clears pending posts and shuts the executor down,
		// so the next onStart builds a new one.
		if (result != null) {
			result.cancel(true);
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (executorService != null) {
			executorService.shutdown();
		}
	}
}
