/*
 * Builds the keyboard view from the Farsi key layout, with itself as the listener. Each key code
 * becomes an edit of the focused field, after an optional buzz and click that flags in Utils
 * switch on.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputConnection;

/**
 * The Farsi soft keyboard. Its look lives in statics that the preview screen writes and the
 * keyboard view reads at each draw.
 */
public class Dev_Inc_Keyboard_SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	/**
	 * Replaced at each onCreateInputView; other code reaches the live view through it.
	 */
	public static Dev_Inc_Keyboard_KeyboardView mInputView;
	// The preview screen to show, 1 Theme ... 9 Setting.
	public static int check_func;
	// Alpha of the key backgrounds, 0 to 255.
	public static int opacity = 255;
	/**
	 * These start equal to the view's defaults, so labels look the same before any Font Size or
	 * Font Color pick.
	 */
	public static int font_size = Dev_Inc_Keyboard_KeyboardView.default_size;
	public static int txt_color = Dev_Inc_Keyboard_KeyboardView.default_color;

	@Override
	public View onCreateInputView() {
		mInputView = new Dev_Inc_Keyboard_KeyboardView(this, null);
		mInputView.setKeyboard(new Keyboard(this, R.xml.dev_inc_keyboard_farsi));
		mInputView.setOnKeyboardActionListener(this);
		return mInputView;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// A 30 ms buzz per key press.
		if (Dev_Inc_Keyboard_Utils.check_vibrate) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
		}
		if (Dev_Inc_Keyboard_Utils.check_sound) {
			((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
		}
		InputConnection ic = getCurrentInputConnection();
		// Delete removes one character before the cursor and none after it.
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			ic.deleteSurroundingText(1, 0);
		} else if (primaryCode == '\n') {
			// Enter goes through sendKeyChar, which InputMethodService turns into an Enter key
			// event rather than committing a bare newline character.
			sendKeyChar('\n');
		} else {
			// Any other code is taken as one UTF-16 char and committed with the cursor placed
			// after it; the space key's code 32, for example, commits a space.
			ic.commitText(String.valueOf((char) primaryCode), 1);
		}
	}

	/**
	 * The remaining listener callbacks are required by the interface and do nothing.
	 */
	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
