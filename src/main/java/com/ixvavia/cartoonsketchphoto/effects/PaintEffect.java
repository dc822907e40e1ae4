/*
 * Defines the "paint" effect: a PaintFilter over the paint1 drawable with a final argument of 1,
 * exposing saturation, contrast and brightness controls on that one filter.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.PaintFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class PaintEffect extends MyEffect {

	public PaintEffect(Context ctx) {
		name = "paint";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.paint_brush;

	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addSaturationHandle(ctx, layout, filter);
		addContrastHandle(ctx, layout, filter);
		addBrightnessHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		// Assigns the field too, so the constructor's own assignment only repeats it.
		filter = new PaintFilter(ctx, R.drawable.paint1, 1);
		return filter;
	}

}
