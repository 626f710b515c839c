package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads photos for the crop screen and turns them upright by their EXIF orientation.
 */
public class Dev_Inc_Keyboard_AdjustBitmap {

	/**
	 * Reads the picture at the Uri scaled down so that neither side exceeds maxSize, turned
	 * upright; an unreadable Uri throws IOException.
	 */
	public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and allocates no pixels.
		options.inJustDecodeBounds = true;
		InputStream is = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(is, null, options);
		is.close();
		// Halve until both sides fit. For example, 3000x2000 with maxSize 1024 gives sample 4,
		// which decodes at 750x500.
		int sample = 1;
		while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
			sample *= 2;
		}
		// A fresh Options has inJustDecodeBounds off, so this pass decodes the pixels.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		is = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		is.close();
		// decodeStream gives null for data it cannot decode, such as a file that is not a picture.
		if (bitmap == null) {
			throw new IOException("Not a picture: " + uri);
		}
		is = context.getContentResolver().openInputStream(uri);
		// ExifInterface reads this third stream from its start, because the two decodes used up
		// the earlier streams.
		bitmap = upright(new ExifInterface(is), bitmap);
		is.close();
		return bitmap;
	}

	/**
	 * Returns the bitmap turned upright by the file's EXIF orientation, or the bitmap itself.
	 */
	public static Bitmap adjustImageOrientation(File file, Bitmap bitmap) {
		try {
			return upright(new ExifInterface(file.getAbsolutePath()), bitmap);
		} catch (IOException e) {
			e.printStackTrace();
			return bitmap;
		}
	}

	static Bitmap upright(ExifInterface exif, Bitmap bitmap) {
		int angle = getAngle(exif);
		return angle == 0 ? bitmap : Dev_Inc_Keyboard_crop_image.rotateImage(bitmap, angle);
	}

	/**
	 * Only the three plain rotations count. A mirrored or missing orientation gives 0, and the
	 * bitmap is kept as it is.
	 */
	static int getAngle(ExifInterface exif) {
		switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
		}
	}
}
