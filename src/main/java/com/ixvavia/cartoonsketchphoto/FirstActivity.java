/*
 * Dispatches the launcher buttons by view id. Camera and video both open CameraActivity and differ
 * only in the "CAMERA" extra. Photo starts a gallery pick, and onActivityResult turns the picked
 * item into a file path and a rotation for ImageviewActivity.
 */
package com.ixvavia.cartoonsketchphoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * The launcher: opens the camera, the video camera, a photo from the gallery in the editor, or the
 * saved pictures.
 */
public class FirstActivity extends Activity {

	/** The pro version lists the five extra effects without the purchase. */
	public static boolean isPro = false;
	/**
	 * Lets onActivityResult ignore results that don't come from the gallery pick.
	 */
	private static final int PICK_IMAGE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
	}

	public void buttonClicked(View v) {
		if (v.getId() == R.id.camera || v.getId() == R.id.video) {
			Intent i = new Intent(this, CameraActivity.class);
			i.putExtra("CAMERA", v.getId() == R.id.camera ? "CAMERA" : "VIDEO");
			startActivity(i);
		} else if (v.getId() == R.id.photo) {
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pick.setType("image/*");
			startActivityForResult(pick, PICK_IMAGE);
		} else if (v.getId() == R.id.gallery)
			startActivity(new Intent(this, PictureGallery.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK || requestCode != PICK_IMAGE)
			return;
		// Column 0 gives the picked image's file path and column 1 its stored rotation in degrees.
		String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION };
		Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
		// A null cursor or an empty one starts nothing; the empty one is closed first.
		if (cursor == null)
			return;
		if (!cursor.moveToFirst()) {
			cursor.close();
			return;
		}
		int orientationColumn = cursor.getColumnIndex(columns[1]);
		Intent i = new Intent(this, ImageviewActivity.class);
		i.putExtra("path", cursor.getString(cursor.getColumnIndex(columns[0])));
		// getColumnIndex returns -1 when the provider has no ORIENTATION column, so the rotation
		// then falls back to 0.
		i.putExtra("orientation", orientationColumn < 0 ? 0 : cursor.getInt(orientationColumn));
		cursor.close();
		startActivity(i);
	}
}
