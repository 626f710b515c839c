/*
 * Decodes each asset path in the list into a fixed-size ImageView for the Background cover flow.
 * It reuses the views the gallery hands back and updates the preview's position counter as items
 * are built.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvilor.cover_flow.Dev_Inc_Keyboard_CoverFlow;
import com.melvilor.cover_flow.Dev_Inc_Keyboard_CoverFlowAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Cover-flow adapter of the Background screen: one scaled image per asset path.
 */
public class Dev_Inc_Keyboard_bg_GridViewAdapter extends Dev_Inc_Keyboard_CoverFlowAdapter {

	List<String> bg_images;
	Context context;

	public Dev_Inc_Keyboard_bg_GridViewAdapter(Context c, List<String> list) {
		context = c;
		bg_images = list;
	}

	@Override
	public int getCount() {
		return bg_images.size();
	}

	@Override
	public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
		// Size, scale type and padding are applied only when a view is first made; a reused view
		// keeps them.
		ImageView imageview = (ImageView) reuseableView;
		if (imageview == null) {
			imageview = new ImageView(viewGroup.getContext());
			imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			imageview.setLayoutParams(new Dev_Inc_Keyboard_CoverFlow.LayoutParams(
					(int) context.getResources().getDimension(R.dimen.cover_width),
					(int) context.getResources().getDimension(R.dimen.cover_height)));
			imageview.setPadding(0, 10, 10, 0);
		}
		// The counter shows the item built last, one-based: building position 3 of 16 writes 4/16.
		// It writes to a static view of the preview, which must exist before the cover flow asks
		// for items.
		Dev_Inc_Keyboard_preview.coverflow_txt2.setText((i + 1) + "/" + bg_images.size());
		// The asset is decoded at full size on every call; on IOException the view keeps whatever
		// it showed before.
		try (InputStream stream = context.getAssets().open(bg_images.get(i))) {
			imageview.setImageBitmap(BitmapFactory.decodeStream(stream));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageview;
	}
}
