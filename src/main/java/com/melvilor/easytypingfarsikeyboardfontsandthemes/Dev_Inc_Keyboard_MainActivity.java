package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The launcher screen: enables and selects the keyboard, and opens the preview's screens.
 */
public class Dev_Inc_Keyboard_MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_inc_keyboard_main);
	}

	public void enable(View v) {
		startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
	}

	/**
	 * This shows the system's chooser of enabled input methods and starts no activity.
	 */
	public void select(View v) {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
	}

	/**
	 * Opens the preview in the mode that the button's tag names, 1 Theme ... 9 Setting.
	 */
	public void open(View v) {
		// The tag must be a decimal string. check_func is set before the start, because the
		// preview reads it to choose its screen.
		Dev_Inc_Keyboard_SoftKeyboard.check_func = Integer.parseInt((String) v.getTag());
		startActivity(new Intent(this, Dev_Inc_Keyboard_preview.class));
	}
}
