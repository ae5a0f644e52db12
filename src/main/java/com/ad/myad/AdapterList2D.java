/*
 * Builds ListView rows from a list of InfApp entries. Each row shows an icon, a two-line name and
 * a download image, with a divider line drawn from asset images below it. getView builds the view
 * tree in code the first time. It keeps the icon and name views in a HolderView tag, so recycled
 * rows only rebind data. Icons load through the shared ImageLoader with memory and disk caching.
 * Tapping the icon or the row passes the entry's link to Utils.openMakert. The adapter holds the
 * caller's list by reference, so changes the owner makes to it show on the next redraw.
 */
package com.ad.myad;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AdapterList2D extends BaseAdapter {

	private Context context;

	private ArrayList<InfApp> listInfApps;

	private ImageLoader imageLoader;

	/**
	 * If ImageLoader.getInstance throws, imageLoader stays null and rows are shown without icons.
	 */
	public AdapterList2D(Context context, ArrayList<InfApp> listInfApps) {
		this.context = context;
		this.listInfApps = listInfApps;
		try{
			imageLoader=ImageLoader.getInstance();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only swaps the reference; the ListView sees the new contents once the adapter is notified of
	 * a change.
	 */
	public void setListInfapp(ArrayList<InfApp> listInfApps) {
		this.listInfApps = listInfApps;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for any row.
		return listInfApps != null ? listInfApps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		HolderView holderView;
		// A null recycled view means a fresh row must be built; otherwise the existing tree is
		// reused and only its holder is read back from the tag.
		if (contentView == null) {
			holderView = new HolderView();
			LinearLayout viewContentRoot = new LinearLayout(context);
			LayoutParams paramsViewContentRoot = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			viewContentRoot.setOrientation(LinearLayout.VERTICAL);
			viewContentRoot.setBackgroundDrawable(Utils
					.getDrawableFromAsset(context, EngineSDK.directCurrent
							+ "bg_item.png"));
			

			LinearLayout viewContent = new LinearLayout(context);
			LayoutParams paramsViewContent = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			viewContent.setOrientation(LinearLayout.HORIZONTAL);
			viewContent.setBackgroundDrawable(Utils
					.getDrawableFromAsset(context, EngineSDK.directCurrent
							+ "bg_item.png"));
			

			
			// The icon is a fixed 80dp square with 4dp padding, centred vertically in the
			// horizontal content row.
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams paramsImageView = new LinearLayout.LayoutParams(
					Utils.dpToPx(context, 80), Utils.dpToPx(context, 80));
			paramsImageView.gravity = Gravity.CENTER_VERTICAL;
			int padding=Utils.dpToPx(context, 4);
			imageView.setPadding(padding, padding, padding, padding);
			viewContent.addView(imageView, paramsImageView);
			TextView textView = new TextView(context);
			// The 16dp size is converted to pixels and set in pixel units, so it follows screen
			// density but not the user's font scale.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(context, 16));
			textView.setTextColor(Color.rgb(236, 154, 0));
			textView.setLines(2);
			LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Weight 1 lets the title take all the width left between the 80dp icon and the 70dp
			// download image.
			paramsTextView.weight = 1;
			paramsTextView.gravity = Gravity.CENTER_VERTICAL;
			paramsTextView.setMargins(Utils.dpToPx(context, 2), 0, 0, 0);
			viewContent.addView(textView, paramsTextView);
			
			
			// The download image is not stored in the holder, so nothing in it is rebound when the
			// row is reused.
			ImageView imageViewDownload = new ImageView(context);
			LinearLayout.LayoutParams paramsImageViewDownLoad = new LinearLayout.LayoutParams(
					Utils.dpToPx(context, 70), Utils.dpToPx(context, 40));
			paramsImageViewDownLoad.gravity = Gravity.CENTER_VERTICAL;
			int paddingDownLoad=Utils.dpToPx(context, 4);
	
			paramsImageViewDownLoad.setMargins(padding, 0, padding, 0);
			imageViewDownload.setBackgroundDrawable(Utils
					.getDrawableFromAsset(context, EngineSDK.directCurrent
							+ "ic_download.png"));
			viewContent.addView(imageViewDownload, paramsImageViewDownLoad);
			
			
			viewContentRoot.addView(viewContent);
			
			// A full-width divider 2dp high, added under the content row inside the vertical root.
			ImageView imageViewLine = new ImageView(context);
			LinearLayout.LayoutParams paramsImageViewLine = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 2));
			paramsImageView.gravity = Gravity.CENTER_VERTICAL;
			int paddingLine=Utils.dpToPx(context, 4);
			imageViewLine.setBackgroundDrawable(Utils
					.getDrawableFromAsset(context, EngineSDK.directCurrent
							+ "line.png"));
			imageView.setPadding(padding, padding, padding, padding);
			viewContentRoot.addView(imageViewLine, paramsImageViewLine);
			
			
			holderView.imageView = imageView;
			holderView.textView = textView;
			contentView = viewContentRoot;
			contentView.setTag(holderView);
		} else {
			holderView = (HolderView) contentView.getTag();
		}

		// position is below getCount, so the lookup stays in range as long as the list is not
		// changed while the ListView is drawing.
		final InfApp infAppCurrent = listInfApps.get(position);
		if (infAppCurrent != null) {
			holderView.textView.setText(infAppCurrent.name);
		}

		// The listener captures this row's entry and replaces the one set for the row's previous
		// item. A null entry falls back to Utils.PKG_CURRRENT.
		holderView.imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (infAppCurrent != null) {
					Utils.openMakert(context, infAppCurrent.link);
				}else {
					Utils.openMakert(context, Utils.PKG_CURRRENT);
				}
				
			}
		});
		// With a null entry, reading icon throws inside this try, so the error is printed and the
		// icon keeps whatever the recycled row last showed.
		try{
			DisplayImageOptions options = new DisplayImageOptions.Builder()
																    .cacheOnDisc(true)
																    .cacheInMemory(true)
																    .build();
			if (imageLoader!=null) {
				imageLoader.displayImage(infAppCurrent.icon, holderView.imageView,options);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		contentView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (infAppCurrent != null) {
					Utils.openMakert(context, infAppCurrent.link);
				}else {
					Utils.openMakert(context, Utils.PKG_CURRRENT);
				}

			}
		});
		return contentView;
	}

	/**
	 * Holds only the views whose content changes per item; it is attached to the row root with
	 * setTag.
	 */
	class HolderView {
		public ImageView imageView;
		public TextView textView;

	}
}
