package com.ixvavia.cartoonsketchphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixvavia.cartoonsketchphoto.util.IabHelper;
import com.ixvavia.cartoonsketchphoto.util.IabResult;
import com.ixvavia.cartoonsketchphoto.util.Inventory;
import com.ixvavia.cartoonsketchphoto.util.Purchase;

/**
 * Purchase screen for the single "more_effects" item. Ownership is kept in the static flag and in
 * the "Selfie Sketch" preferences under the same key.
 */
public class MoreEffects extends Activity {

	SharedPreferences androidPref;

	private Button buy;
	private final String MORE_EFFECTS = "more_effects";
	public static boolean isMoreeffects;
	private static final int RC_REQUEST = 101;
	IabHelper mHelper;

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			// Check for items we own.

			// Do we have the effect?
			Purchase effectPurchase = inventory
					.getPurchase(MORE_EFFECTS);
			// The preference is only ever set to true here and is never cleared, even when the
			// item is not found.
			isMoreeffects = (effectPurchase != null && verifyDeveloperPayload(effectPurchase));
			if (isMoreeffects)
				savedata();

			setWaitScreen(false);

		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		public void onIabPurchaseFinished(IabResult result,
				Purchase purchase) {

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				complain("Error purschasing: " + result);
				setWaitScreen(false);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error Purchasing. Authenticity verification failed.");
				setWaitScreen(false);
				return;
			}

			if (purchase.getSku().equals(MORE_EFFECTS)) {

				alert("Thankyou for Upgrading to Premium!");
				isMoreeffects = true;
				setWaitScreen(false);
				savedata();

			}

		}
	};

	IabHelper.OnConsumeFinishedListener mConsumerFinishedListener = new IabHelper.OnConsumeFinishedListener() {

		public void onConsumeFinished(Purchase purchase, IabResult result) {

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

		}
	};

	ProgressDialog progressDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_effects);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.addTestDevice("TEST_DEVICE_ID").build();
		mAdView.loadAd(adRequest);
		// The preference file name and key must match what other code reads to check for the
		// upgrade.
		androidPref = getSharedPreferences("Selfie Sketch", 0);

		buy = (Button) findViewById(R.id.buyall);
		buy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View vc) {
				intiatefor();

			}

		});

		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		// Create the helper, passing it our context and the public key to
		// verify signatures with
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// Hooray, IAB is fully set up. Now, let's get an inventory of
				// stuff we own.
				if (mHelper == null)
					return;

				// The inventory is queried only after setup succeeds, and only if the helper has
				// not been disposed.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});

	}

	public void savedata() {
		SharedPreferences.Editor editor = androidPref.edit();
		editor.putBoolean(MORE_EFFECTS, true);
		editor.commit();

	}

	private void intiatefor() {
		setWaitScreen(true);
		// Showing the wait screen twice does no harm, since both calls use the same dialog.
		onUpgradeAppButtonClicked();

	}

	private void onUpgradeAppButtonClicked() {
		setWaitScreen(true);
		// The purchase result comes back under RC_REQUEST with an empty developer payload.
		mHelper.launchPurchaseFlow(this, MORE_EFFECTS, RC_REQUEST,
				mPurchaseFinishedListener, "");
	}

	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		return true;
	}

	void setWaitScreen(boolean set) {
		// reuse the same dialog so a later call can hide the one already shown
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);

			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("Intialising...");
			progressDialog.setMessage("Please wait..");
			progressDialog.setCancelable(true);
		}
		if (set)
			progressDialog.show();
		else if (progressDialog.isShowing())
			progressDialog.hide();

	}

	void complain(String message) {
		alert("Error: " + message);
	}

	void alert(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setNeutralButton("OK", null).show();
	}

}
