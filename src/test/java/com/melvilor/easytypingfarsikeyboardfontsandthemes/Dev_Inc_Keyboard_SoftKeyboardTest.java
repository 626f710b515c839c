/*
 * Drives the keyboard through real touch events and the preview's own controls. It then checks the
 * field's text, the pixels drawn by the keyboard view, or the vibrator shadow.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class Dev_Inc_Keyboard_SoftKeyboardTest extends Dev_Inc_Keyboard_Host {

	@Test
	public void keysTypeIntoTheField() {
		// The trace goes ض, then space, then ص; delete removes ص and Enter adds a newline, so the
		// field ends as ض, space, newline.
		tap('ض');
		tap(' ');
		tap('ص');
		tap(Keyboard.KEYCODE_DELETE);
		tap('\n');
		assertEquals("ض \n", field.getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void opacitySeekBarSetsTheKeysAlpha() {
		open(5);
		// Opacity starts at 255 from the host's setup. Moving the Key Opacity bar to 40 must give
		// the key pixels alpha 40, so the progress is used as the alpha unchanged.
		assertEquals(255, Color.alpha(keyCorner()));
		Dev_Inc_Keyboard_preview.btn_opac.setProgress(40);
		assertEquals(40, Color.alpha(keyCorner()));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fontColorPickColoursTheLabels() {
		open(8);
		// Swatch 0 is picked; at least one pixel of the redrawn view must be exactly that colour.
		Dev_Inc_Keyboard_preview.color_grid.performItemClick(null, 0, 0);
		assertTrue(count(draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView), Color.parseColor("#ed145b")) > 0);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fontSizeSeekBarEnlargesTheLabels() {
		open(7);
		Dev_Inc_Keyboard_preview.btn_font_size.setProgress(10);
		// Only exact colour matches count, so anti-aliased label edges are left out. Raising the
		// bar from 10 to 40 must more than double the solid label pixels.
		int small = count(draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView), Dev_Inc_Keyboard_SoftKeyboard.txt_color);
		Dev_Inc_Keyboard_preview.btn_font_size.setProgress(40);
		assertTrue(count(draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView), Dev_Inc_Keyboard_SoftKeyboard.txt_color) > 2 * small);
	}

	@Test
	public void vibrateSettingVibratesOnKeyPress() {
		Dev_Inc_Keyboard_preview preview = open(9);
		// tb1 is expected to switch vibration on, so the next key press starts the vibrator.
		preview.tb1.performClick();
		tap('ش');
		assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
	}

	/** The top left corner of the first key, drawn by the keyboard view alone. */
	static int keyCorner() {
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// onDraw is called directly on a 100 by 100 canvas, which skips the view's background, so
		// only the key drawing is sampled.
		Dev_Inc_Keyboard_SoftKeyboard.mInputView.onDraw(new Canvas(bitmap));
		// Pixel 4,4 lies past the 2 px inset that onDraw leaves around a key starting at the
		// origin.
		return bitmap.getPixel(4, 4);
	}

	/**
	 * Walks every pixel and counts exact ARGB matches.
	 */
	static int count(Bitmap bitmap, int color) {
		int n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == color) {
					n++;
				}
			}
		}
		return n;
	}
}
