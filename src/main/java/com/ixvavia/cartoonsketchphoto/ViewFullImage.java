package com.ixvavia.cartoonsketchphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows a saved picture: the file at "path", or the thumbnail's bytes in "image" when the file
 * can't be read.
 */
public class ViewFullImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
		// decodeFile yields null for a missing or undecodable file; the thumbnail bytes from the
		// intent are then shown instead.
		if (picture == null) {
			byte[] thumbnail = getIntent().getByteArrayExtra("image");
			picture = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
		}
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(picture);
		setContentView(imageView);
	}
}
