package com.ixvavia.cartoonsketchphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import project.android.imageprocessing.output.BitmapOutput;

/**
 * Shows the edited picture: each bitmap the pipeline delivers is shown on the UI thread.
 */
public class ImageViewTarget extends ImageView implements BitmapOutput.BitmapOutputCallback {

	public ImageViewTarget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bitmapCreated(final Bitmap bitmap) {
		// setImageBitmap runs on the UI thread whichever thread delivers the bitmap, since views
		// may only be changed there.
		post(new Runnable() {
			@Override
			public void run() {
				setImageBitmap(bitmap);
			}
		});
	}
}
