// Stand-in for the image-processing library used by this app: an endpoint that keeps the last
// frame's bitmap and writes it as a JPEG file when asked.
package project.android.imageprocessing.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class JPGFileEndpoint implements GLTextureInputRenderer {
	private static final String TAG = "JPGFileEndpoint";

	Context context;
	private boolean storeToMedia;
	private String filePath;
	private boolean increment;
	private Bitmap lastFrame;

	public JPGFileEndpoint(Context context, boolean storeToMedia, String filePath, boolean increment) {
		this.context = context;
		this.storeToMedia = storeToMedia;
		this.filePath = filePath;
		this.increment = increment;
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
		Bitmap bitmap = ImageHelper.textureToBitmap(texture);
		if (bitmap != null) {
			lastFrame = bitmap;
		}
	}

	/**
	 * Writes the last frame to path, and has the media scanner add it when storeToMedia was set.
	 */
	public void save2media(String path) {
		if (writeLastFrame(path) && storeToMedia) {
			MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
		}
	}

	/**
	 * Writes the last frame as a JPEG file, making missing parent folders. False when there is no
	 * frame yet or the file can't be written.
	 */
	boolean writeLastFrame(String path) {
		Bitmap bitmap = lastFrame;
		if (bitmap == null || path == null) {
			return false;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			return true;
		} catch (IOException e) {
			Log.e(TAG, "Could not write " + path, e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
