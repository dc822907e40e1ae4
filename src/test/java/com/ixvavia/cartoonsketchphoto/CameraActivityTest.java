/*
 * Drives CameraActivity under Robolectric, using shadow cameras, toasts and the media scanner.
 * Each activity test starts the screen with start, pushes frames through the GL preview with
 * frame, and reads each saved file's path back from the latest toast with saved. Device
 * orientation is simulated by calling the application's orientationListener directly. The last
 * test exercises VideoPreviewInput and ScreenEndpoint on their own, without an activity.
 */
package com.ixvavia.cartoonsketchphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import encoder.MediaMuxerWrapper;
import encoder.MediaVideoEncoder;
import input.VideoPreviewInput;
import output.ImageProcessingView;
import output.ScreenEndpoint;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import project.android.imageprocessing.FastImageProcessingPipeline;

/** The camera and the video camera (CameraActivity), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
	/**
	 * Each toast names the saved file's path right after one of these prefixes, and saved strips
	 * the prefix off.
	 */
	private static final String PICTURE = "Saved to media Gallery, file:", VIDEO = "Saved video, file:";
	private CameraApplication app;

	@Before
	public void setUp() {
		// Each MediaPlayer data source gets a 100 ms duration and no preparation delay, so any
		// media the code loads can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// The cast holds only because the manifest names CameraApplication as the application
		// class.
		app = (CameraApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void cameraSnapsTheTappedEffectsFrameWithExifAndSharesIt() throws Exception {
		// a back camera at the host's 640x480 and a front one at 320x240
		Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		// The front camera's preview size is set through the shadow before the activity opens any
		// camera, and the test relies on it staying set after release.
		Camera c = Camera.open(1);
		c.getParameters().setPreviewSize(320, 240);
		c.release();
		CameraActivity a = start("CAMERA").get();
		frame(a);

		ViewGroup strip = a.findViewById(R.id.effects_menu);
		// Taps the first thumbnail in the strip, so the snapped frame passes through that effect.
		strip.getChildAt(0).findViewById(R.id.menuImage).performClick();
		// Switches to the front camera; the next frame call renders a frame from it.
		a.findViewById(R.id.flipcamera).performClick();
		frame(a);
		// A 90-degree reading before the snap; with the front camera it must give EXIF orientation
		// 6, as checked below.
		app.orientationListener.onOrientationChanged(90);
		a.findViewById(R.id.snap).performClick();
		String jpg = saved(PICTURE);
		// the front camera's frame (portrait) came through the tapped effect into the JPEG
		Bitmap shot = BitmapFactory.decodeStream(new FileInputStream(jpg));
		// Width and height are swapped relative to the 320x240 preview size.
		assertEquals(240, shot.getWidth());
		assertEquals(320, shot.getHeight());
		assertEquals("6", new ExifInterface(jpg).getAttribute(ExifInterface.TAG_ORIENTATION));
		// The new JPEG is also handed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpg));

		a.findViewById(R.id.share).performClick();
		// The started activity carries the ACTION_SEND intent in EXTRA_INTENT, as a chooser does.
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.parse("file://" + jpg), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Volume down is consumed and snaps another picture, which must get its own file name.
		assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertNotEquals(jpg, saved(PICTURE));
		assertTrue(new File(saved(PICTURE)).exists());
		// Other keys are not consumed.
		assertFalse(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

		// the adjustments panel holds the tapped effect's two sliders; back closes it
		a.findViewById(R.id.adjustments).performClick();
		ViewGroup sliders = a.findViewById(R.id.viewsettings);
		assertEquals(View.VISIBLE, sliders.getVisibility());
		assertEquals(2, sliders.getChildCount());
		assertEquals(View.GONE, strip.getVisibility());
		a.onBackPressed();
		assertEquals(View.GONE, sliders.getVisibility());
		assertEquals(View.VISIBLE, strip.getVisibility());
		// The first back press is spent on the panel, so the activity does not finish.
		assertFalse(a.isFinishing());
	}

	@Test
	public void videoRecordsFramesReportsTheFileOnceAndOnLeaving() throws Exception {
		// the camera starts at 320x240; recording sets 640x480, so the filter is renewed
		Camera c = Camera.open(0);
		c.getParameters().setPreviewSize(320, 240);
		c.release();
		ActivityController<CameraActivity> controller = start("VIDEO");
		CameraActivity a = controller.get();
		View record = a.findViewById(R.id.snap);

		// The first tap also asks for RECORD_AUDIO; the frame count checked below shows that
		// recording started anyway.
		record.performClick();
		assertEquals(Manifest.permission.RECORD_AUDIO,
				shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
		// the encoder is reachable only through the activity's screen endpoint
		Field screen = CameraActivity.class.getDeclaredField("screen");
		screen.setAccessible(true);
		MediaVideoEncoder encoder = ((ScreenEndpoint) screen.get(a)).mVideoEncoder;
		frame(a);
		// At least one frame reached the encoder.
		assertTrue(encoder.getFrameCount() > 0);
		int toasts = ShadowToast.shownToastCount();
		// The second tap stops recording and shows exactly one toast, which names the video.
		record.performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		String mp4 = saved(VIDEO);
		assertTrue(mp4.endsWith(".mp4") && new File(mp4).exists());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(mp4));

		a.findViewById(R.id.share).performClick();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("video/mp4", send.getType());
		assertEquals(Uri.parse("file://" + mp4), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// leaving while recording finishes the video: pause, then back
		record.performClick();
		controller.pause();
		String paused = saved(VIDEO);
		// A different path shows that pausing saved a second recording rather than reporting the
		// first one again.
		assertNotEquals(mp4, paused);
		controller.resume();
		// A third recording starts after resume; back then saves it and finishes the activity.
		record.performClick();
		a.onBackPressed();
		assertNotEquals(paused, saved(VIDEO));
		assertTrue(a.isFinishing());
	}

	@Test
	public void orientationRoundsAndGivesTheExifCode() throws Exception {
		// Each angle snaps to the nearest multiple of 90: 44 goes to 0 and 46 to 90, so the split
		// lies near 45. 350 wraps round to 0.
		assertEquals(0, CameraActivity.roundOrientation(44));
		assertEquals(90, CameraActivity.roundOrientation(46));
		assertEquals(270, CameraActivity.roundOrientation(300));
		assertEquals(0, CameraActivity.roundOrientation(350));

		ActivityController<CameraActivity> controller = start("CAMERA");
		CameraActivity a = controller.get();
		frame(a);
		// reading in degrees, EXIF code; an unknown reading (-1) keeps the last one
		int[][] cases = { { 260, 8 }, { 180, 3 }, { -1, 3 }, { 10, 1 } };
		// Each reading is followed by a snap, and that picture's EXIF code is checked. For
		// example, 260 rounds to 270 and gives 8, and 10 rounds to 0 and gives 1.
		for (int[] c : cases) {
			app.orientationListener.onOrientationChanged(c[0]);
			a.findViewById(R.id.snap).performClick();
			assertEquals("reading " + c[0], Integer.toString(c[1]),
					new ExifInterface(saved(PICTURE)).getAttribute(ExifInterface.TAG_ORIENTATION));
		}
		// a closed camera no longer follows the device
		controller.pause().stop().destroy();
		// The reading goes straight to the application's listener. The destroyed activity's
		// currentDegree must stay as it was rather than follow it.
		app.orientationListener.onOrientationChanged(90);
		assertEquals(1, a.currentDegree);
	}

	@Test
	public void videoSizeChoiceFpsCapAndEncoderFrameRate() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Camera c = Camera.open(0);
		Camera.Parameters p = c.getParameters();
		c.release();
		GLSurfaceView view = new GLSurfaceView(context);
		FrameLayout parent = new FrameLayout(context);
		parent.addView(view);
		// The view is laid out at 320x470, a width-to-height ratio of about 0.68, which 300x440
		// matches below.
		parent.layout(0, 0, 320, 470);
		final List<String> heard = new ArrayList<>();
		// Records, in call order, each size passed to setViewSize and each onResolutionChanged
		// call.
		VideoPreviewInput input = new VideoPreviewInput(view, new VideoPreviewInput.ResolutionChangedListener() {
			@Override
			public void onResolutionChanged() {
				heard.add("changed");
			}

			@Override
			public void setViewSize(Camera.Size s) {
				heard.add(s.width + "x" + s.height);
			}
		});
		input.onResume();
		int[] fps = new int[2];

		// no size has the view's shape: the nearest height wins, 640x480, the one in use
		input.setResolutionForVideo();
		assertEquals("[640x480]", heard.toString());
		p.getPreviewFpsRange(fps);
		assertArrayEquals(new int[] { 10000, 25000 }, fps); // last range, 10-30 fps, capped at 25

		// a size of the view's shape wins though further in height; a range above 25 fps stays
		shadowOf(p).addSupportedPreviewSize(300, 440);
		// Replaces the supported fps ranges with a single 30-30 range through the raw parameter
		// key.
		p.set("preview-fps-range-values", "(30000,30000)");
		input.setResolutionForVideo();
		// 300x440 is reported and then onResolutionChanged follows, since it differs from the
		// 640x480 already in use.
		assertEquals("[640x480, 300x440, changed]", heard.toString());
		p.getPreviewFpsRange(fps);
		assertArrayEquals(new int[] { 30000, 30000 }, fps);

		// offered about 100 frames a second, the screen endpoint hands the encoder 20 a second
		ScreenEndpoint screen = new ScreenEndpoint(new FastImageProcessingPipeline());
		MediaVideoEncoder encoder = new MediaVideoEncoder(
				new MediaMuxerWrapper(new File(context.getCacheDir(), "v.mp4").getPath()), null, 8, 8);
		screen.startRecording(encoder);
		long first = System.currentTimeMillis(), last = first;
		// Sixty frames offered 10 ms apart, about 100 a second. last keeps the time of the final
		// offer.
		for (int i = 0; i < 60; i++, Thread.sleep(10)) {
			last = System.currentTimeMillis();
			screen.newTextureReady(1, null, false);
		}
		// limit is the number of frames 20 fps allows over the elapsed time. For 600 ms it is 12,
		// so the count must lie between 8 and 13; the slack absorbs timing jitter.
		double limit = 20 * (last - first) / 1000.0;
		assertTrue(encoder.getFrameCount() <= limit + 1 && encoder.getFrameCount() >= Math.min(60, limit) - 4);
	}

	private static ActivityController<CameraActivity> start(String type) {
		// setup takes the activity through create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("CAMERA", type)).setup();
	}

	/** A camera frame goes through the pipeline on the GL thread (the input's onFrameAvailable path). */
	private static void frame(CameraActivity a) throws InterruptedException {
		ImageProcessingView view = a.findViewById(R.id.preview);
		view.requestRender();
		CountDownLatch drawn = new CountDownLatch(1);
		view.queueEvent(drawn::countDown);
		// Fails the test if the GL thread doesn't run the queued event within 5 seconds. Idling
		// the main looper then runs anything posted back to the UI thread.
		assertTrue(drawn.await(5, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The file named by the latest toast, which must start with prefix. */
	private static String saved(String prefix) {
		String text = ShadowToast.getTextOfLatestToast();
		// The toast text itself is the failure message, so a wrong prefix shows what was actually
		// shown.
		assertTrue(text, text.startsWith(prefix));
		return text.substring(prefix.length());
	}
}
