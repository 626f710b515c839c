/*
 * Feeds the cover-flow widget theme thumbnails: each item is an ImageView showing a listed asset,
 * decoded and scaled to cover_width by cover_height. Only newly made views get layout, padding and
 * the preview's position counter; reused views just get a new image. The list is static, so the
 * last adapter built replaces it for all instances.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvilor.cover_flow.Dev_Inc_Keyboard_CoverFlow;
import com.melvilor.cover_flow.Dev_Inc_Keyboard_CoverFlowAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Dev_Inc_Keyboard_theme_gadpt extends Dev_Inc_Keyboard_CoverFlowAdapter {

	Bitmap bitmap;
	private static LayoutInflater inflater = null;
	public static List<String> theme_images;
	int w, h;
	Context context;

	public Dev_Inc_Keyboard_theme_gadpt(Context c, List<String> list) {
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = c;
		this.theme_images = list;
	}

	@Override
	public int getCount() {
		return theme_images.size();
	}

	@Override
	public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
		ImageView imageview;
		int temp=0;
		if (reuseableView != null) {
			imageview = (ImageView) reuseableView;
		} else {
			imageview = new ImageView(viewGroup.getContext());
			imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageview.setLayoutParams(new Dev_Inc_Keyboard_CoverFlow.LayoutParams(
					(int) context.getResources().getDimension(
							R.dimen.cover_width), (int) context.getResources()
							.getDimension(R.dimen.cover_height)));

			// i 0 and 1 both show 1/8, i 7 shows 8/8, and any other i shows itself, e.g. 3/8.
			if (i == 0) {
				temp =i+1;
			}
			else
				temp =i;
			if (i==7) {
				temp =i+1;
			}
			

			Dev_Inc_Keyboard_preview.coverflow_txt1.setText(String.valueOf(temp)+"/8");
			imageview.setPadding(0, 10, 10, 0);
		}
		// Every call decodes the asset again; the stream closes even if decoding throws.
		try (InputStream stream = context.getAssets().open(theme_images.get(i))) {
			bitmap = BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		imageview.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
				(int) context.getResources().getDimension(R.dimen.cover_width),
				(int) context.getResources()
						.getDimension(R.dimen.cover_height), false));
		return imageview;
	}



	public int calculateSize() {

		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();

		// Averages two rounded linear estimates; a 1920x1080 display gives 437 and 454, so (891)/2
		// = 445. The context must be an Activity.
		long val = Math.round(0.2132 * display.getHeight() + 27.177);
		long val1 = Math.round(0.4264 * display.getWidth() - 6.9355);

		return (int) ((val + val1) / 2);
	}

}
