/*
 * Defines the "watercolor" effect around a WaterColorFilter, exposing contrast and saturation
 * controls but no brightness.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.WaterColorFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class WaterColorEffect extends MyEffect {

	public WaterColorEffect(Context ctx) {
		name = "watercolor";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.aqua;

	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addContrastHandle(ctx, layout, filter);
		addSaturationHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		// Each call makes a new WaterColorFilter and stores it as the filter the setting views act
		// on.
		filter = new WaterColorFilter(ctx);
		return filter;
	}

}
