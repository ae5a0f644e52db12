/*
 * Drives an exit-time promotion screen for other apps. startEngine delays init on the handler;
 * init sets up image loading, a Rate prompt, a broadcast receiver and a service, then loadData
 * reads a cached "more" file on one background thread into the static listInfApps. The loader and
 * the ACTION_ENGINESDK receiver both run caculatorSize, getInfAppCurrent and
 * setupDataMyInteristitial in that order, and set isDataExist once a current app is chosen.
 * showDialogExit builds an ExitApp dialog once and reuses it, switching between a promoted image
 * and the app list, or falls back to a plain AlertDialog without data. The static list, index and
 * flag are shared by all instances and reset by onDestroy.
 */
package com.ad.myad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.io.DeviceUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EngineSDK {

	/**
	 * Used both for the receiver's IntentFilter and for the check inside onReceive, so a sender
	 * must use this exact action to deliver a new list.
	 */
	public static final String ACTION_ENGINESDK = "ACTION_ENGINESDK";
	/**
	 * Caps how many leading entries of listInfApps take part in rotation and random picks: a list
	 * of 10 gives sizeCurrent 6, a list of 4 gives 4.
	 */
	private static final int MAX_SIZE_EXIT = 6;

	/**
	 * Index of the next candidate checked by getInfAppCurrent; it moves on by one after each call,
	 * wraps to 0 at sizeCurrent, and also scrolls the exit list.
	 */
	public static int positionCurrentApp = 0;
	/**
	 * Switches to true once a current app exists; showDialogExit reads it to choose the custom
	 * dialog over the default AlertDialog.
	 */
	public boolean isDataExist = false;
	/**
	 * While true, the next getInfAppCurrent starts from a random position instead of
	 * positionCurrentApp; init and onDestroy set it back to true.
	 */
	public static boolean isFirst = true;
	public static String directCurrent = "exitadv/";

	/**
	 * Zero until caculatorSize runs; at zero the random picks throw and the rotation loop does
	 * nothing.
	 */
	private static int sizeCurrent;
	private long startTimeApp = 0;
	private long endTimeApp = 0;

	/**
	 * Created in the constructor, so init and every dialog build run on the constructing thread's
	 * looper.
	 */
	private Handler handler;
	/**
	 * Single thread, so queued config loads run one after another and off the handler thread.
	 */
	private ExecutorService executorService;
	/**
	 * Set by init; onExit and showMore cast it to Activity, so it must be one.
	 */
	private Context context;
	private ImageLoader imageLoader;
	private Rate rate;
	private AdapterList2D adapterList2D;
	private OnEngineSDKListenner onEngineSDKListenner;

	private ListView listViewExit;
	private ImageView imageExit;

	/**
	 * Built on the first showDialogExit and reused afterwards; the button listeners dismiss it and
	 * assume it already exists.
	 */
	private ExitApp dialog;

	/**
	 * Written by loadConfig on the executor thread and by the receiver on the handler thread;
	 * onDestroy clears and nulls it.
	 */
	public static ArrayList<InfApp> listInfApps;
	public static InfApp infAppCurrent;
	/**
	 * Target of taps on the promoted image; rebuilt by getInfAppExit each time switchDisplay runs.
	 */
	public static InfApp infAppExit;

	private TextView textView;
	private ImageView imageView;

	public void setOnEngineSDKListenner(
			OnEngineSDKListenner onEngineSDKListenner) {
		this.onEngineSDKListenner = onEngineSDKListenner;
	}

	/**
	 * Handler() binds to the current thread's looper, so this must run on a thread that has one,
	 * normally the main thread.
	 */
	public EngineSDK() {
		this.handler = new Handler();
	}

	/**
	 * Defers init by delayTime milliseconds; calling it twice runs init twice.
	 */
	public void startEngine(final Context context, long delayTime) {
		if (handler != null) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					EngineSDK.this.init(context);
				}
			}, delayTime);
		}
	}

	/**
	 * Throws before init (null context) or when init received a context that is not an Activity.
	 */
	public void onExit() {
		Activity activity = (Activity) context;
		activity.finish();
	}

	/**
	 * Steps run in order and any exception stops the rest, only printing it; a failing Rate, for
	 * example, leaves the receiver unregistered and no data loaded.
	 */
	private void init(Context context) {
		try {
			EngineSDK.isFirst = true;
			this.context = context;
			sizeCurrent = 0;
			directCurrent = "exitadv/";
			startTimeApp = System.currentTimeMillis();
			Utils.fixNetwork();
			Utils.initImageLoader(context);
			imageLoader = ImageLoader.getInstance();
			// Keeps the executor across repeated init calls but replaces one that onDestroy has
			// shut down.
			if (executorService == null || executorService.isShutdown()) {
				executorService = Executors.newSingleThreadExecutor();
			}
			// Own package name, used by the rate button and as openAdvLink's fallback link.
			Utils.PKG_CURRRENT = context.getPackageName();
			rate = new Rate(context);
			rate.show(100);

			// detectDirectorExitByCountry returns the fixed "exitadv/", so the asset prefix keeps
			// its default.
			directCurrent = detectDirectorExitByCountry(context);
			// Registered before the service starts, so any ACTION_ENGINESDK broadcast after this
			// point reaches the receiver.
			registerReciceData();
			context.startService(new Intent(context, ServiceEngenie.class));
			loadData();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Ignores the context and returns the default asset folder.
	 */
	private String detectDirectorExitByCountry(Context context) {
		return "exitadv/";
	}

	/**
	 * Queues loadConfig behind any earlier load on the single background thread.
	 */
	private void loadData() {
		if (this.executorService != null || !this.executorService.isShutdown())
			this.executorService.submit(loadConfig);
	}

	/**
	 * Parses the cached "more" file into listInfApps and runs the same selection chain as the
	 * receiver; when the file is absent it calls Configure.resetDefaultVersion instead, and any
	 * exception is printed and leaves isDataExist unchanged.
	 */
	private Runnable loadConfig = new Runnable() {
		public void run() {
			try {
				File fileConfig = Utils.getFilePathCacheDirMySDK(
						EngineSDK.this.context, "more");

				if (fileConfig != null && fileConfig.exists()) {
					String strJson = Utils.readDataFromFile(fileConfig);
					listInfApps = Utils.parseJsonMore(
							EngineSDK.this.context, strJson);
					// Must come before the two calls below, which draw random indexes below
					// sizeCurrent.
					caculatorSize();
					getInfAppCurrent(EngineSDK.this.context);
					setupDataMyInteristitial(EngineSDK.this.context);
					// isDataExist is only ever set to true here; a load that finds no candidate
					// leaves it as it was.
					if (infAppCurrent != null)
						EngineSDK.this.isDataExist = true;
				} else {
					Configure.resetDefaultVersion(EngineSDK.this.context);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * A null list leaves sizeCurrent at its previous value.
	 */
	public static void caculatorSize() {
		if (listInfApps != null) {
			sizeCurrent = Math.min(MAX_SIZE_EXIT, listInfApps.size());
		}
	}

	// Uses the stored interstitial app until it has been shown on exit, then picks the next current app.
	private void getInfAppExit(Context context) {
		InfApp infApp = null;

		// The stored entry gets only link and promote, so its name and icon stay unset; the other
		// branch advances the rotation, so each dialog shown after the stored image was used
		// points at the next app.
		if (MyInteritialAdvData.isShowExit(context) == false) {
			infApp = new InfApp();
			infApp.link = MyInteritialAdvData.getLinkApp(context);
			infApp.promote = MyInteritialAdvData.getUrlImage(context);
		} else {
			EngineSDK.getInfAppCurrent(context);
			infApp = EngineSDK.infAppCurrent;
		}

		infAppExit = infApp;
	}

	/**
	 * Example with sizeCurrent 3 and positionCurrentApp 1: if entry 1 is installed and entry 0 is
	 * not, pass i=0 checks entry 1 then entry 0 and picks entry 0. If every entry is installed,
	 * infAppCurrent keeps its previous value. Position then moves to 2.
	 */
	public static void getInfAppCurrent(Context context) {
		try {
			Random random = new Random();
			if (listInfApps != null) {
				if (isFirst) {
					// nextInt returns 0 to sizeCurrent-1, so the clamps below leave it unchanged;
					// with sizeCurrent 0 it throws, the catch prints it, and isFirst stays true.
					int positionInit = random.nextInt(sizeCurrent);
					if (positionInit < 0)
						positionInit = 0;
					else if (positionInit >= sizeCurrent)
						positionInit = sizeCurrent - 1;
					isFirst = false;

					positionCurrentApp = positionInit;
				}

				// Each pass rechecks the positionCurrentApp entry first and then entry i, so
				// entries 0 to sizeCurrent-1 serve in order as fallbacks.
				for (int i = 0; i < sizeCurrent; i++) {
					InfApp infApp = listInfApps.get(positionCurrentApp);
					if (!Utils.isAppExist(context, infApp.link)) {
						infAppCurrent = infApp;
						break;
					} else {
						InfApp otherApp = listInfApps.get(i);
						if (!Utils.isAppExist(context, otherApp.link)) {
							infAppCurrent = otherApp;
							break;
						}
					}

				}

				// Advances even when nothing was picked; with sizeCurrent 6, position 5 becomes 6
				// and wraps to 0.
				positionCurrentApp++;
				if (positionCurrentApp >= sizeCurrent)
					positionCurrentApp = 0;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads infAppCurrent.icon into imageView with disk and memory caching; does nothing unless
	 * both are set.
	 */
	private void getImageDisplayAdv() {
		if (imageView != null && infAppCurrent != null) {
			try {
				ImageLoader imageLoader = ImageLoader.getInstance();
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheOnDisc(true).cacheInMemory(true).build();
				if (imageLoader != null) {
					imageLoader.displayImage(infAppCurrent.icon, imageView,
							options);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	private void getTextDisplayAdv() {
		if (textView != null && infAppCurrent != null) {
			textView.setText(infAppCurrent.name);
		}
	}

	/**
	 * No notifies the listener's onClose and Yes finishes the Activity through onExit.
	 */
	public void showDialogExitDefault() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
			builder.setTitle("Exit Application");
			builder.setMessage("Are you exit ?");
			builder.setNegativeButton(android.R.string.no,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (onEngineSDKListenner != null)
								onEngineSDKListenner.onClose();
						}
					});

			builder.setPositiveButton(android.R.string.yes,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							EngineSDK.this.onExit();
						}
					});

			builder.show();
		} catch (Exception e) {
			// Any failure building or showing this dialog ends the whole process so the user can
			// still leave.
			killProcessCurrent();
		}
	}

	/**
	 * Both orientation entry points pass 0 and showDialogExit never reads the argument, so the
	 * layout is the same.
	 */
	public void showDialogExitPotrait() {
		showDialogExit(0);
	}

	public void showDialogExitLanscape() {
		showDialogExit(0);
	}

	/**
	 * Posted to the handler so all view work runs on its thread; the first call builds the layout,
	 * later calls only refresh and show it.
	 */
	private void showDialogExit(final int typeOrientation) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				if (!EngineSDK.this.isDataExist) {
					EngineSDK.this.showDialogExitDefault();
				} else
					try {
						endTimeApp = System.currentTimeMillis();
						// Layout: a top row with title and close button, a weighted content area
						// with the list under an overlay image, and a bottom row of Quit, More and
						// Rate.
						if (EngineSDK.this.dialog == null) {
							EngineSDK.this.dialog = new ExitApp(
									EngineSDK.this.context) {
								@Override
								public void dismiss() {
									super.dismiss();
									if (onEngineSDKListenner != null)
										onEngineSDKListenner.onClose();
								}
							};
							LinearLayout layoutParent = new LinearLayout(
									EngineSDK.this.context);
							LinearLayout.LayoutParams paramsLayoutParent = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT);

							int padding = Utils.dpToPx(
									EngineSDK.this.context, 20);
							layoutParent
									.setOrientation(LinearLayout.VERTICAL);
							layoutParent.setLayoutParams(paramsLayoutParent);
							layoutParent.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "bg_transparent.png"));
							layoutParent.setPadding(padding, padding, padding,
									padding);

							LinearLayout layoutTop = new LinearLayout(
									EngineSDK.this.context);

							layoutTop
									.setLayoutParams(new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT));
							layoutTop.setOrientation(LinearLayout.HORIZONTAL);

							ImageView imageViewTitle = new ImageView(
									EngineSDK.this.context);
							imageViewTitle
									.setImageDrawable(Utils
											.getDrawableFromAsset(
													EngineSDK.this.context,
													EngineSDK.directCurrent
															+ "ad_exit_notice.png"));
							// Weight 1 lets the title take the row width left beside the
							// fixed-size close button.
							LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									Utils.dpToPx(EngineSDK.this.context, 39),
									1);
							paramsTitle
									.setMargins(
											Utils.dpToPx(
													EngineSDK.this.context, 30),
											0,
											Utils.dpToPx(
													EngineSDK.this.context, 30),
											0);
							paramsTitle.gravity = Gravity.CENTER_HORIZONTAL;
							imageViewTitle.setLayoutParams(paramsTitle);
							layoutTop.addView(imageViewTitle, paramsTitle);
							ImageButton btClose = new ImageButton(
									EngineSDK.this.context);
							btClose.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "ad_close_n.png"));
							btClose.setOnClickListener(onCloseClick);
							LinearLayout.LayoutParams paramsClose = new LinearLayout.LayoutParams(
									Utils.dpToPx(EngineSDK.this.context, 39),
									Utils.dpToPx(EngineSDK.this.context, 39));
							paramsClose.gravity = Gravity.TOP
									| Gravity.RIGHT;

							layoutTop.addView(btClose, paramsClose);

							layoutParent.addView(layoutTop);

							LinearLayout layoutContent = new LinearLayout(
									EngineSDK.this.context);
							LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							// Weight 1 lets the content area take the height left between the top
							// and bottom rows.
							paramsContent.weight = 1;
							layoutContent.setLayoutParams(paramsContent);
							layoutContent.setOrientation(LinearLayout.VERTICAL);
							layoutContent.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "banner_ad_dialog_bg.png"));
							int padingContent = Utils.dpToPx(
									EngineSDK.this.context, 10);
							layoutContent.setPadding(padingContent,
									padingContent, padingContent, padingContent);

							RelativeLayout viewContent;
							viewContent = new RelativeLayout(
									EngineSDK.this.context);
							RelativeLayout.LayoutParams layoutParamsContent = new RelativeLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT);

							viewContent.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "banner_ad_dialog_bg.png"));

							// App list with the promoted image stacked over it
							{
								// The list is added before imageExit so the image draws above it
								// in the RelativeLayout; switchDisplay shows one and hides the
								// other.
								EngineSDK.this.listViewExit = new ListView(
										EngineSDK.this.context);
								EngineSDK.this.listViewExit
										.setLayoutParams(new ViewGroup.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.MATCH_PARENT));
								EngineSDK.this.listViewExit
										.setBackgroundColor(Color.rgb(246, 245,
												237));

								if (EngineSDK.this.listViewExit != null) {
									ViewGroup.LayoutParams layoutParamsViewContentExit = EngineSDK.this.listViewExit
											.getLayoutParams();
									if (layoutParamsViewContentExit == null) {
										layoutParamsViewContentExit = new ViewGroup.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.MATCH_PARENT);
									}
									viewContent
											.addView(
													EngineSDK.this.listViewExit,
													layoutParamsViewContentExit);
								}

								EngineSDK.this.imageExit = new ImageView(
										EngineSDK.this.context);
								EngineSDK.this.imageExit
										.setLayoutParams(new ViewGroup.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.MATCH_PARENT));

								// Takes its background from the fixed "exitadv/" folder rather
								// than directCurrent, which gives the same path while the prefix
								// is at its default.
								Drawable d = Utils
										.getDrawableFromAsset(
												EngineSDK.this.context,
												"exitadv/bg_transparent.png");

								EngineSDK.this.imageExit.setBackgroundDrawable(d);

								EngineSDK.this.imageExit
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// Opens infAppExit.link through Utils.openMakert; a
												// tap does nothing when no exit app was picked.
												if (infAppExit != null)
													Utils.openMakert(
															EngineSDK.this.context,
															infAppExit.link);
											}
										});

								viewContent
										.addView(EngineSDK.this.imageExit);
							}
							layoutContent.addView(viewContent,
									layoutParamsContent);
							layoutParent.addView(layoutContent);

							LinearLayout layoutBottom = new LinearLayout(
									EngineSDK.this.context);
							LinearLayout.LayoutParams paramsLayoutBottom = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);

							layoutBottom.setOrientation(LinearLayout.HORIZONTAL);
							layoutBottom.setLayoutParams(paramsLayoutBottom);

							ImageButton btQuit = new ImageButton(
									EngineSDK.this.context);
							btQuit.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "ad_quit_n.png"));
							btQuit.setOnClickListener(onExitClick);
							LinearLayout.LayoutParams paramsQuit = new LinearLayout.LayoutParams(
									Utils.dpToPx(EngineSDK.this.context, 90),
									Utils.dpToPx(EngineSDK.this.context, 39));
							// The three bottom buttons each have weight 1 and share the spare
							// width equally; More also gets side margins.
							paramsQuit.weight = 1;
							layoutBottom.addView(btQuit, paramsQuit);

							ImageButton btMore = new ImageButton(
									EngineSDK.this.context);
							btMore.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "ad_more_n.png"));
							btMore.setOnClickListener(onMoreClick);
							LinearLayout.LayoutParams paramsMore = new LinearLayout.LayoutParams(
									Utils.dpToPx(EngineSDK.this.context, 90),
									Utils.dpToPx(EngineSDK.this.context, 39));
							paramsMore.weight = 1;
							paramsMore
									.setMargins(
											Utils.dpToPx(
													EngineSDK.this.context, 10),
											0,
											Utils.dpToPx(
													EngineSDK.this.context, 10),
											0);

							layoutBottom.addView(btMore, paramsMore);

							ImageButton btRate = new ImageButton(
									EngineSDK.this.context);
							btRate.setBackgroundDrawable(Utils
									.getDrawableFromAsset(
											EngineSDK.this.context,
											EngineSDK.directCurrent
													+ "ad_rate_n.png"));
							btRate.setOnClickListener(onRateClick);
							LinearLayout.LayoutParams paramsRate = new LinearLayout.LayoutParams(
									Utils.dpToPx(EngineSDK.this.context, 90),
									Utils.dpToPx(EngineSDK.this.context, 39));
							paramsRate.weight = 1;

							layoutBottom.addView(btRate, paramsRate);

							layoutParent.addView(layoutBottom);
							// Hidden until switchDisplay decides which view to show.
							EngineSDK.this.imageExit.setVisibility(View.INVISIBLE);

							// setCancelable(true) lets the back key dismiss the dialog, which
							// reaches the overridden dismiss and onClose.
							EngineSDK.this.dialog.show();
							EngineSDK.this.dialog.setCancelable(true);
							EngineSDK.this.dialog.setContentView(layoutParent);

							switchDisplay();

						} else {
							// Refreshes the content before show, so a reused dialog never appears
							// with the previous app.
							switchDisplay();
							EngineSDK.this.dialog.show();
						}

					} catch (Exception e) {
						e.printStackTrace();
						// Any failure while building falls back to the plain confirmation dialog.
						EngineSDK.this.showDialogExitDefault();
					}

			}
		});
	}

	// Shows the promoted image when there is one, otherwise the app list.
	private void switchDisplay() {
		// getInfAppExit runs first: an unshown stored interstitial supplies its image, and
		// saveShowExit(true) below makes the next dialog use the rotation instead. A rotation app
		// with an empty promote shows the list.
		try {
			EngineSDK.this.getInfAppExit(context);
			String link = null, urlImage = null;
			if (infAppExit != null) {
				link = infAppExit.link;
				urlImage = infAppExit.promote;
			}

			if (TextUtils.isEmpty(urlImage)) {
				this.imageExit.setVisibility(View.INVISIBLE);
				this.listViewExit.setVisibility(View.VISIBLE);
				// The adapter is created once; later list changes reach it through the receiver's
				// setListInfapp.
				if (adapterList2D == null) {
					adapterList2D = new AdapterList2D(this.context, listInfApps);
					listViewExit.setAdapter(adapterList2D);
				}
				if (listViewExit != null) {
					// After getInfAppCurrent this index points one past the scanned start
					// position, wrapped at sizeCurrent.
					listViewExit.setSelection(EngineSDK.positionCurrentApp);
				}
			} else {
				this.imageExit.setVisibility(View.VISIBLE);
				this.listViewExit.setVisibility(View.INVISIBLE);
				// Disk cache only for the promotion image, not memory.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheOnDisc(true).cacheInMemory(false).build();
				this.imageLoader.displayImage(urlImage, this.imageExit,
						options, imageLoadingListenerExit);
				// Marked shown as soon as loading starts, so a failed load still counts as shown.
				MyInteritialAdvData.saveShowExit(context, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only failure is handled: while the dialog is visible the image is hidden and the list shown
	 * instead.
	 */
	private ImageLoadingListener imageLoadingListenerExit = new ImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (dialog != null && dialog.isShowing()) {
				EngineSDK.this.imageExit.setVisibility(View.INVISIBLE);
				EngineSDK.this.listViewExit.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}

	};

	private View.OnClickListener onAdvClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openAdvLink();
		}
	};

	/**
	 * Does nothing without network; with no current app it opens the host's own package instead.
	 */
	private void openAdvLink() {
		if (DeviceUtils.isAvaliableNetwork(this.context)) {
			if (infAppCurrent != null) {
				Utils.openMakert(this.context, infAppCurrent.link);
			} else
				Utils.openMakert(this.context, Utils.PKG_CURRRENT);
		}
	}

	/**
	 * Calls onRate, opens the host's own package, then dismisses, which also fires onClose.
	 */
	private View.OnClickListener onRateClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (onEngineSDKListenner != null)
				onEngineSDKListenner.onRate();

			Utils.openMakert(context, Utils.PKG_CURRRENT);
			dialog.dismiss();
		}
	};

	/**
	 * Calls onMore and opens ListApp2DActivity with the whole list before dismissing, which also
	 * fires onClose.
	 */
	private View.OnClickListener onMoreClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (onEngineSDKListenner != null)
				onEngineSDKListenner.onMore();
			showMore(EngineSDK.this.context, listInfApps);
			dialog.dismiss();
		}

	};

	/**
	 * Callback order: onExit, then dismiss (which fires onClose), then the Activity is finished.
	 */
	private View.OnClickListener onExitClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (onEngineSDKListenner != null)
				onEngineSDKListenner.onExit();
			dialog.dismiss();

			onExit();
		}
	};

	private View.OnClickListener onCloseClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	};

	/**
	 * Builds a standalone list that shares the single adapter and becomes listViewExit; with no
	 * data it stays empty.
	 */
	private View getViewContentExit() {
		ListView listView = new ListView(this.context);
		listView.setLayoutParams(new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		listView.setBackgroundColor(Color.rgb(246, 245, 237));

		if (listInfApps != null) {
			if (adapterList2D == null)
				adapterList2D = new AdapterList2D(this.context, listInfApps);
			listView.setAdapter(adapterList2D);
			listView.setSelection(EngineSDK.positionCurrentApp);
		}

		listViewExit = listView;

		return listView;
	}

	public void start() {
	}

	public void stop() {
	}

	/**
	 * If the receiver was never registered or init never ran, the unregister call throws and the
	 * catch skips every later reset step.
	 */
	public void onDestroy() {
		try {
			unRegisterReciceData();

			if (this.handler != null)
				this.handler.removeCallbacksAndMessages(null);

			if (this.executorService != null)
				this.executorService.shutdownNow();

			if (listInfApps != null)
				listInfApps.clear();
			listInfApps = null;
			infAppCurrent = null;
			positionCurrentApp = 0;
			EngineSDK.isFirst = true;
			sizeCurrent = 0;

			// Destroys the shared loader; a later init calls Utils.initImageLoader again before
			// using it.
			ImageLoader.getInstance().destroy();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Packs the list under "data" in a Bundle stored as extra "data_engine", the same shape the
	 * receiver reads; a non-Activity context makes the cast throw and the exception is only
	 * printed.
	 */
	public static void showMore(Context context,
			ArrayList<InfApp> listInfApps) {
		if (context != null) {
			try {
				Intent intent = new Intent(context, ListApp2DActivity.class);

				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("data", listInfApps);

				intent.putExtra("data_engine", bundle);
				((Activity) context).startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Kills the process at once, so neither onDestroy nor finish runs.
	 */
	public static void killProcessCurrent() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Needs the context that init stored.
	 */
	public void registerReciceData() {
		context.registerReceiver(broadcastReceiver, intentFilter);
	}

	public void unRegisterReciceData() {
		context.unregisterReceiver(broadcastReceiver);
	}

	public IntentFilter intentFilter = new IntentFilter(ACTION_ENGINESDK);

	/**
	 * Replaces the shared list with the received one and reruns the selection chain; a bundle
	 * without "data" leaves the list null, and the steps after it find no list to work on.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (action.equals(ACTION_ENGINESDK)) {
					Bundle bundle = intent.getBundleExtra("data_engine");
					if (bundle != null) {
						ArrayList<InfApp> listInfApps = bundle
								.getParcelableArrayList("data");
						EngineSDK.listInfApps = listInfApps;
						caculatorSize();
						getInfAppCurrent(context);
						setupDataMyInteristitial(context);
						if (infAppCurrent != null)
							isDataExist = true;
						if (adapterList2D != null) {
							adapterList2D.setListInfapp(listInfApps);
						}
					}
				}

			}

		}

	};

	/**
	 * Stores one app's icon, title, link and image for the interstitial and returns whether it
	 * did. When both shown flags are set, a current app with a non-null promote is stored and both
	 * flags are cleared; otherwise up to five random draws are tried. If neither stored anything,
	 * the fallback loop below runs.
	 */
	public static boolean setupDataMyInteristitial(Context context) {
		boolean isResult = false;
		try {
			if (listInfApps != null) {
				boolean isPromote = false;
				Random random = new Random();
				if ((MyInteritialAdvData.isShowExit(context) && MyInteritialAdvData
						.isShowStart(context))) {
					if (infAppCurrent == null || infAppCurrent.promote == null) {
						// Draws may repeat; the first with a non-empty promote and an uninstalled
						// link is stored, and the flags are left as they are.
						for (int i = 0; i < 5; i++) {
							int positonpromote = random.nextInt(sizeCurrent);
							InfApp infAppPromote = listInfApps
									.get(positonpromote);
							if (!TextUtils.isEmpty(infAppPromote.promote)
									&& !Utils.isAppExist(context,
											infAppPromote.link)) {
								MyInteritialAdvData.saveIconApp(context,
										infAppPromote.icon);
								MyInteritialAdvData.saveTitleApp(context,
										infAppPromote.name);
								MyInteritialAdvData.saveLinkApp(context,
										infAppPromote.link);
								MyInteritialAdvData.saveUrlImage(context,
										infAppPromote.promote);

								Log.d("MyInteristital",
										"write data to  show----................");
								isResult = true;
								isPromote = true;
								break;
							}
						}
					} else {
						MyInteritialAdvData.saveTitleApp(context,
								infAppCurrent.name);
						MyInteritialAdvData.saveIconApp(context,
								infAppCurrent.icon);
						MyInteritialAdvData.saveLinkApp(context,
								infAppCurrent.link);
						MyInteritialAdvData.saveUrlImage(context,
								infAppCurrent.promote);
						// Clearing both flags marks the stored app as not yet shown, so
						// getInfAppExit uses it at the next exit.
						MyInteritialAdvData.saveShowStart(context, false);
						MyInteritialAdvData.saveShowExit(context, false);
						isResult = true;
						Log.d("MyInteristital",
								"write data to  show................");
						isPromote = true;
					}
				}

				// Makes one random draw per list entry: a list of 10 with sizeCurrent 6 gives 10
				// draws among indexes 0 to 5.
				if (!isPromote) {
					for (InfApp app : listInfApps) {
						int index = random.nextInt(sizeCurrent);
						InfApp infAppRandom = null;
						try {
							infAppRandom = listInfApps.get(index);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (infAppRandom != null) {
							if (!TextUtils.isEmpty(infAppRandom.promote)
									&& !Utils.isAppExist(context, infAppRandom.link)) {
								MyInteritialAdvData.saveIconApp(context,
										infAppRandom.icon);
								MyInteritialAdvData.saveTitleApp(context,
										infAppRandom.name);
								MyInteritialAdvData.saveLinkApp(context,
										infAppRandom.link);
								MyInteritialAdvData.saveUrlImage(context,
										infAppRandom.promote);

								Log.d("MyInteristital",
										"write data to  show++++................");
								isResult = true;
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also false when the list is null or sizeCurrent is 0, where nextInt throws and the catch
		// prints it.
		return isResult;
	}

}
