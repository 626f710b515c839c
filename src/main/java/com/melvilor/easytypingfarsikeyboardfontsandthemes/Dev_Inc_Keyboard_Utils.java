package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * State shared between the screens and the keyboard.
 */
public class Dev_Inc_Keyboard_Utils {

	// The gallery picture for the crop screen; null when the camera wrote temp.jpg.
	public static Uri selectedImageUri;
	// The cropped photo that the keyboard draws as its background.
	public static Bitmap bmp;
	/**
	 * These are the Setting toggles; onKey reads check_vibrate and check_sound at every key.
	 */
	public static boolean check, check_on, check_vibrate, check_sound;
}
