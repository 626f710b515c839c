package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * The keyboard's view: draws every key itself from the choices that the preview screen keeps in
 * statics, read at each draw.
 */
public class Dev_Inc_Keyboard_KeyboardView extends KeyboardView {

	/**
	 * These are the label size and colour shown after a theme pick, and the keyboard's starting
	 * values.
	 */
	public static final int default_size = 20;
	public static final int default_color = Color.BLACK;

	/**
	 * The value -1 matches no pick, so the first draw with check_key set always decodes.
	 */
	int keyImagePos = -1;
	Drawable keyImage;

	public Dev_Inc_Keyboard_KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The background that the preview set is drawn by the view; My Photo covers it.
		if (Dev_Inc_Keyboard_preview.my_photo && Dev_Inc_Keyboard_Utils.bmp != null) {
			canvas.drawBitmap(Dev_Inc_Keyboard_Utils.bmp, null, new Rect(0, 0, getWidth(), getHeight()), null);
		}
		// The default key shape is used when no key image is picked or the picked one failed to
		// load.
		Drawable keyBackground = getResources().getDrawable(R.drawable.dev_inc_keyboard_key);
		if (Dev_Inc_Keyboard_preview.check_key) {
			// Decoded once a pick, not at every key press's redraw.
			if (keyImagePos != Dev_Inc_Keyboard_preview.back_pos1) {
				keyImagePos = Dev_Inc_Keyboard_preview.back_pos1;
				try {
					// The same order as the preview's Key Background grid.
					String name = "btn_background/" + getContext().getAssets().list("btn_background")[keyImagePos];
					try (InputStream stream = getContext().getAssets().open(name)) {
						keyImage = Drawable.createFromStream(stream, name);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// With null the default drawable is used. keyImagePos stays cached, so a
					// failed asset is not retried until the pick changes.
					keyImage = null;
				}
			}
			if (keyImage != null) {
				keyBackground = keyImage;
			}
		}
		// The alpha goes on whichever drawable is used; opacity runs from 0 to 255.
		keyBackground.setAlpha(Dev_Inc_Keyboard_SoftKeyboard.opacity);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		if (Dev_Inc_Keyboard_preview.liststyle != null) {
			// The font file is taken by position fs_pos in liststyle. Without liststyle the
			// default typeface stays.
			paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"font_style/" + Dev_Inc_Keyboard_preview.liststyle[Dev_Inc_Keyboard_preview.fs_pos]));
		}
		// A theme pick shows the keyboard's default label colour and size.
		paint.setColor(Dev_Inc_Keyboard_preview.temp ? default_color : Dev_Inc_Keyboard_SoftKeyboard.txt_color);
		paint.setTextSize(Dev_Inc_Keyboard_preview.temp ? default_size : Dev_Inc_Keyboard_SoftKeyboard.font_size);

		for (Keyboard.Key key : getKeyboard().getKeys()) {
			keyBackground.setState(key.getCurrentDrawableState());
			// A 2 px inset on every side leaves a gap between neighbouring keys.
			keyBackground.setBounds(key.x + 2, key.y + 2, key.x + key.width - 2, key.y + key.height - 2);
			keyBackground.draw(canvas);
			// Ascent is negative, so this baseline centres the glyphs. For example, height 60,
			// ascent -20 and descent 5 give a baseline at key.y + 37.5, with text from 17.5 to
			// 42.5.
			canvas.drawText(key.label.toString(), key.x + key.width / 2f,
					key.y + (key.height - paint.ascent() - paint.descent()) / 2, paint);
		}
	}
}
