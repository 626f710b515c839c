/*
 * Serves the Key Background grid, with one cell per asset path. The keyboard view indexes the
 * btn_background listing with the picked position, so this list must keep that same order.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Grid adapter of the Key Background screen: one image per asset path.
 */
public class Dev_Inc_Keyboard_btn_back_adpt extends BaseAdapter {

	Context context;
	List<String> btn_images;

	public Dev_Inc_Keyboard_btn_back_adpt(Context c, List<String> list) {
		context = c;
		btn_images = list;
	}

	@Override
	public int getCount() {
		return btn_images.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the asset path, not a bitmap.
		return btn_images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is; the cast expects the grid to hand back only views
		// made here.
		ImageView imageview = convertView != null ? (ImageView) convertView : new ImageView(context);
		// The image is decoded at full size on each call; on IOException the cell keeps its
		// previous image.
		try (InputStream stream = context.getAssets().open(btn_images.get(position))) {
			imageview.setImageBitmap(BitmapFactory.decodeStream(stream));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageview;
	}
}
