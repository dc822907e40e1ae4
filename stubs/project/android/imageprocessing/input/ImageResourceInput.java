// Stand-in for the image-processing library used by this app: a still image as the source.
// Each frame it hands on the image as a texture id (see ImageHelper).
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import project.android.imageprocessing.helper.ImageHelper;

public class ImageResourceInput extends GLTextureOutputRenderer {
	private Bitmap bitmap;
	private boolean newImage;

	public ImageResourceInput(GLSurfaceView view, Bitmap bitmap) {
		setImage(bitmap);
	}

	public synchronized void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		setRenderSize(bitmap.getWidth(), bitmap.getHeight());
		newImage = true;
	}

	@Override
	protected void drawFrame() {
		boolean newData;
		synchronized (this) {
			newData = newImage;
			if (newImage) {
				if (texture_in != 0) {
					ImageHelper.deleteTexture(texture_in);
				}
				texture_in = ImageHelper.bitmapToTexture(bitmap);
				newImage = false;
			}
		}
		notifyTargets(texture_in, newData);
	}
}
