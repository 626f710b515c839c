package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches the launcher screen and shows the keyboard as a phone would, then draws
 * each into a PNG under target/ and prints its path.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dev_Inc_Keyboard_Start extends Dev_Inc_Keyboard_Host {

	@Test
	public void start() throws IOException {
		Activity main = Robolectric.setupActivity(Dev_Inc_Keyboard_MainActivity.class);
		save(draw(main.getWindow().getDecorView()), "launcher.png");
		save(draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView), "keyboard.png");
	}

	static void save(Bitmap bitmap, String name) throws IOException {
		// The path is relative to the working directory; FileOutputStream creates no folder, so
		// target must exist.
		File file = new File("target", name).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless and ignores the quality argument.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file);
	}
}
