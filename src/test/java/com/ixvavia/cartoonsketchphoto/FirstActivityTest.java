/*
 * Drives the launcher screen under Robolectric and checks which screen each of its buttons starts.
 * The photo button is answered through PickedImageProvider, registered for the media store
 * authority. pick() sets that provider's static columns and row before each tap, then checks that
 * the activity closed the cursor it was given. ImageviewActivityTest reuses pick() and both column
 * sets, so a change to them affects both test classes.
 */
package com.ixvavia.cartoonsketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens each screen; also writes a picture of it to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	/** The media store's answer to a picked image: the given columns and row (none when null). */
	public static class PickedImageProvider extends ContentProvider {
		/**
		 * Static so that pick() can change the answer without holding the provider instance; each
		 * query reads whatever was set last.
		 */
		static String[] columns;
		static Object[] row;
		/**
		 * The last cursor handed out, kept so that pick() can check the activity closed it after
		 * reading.
		 */
		static MatrixCursor answer;
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Builds a fresh cursor on each query with the current columns; with row null it has
			// the columns but no row.
			answer = new MatrixCursor(columns);
			if (row != null) answer.addRow(row);
			return answer;
		}
		/**
		 * Returning true marks the provider as loaded; only query gives an answer, and the other
		 * operations return null or 0.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void launcherOpensEachScreen() throws Exception {
		// setPackage limits resolution to this app, so the assertion below checks this app's own
		// launcher entry.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		assertEquals(FirstActivity.class.getName(), launcher);
		// setup() runs the activity through create, start and resume and makes it visible, so the
		// decor view is laid out and has a size for the screenshot.
		Activity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
		screenshot(first.getWindow().getDecorView(), new File("target/launcher.png"));

		first.findViewById(R.id.camera).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
		// only the intent from the next tap.
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
		// CameraActivity is started by both the camera and video buttons; the "CAMERA" extra tells
		// them apart, holding "CAMERA" here and "VIDEO" below.
		assertEquals("CAMERA", next.getStringExtra("CAMERA"));
		first.findViewById(R.id.video).performClick();
		assertEquals("VIDEO", shadowOf(first).getNextStartedActivity().getStringExtra("CAMERA"));
		first.findViewById(R.id.gallery).performClick();
		assertEquals(PictureGallery.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		// The trailing arguments form the row, the path and then the orientation, in the order of
		// the ORIENTED columns; the editor intent must carry both.
		Intent editor = pick(first, R.id.photo, ORIENTED, "/sdcard/picked.jpg", 90);
		assertEquals(ImageviewActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals("/sdcard/picked.jpg", editor.getStringExtra("path"));
		assertEquals(90, editor.getIntExtra("orientation", 0));
		// a provider without the orientation column gives 0; one without the row opens nothing
		assertEquals(0, pick(first, R.id.photo, PATH_ONLY, "/sdcard/picked.jpg").getIntExtra("orientation", -1));
		// With no row arguments the cursor is empty, so no activity starts after the result and
		// getNextStartedActivity gives null.
		assertNull(pick(first, R.id.photo, ORIENTED));
	}

	/**
	 * Column sets for the provider's answer, with and without the orientation column.
	 */
	static final String[] ORIENTED = { MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION },
			PATH_ONLY = { MediaStore.Images.Media.DATA };

	/** Taps the pick button, answers with the columns and row; the activity started next, the answer closed. */
	static Intent pick(Activity a, int button, String[] columns, Object... row) {
		Robolectric.setupContentProvider(PickedImageProvider.class, MediaStore.AUTHORITY);
		PickedImageProvider.columns = columns;
		// An empty varargs array becomes null, which the provider reads as no row.
		PickedImageProvider.row = row.length == 0 ? null : row;
		a.findViewById(button).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The uri only has to route to the provider, which ignores it and answers with the static
		// columns and row.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// Fails unless the activity closed the cursor after reading the path and orientation.
		assertTrue(PickedImageProvider.answer.isClosed());
		return shadowOf(a).getNextStartedActivity();
	}

	private static void screenshot(View root, File file) throws Exception {
		// Sized from the laid-out root; createBitmap throws on a width or height of 0, so the
		// activity must be set up first.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates the target directory when it is missing; the path is relative to the test's
		// working directory.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
	}
}
