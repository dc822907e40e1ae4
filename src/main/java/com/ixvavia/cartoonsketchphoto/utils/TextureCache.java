package com.ixvavia.cartoonsketchphoto.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide cache of decoded texture bitmaps keyed by resource id, so each texture resource is
 * decoded once however many filters use it. Holds up to an eighth of the heap, counted in KiB.
 */
public class TextureCache {
	private static final TextureCache CACHE = new TextureCache();

	/**
	 * An eighth of the heap in KiB: a 256 MiB heap gives 32768.
	 */
	private final LruCache<Integer, Bitmap> bitmaps = new LruCache<Integer, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
		@Override
		protected int sizeOf(Integer key, Bitmap bitmap) {
			// KiB per bitmap, at least 1 so tiny bitmaps still count; a 512x512 RGB_565 bitmap
			// counts 512.
			return Math.max(1, bitmap.getByteCount() / 1024);
		}
	};

	public static TextureCache getCache() {
		return CACHE;
	}

	public Bitmap getBitmapFromMemCache(int resId) {
		return bitmaps.get(resId);
	}

	/** A null bitmap (a failed decode) is not cached, so the next caller tries again. */
	public void addBitmapToMemoryCache(int resId, Bitmap bitmap) {
		if (bitmap != null) {
			bitmaps.put(resId, bitmap);
		}
	}
}
