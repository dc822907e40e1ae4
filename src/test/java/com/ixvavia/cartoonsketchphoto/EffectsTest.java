/*
 * Checks the effect catalogue two ways. End to end through ImageviewActivity, each thumbnail's
 * filter must deliver a bitmap and each slider must move exactly one parameter. Directly on filter
 * objects, it checks the slider value mappings and the multi-input stages. Delivery is observed by
 * hanging a BitmapOutput on a filter that records a key in a concurrent set; await polls that set
 * while idling the main looper.
 */
package com.ixvavia.cartoonsketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.SeekBar;

import com.ixvavia.cartoonsketchphoto.effects.*;
import com.ixvavia.cartoonsketchphoto.filters.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;

/** The effects: each one's filter graph delivers a frame, its sliders read and write its filter. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	/**
	 * The four parameters a slider may drive. Every slider move compares all four before and
	 * after.
	 */
	static final String[] KEYS = { MyEffect.BRIGHTNESS, MyEffect.SATURATION, MyEffect.CONTRAST, MyEffect.LEVELS };
	/**
	 * Filled from the BitmapOutput callback, which may run off the test thread, hence a concurrent
	 * set.
	 */
	final Set<Object> delivered = ConcurrentHashMap.newKeySet();

	/**
	 * Polls up to 300 times at 10 ms, about 3 seconds, idling the main looper each time so posted
	 * work runs. It fails if the condition still doesn't hold.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	void watch(BasicFilter f, Object key) {
		// The key is recorded each time f renders a frame into this target.
		f.addTarget(new BitmapOutput(b -> delivered.add(key)));
	}

	/** The photo editor's strip (with the bought effects and oil): tap each, check its sliders. */
	@Test
	public void everyEffectRendersAndItsSlidersDriveItsFilter() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Setting more_effects unlocks the bought effects, which brings the strip to 27 entries.
		app.getSharedPreferences("Selfie Sketch", 0).edit().putBoolean("more_effects", true).commit();
		File photo = new File(app.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A blank 16x8 JPEG serves as the photo to edit.
			Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ImageviewActivity act = Robolectric.buildActivity(ImageviewActivity.class,
				new Intent(app, ImageviewActivity.class).putExtra("path", photo.getPath())).setup().get();
		List<MyEffect> effects = act.effectHolder.effects;
		assertEquals(27, effects.size());
		// There is one thumbnail per effect, in the same order, so child i taps effects.get(i).
		assertEquals(27, act.effect_layout.getChildCount());
		for (int i = 0; i < effects.size(); i++) {
			MyEffect e = effects.get(i);
			BasicFilter f = e.getFilter();
			watch(f, e);
			act.effect_layout.getChildAt(i).findViewById(R.id.menuImage).performClick();
			// The tapped effect's filter must deliver a frame.
			await(() -> delivered.contains(e));
			act.findViewById(R.id.settings).performClick();
			// Every effect must offer at least one slider.
			assertTrue(e.getName(), act.settings_layout.getChildCount() > 0);
			for (int s = 0; s < act.settings_layout.getChildCount(); s++) {
				SeekBar bar = act.settings_layout.getChildAt(s).findViewById(R.id.seekbar);
				float[] was = new float[4];
				for (int k = 0; k < 4; k++) was[k] = f.getParameter(KEYS[k]);
				// Moves the slider one step, down unless it is already at 0: progress 5 goes to 4,
				// and 0 goes to 1.
				int start = bar.getProgress(), to = start == 0 ? 1 : start - 1;
				bar.setProgress(to);
				List<String> moved = new ArrayList<>();
				for (int k = 0; k < 4; k++) {
					// Exact float comparison: a parameter the slider doesn't drive must read back
					// unchanged.
					if (f.getParameter(KEYS[k]) != was[k]) {
						moved.add(KEYS[k]);
						String what = e.getName() + " " + KEYS[k];
						// The slider starts at the parameter truncated and clamped to 0..max.
						// Contrast 3.33, for example, shows as 3.
						assertEquals(what, Math.max(0, Math.min(bar.getMax(), (int) was[k])), start);
						// After the move, the parameter rounds to the new progress.
						assertEquals(what, to, Math.round(f.getParameter(KEYS[k])));
					}
				}
				// Each slider must drive exactly one of the four keys.
				assertEquals(e.getName() + " " + moved, 1, moved.size());
			}
			// Back closes the settings panel before the next thumbnail is tapped.
			act.onBackPressed();
		}
		// Tapping the selected thumbnail again falls back to "none", which also renders.
		act.effect_layout.getChildAt(26).findViewById(R.id.menuImage).performClick();
		assertEquals("none", act.currentEffect.getName());
		watch(act.currentEffect.getFilter(), "none");
		// A fresh render is needed because the watcher was attached only after "none" was
		// selected.
		act.requestRender();
		await(() -> delivered.contains("none"));
	}

	/** The value mappings the sliders rest on. */
	@Test
	public void sliderValueMappings() {
		Context c = RuntimeEnvironment.getApplication();
		BasicAdjustmentFilter adj = new BasicAdjustmentFilter();
		// neutral: brightness 0 at slider 5, saturation 1 at 10, contrast 1 at 3.33
		assertEquals(5f, adj.getParameter(MyEffect.BRIGHTNESS), 1e-4);
		assertEquals(10f, adj.getParameter(MyEffect.SATURATION), 1e-4);
		assertEquals(10f / 3, adj.getParameter(MyEffect.CONTRAST), 1e-4);
		for (String k : new String[] { MyEffect.BRIGHTNESS, MyEffect.SATURATION, MyEffect.CONTRAST }) {
			adj.setParameter(k, 8);
			assertEquals(k, 8f, adj.getParameter(k), 1e-4);
		}
		// levels are shown 3 below the toon filter's level count, truncated
		assertEquals(2f, new MyCartoonFilter(c, true).getParameter(MyEffect.LEVELS), 0);
		assertEquals(2f, new FourCartoonFilter(c, R.drawable.chalk, 8).getParameter(MyEffect.LEVELS), 0);
		assertEquals(3f, new GlamourCartoonFilter().getParameter(MyEffect.LEVELS), 0);
		assertEquals(6f, new FourCartoonEffect2(c).getFilter().getParameter(MyEffect.LEVELS), 0);
		BasicFilter subtle = new TestCartoonFilter(c);
		assertEquals(45f, subtle.getParameter(MyEffect.LEVELS), 0);
		subtle.setParameter(MyEffect.LEVELS, 2.7f);
		assertEquals(2f, subtle.getParameter(MyEffect.LEVELS), 0);
		// saturation is shown times 10
		assertEquals(13f, new MyCartoonFilter(c, false).getParameter(MyEffect.SATURATION), 1e-4);
		assertEquals(12f, new GlamourCartoonFilter().getParameter(MyEffect.SATURATION), 1e-4);
		assertEquals(8f, new PosterFilter(c).getParameter(MyEffect.SATURATION), 1e-4);
		// poster: contrast is the adjustment's contrast, apart from its saturation preset 6
		BasicFilter poster = new PosterEffect(c).getFilter();
		assertEquals(6f, poster.getParameter(MyEffect.SATURATION), 1e-4);
		assertEquals(10f / 3, poster.getParameter(MyEffect.CONTRAST), 1e-4);
		assertEquals(5f, poster.getParameter(MyEffect.BRIGHTNESS), 1e-4);
	}

	/** Crosshatch: the sparse shading gets the colour burn of both branches, not one branch alone. */
	@Test
	public void crossHatchShadesTheBlendOfBothBranches() {
		List<BasicFilter> branches = new ArrayList<>();
		// The anonymous subclass records each filter passed to registerInitialFilter, which are
		// the heads of the branches.
		BasicFilter hatch = new CrossHatchFilter(RuntimeEnvironment.getApplication(), R.drawable.graphite, 3) {
			@Override
			public void registerInitialFilter(BasicFilter f) {
				branches.add(f);
				super.registerInitialFilter(f);
			}
		};
		watch(hatch, "frame");
		ImageResourceInput src = new ImageResourceInput(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		int tex = ImageHelper.bitmapToTexture(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// The constructor registers exactly two branch heads.
		assertEquals(2, branches.size());
		branches.get(0).newTextureReady(tex, src, true);
		// A frame on one branch alone delivers nothing; output appears only after the second
		// branch has been fed too.
		assertEquals(Set.of(), delivered);
		branches.get(1).newTextureReady(tex, src, true);
		assertEquals(Set.of("frame"), delivered);
	}

	/** A simple sketch of the sparse or no-black type renders through that texture stage; saturation keeps its value. */
	@Test
	public void simpleSketchOfEachTextureTypeRenders() {
		ImageResourceInput src = new ImageResourceInput(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		int tex = ImageHelper.bitmapToTexture(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// The same check runs for both texture types, with each type's constant as the delivery
		// key.
		for (int type : new int[] { MyEffect.SPARSE, MyEffect.NOBLACK }) {
			BasicFilter sketch = new GenericSketchFilter(RuntimeEnvironment.getApplication(), R.drawable.sketch1, 2, type, true);
			watch(sketch, type);
			sketch.setParameter(MyEffect.SATURATION, 5);
			assertEquals(5f, sketch.getParameter(MyEffect.SATURATION), 1e-4);
			// Fed straight into the filter, the frame is delivered synchronously, as the assertion
			// right after it shows.
			sketch.newTextureReady(tex, src, true);
			assertTrue(delivered.contains(type));
		}
	}
}
