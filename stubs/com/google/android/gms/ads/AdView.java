// Stand-in for the ad service's banner view: a plain empty view that fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(final Context context) {
		super(context);
	}

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing, unlike the real view.
	 */
	public void loadAd(final AdRequest request) {
	}
}
