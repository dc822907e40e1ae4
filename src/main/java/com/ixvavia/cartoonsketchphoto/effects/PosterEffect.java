/*
 * Defines the "poster" effect around a PosterFilter, with levels, contrast, saturation and
 * brightness controls.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.PosterFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class PosterEffect extends MyEffect {

	public PosterEffect(Context ctx) {
		name = "poster";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.crazy;
	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addLevelsHandle(ctx, layout, filter);
		addContrastHandle(ctx, layout, filter);
		addSaturationHandle(ctx, layout, filter);
		addBrightnessHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		filter = new PosterFilter(ctx);
		// Every new filter starts from the same preset, saturation 6 and brightness 5, set through
		// PosterFilter's own setParameter, so how these numbers map to shader values is up to that
		// class.
		filter.setParameter(SATURATION, 6f);
		filter.setParameter(BRIGHTNESS, 5f);
		return filter;
	}
}
