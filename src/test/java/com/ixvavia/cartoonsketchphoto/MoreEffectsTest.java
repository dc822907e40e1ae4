/*
 * Checks that buying the more_effects item adds five effects to the end of the effect list built
 * for a camera screen, both when bought on the screen and when already owned at start. The owned
 * sku is static state set through IabHelper.setOwnedSkuForTest, so clearStore resets it after
 * every test to keep the tests independent. stripEnd builds a new AllEffectHolder on each call, so
 * the list it reads reflects the unlock state at that moment.
 */
package com.ixvavia.cartoonsketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;
import com.ixvavia.cartoonsketchphoto.util.IabHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** More effects: buying them unlocks the five extra effects in the effect strips. */
@RunWith(RobolectricTestRunner.class)
public class MoreEffectsTest {

	/**
	 * The five names, in order, expected at the end of the list once the effects are unlocked.
	 */
	private static final List<String> EXTRA = Arrays.asList("grunge2", "toon", "color pencil", "subtle", "canvas2");

	@After
	public void clearStore() {
		IabHelper.setOwnedSkuForTest(null);
	}

	@Test
	public void buyingUnlocksTheExtraEffects() {
		Activity screen = Robolectric.buildActivity(MoreEffects.class).setup().get();
		screen.findViewById(R.id.buyall).performClick();
		// With no sku owned, the purchase flow fails, the dialog shows an error and no
		// more_effects key is stored.
		assertTrue(message().startsWith("Error"));
		assertFalse(screen.getSharedPreferences("Selfie Sketch", Context.MODE_PRIVATE).contains("more_effects"));
		// While locked, the list ends with pop and more.
		assertEquals(Arrays.asList("pop", "more"), stripEnd(2));

		IabHelper.setOwnedSkuForTest("more_effects");
		screen.findViewById(R.id.buyall).performClick();
		// Owning the sku makes the flow succeed, and a newly built list ends with the five extras.
		assertEquals("Thankyou for Upgrading to Premium!", message());
		assertEquals(EXTRA, stripEnd(5));
	}

	@Test
	public void purchaseHeldAtStartUnlocks() {
		// The sku is owned before the screen starts, so the check at set-up finds the purchase
		// without any tap.
		IabHelper.setOwnedSkuForTest("more_effects");
		Robolectric.buildActivity(MoreEffects.class).setup();
		assertEquals(EXTRA, stripEnd(5));
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The last names of the effect strip a new screen would show. */
	private static List<String> stripEnd(int n) {
		List<String> names = new ArrayList<>();
		// The camera activity is built but not set up, and only the holder's effects list is read.
		for (MyEffect e : new AllEffectHolder(Robolectric.buildActivity(CameraActivity.class).get(), false).effects)
			names.add(e.getName());
		// Returns the last n entries; subList throws if the list has fewer than n.
		return names.subList(names.size() - n, names.size());
	}
}
