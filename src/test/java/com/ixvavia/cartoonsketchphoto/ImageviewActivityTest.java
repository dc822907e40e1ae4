/*
 * Opens the photo editor on a red 40x20 JPEG passed with orientation 90. The tests check the shown
 * size after each edit, the pixel size and EXIF orientation of each saved file, the shared copy, a
 * gallery pick made from inside the editor, and a path with no file. frame() clears the image view
 * before each action, so a non-null drawable afterwards is the new frame and not the old one. The
 * controller kept by open() lets a test finish the activity's life cycle and then check that it no
 * longer reacts.
 */
package com.ixvavia.cartoonsketchphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The photo editor: a picked photo, an effect, a slider, rotate, save and share. */
@RunWith(RobolectricTestRunner.class)
public class ImageviewActivityTest {
	/**
	 * Set by the most recent open(), so a test can pause, stop and destroy that same activity.
	 */
	private ActivityController<ImageviewActivity> controller;

	private ImageviewActivity open(String path) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class)
				.putExtra("path", path).putExtra("orientation", 90);
		controller = Robolectric.buildActivity(ImageviewActivity.class, i).setup();
		return controller.get();
	}

	/** A 40x20 JPEG, shown turned by 90 as 20x40. */
	private ImageviewActivity openPhoto() throws Exception {
		// Written to the emulated external storage so the activity can read the file at this path.
		File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
		Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The size checks depend only on the 40x20 pixels, not on the colour or the quality
			// 90.
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return open(photo.getPath());
	}

	/** Clears the shown picture, runs the action and waits for the next frame; its size. */
	private static String frame(ImageViewTarget img, Runnable action) throws InterruptedException {
		// Without this the wait below could pass at once on the previous frame's drawable.
		img.setImageDrawable(null);
		action.run();
		// Waits until the action has put a drawable back into the view.
		EffectsTest.await(() -> img.getDrawable() != null);
		Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
		return b.getWidth() + "x" + b.getHeight();
	}

	private static String saved(ImageviewActivity act) {
		act.findViewById(R.id.save).performClick();
		// The save button reports the written path in a toast, and the text after the prefix is
		// that path.
		String toast = ShadowToast.getTextOfLatestToast().toString();
		assertTrue(toast, toast.startsWith("Saved to file:"));
		return toast.substring("Saved to file:".length());
	}

	private static String exifOrientation(String path) throws Exception {
		return new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION);
	}

	@Test
	public void editsPickedPhoto() throws Exception {
		ImageviewActivity act = openPhoto();
		ImageViewTarget img = act.findViewById(R.id.image);
		Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
		// The 90 in the intent swaps 40x20 to 20x40.
		assertEquals("20x40", shown.getWidth() + "x" + shown.getHeight());

		ViewGroup effects = act.findViewById(R.id.effects_menu);
		// Applying the first effect keeps the turned 20x40 size.
		assertEquals("20x40", frame(img, () -> effects.getChildAt(0).findViewById(R.id.menuImage).performClick()));

		// Rotate turns the picture a further quarter, which swaps the sides again to 40x20.
		assertEquals("40x20", frame(img, () -> act.findViewById(R.id.rotate).performClick()));

		act.findViewById(R.id.settings).performClick();
		ViewGroup settings = act.findViewById(R.id.viewsettings);
		assertTrue(settings.isShown() && settings.getChildCount() > 0);
		SeekBar bar = settings.getChildAt(0).findViewById(R.id.seekbar);
		// Sets the slider to a value it does not already hold, so a change happens whatever the
		// starting value; the redraw keeps 40x20.
		assertEquals("40x20", frame(img, () -> bar.setProgress(bar.getProgress() == 0 ? 1 : 0)));

		String path = saved(act);
		Bitmap jpeg = BitmapFactory.decodeFile(path);
		assertEquals("40x20", jpeg.getWidth() + "x" + jpeg.getHeight());
		// BitmapFactory does not apply EXIF, so the 40x20 above is the stored pixel size; the
		// orientation is checked separately from the tag.
		assertEquals("8", exifOrientation(path));
	}

	@Test
	public void savesToNextNameAndSharesEditedCopy() throws Exception {
		ImageviewActivity act = openPhoto();
		ImageViewTarget img = act.findViewById(R.id.image);
		ViewGroup effects = act.findViewById(R.id.effects_menu);
		// Applies the second effect; the size of this frame is not checked.
		frame(img, () -> effects.getChildAt(1).findViewById(R.id.menuImage).performClick());
		String first = saved(act);
		byte[] firstBytes = Files.readAllBytes(new File(first).toPath());
		// 1 is the EXIF orientation value for no turn.
		assertEquals("1", exifOrientation(first));

		// the device turned: the picture turns against it and the next save says so
		CameraApplication app = (CameraApplication) act.getApplication();
		// The listener is called directly on the application, as a sensor change would be; the
		// shown 20x40 becomes 40x20.
		assertEquals("40x20", frame(img, () -> app.orientationListener.onOrientationChanged(90)));
		String second = saved(act);
		// A second save must pick a new file name rather than overwrite the first.
		assertNotEquals(first, second);
		assertEquals("6", exifOrientation(second));

		act.findViewById(R.id.share).performClick();
		// Sharing goes through a chooser, which carries the ACTION_SEND intent as EXTRA_INTENT.
		Intent chooser = shadowOf(act).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		String sent = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
		assertTrue(sent, new File(sent).isFile());
		// The shared file is a separate copy from both saves, and the byte compare below shows
		// that the first saved file was left unchanged.
		assertNotEquals(first, sent);
		assertNotEquals(second, sent);
		assertArrayEquals(firstBytes, Files.readAllBytes(new File(first).toPath()));

		// a closed editor no longer follows the device
		controller.pause().stop().destroy();
		// After destroy the listener gets 180; currentDegree still holding 6 from the earlier turn
		// shows the editor stopped listening.
		app.orientationListener.onOrientationChanged(180);
		assertEquals(6, act.currentDegree);
	}

	@Test
	public void galleryPickWithoutOrientationOrRow() throws Exception {
		ImageviewActivity act = openPhoto();
		// Uses the launcher test's pick() with the editor's own gallery button; a row without an
		// orientation column must give 0.
		Intent next = FirstActivityTest.pick(act, R.id.gallery, FirstActivityTest.PATH_ONLY, "/sdcard/picked.jpg");
		assertEquals("/sdcard/picked.jpg", next.getStringExtra("path"));
		assertEquals(0, next.getIntExtra("orientation", -1));
		// With no row, nothing is started.
		assertNull(FirstActivityTest.pick(act, R.id.gallery, FirstActivityTest.ORIENTED));
	}

	@Test
	public void unreadablePathToastsAndCloses() {
		// No file is written at this path, so loading fails.
		ImageviewActivity act = open(new File(Environment.getExternalStorageDirectory(), "missing.jpg").getPath());
		assertEquals("Problem loading Image", ShadowToast.getTextOfLatestToast());
		// After the toast, the activity finishes itself.
		assertTrue(act.isFinishing());
	}
}
