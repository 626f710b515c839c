/*
 * Walks the My Photo flow end to end. Each test writes a picture first, clicks the preview's
 * gallery or camera button, and feeds back a result to the intent it expects. It then builds the
 * crop screen the preview starts and checks it, both for a good picture and for a missing one.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dev_Inc_Keyboard_crop_imageTest extends Dev_Inc_Keyboard_Host {

	@Test
	public void galleryPhotoIsCroppedAndDrawnBehindTheKeys() throws IOException {
		// The picture is 300 by 240, a ratio of 1.25, so the 1.5 checked after Done comes from the
		// crop, not from the source.
		File picture = picture(new File(app.getCacheDir(), "picture.jpg"), 300, 240);
		Dev_Inc_Keyboard_preview preview = open(3);
		Dev_Inc_Keyboard_preview.btn_gallery.performClick();
		Intent pick = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the pick with the file's Uri, as a gallery app would.
		shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		crop(preview).findViewById(R.id.btn_done).performClick();
		// The cropped photo must be 3:2 within 0.02.
		assertEquals(1.5, Dev_Inc_Keyboard_Utils.bmp.getWidth() / (double) Dev_Inc_Keyboard_Utils.bmp.getHeight(), 0.02);
		// Pixel 1,1 falls in the 2 px gap left around a key at the origin, so it shows the photo.
		// JPEG shifts colours, so the check uses ranges rather than pure red.
		int corner = draw(Dev_Inc_Keyboard_SoftKeyboard.mInputView).getPixel(1, 1);
		assertTrue(Color.red(corner) > 200 && Color.green(corner) < 60);
	}

	@Test
	public void cameraPhotoIsTurnedUpright() throws IOException {
		Dev_Inc_Keyboard_preview preview = open(3);
		// The picture is written where the preview expects the camera to save it, 60 wide and 30
		// high, and tagged to be turned 90 degrees.
		ExifInterface exif = new ExifInterface(picture(Dev_Inc_Keyboard_preview.mFileTemp, 60, 30).getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		Dev_Inc_Keyboard_preview.btn_camera.performClick();
		Intent capture = shadowOf(preview).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// A camera result carries no data; the crop screen reads the temp file instead.
		shadowOf(preview).receiveResult(capture, Activity.RESULT_OK, null);

		Dev_Inc_Keyboard_crop_image crop = crop(preview);
		// Turning the picture upright swaps width and height, so 60 by 30 becomes 30 by 60.
		assertEquals(30, crop.bmp.getWidth());
		assertEquals(60, crop.bmp.getHeight());
		crop.findViewById(R.id.btn_back1).performClick();
		assertTrue(crop.isFinishing());
		// Back leaves without a result, so the preview sees RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
	}

	@Test
	public void unreadablePictureLeavesTheCropScreen() {
		Uri missing = Uri.fromFile(new File(app.getCacheDir(), "missing.jpg"));
		// Opening a Uri to a file that was never written throws FileNotFoundException, which is an
		// IOException.
		assertThrows(IOException.class, () -> Dev_Inc_Keyboard_AdjustBitmap.getCorrectlyOrientedImage(app, missing, 100));
		Dev_Inc_Keyboard_preview preview = open(3);
		Dev_Inc_Keyboard_preview.btn_gallery.performClick();
		shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(missing));
		// The crop screen is expected to finish itself instead of showing an empty crop.
		assertTrue(crop(preview).isFinishing());

		// Deleting the temp file makes the camera path fail the same way.
		Dev_Inc_Keyboard_preview.mFileTemp.delete();
		Dev_Inc_Keyboard_preview.btn_camera.performClick();
		shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertTrue(crop(preview).isFinishing());
	}

	/** Writes a red JPEG picture of that size. */
	static File picture(File file, int width, int height) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A flat red fill, so any sampled pixel of the photo should be red.
		new Canvas(bitmap).drawColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Opens the crop screen that the preview started. */
	static Dev_Inc_Keyboard_crop_image crop(Activity preview) {
		Dev_Inc_Keyboard_crop_image crop = Robolectric.buildActivity(Dev_Inc_Keyboard_crop_image.class,
				shadowOf(preview).getNextStartedActivity()).setup().get();
		// Running the main looper lets work posted during setup finish before the caller checks
		// the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return crop;
	}
}
