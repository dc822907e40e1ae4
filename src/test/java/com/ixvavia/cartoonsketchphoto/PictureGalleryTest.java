/*
 * Writes two JPEGs and a PNG into a Cartoon Effects folder on the emulated external storage. It
 * then checks that the gallery lists only the JPEGs, lays out their cells without overlap and
 * subsamples each thumbnail. A tap must open ViewFullImage with the file path and the thumbnail
 * bytes. showFull builds that screen from each open intent: it shows the decoded file, or the
 * thumbnail once the file is gone. The second test calls the adapter's sample-size method directly
 * with only the bounds filled in.
 */
package com.ixvavia.cartoonsketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gallery: the saved .jpg files as thumbnails; a tap shows the picture. */
@RunWith(RobolectricTestRunner.class)
public class PictureGalleryTest {

	@Test
	public void gridListsSavedPicturesAndTapShowsOne() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Cartoon Effects");
		dir.mkdirs();
		// 720x480 and 480x720 give one wide and one tall picture, so the size checks can tell
		// which file was opened.
		write(new File(dir, "wide.jpg"), 720, 480, Bitmap.CompressFormat.JPEG);
		write(new File(dir, "tall.jpg"), 480, 720, Bitmap.CompressFormat.JPEG);
		// The PNG must be left out, so only two grid entries are expected.
		write(new File(dir, "other.png"), 720, 480, Bitmap.CompressFormat.PNG);

		PictureGallery gallery = Robolectric.buildActivity(PictureGallery.class).setup().get();
		GridView grid = gallery.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		// the grid's columns fit the adapter's 220-pixel cells: laid out, no two overlap
		assertEquals(2, grid.getChildCount());
		// Cell bounds after layout; overlapping rectangles would mean the columns are narrower
		// than the cells.
		Rect first = bounds(grid.getChildAt(0)), second = bounds(grid.getChildAt(1));
		assertFalse(first + " " + second, Rect.intersects(first, second));

		String opened = null;
		for (int i = 0; i < 2; i++) {
			// A null convertView makes the adapter build a new cell, so its thumbnail is decoded
			// again.
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
			Bitmap thumb = bitmap(cell);
			cell.performClick();
			Intent open = shadowOf(gallery).getNextStartedActivity();
			assertEquals(ViewFullImage.class.getName(), open.getComponent().getClassName());
			String path = open.getStringExtra("path");
			// Each tap must open a different file; because opened starts as null, the first check
			// passes for any path.
			assertNotEquals(opened, path);
			opened = path;
			boolean wide = path.equals(new File(dir, "wide.jpg").getAbsolutePath());
			assertTrue(wide || path.equals(new File(dir, "tall.jpg").getAbsolutePath()));
			// subsampled by 2: smaller than the picture, not below the 220 asked for
			assertEquals(wide ? 360 : 240, thumb.getWidth());
			assertEquals(wide ? 240 : 360, thumb.getHeight());
			// The thumbnail is passed as bytes in the intent.
			assertTrue(open.getByteArrayExtra("image").length > 0);

			// While the file exists, the full screen shows it at its own 720x480 or 480x720 size.
			assertEquals(wide ? 720 : 480, bitmap(showFull(open)).getWidth());
			assertEquals(wide ? 480 : 720, bitmap(showFull(open)).getHeight());
			if (wide) {
				// a file that can't be read any more: the thumbnail is shown
				assertTrue(new File(path).delete());
				// With the file deleted, the width drops to the thumbnail's 360.
				assertEquals(360, bitmap(showFull(open)).getWidth());
			}
		}
	}

	@Test
	public void sampleSizeFollowsShortSide() {
		PictureGallery.ImageAdapter adapter =
				Robolectric.buildActivity(PictureGallery.class).setup().get().myImageAdapter;
		// Expected values: 480/2=240 still reaches 220 but 480/4=120 does not, so 2; 880/4=220
		// still reaches it, so 4; 150 is already below 220, so 1.
		assertEquals(2, adapter.calculateInSampleSize(bounds(720, 480), 220, 220));
		assertEquals(4, adapter.calculateInSampleSize(bounds(880, 1600), 220, 220));
		assertEquals(1, adapter.calculateInSampleSize(bounds(200, 150), 220, 220));
	}

	private static BitmapFactory.Options bounds(int width, int height) {
		// Only outWidth and outHeight are set, the fields a bounds-only decode fills in.
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.outWidth = width;
		o.outHeight = height;
		return o;
	}

	private static Rect bounds(View cell) {
		return new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
	}

	private static ImageView showFull(Intent open) {
		ViewGroup content = Robolectric.buildActivity(ViewFullImage.class, open).setup().get()
				.findViewById(android.R.id.content);
		// The full image view is expected as the first child of the content frame.
		return (ImageView) content.getChildAt(0);
	}

	private static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static void write(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Blank pixels are enough, since only the size and the format matter to the checks.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		}
	}
}
