/*
 * Defines the "stamp" effect around a StampFilter, exposing only a contrast control.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.StampFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class StampEffect extends MyEffect {

	public StampEffect(Context ctx) {
		name = "stamp";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.stamp;
	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addContrastHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		// Builds a fresh StampFilter on each call and stores it in the inherited field, which
		// addSettingViews reads.
		filter = new StampFilter(ctx);
		return filter;
	}
}
