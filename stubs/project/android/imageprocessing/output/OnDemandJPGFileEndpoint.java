// Stand-in for the image-processing library used by this app: an endpoint that keeps the last
// frame's bitmap and writes it as a JPEG file, with its EXIF orientation, when asked.
package project.android.imageprocessing.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.IOException;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class OnDemandJPGFileEndpoint implements GLTextureInputRenderer {
	private static final String TAG = "OnDemandJPGFileEndpoint";

	private Context context;
	private Bitmap lastFrame;

	public OnDemandJPGFileEndpoint(Context context) {
		this.context = context;
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
		Bitmap bitmap = ImageHelper.textureToBitmap(texture);
		if (bitmap != null) {
			lastFrame = bitmap;
		}
	}

	/**
	 * Writes the last frame to path with the EXIF orientation code, and has the media scanner add
	 * it when storeToMedia is set. Does nothing before the first frame.
	 */
	public void save2media(String path, int exifOrientation, boolean storeToMedia) {
		if (!JPGFileEndpoint.writeJpeg(lastFrame, path)) {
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
