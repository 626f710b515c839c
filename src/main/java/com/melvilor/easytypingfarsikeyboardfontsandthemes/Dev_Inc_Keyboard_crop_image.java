/*
 * Lets the user crop a picture to a fixed 3:2 frame and publishes the result in
 * Dev_Inc_Keyboard_Utils.bmp. onCreate loads the source from
 * Dev_Inc_Keyboard_Utils.selectedImageUri or, when that is null, from a temp.jpg file, and shows
 * it in the crop view. On save, Dev_Inc_Keyboard_Utils.check decides whether the preview screen
 * opens or RESULT_OK goes back to the caller.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class Dev_Inc_Keyboard_crop_image  extends Activity {

	public static boolean check;
	private File mFileTemp;
	public static CropImageView selected_img;
	ImageView btn_save, btn_back1;
	Bitmap bmp;
	int screenWidth;
	public static Bitmap source,source1;
	public static Bitmap cropped;
	public static float angle = 0;
	Bitmap bmp1;
	int screenHeight;
	Uri selectedImageUri;
	

	InterstitialAd entryInterstitialAd;
	/***
	 * Method description : Called when an activity is first created. The
	 * onCreate() method is where you initialize your activity by setting content
	 * view and includes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_inc_keyboard_crop_image);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		selected_img = findViewById(R.id.cropImageView);
		btn_save = findViewById(R.id.btn_done);
		btn_back1 = findViewById(R.id.btn_back1);

		btn_back1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();

			}
		});

		// Locks the selection to width:height 3:2, so a 300-pixel-wide selection is held at 200
		// pixels tall.
		selected_img.setFixedAspectRatio(true);
		selected_img.setAspectRatio(3, 2);
		DisplayMetrics dm = getApplicationContext().getResources()
				.getDisplayMetrics();
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;

		if (Dev_Inc_Keyboard_Utils.selectedImageUri!=null) {
			selectedImageUri = Dev_Inc_Keyboard_Utils.selectedImageUri;
			try {
				// Decodes the URI's picture with its orientation corrected, passing the screen
				// height in; the copy yields a mutable ARGB_8888 bitmap for the crop view.
				bmp = Dev_Inc_Keyboard_AdjustBitmap.getCorrectlyOrientedImage(getApplicationContext(),selectedImageUri, screenHeight);
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			} catch (IOException e) {
				e.printStackTrace();
				// Nothing to crop: the screen closes and the previous background stays.
				finish();
				return;
			}	
		} else {
			
			// Without a URI, temp.jpg is read from external storage when it is mounted, otherwise
			// from the app's private files directory.
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) 
			{
				mFileTemp = new File(Environment.getExternalStorageDirectory(),"temp.jpg");
			} 
			else 
			{
				mFileTemp = new File(getFilesDir(), "temp.jpg");
			}
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bmp = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), bitmapOptions);
		// A missing or undecodable file leaves nothing to crop, so the activity closes before
		// setImageBitmap is reached.
		if (bmp == null) {
			finish();
			return;
		}
		bmp = Dev_Inc_Keyboard_AdjustBitmap.adjustImageOrientation(mFileTemp,bmp);
		bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
		}
		
		selected_img.setImageBitmap(bmp);
		btn_save.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				// The crop is stored in a static field so it outlives this activity once finish()
				// runs.
				bmp1 = selected_img.getCroppedImage();

				Dev_Inc_Keyboard_Utils.bmp = bmp1;
				// With the flag set, the preview is started and the ad is shown only if it has
				// loaded; otherwise the caller gets RESULT_OK with no intent data.
				if (Dev_Inc_Keyboard_Utils.check) {

					Intent intent = new Intent(Dev_Inc_Keyboard_crop_image.this,
							Dev_Inc_Keyboard_preview.class);
					startActivity(intent);
					if (entryInterstitialAd.isLoaded()) {
						entryInterstitialAd.show();	
					}
					finish();
				} else {
					setResult(RESULT_OK);
					finish();
				}
			}

		});

	}
	

	/**
	 * Returns a new rotated bitmap; at 90 degrees a 300x200 source becomes 200x300, and true turns
	 * on filtering of the rotated pixels.
	 */
	public static Bitmap rotateImage(Bitmap sourceImage, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(),
				sourceImage.getHeight(), matrix, true);
	}
	

	/**
	 * Both the back key and btn_back1 end here without setting a result.
	 */
	@Override
	public void onBackPressed() {

		
			finish();

		
		super.onBackPressed();
	}

}
