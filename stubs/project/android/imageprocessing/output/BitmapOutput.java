// Stand-in for the image-processing library used by this app: an endpoint that calls back with
// each frame's bitmap (the bitmap the frame's texture id stands for), on the drawing thread.
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BitmapOutput implements GLTextureInputRenderer {

	public interface BitmapOutputCallback {
		void bitmapCreated(Bitmap bitmap);
	}

	private BitmapOutputCallback callback;

	public BitmapOutput(BitmapOutputCallback callback) {
		this.callback = callback;
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
		Bitmap bitmap = ImageHelper.textureToBitmap(texture);
		if (bitmap != null && callback != null) {
			callback.bitmapCreated(bitmap);
		}
	}
}
