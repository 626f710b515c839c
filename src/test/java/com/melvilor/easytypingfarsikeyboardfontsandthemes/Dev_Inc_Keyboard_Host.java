package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import org.robolectric.android.controller.ActivityController;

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
		// The app's statics outlive a test: each starts from the app's first state.
		Dev_Inc_Keyboard_preview.my_photo = Dev_Inc_Keyboard_preview.check_key = Dev_Inc_Keyboard_preview.temp = false;
		Dev_Inc_Keyboard_SoftKeyboard.opacity = 255;
		Dev_Inc_Keyboard_Utils.check_vibrate = false;
		app = RuntimeEnvironment.getApplication();
		ComponentName keyboard = new ComponentName(app, Dev_Inc_Keyboard_SoftKeyboard.class);
		// With another id stored here, the preview sends the user back to the launcher, as
		// keyboardIsEnabledFromTheLauncher checks.
		setDefaultKeyboard(keyboard.flattenToString());
		// This lists the keyboard as the only enabled input method, so the system picker offers
		// it.
		shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(
				new InputMethodInfo(keyboard.getPackageName(), keyboard.getClassName(), "Farsi", null)));

		// The service is created first, so it exists before its input view is asked for.
		service = Robolectric.setupService(Dev_Inc_Keyboard_SoftKeyboard.class);
		// A focused text field on a screen, and the keyboard in a window of its own, as on a phone.
		field = new EditText(app);
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		screen.get().setContentView(field);
		screen.windowFocusChanged(true);
		field.requestFocus();
		// The field's own InputConnection is bound, so commits and deletes land in the field's
		// text.
		service.onCreateInputMethodInterface().bindInput(new InputBinding(field.onCreateInputConnection(new EditorInfo()), null, 0, 0));
		// onCreateInputView also sets mInputView. The window gives the view a size; without one it
		// cannot be tapped or drawn to a bitmap.
		app.getSystemService(WindowManager.class).addView(service.onCreateInputView(), new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
		// This runs the posted layout passes before a test reads sizes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void setDefaultKeyboard(String id) {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
	}

	/** Taps the launcher's button for a screen, 1 Theme ... 9 Setting, and opens the preview. */
	Dev_Inc_Keyboard_preview open(int screen) {
		// A fresh launcher is used each call, as a user starts from it.
		Activity main = Robolectric.setupActivity(Dev_Inc_Keyboard_MainActivity.class);
		// The button's tag is the screen number as text, the form MainActivity.open parses.
		main.getWindow().getDecorView().findViewWithTag(String.valueOf(screen)).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// Robolectric starts no activity by itself, so the preview is built from the recorded
		// intent.
		Dev_Inc_Keyboard_preview preview = Robolectric.buildActivity(Dev_Inc_Keyboard_preview.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return preview;
	}

	/** Touches the middle of the key with this code, as a finger does. */
	static void tap(int code) {
		// Every key with that code is tapped; a code with no key does nothing.
		for (Keyboard.Key key : Dev_Inc_Keyboard_SoftKeyboard.mInputView.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
				long now = SystemClock.uptimeMillis();
				// Down and up 20 ms apart at the key's centre read as one press of that key.
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	static Bitmap draw(View view) {
		// The bitmap takes the laid-out size; a zero-size view makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
