/*
 * Shows the promoted apps passed in the launching Intent as a full-screen list. A 60dp banner
 * image sits on top, with a ListView backed by AdapterList2D below it. The list comes from the
 * bundle extra "data_engine" under the key "data". When it is absent, the activity finishes at
 * once without setting a layout.
 */
package com.ad.myad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class ListApp2DActivity extends Activity {

	private ArrayList<InfApp> listInfApps;
	private AdapterList2D adapterList2D;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getBundleExtra("data_engine");
		if (bundle != null) {
			listInfApps = bundle.getParcelableArrayList("data");
		}
		// A missing bundle and a missing "data" key both leave listInfApps null and end here.
		if (listInfApps == null) {
			finish();
		} else {
			LinearLayout viewRoot = new LinearLayout(this);
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			viewRoot.setLayoutParams(layoutParams);
			viewRoot.setOrientation(LinearLayout.VERTICAL);
			viewRoot.setBackgroundColor(Color.TRANSPARENT);
			int padding=Utils.dpToPx(this, 10);
			this.setContentView(viewRoot);
			

			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams paramsImageView = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, Utils.dpToPx(this, 60));
			paramsImageView.gravity = Gravity.RIGHT;
			imageView.setLayoutParams(paramsImageView);
			imageView.setBackgroundDrawable(Utils
					.getDrawableFromAsset(this, EngineSDK.directCurrent
							+ "top_banner.png"));
			viewRoot.addView(imageView);
			
			ListView listView = new ListView(this);
			listView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			listView.setBackgroundColor(Color.rgb(246, 245, 237));
			viewRoot.addView(listView);
			if (listInfApps != null) {

				if (adapterList2D == null) {
					// The adapter receives this same list object rather than a copy.
					adapterList2D = new AdapterList2D(this, listInfApps);
				}
				listView.setAdapter(adapterList2D);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Because the adapter holds this same list, clearing it also empties the adapter's data.
		if (listInfApps != null) {
			listInfApps.clear();
		}
		listInfApps = null;
	}

}
