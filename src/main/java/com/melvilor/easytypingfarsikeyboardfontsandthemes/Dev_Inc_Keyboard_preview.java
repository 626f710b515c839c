/*
 * Lets the user customize the app's soft keyboard and see each change on the live keyboard while
 * choosing. onCreate first checks that the app's input method is enabled and set as the default,
 * and opens the setup activity if it is not. It then loads file lists from the theme, background,
 * btn_background and font_style asset folders into adapters. Each listener writes the choice into
 * static fields of Dev_Inc_Keyboard_SoftKeyboard or Dev_Inc_Keyboard_Utils and invalidates the
 * keyboard's mInputView so it redraws. Dev_Inc_Keyboard_SoftKeyboard.check_func then decides which
 * single group of controls is visible. Camera and gallery results go to the crop activity through
 * static fields in Dev_Inc_Keyboard_Utils.
 */
package com.melvilor.easytypingfarsikeyboardfontsandthemes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvilor.cover_flow.Dev_Inc_Keyboard_CoverFlow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most widgets and selection flags are static, so they belong to the class rather than to one
 * activity instance and keep their values after this screen closes.
 */
public class Dev_Inc_Keyboard_preview extends Activity {

	ImageView back;
	/**
	 * Asset-relative paths built in onCreate, one list per folder (theme, background,
	 * btn_background); a list stays null if listing its folder throws.
	 */
	List<String> imagelist,imagelist1,imagelist2;
	/**
	 * Coverflow of background images listed from the background asset folder; a tap picks one of
	 * the bg01 to bg16 drawables by position.
	 */
	public static Dev_Inc_Keyboard_CoverFlow bg;
    public static RecyclerView recycler_viewstyle;
	/**
	 * Coverflow of theme images; a tap picks one of the th1 to th8 drawables by position.
	 */
	public static Dev_Inc_Keyboard_CoverFlow them;
	/**
	 * Grid of key background images; a tap only records its position in back_pos1.
	 */
	public static GridView bbg;
	public static TextView txt_heading;
	public static ImageView btn_camera,btn_gallery;
	public static Drawable drawablet;
	Bitmap bmp;
	public static GridView color_grid;
	public static SeekBar btn_opac,btn_font_size;
	CheckBox tb1,tb2;
	public static LinearLayout set1,set2;
	public static TextView txt_set_opc,txt_set_font_size;
	public static Typeface typeface;
	public static TextView coverflow_txt1,coverflow_txt2;


	Dev_Inc_Keyboard_theme_gadpt adapter;
	Dev_Inc_Keyboard_bg_GridViewAdapter adapter_bg;
	Dev_Inc_Keyboard_btn_back_adpt adapter_bbg;
	Dev_Inc_Keyboard_theme_gadpt adptr;
	Dev_Inc_Keyboard_FontStyleAdapter adapter1;
	
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
	 * camera capture from a gallery pick.
	 */
	public static final int RESULT_FROM_CAMERA = 1;
	public static final int RESULT_FROM_GALLERY = 2;

	/**
	 * Request code used when the setup activity is launched because the keyboard is not yet
	 * enabled or not the default.
	 */
	public static final int REQ_ENABLE_KBD = 123;

	/**
	 * Filled once in onCreate from KbdIsEnable and KbdIsSet and not rechecked later.
	 */
	boolean isKbdEnable,isKbdSet;



	/**
	 * Position of the last tapped theme; it stays -1 until a theme is chosen.
	 */
	public static int back_post = -1;
	public static String[] liststyle = null;

	ArrayList<String> font_style;
	/**
	 * Position of the last tapped background, -1 until one is chosen; back_pos1 plays the same
	 * role for key backgrounds.
	 */
	public static int back_pos = -1;
	/**
	 * Flags that mark which background source was picked last; the theme, background, camera and
	 * gallery handlers each set their own flag and clear the others.
	 */
	public static boolean check_bg = false,check_theme=false,check_key=false;
	/**
	 * Font index written only by StyleFont.
	 */
	public static int fs_pos;
	public static int back_pos1 = -1;
	public static boolean my_photo=false;
	/**
	 * Set true when a theme is picked and cleared when the font size or text color changes.
	 */
	public static boolean temp=false;
	/**
	 * File the camera app is told to write its photo to; its location is chosen in onCreate.
	 */
	public static File mFileTemp;
	Uri selectedImageUri;


	/**
	 * Twenty-four swatch drawables for color_grid; index i here matches case pos == i in the color
	 * click handler.
	 */
	int imageId[] = { R.drawable.color1, R.drawable.color2,
			R.drawable.color3, R.drawable.color4, R.drawable.color5,
			R.drawable.color6, R.drawable.color7, R.drawable.color8,
			R.drawable.color9, R.drawable.color10, R.drawable.color11,
			R.drawable.color12, R.drawable.color13, R.drawable.color14,
			R.drawable.color15, R.drawable.color16, R.drawable.color17,
			R.drawable.color18, R.drawable.color19, R.drawable.color20,
			R.drawable.color21, R.drawable.color22, R.drawable.color23,
			R.drawable.color24
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_inc_keyboard_preview);

		// Keeps the screen on while the keyboard preview is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Checked before the views are built; launching the setup activity does not stop this
		// method, so the rest of the screen is still set up underneath it.
		isKbdEnable=KbdIsEnable();
	    isKbdSet=KbdIsSet();
	    
	    // The keyboard must be enabled and selected before it can be previewed
	     if(!isKbdEnable || !isKbdSet){
	    	 startActivityForResult(new Intent(getApplicationContext(), Dev_Inc_Keyboard_MainActivity.class), REQ_ENABLE_KBD);	
	     }
		
		back = findViewById(R.id.back);
		
		recycler_viewstyle=findViewById(R.id.recycler_viewstyle);
		
		btn_opac = findViewById(R.id.btn_opacity);
		txt_set_opc  = findViewById(R.id.txt_set_opac);
		
		btn_font_size= findViewById(R.id.btn_font_size);	
		txt_set_font_size = findViewById(R.id.txt_set_font_size);
		
		txt_heading = findViewById(R.id.txt_heading);		
		btn_camera=findViewById(R.id.btn_camera);
		btn_gallery=findViewById(R.id.btn_gallery);
		
		them = findViewById(R.id.coverflow);
		coverflow_txt1 = findViewById(R.id.coverflow_tx1);
		coverflow_txt2=  findViewById(R.id.coverflow_tx2);

		// The coverflows and both seekbars share the same top padding from the cover_top_padding
		// dimension.
		them.setPadding(0, (int) getResources().getDimension(R.dimen.cover_top_padding), 0, 0);

		btn_opac.setPadding(0, (int) getResources().getDimension(R.dimen.cover_top_padding), 0, 0);
		btn_font_size.setPadding(0, (int) getResources().getDimension(R.dimen.cover_top_padding), 0, 0);


		
		txt_heading.setText("Preview");


		// Raises the shared check_on flag in Dev_Inc_Keyboard_Utils before any listener is
		// attached.
		Dev_Inc_Keyboard_Utils.check_on=true;


		// temp.jpg goes to external storage when it is mounted and to the app's private files
		// directory otherwise; the camera intent below writes to this path.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
		} else {
			mFileTemp = new File(getFilesDir(), "temp.jpg");
		}


		// Asks for the soft keyboard to stay visible, so the keyboard being customized is on
		// screen as a live preview; the same mode is set again in the theme handler and before the
		// font list loads.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		
		btn_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A camera photo becomes the current background source, so the theme and
				// background flags are cleared; the result returns to onActivityResult with
				// RESULT_FROM_CAMERA.
				check_bg=false;
				check_theme=false;
				my_photo=true;
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
				startActivityForResult(intent, RESULT_FROM_CAMERA);
			}
		});

		btn_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				check_bg=false;
				my_photo=true;
				check_theme=false;
				// Opens an image picker on external media; the chosen image's Uri comes back in
				// the result intent's data.
				Intent it_gallary = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(it_gallary, RESULT_FROM_GALLERY);
			}
		});
		
		
		AssetManager assetManager = this.getAssets();

        String[] files = null;
		try {
			// AssetManager.list returns bare names, so each one gets the folder prefix; for
			// example a name a.png becomes theme/a.png.
			files = assetManager.list("theme");
			imagelist = new ArrayList<String>();
			for (String strImageName : files) {
				String pathAssets = "theme" + File.separator + strImageName;
				imagelist.add(pathAssets);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	// The adapter receives imagelist as built; if listing failed it is still null at this point.
	adptr=new Dev_Inc_Keyboard_theme_gadpt(getApplicationContext(), imagelist);
	them.setAdapter(adptr);
		
		
		bg = findViewById(R.id.coverflow_bg);
		bg.setPadding(0, (int) getResources().getDimension(R.dimen.cover_top_padding), 0, 0);
		
		
        AssetManager assetManager1 = this.getAssets();

        String[] files1 = null;
		try {
			files1 = assetManager1.list("background");
			imagelist1 = new ArrayList<String>();
			for (String strImageName : files1) {
				String pathAssets = "background" + File.separator + strImageName;
				imagelist1.add(pathAssets);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
		
        adapter_bg=new Dev_Inc_Keyboard_bg_GridViewAdapter(getApplicationContext(), imagelist1);
        bg.setAdapter(adapter_bg);

		
		bbg = findViewById(R.id.coverflow_bbg);
        AssetManager assetManager2 = this.getAssets();

        String[] files2 = null;
		try {
			files2 = assetManager2.list("btn_background");
			imagelist2 = new ArrayList<String>();
			for (String strImageName : files2) {
				String pathAssets = "btn_background" + File.separator + strImageName;
				imagelist2.add(pathAssets);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

				adapter_bbg=new Dev_Inc_Keyboard_btn_back_adpt(Dev_Inc_Keyboard_preview.this, imagelist2);
				bbg.setAdapter(adapter_bbg);
		
        // A theme tap selects theme mode and clears the background, photo and key-background flags
        // before it sets the drawable.
        them.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				back_post = position;
				check_theme=true;
				check_bg=false;
				my_photo=false;
				check_key=false;
				temp=true;


				// Positions 0 to 7 map to th1 to th8; any other position updates only back_post
				// and the flags and leaves the current background in place.
				if (back_post == 0) {
					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th1);
				}
				if (back_post == 1) {

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th2);


				}
				if (back_post == 2) {


					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th3);
				}

				if (back_post == 3) {

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th4);

				}
				if (back_post == 4) {

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th5);
				}
				if (back_post == 5) {

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th6);
				}
				if (back_post == 6) {

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th7);
				}
				if (back_post == 7) {


					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.th8);

				}

				// Forces the keyboard view to redraw so that the new background and flags show at
				// once.
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
			}
        });
        
        // A background tap selects background mode and clears the theme and photo flags, but
        // leaves check_key as it is.
        bg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int pos, long id) {
				check_theme=false;
				check_bg=true;
				my_photo=false;

				back_pos = pos;

				// An else-if chain maps positions 0 to 15 to bg01 to bg16; for example pos 9 gives
				// bg10, and positions above 15 set no drawable.
				if(back_pos==0){			
					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg01);
				}
				else if(back_pos==1){
					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg02);
				}
				else if(back_pos==2){
					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg03);
				}
				else if(back_pos==3){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg04);
				}
				else if(back_pos==4){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg05);
				}
				else if(back_pos==5){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg06);
				}
				else if(back_pos==6){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg07);
				}
				else if(back_pos==7){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg08);
				}
				else if(back_pos==8){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg09);
				}
				else if(back_pos==9){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg10);
				}
				else if(back_pos==10){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg11);
				}
				else if(back_pos==11){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg12);
				}
				else if(back_pos==12){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg13);
				}
				else if(back_pos==13){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg14);
				}
				else if(back_pos==14){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg15);
				}
				else if(back_pos==15){

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.setBackgroundResource(R.drawable.bg16);
				}
				
				
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
			}
        	
        });
        
        // Only the position and check_key are stored here with no drawable set, so the key
        // background depends on whatever reads back_pos1 when the keyboard redraws.
        bbg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
					back_pos1 = position;
					check_key=true;

					Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();

			}
		});
        
        // Opacity runs from 0 to 255, the range of an 8-bit alpha value, and starts from the
        // keyboard's current opacity.
        btn_opac.setMax(255);
        btn_opac.setProgress(Dev_Inc_Keyboard_SoftKeyboard.opacity);
        btn_opac
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

          public void onStopTrackingTouch(SeekBar seekBar) {
          }
          
          public void onStartTrackingTouch(SeekBar seekBar) {
          }
          
          // Each slider move is written straight into the keyboard's opacity field and redrawn, so
          // nothing is saved separately when the drag stops.
          public void onProgressChanged(SeekBar seekBar, int progress, boolean flag){
            Dev_Inc_Keyboard_SoftKeyboard.opacity = progress;
            Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
          }
        });
        
        // getDimension returns pixels as a float and the cast truncates it; for example 30.7 px
        // gives a maximum of 30.
        btn_font_size.setMax((int) getResources().getDimension(
				R.dimen.font_max));
        btn_font_size.setProgress(Dev_Inc_Keyboard_SoftKeyboard.font_size);
		btn_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
				// The font size updates live on every move, and temp is cleared the same way the
				// color picker clears it.
				Dev_Inc_Keyboard_SoftKeyboard.font_size = arg1;
				temp=false;
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
			}
		});
        
        color_grid = findViewById(R.id.color_grid);
        Dev_Inc_Keyboard_color_grid_adpt adapter = new Dev_Inc_Keyboard_color_grid_adpt(this, imageId);
		color_grid.setAdapter(adapter);
		color_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int pos, long arg3) {
				temp=false;


				// Each position sets one fixed text color from a hex string; parseColor treats a
				// six-digit string as fully opaque, so "#000000" becomes 0xFF000000. A position
				// outside 0 to 23 leaves txt_color unchanged.
				if (pos == 0) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#ed145b");
				}
				if (pos == 1) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#ec008c");
				}
				if (pos == 2) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#92278f");
				}
				if (pos == 3) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#662d91");
				}
				if (pos == 4) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#2e3192");
				}
				if (pos == 5) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#0054a6");
				}
				if (pos == 6) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#0072bc");
				}
				if (pos == 7) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#00aeef");
				}
				if (pos == 8) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#00a99d");
				}
				if (pos == 9) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#00a651");
				}
				if (pos == 10) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#39b54a");
				}
				if (pos == 11) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#8dc63f");
				}
				if (pos == 12) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#fff200");
				}
				if (pos == 13) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#f7941d");
				}
				if (pos == 14) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#f26522");
				}
				if (pos == 15) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#ed1c24");
				}
				if (pos == 16) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#000000");
				}
				if (pos == 17) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#ffffff");
				}
				if (pos == 18) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#311b92");
				}
				if (pos == 19) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#827717");
				}
				if (pos == 20) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#1b5e20");
				}
				if (pos == 21) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#ea80fc");
				}
				if (pos == 22) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#4a148c");
				}
				if (pos == 23) {
					Dev_Inc_Keyboard_SoftKeyboard.txt_color = Color.parseColor("#f57f17");
				}

				Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
			}
		});
		
		tb1 = findViewById(R.id.tb1);
		tb2 = findViewById(R.id.tb2);
		
		// The checkboxes start from the shared vibrate and sound flags, and each click writes
		// isChecked back to them.
		tb1.setChecked(Dev_Inc_Keyboard_Utils.check_vibrate);
		tb2.setChecked(Dev_Inc_Keyboard_Utils.check_sound);
		
		
		set1 = findViewById(R.id.set1);
		
		set2 = findViewById(R.id.set2);
		
		tb1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dev_Inc_Keyboard_Utils.check_vibrate=tb1.isChecked();
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
			}
		});

		tb2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dev_Inc_Keyboard_Utils.check_sound=tb2.isChecked();
				Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
			}
		});
		
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		try {
      // Unlike the other three lists, the font_style names are kept without a folder prefix, and
      // liststyle stays null if listing throws.
      liststyle = this.getAssets().list("font_style");
	} catch (IOException e) {
		e.printStackTrace();
	}

         font_style = new ArrayList<String>(Arrays.asList(liststyle));


		recycler_viewstyle.setHasFixedSize(true);

        adapter1 = new Dev_Inc_Keyboard_FontStyleAdapter(Dev_Inc_Keyboard_preview.this, liststyle);
		recycler_viewstyle.setAdapter(adapter1);

        // The font styles are laid out as a vertical grid with three columns.
        mLayoutManager = new GridLayoutManager(Dev_Inc_Keyboard_preview.this, 3,GridLayoutManager.VERTICAL,false);
		recycler_viewstyle.setLayoutManager(mLayoutManager);

		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The on-screen back arrow behaves the same as the system back key.
				onBackPressed();
			}
		});

	
		// Show only the controls of the selected customization screen
		if(Dev_Inc_Keyboard_SoftKeyboard.check_func==1){
			// Mode 1 shows only the theme coverflow and its caption coverflow_txt1; mode 2 uses
			// coverflow_txt2 as the caption for the background coverflow.
			txt_heading.setText("Theme");
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.GONE);
			color_grid.setVisibility(View.GONE);
			them.setVisibility(View.VISIBLE);
			bg.setVisibility(View.GONE);
			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.VISIBLE);
			bbg.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);
		}
		
		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==2){
			txt_heading.setText("Background");
			bg.setVisibility(View.VISIBLE);
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.GONE);
			color_grid.setVisibility(View.GONE);
			them.setVisibility(View.GONE);
			bbg.setVisibility(View.GONE);
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
			coverflow_txt2.setVisibility(View.VISIBLE);

		}
		
		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==3){
			txt_heading.setText("My Photo");
			btn_camera.setVisibility(View.VISIBLE);
			btn_gallery.setVisibility(View.VISIBLE);
			them.setVisibility(View.GONE);
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.GONE);
			color_grid.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);

			bbg.setVisibility(View.GONE);
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);

			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
		}
		
		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==4){
			txt_heading.setText("Key Background");
			bbg.setVisibility(View.VISIBLE);
			them.setVisibility(View.GONE);
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.GONE);
			color_grid.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);

			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);

			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
		}
         else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==5){
	         txt_heading.setText("Key Opacity");
	         btn_opac.setVisibility(View.VISIBLE);
	         txt_set_opc.setVisibility(View.VISIBLE);
	         them.setVisibility(View.GONE);
	         set1.setVisibility(View.GONE);
	         set2.setVisibility(View.GONE);
	         recycler_viewstyle.setVisibility(View.GONE);
	         color_grid.setVisibility(View.GONE);
	         bg.setVisibility(View.GONE);

	         bbg.setVisibility(View.GONE);
	         btn_font_size.setVisibility(View.GONE);
	         txt_set_font_size.setVisibility(View.GONE);
	         btn_camera.setVisibility(View.GONE);
	         btn_gallery.setVisibility(View.GONE);

	         coverflow_txt2.setVisibility(View.GONE);
	         coverflow_txt1.setVisibility(View.GONE);
		}
		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==6){
			txt_heading.setText("Font Style");
			them.setVisibility(View.GONE);
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.VISIBLE);
			color_grid.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			bbg.setVisibility(View.GONE);
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);

			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
		}

		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==7){
			txt_heading.setText("Font Size");
			btn_font_size.setVisibility(View.VISIBLE);
			txt_set_font_size.setVisibility(View.VISIBLE);
			
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			
			them.setVisibility(View.GONE);
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.GONE);
			color_grid.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			bbg.setVisibility(View.GONE);
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);

			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
		}
		
		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==8){
			txt_heading.setText("Font Color");
			them.setVisibility(View.GONE);
			color_grid.setVisibility(View.VISIBLE);
			set1.setVisibility(View.GONE);
			set2.setVisibility(View.GONE);
			recycler_viewstyle.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			bbg.setVisibility(View.GONE);
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);
			
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);

			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
		}		
		else if(Dev_Inc_Keyboard_SoftKeyboard.check_func==9){
			txt_heading.setText("Setting");
			them.setVisibility(View.GONE);
			set1.setVisibility(View.VISIBLE);
			set2.setVisibility(View.VISIBLE);
			recycler_viewstyle.setVisibility(View.GONE);
			color_grid.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			bbg.setVisibility(View.GONE);
			btn_opac.setVisibility(View.GONE);
			txt_set_opc.setVisibility(View.GONE);
			btn_font_size.setVisibility(View.GONE);
			txt_set_font_size.setVisibility(View.GONE);
			
			btn_camera.setVisibility(View.GONE);
			btn_gallery.setVisibility(View.GONE);

			coverflow_txt2.setVisibility(View.GONE);
			coverflow_txt1.setVisibility(View.GONE);
		}

		
		
	}

    /**
     * Assigned in onCreate when the font style grid is set up.
     */
    GridLayoutManager mLayoutManager;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case RESULT_FROM_CAMERA: {
					Dev_Inc_Keyboard_Utils.selectedImageUri=null;
					Dev_Inc_Keyboard_Utils.check=true;

					Intent newIntent1=new Intent(Dev_Inc_Keyboard_preview.this,Dev_Inc_Keyboard_crop_image.class);
					startActivity(newIntent1);

					break;
				}

				case RESULT_FROM_GALLERY: {
					selectedImageUri = data.getData();
					Dev_Inc_Keyboard_Utils.selectedImageUri=selectedImageUri;
					Dev_Inc_Keyboard_Utils.check=true;
					Intent newIntent2=new Intent(Dev_Inc_Keyboard_preview.this,Dev_Inc_Keyboard_crop_image.class);
					startActivity(newIntent2);
					break;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Public entry point that records a font position in fs_pos and redraws the keyboard; the
	 * redraw is what makes the new font show.
	 */
	public void StyleFont(int position){
		fs_pos=position;
		Dev_Inc_Keyboard_SoftKeyboard.mInputView.invalidate();
	}
	
	/**
	 * Turns the list of enabled input methods into one string and looks for this package name in
	 * it, so any enabled entry whose text contains the name counts as enabled.
	 */
	private boolean KbdIsEnable(){
		    InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		    String list = im.getEnabledInputMethodList().toString();
		    return list.contains(getApplicationContext().getPackageName());
		}
	  
	  
	  /**
	   * The default input method is stored as a flattened component name; it is rebuilt into a
	   * ComponentName and compared with the component of Dev_Inc_Keyboard_SoftKeyboard in this
	   * package.
	   */
	  private boolean KbdIsSet(){
		    String id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
		    Settings.Secure.DEFAULT_INPUT_METHOD);
		    ComponentName defaultInputMethod = ComponentName.unflattenFromString(id);
		    ComponentName myInputMethod = new ComponentName(getApplicationContext(), Dev_Inc_Keyboard_SoftKeyboard.class);
		    return myInputMethod.equals(defaultInputMethod);

		}

}
