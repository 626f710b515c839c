package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Does the host's part, as Android would: enables and selects the keyboard, hands it a text
 * field and shows its input view; then opens the app's screens from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Dev_Inc_Keyboard_Host {

	Application app;
	Dev_Inc_Keyboard_SoftKeyboard service;
	EditText field;

	@Before
	public void startKeyboard() {
		app = RuntimeEnvironment.getApplication();
		ComponentName keyboard = new ComponentName(app, Dev_Inc_Keyboard_SoftKeyboard.class);
		setDefaultKeyboard(keyboard.flattenToString());
		shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(
				new InputMethodInfo(keyboard.getPackageName(), keyboard.getClassName(), "Farsi", null)));

		service = Robolectric.setupService(Dev_Inc_Keyboard_SoftKeyboard.class);
		field = new EditText(app);
		service.onCreateInputMethodInterface().bindInput(
				new InputBinding(field.onCreateInputConnection(new EditorInfo()), null, 0, 0));
		View input = service.onCreateInputView();
		input.measure(View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().widthPixels,
				View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
	}

	void setDefaultKeyboard(String id) {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
	}

	/** Taps the launcher's button for a screen, 1 Theme ... 9 Setting, and opens the preview. */
	Dev_Inc_Keyboard_preview open(int screen) {
		Activity main = Robolectric.setupActivity(Dev_Inc_Keyboard_MainActivity.class);
		main.getWindow().getDecorView().findViewWithTag(String.valueOf(screen)).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		Dev_Inc_Keyboard_preview preview = Robolectric.buildActivity(Dev_Inc_Keyboard_preview.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return preview;
	}

	static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
