// Stand-in for the image-processing library used by this app: image helpers. A texture id
// stands for a bitmap; the ids and their bitmaps are kept in a static map.
package project.android.imageprocessing.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageHelper {
	private static final Map<Integer, Bitmap> textures = new HashMap<Integer, Bitmap>();
	private static int lastId = 0;

	/**
	 * Gives a fresh positive texture id standing for the bitmap.
	 */
	public static synchronized int bitmapToTexture(Bitmap bitmap) {
		lastId++;
		textures.put(lastId, bitmap);
		return lastId;
	}

	/**
	 * The bitmap a texture id stands for, or null for an unknown or deleted id.
	 */
	public static synchronized Bitmap textureToBitmap(int texture) {
		return textures.get(texture);
	}

	/**
	 * Forgets a texture id.
	 */
	public static synchronized void deleteTexture(int texture) {
		textures.remove(texture);
	}

	/**
	 * Decodes the file and turns it by orientation degrees. IOException when the file can't be
	 * decoded.
	 */
	public static Bitmap getCorrectlyOrientedImage(Context context, String path, int orientation) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			throw new IOException("Could not decode image " + path);
		}
		if (orientation % 360 != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		return bitmap;
	}
}
