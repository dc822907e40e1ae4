// Stand-in for the image-processing library used by this app: an endpoint that keeps the last
// frame's bitmap and writes it as a JPEG file, with its EXIF orientation, when asked.
package project.android.imageprocessing.output;

import android.content.Context;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.IOException;

public class OnDemandJPGFileEndpoint extends JPGFileEndpoint {
	private static final String TAG = "OnDemandJPGFileEndpoint";

	public OnDemandJPGFileEndpoint(Context context) {
		super(context, false, null, false);
	}

	/**
	 * Writes the last frame to path with the EXIF orientation code, and has the media scanner add
	 * it when storeToMedia is set. Does nothing before the first frame.
	 */
	public void save2media(String path, int exifOrientation, boolean storeToMedia) {
		if (!writeLastFrame(path)) {
			return;
		}
		try {
			ExifInterface exif = new ExifInterface(path);
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(exifOrientation));
			exif.saveAttributes();
		} catch (IOException e) {
			Log.e(TAG, "Could not write the orientation of " + path, e);
		}
		if (storeToMedia) {
			MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
		}
	}
}
