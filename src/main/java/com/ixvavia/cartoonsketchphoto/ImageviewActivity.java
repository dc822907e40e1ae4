/*
 * Shows one photo with a live GPU effect, and lets the user switch effects, adjust their settings,
 * rotate, save, share or pick another photo. onCreate loads the bitmap into an ImageResourceInput,
 * makes it the pipeline root, and chains input to the current filter and then to a JPEG file
 * endpoint and a BitmapOutput. The BitmapOutput draws into the visible ImageView, while the GL
 * view itself is kept transparent. filterChanged and resetFilter rebuild that chain when the
 * effect or orientation changes, pausing rendering during the swap. Device orientation from the
 * application listener rotates the buttons, sets an EXIF orientation code and rotates the input
 * image.
 */
package com.ixvavia.cartoonsketchphoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixvavia.cartoonsketchphoto.effects.MyEffect;
import com.ixvavia.cartoonsketchphoto.effects.NoEffect;

import java.io.IOException;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;
import project.android.imageprocessing.output.JPGFileEndpoint;

public class ImageviewActivity extends Activity implements ChangeFilterCallback {

	private static int MAX_IMAGE_DIMENSION = 1290;
	static int actions;
	String filepath;
	private FastImageProcessingView view;
	private FastImageProcessingPipeline pipeline;

	JPGFileEndpoint output;
	String original;
	private BasicFilter currentFilter = null;
	AllEffectHolder effectHolder;
	private GLTextureOutputRenderer input;
	Bitmap image = null;
	/**
	 * EXIF orientation code written on save: 1 for upright, 6 for the 90 degree indicator case, 3
	 * for 180 and 8 for 270, as set in setOrientationIndicator; switchOrientation reads it to
	 * decide which way to toggle.
	 */
	int currentDegree = 1;
	String filter_name = null;
	boolean isSettingsOn = false;
	LinearLayout effect_layout;
	private FaceDetector faceDetector;
	LinearLayout settings_layout;
	RotateImageView shareBtn, saveBtn, galleryBtn, settingsBtn;
	FaceDetails[] details;
	MyEffect currentEffect = new NoEffect();
	ImageViewTarget imageView;
	private BitmapOutput bitmapOutput;
	FaceDetector.Face[] detectedFaces;
	LinearLayout btnLO; 
	/**
	 * Becomes true once any effect is chosen; share then writes and sends a processed JPEG instead
	 * of the original file.
	 */
	boolean applied;
	
	/**
	 * Last rotation given to the on-screen buttons (device orientation plus display rotation),
	 * kept so the buttons are only updated when it actually changes.
	 */
	private int mOrientationCompensation = 0;
	private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

	/**
	 * Rounds to the nearest multiple of 90 within 0..359; for example 100 gives (145/90)*90 = 90
	 * and 44 gives (89/90)*90 = 0.
	 */
	public static int roundOrientation(int orientation) {
		return ((orientation + 45) / 90 * 90) % 360;
	}

	private CameraApplication.OrientationChangeListener orientationChangeListener = new CameraApplication.OrientationChangeListener() {
		@Override
		public void onOrientationChanged(int orientation) {
			if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN)
				return;
			// Accepts only readings within 25 degrees of a right angle, leaving a dead band
			// between quadrants: 70 rounds to 90 with a gap of 20 and is taken, while 60 also
			// rounds to 90 but its gap of 30 is ignored, so jitter near 45 does not flip the
			// buttons.
			if (Math.abs(roundOrientation(orientation) - orientation) < 25) {
				mOrientation = roundOrientation(orientation);

				int orientationCompensation = mOrientation
						+ Util.getDisplayRotation(ImageviewActivity.this);
				if (mOrientationCompensation != orientationCompensation) {
					mOrientationCompensation = orientationCompensation;
					setOrientationIndicator(mOrientationCompensation);
				}
			}
		}
	};

	/**
	 * Rotates every button icon and effect menu icon to the given degree and records the matching
	 * EXIF code. It then feeds the input a bitmap rotated the opposite way (90 becomes -90) and
	 * rebuilds the filter through resetFilter so the effect renders the new input. Any degree
	 * other than 90, 180 or 270 restores the unrotated image and code 1.
	 */
	private void setOrientationIndicator(int degree) {
		galleryBtn.setDegree(degree);
		saveBtn.setDegree(degree);
		shareBtn.setDegree(degree);
		settingsBtn.setDegree(degree);
		View v;
		int totalcount = effect_layout.getChildCount();
		for (int i = 0; i < totalcount; i++) {
			v = effect_layout.getChildAt(i);
			// Each effect menu child is expected to hold a RotateImageView with this id.
			RotateImageView im = v.findViewById(R.id.menuImage);
			im.setDegree(degree);
		}
		int rotateby = 0;
		if (degree == 90) {
			currentDegree = 6;
			rotateby = -90;
		} else if (degree == 270) {
			currentDegree = 8;
			rotateby = 90;
		} else if (degree == 180) {
			currentDegree = 3;
			rotateby = 180;
		} else
			currentDegree = 1;
		if (rotateby != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotateby);
			// The rotated bitmap is always made from the unrotated original, so repeated rotations
			// never accumulate.
			Bitmap img = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
					image.getHeight(), matrix, true);
			((ImageResourceInput) input).setImage(img);
		} else
			((ImageResourceInput) input).setImage(image);
		resetFilter();
	}

	/**
	 * With no effect applied, the untouched original path is shared; otherwise the current
	 * rendered output is first written to filepath and tagged with the EXIF orientation. Any
	 * exception while saving or starting the chooser ends in a toast.
	 */
	private void share() {
		String file = original;
		try {
			if (applied) {
				output.save2media(filepath);
				file = filepath;
				saveExif(file);
			}
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + file));
			
			share.putExtra(Intent.EXTRA_SUBJECT, "Want to make exceptional images like this, click on the link to download this app");
			
			share.putExtra(Intent.EXTRA_TEXT, "Link:\n https://play.google.com/store/apps/details?id="+ getPackageName());
			
			startActivity(Intent.createChooser(share, "share"));
		} catch (Exception e) {
			Toast.makeText(this, "An Unexpected error occured",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Toggles between the unrotated image and the 270 degree case; any rotated state goes back to
	 * 0.
	 */
	private void switchOrientation() {

		if (currentDegree == 1)
			setOrientationIndicator(270);
		else
			setOrientationIndicator(0);
	}

	/**
	 * Click handler for the bottom buttons, dispatched on view id; the gallery pick uses request
	 * code 100, which onActivityResult checks.
	 */
	public void buttonClicked(View view) {
		if (view.getId() == R.id.gallery) {
			Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			pictureActionIntent.setType("image/*");
			startActivityForResult(pictureActionIntent, 100);
		} else if (view.getId() == R.id.rotate) {
			switchOrientation();
		} else if (view.getId() == R.id.save) {
			save();
		} else if (view.getId() == R.id.share) {
			share();
		} else if (view.getId() == R.id.settings) {

			// show settings
			if (currentEffect.getName().equals("none")) {
				// hide only
				if (isSettingsOn) {
					settings_layout.setVisibility(View.GONE);
					effect_layout.setVisibility(View.VISIBLE);
					isSettingsOn = false;
					return;
				}
			} else if (settings_layout.getChildCount() > 0)
				settings_layout.removeAllViews();

			currentEffect.addSettingViews(this, settings_layout);
			effect_layout.setVisibility(View.GONE);
			settings_layout.setVisibility(View.VISIBLE);
			isSettingsOn = true;
		}
	}

	/**
	 * Writes the current rendered output and its orientation tag to filepath, then takes a fresh
	 * name so the next save does not overwrite this file.
	 */
	private void save() {
		output.save2media(filepath);
		saveExif(filepath);

		Toast.makeText(this, "Saved to file:" + filepath, Toast.LENGTH_SHORT)
				.show();
		filepath = FileUtils.getNextFileName();
	}

	/**
	 * Stores currentDegree as the orientation tag of an already written JPEG; read or write
	 * failures are silently ignored.
	 */
	private void saveExif(String filepath) {
		try {
			ExifInterface ef = new ExifInterface(filepath);
			if (filepath != null) {
				ef.setAttribute(ExifInterface.TAG_ORIENTATION,
						Integer.toString(currentDegree));
				ef.saveAttributes();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Swaps in the chosen effect's filter. Rendering is paused, the old filter is detached from
	 * the input and both outputs and handed to the pipeline for disposal, then the new filter is
	 * wired the same way and rendering restarts.
	 */
	@Override
	public void filterChanged(MyEffect effect) {
		applied = true;
		currentEffect = effect;
		pipeline.pauseRendering();
		input.removeTarget(currentFilter);
		currentFilter.removeTarget(output);
		currentFilter.removeTarget(bitmapOutput);

		pipeline.addFilterToDestroy(currentFilter);

		currentFilter = effect.getFilter();
		filter_name = effect.getName();
		currentFilter.addTarget(output);
		currentFilter.addTarget(bitmapOutput);
		input.addTarget(currentFilter);

		pipeline.startRendering();
		view.requestRender();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Only a successful pick with request code 100 is handled; a cancel or any other result
		// shows the failure toast.
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			// The second column is the MediaStore orientation in degrees; it is looked up by name
			// and read as 0 when the provider lacks it.
			String[] filePathColumn = { MediaStore.Images.Media.DATA, "orientation" };

			Uri selectedImage = imageReturnedIntent.getData();

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

				String picturePath = cursor.getString(columnIndex);

				columnIndex = cursor.getColumnIndex(filePathColumn[1]);
				int orientation = columnIndex < 0 ? 0 : cursor.getInt(columnIndex);

				cursor.close();
				// Opens a new instance of this activity for the picked image instead of reloading
				// in place, passing the path and orientation extras that onCreate reads.
				Intent intent = new Intent(getApplicationContext(),
						ImageviewActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				intent.putExtra("path", picturePath);
				intent.putExtra("orientation", orientation);
				startActivity(intent);
			} else if (cursor != null)
				cursor.close();
		} else
			Toast.makeText(getApplicationContext(), "Could not load image",
					Toast.LENGTH_SHORT).show();
	}

	/**
	 * Back first closes an open settings panel and returns to the effect list; only when none is
	 * open does it leave the activity.
	 */
	@Override
	public void onBackPressed() {
		if (isSettingsOn) {
			settings_layout.setVisibility(View.GONE);
			effect_layout.setVisibility(View.VISIBLE);
			isSettingsOn = false;
		} else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.imageview_layout);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.addTestDevice("TEST_DEVICE_ID").build();
		mAdView.loadAd(adRequest);
		settings_layout = findViewById(R.id.viewsettings);
		effect_layout = findViewById(R.id.effects_menu);
		// build effect lists
		effectHolder = new AllEffectHolder(this,false);
		effectHolder.populateEffectView(effect_layout);
		view = findViewById(R.id.preview);
		shareBtn = findViewById(R.id.share);
		saveBtn = findViewById(R.id.save);
		galleryBtn = findViewById(R.id.gallery);
		settingsBtn = findViewById(R.id.settings);

		pipeline = new FastImageProcessingPipeline();
		view.setPipeline(pipeline);
		applied = false;
		// Reads the image path and orientation extras put in by onActivityResult or other callers;
		// a missing orientation reads as 0.
		Bundle extras = getIntent().getExtras();
		original = extras.getString("path");
		int orientation = extras.getInt("orientation");
		// The GL preview is made fully transparent; the user sees the BitmapOutput result drawn
		// into imageView instead.
		view.setAlpha(0f);
		imageView = findViewById(R.id.image);
		try {
			image = ImageHelper.getCorrectlyOrientedImage(this, original,
					orientation);

			imageView.setImageBitmap(image);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			input = new ImageResourceInput(view, image);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// input stays null when loading threw, so the activity closes rather than building a
		// pipeline without a source.
		if (input == null) {
			Toast.makeText(this, "Problem loading Image", Toast.LENGTH_SHORT)
					.show();
			finish();
			return;
		}
		float w = input.getWidth();
		float h = input.getHeight();

		filepath = FileUtils.getNextFileName();
		output = new JPGFileEndpoint(this, false, filepath, false);

		// Sizes the GL view to the input image's pixel dimensions.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = (int) h;
		lp.width = (int) w;

		view.setLayoutParams(lp);
		bitmapOutput = new BitmapOutput(imageView);

		// The first chain is built with the NoEffect filter, and later swaps go through
		// filterChanged or resetFilter. The orientation listener is registered last and
		// unregistered in onDestroy.
		pipeline.addRootRenderer(input);
		pipeline.startRendering();
		currentFilter = currentEffect.getFilter();
		currentFilter.addTarget(output);
		currentFilter.addTarget(bitmapOutput);
		input.addTarget(currentFilter);
		((CameraApplication) getApplication()).registerOrientationChangeListener(orientationChangeListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((CameraApplication) getApplication()).unregisterOrientationChangeListener(orientationChangeListener);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void requestRender() {
		view.requestRender();

	}

	/**
	 * Same rewiring as filterChanged, but it builds a fresh filter from the current effect through
	 * getNewFilter; it is used after the input bitmap changes and leaves applied as it was.
	 */
	public void resetFilter() {
		pipeline.pauseRendering();
		input.removeTarget(currentFilter);
		currentFilter.removeTarget(output);
		currentFilter.removeTarget(bitmapOutput);
		pipeline.addFilterToDestroy(currentFilter);

		currentFilter = currentEffect.getNewFilter(this);
		currentFilter.addTarget(output);
		currentFilter.addTarget(bitmapOutput);
		input.addTarget(currentFilter);

		pipeline.startRendering();
		view.requestRender();
	}

}
