/*
 * Builds one centred text row per font file name, shows the same sample word in that typeface, and
 * reports a tapped row's position back to the preview activity, which also serves as the Context
 * for the rows and for the asset lookups.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView adapter of the Font Style screen: a sample in each font of assets/font_style/; a
 * tap hands the position to the preview.
 */
public class Dev_Inc_Keyboard_FontStyleAdapter extends RecyclerView.Adapter<Dev_Inc_Keyboard_FontStyleAdapter.Holder> {

	Dev_Inc_Keyboard_preview preview;
	String[] fonts;

	public Dev_Inc_Keyboard_FontStyleAdapter(Dev_Inc_Keyboard_preview activity, String[] list) {
		preview = activity;
		fonts = list;
	}

	static class Holder extends RecyclerView.ViewHolder {
		Holder(TextView view) {
			super(view);
		}
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Rows are built in code with no layout file; setTextSize takes scaled pixels, so 24
		// follows the user's font scale.
		TextView text = new TextView(preview);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(24);
		text.setPadding(0, 16, 0, 16);
		return new Holder(text);
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		TextView text = (TextView) holder.itemView;
		// A new Typeface is loaded from assets at every bind, so scrolling back reloads fonts; a
		// name missing from font_style/ makes createFromAsset throw.
		text.setTypeface(Typeface.createFromAsset(preview.getAssets(), "font_style/" + fonts[position]));
		text.setText("سلام");
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read when the tap happens, not captured at bind, so it follows
				// the holder if rows move.
				preview.StyleFont(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		return fonts.length;
	}
}
