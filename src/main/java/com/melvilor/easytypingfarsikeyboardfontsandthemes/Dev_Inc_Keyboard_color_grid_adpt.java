/*
 * Fills the Font Color grid with one image per drawable id, in array order, so a grid position
 * indexes the same swatch array.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter of the Font Color screen: one swatch per drawable id.
 */
public class Dev_Inc_Keyboard_color_grid_adpt extends BaseAdapter {

	Context context;
	int[] imageId;

	public Dev_Inc_Keyboard_color_grid_adpt(Context c, int[] ids) {
		context = c;
		imageId = ids;
	}

	@Override
	public int getCount() {
		return imageId.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the drawable resource id itself, boxed as an Integer.
		return imageId[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell and only swaps its image resource.
		ImageView imageview = convertView != null ? (ImageView) convertView : new ImageView(context);
		imageview.setImageResource(imageId[position]);
		return imageview;
	}
}
