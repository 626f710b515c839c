package com.melvilor.cover_flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a cover flow: each item is its position, and its view comes from getCoverFlowItem.
 */
public abstract class Dev_Inc_Keyboard_CoverFlowAdapter extends BaseAdapter {

	/**
	 * Subclasses build or refill the item's view here; reuseableView is the recycled view and may
	 * be null.
	 */
	public abstract View getCoverFlowItem(int position, View reuseableView, ViewGroup parent);

	@Override
	public Object getItem(int position) {
		// The item is its position, boxed; there is no data object behind it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCoverFlowItem(position, convertView, parent);
	}
}
