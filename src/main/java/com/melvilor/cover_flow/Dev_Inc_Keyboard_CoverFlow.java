package com.melvilor.cover_flow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Horizontal cover flow of the preview's Theme and Background screens.
 */
public class Dev_Inc_Keyboard_CoverFlow extends Gallery {

	/**
	 * Only the two-argument constructor exists, so this view is always built from layout XML.
	 */
	public Dev_Inc_Keyboard_CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
