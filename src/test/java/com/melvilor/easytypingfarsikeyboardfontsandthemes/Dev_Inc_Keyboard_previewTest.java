/*
 * Opens each preview screen from the launcher and checks which controls it shows. It then checks
 * that each kind of pick reaches the keyboard: its background, key images and label font. It also
 * checks the return to the launcher when another keyboard is the default.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

public class Dev_Inc_Keyboard_previewTest extends Dev_Inc_Keyboard_Host {

	@Test
	public void eachLauncherButtonShowsOnlyItsScreensControls() {
		// Each string is one screen, with one character per entry of controls in the same order.
		// Screen 3, My Photo, gives 000011000000000, so only btn_camera and btn_gallery show.
		String[] shown = { "110000000000000", "001100000000000", "000011000000000", "000000100000000",
				"000000011000000", "000000000100000", "000000000011000", "000000000000100", "000000000000011" };
		String[] headings = { "Theme", "Background", "My Photo", "Key Background", "Key Opacity", "Font Style",
				"Font Size", "Font Color", "Setting" };
		for (int screen = 1; screen <= 9; screen++) {
			open(screen);
			// The controls are statics of the preview, read after each open so that they belong to
			// the screen just opened.
			View[] controls = { Dev_Inc_Keyboard_preview.them, Dev_Inc_Keyboard_preview.coverflow_txt1,
					Dev_Inc_Keyboard_preview.bg, Dev_Inc_Keyboard_preview.coverflow_txt2,
					Dev_Inc_Keyboard_preview.btn_camera, Dev_Inc_Keyboard_preview.btn_gallery, Dev_Inc_Keyboard_preview.bbg,
					Dev_Inc_Keyboard_preview.btn_opac, Dev_Inc_Keyboard_preview.txt_set_opc,
					Dev_Inc_Keyboard_preview.recycler_viewstyle, Dev_Inc_Keyboard_preview.btn_font_size,
					Dev_Inc_Keyboard_preview.txt_set_font_size, Dev_Inc_Keyboard_preview.color_grid,
					Dev_Inc_Keyboard_preview.set1, Dev_Inc_Keyboard_preview.set2 };
			StringBuilder visible = new StringBuilder();
			for (View control : controls) {
				visible.append(control.getVisibility() == View.VISIBLE ? '1' : '0');
			}
			assertEquals(headings[screen - 1], Dev_Inc_Keyboard_preview.txt_heading.getText().toString());
			// The heading is the failure message, so a mismatch names the screen.
			assertEquals(headings[screen - 1], shown[screen - 1], visible.toString());
		}
	}

	@Test
	public void themeAndBackgroundPicksSetTheKeyboardsBackground() {
		open(1);
		assertEquals(8, Dev_Inc_Keyboard_preview.them.getAdapter().getCount());
		// Positions are zero-based while the drawable names count from 1: position 2 gives th3,
		// and 15, the last of 16, gives bg16.
		Dev_Inc_Keyboard_preview.them.performItemClick(null, 2, 2);
		assertEquals(R.drawable.th3, shadowOf(Dev_Inc_Keyboard_SoftKeyboard.mInputView.getBackground()).getCreatedFromResId());
		// A theme pick sets temp, which makes the keyboard view fall back to its default label
		// colour and size.
		assertTrue(Dev_Inc_Keyboard_preview.check_theme && Dev_Inc_Keyboard_preview.temp);

		open(2);
		assertEquals(16, Dev_Inc_Keyboard_preview.bg.getAdapter().getCount());
		Dev_Inc_Keyboard_preview.bg.performItemClick(null, 15, 15);
		assertEquals(R.drawable.bg16, shadowOf(Dev_Inc_Keyboard_SoftKeyboard.mInputView.getBackground()).getCreatedFromResId());
		// A background pick clears check_theme again.
		assertFalse(Dev_Inc_Keyboard_preview.check_theme);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void keyBackgroundPickDrawsThatImageBehindTheKeys() {
		open(4);
		GridView grid = Dev_Inc_Keyboard_preview.bbg;
		// The laid-out child is passed so that the click matches a real tap on cell 1.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// The keyboard view must draw the second btn_background image at the first key's corner,
		// unblended at full opacity.
		assertEquals(Color.parseColor("#ffd54f"), Dev_Inc_Keyboard_SoftKeyboardTest.keyCorner());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fontStylePickDrawsTheLabelsInThatFont() {
		open(6);
		Bitmap before = draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView);
		// Needs at least three laid-out rows; child 2 is the third font.
		Dev_Inc_Keyboard_preview.recycler_viewstyle.getChildAt(2).performClick();
		assertEquals(2, Dev_Inc_Keyboard_preview.fs_pos);
		// Only a change in pixels is checked, not which font was drawn.
		assertFalse(before.sameAs(draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView)));
	}

	@Test
	public void keyboardIsEnabledFromTheLauncher() {
		Activity main = Robolectric.setupActivity(Dev_Inc_Keyboard_MainActivity.class);
		// Only the intent from the enable button is checked.
		main.findViewById(R.id.btn_select).performClick();
		main.findViewById(R.id.btn_enable).performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

		// With another keyboard as the default, opening a preview screen must send the user back
		// to the launcher for a result with REQ_ENABLE_KBD.
		setDefaultKeyboard("com.example.other/.Keyboard");
		ShadowActivity.IntentForResult launcher = shadowOf(open(1)).getNextStartedActivityForResult();
		assertEquals(Dev_Inc_Keyboard_preview.REQ_ENABLE_KBD, launcher.requestCode);
		assertEquals(Dev_Inc_Keyboard_MainActivity.class.getName(), launcher.intent.getComponent().getClassName());
	}
}
