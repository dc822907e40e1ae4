// Stand-in for the in-app billing helper: there is no billing service and no licence key is
// checked. It answers unpaid, synchronously: set-up succeeds, the inventory holds no purchase and
// a purchase flow fails, unless a test has made the store own a sku.
package com.ixvavia.cartoonsketchphoto.util;

import android.app.Activity;
import android.content.Context;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static String sOwnedSku;
	private static String sOwnedPayload = "";

	/**
	 * Only tests call this; no code under src/main does. Makes the store own the given sku
	 * (null clears it): the inventory then holds a purchase for it and a purchase flow for it
	 * succeeds. The state is static, so a test that sets it should clear it afterwards.
	 */
	public static void setOwnedSkuForTest(final String sku) {
		sOwnedSku = sku;
		sOwnedPayload = "";
	}

	public IabHelper(final Context context, final String base64PublicKey) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(IabResult.RESPONSE_OK, "Setup successful."));
	}

	/**
	 * Answers at once on the calling thread, unlike the real helper's background query.
	 */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final Purchase owned = sOwnedSku == null ? null : new Purchase(sOwnedSku, sOwnedPayload);
		listener.onQueryInventoryFinished(new IabResult(IabResult.RESPONSE_OK, "Inventory refresh successful."), new Inventory(owned));
	}

	public void launchPurchaseFlow(final Activity act, final String sku, final int requestCode,
			final OnIabPurchaseFinishedListener listener, final String extraData) {
		// Only the owned sku succeeds.
		if (sku != null && sku.equals(sOwnedSku)) {
			sOwnedPayload = extraData == null ? "" : extraData;
			listener.onIabPurchaseFinished(new IabResult(IabResult.RESPONSE_OK, "Success"), new Purchase(sku, sOwnedPayload));
		} else {
			listener.onIabPurchaseFinished(new IabResult(IabResult.RESPONSE_UNAVAILABLE, "No billing service, nothing bought"), null);
		}
	}
}
