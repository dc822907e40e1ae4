/*
 * Defines the "pop" effect around a PopFilter, with saturation, contrast and brightness controls.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.PopFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class PopEffect extends MyEffect {

	public PopEffect() {
		name = "pop";
		// No Context is available in this constructor, so PopFilter is first built with null; a
		// later getNewFilter call with a real Context replaces it.
		filter = getNewFilter(null);
		drawableid = R.drawable.pop;
	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addSaturationHandle(ctx, layout, filter);
		addContrastHandle(ctx, layout, filter);
		addBrightnessHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		filter = new PopFilter(ctx);
		return filter;
	}

}
