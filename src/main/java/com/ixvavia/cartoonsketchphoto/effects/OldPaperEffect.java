/*
 * Defines the "lively" effect: a SepiaSketchFilter over the paper drawable with a final argument
 * of 4, exposing contrast and brightness controls.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.SepiaSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class OldPaperEffect extends MyEffect {

	public OldPaperEffect(Context ctx) {
		name = "lively";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.paper_icon;

	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addContrastHandle(ctx, layout, filter);
		addBrightnessHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		// Replaces the inherited filter field as well as returning it, so addSettingViews binds to
		// the last filter built.
		filter = new SepiaSketchFilter(ctx, R.drawable.paper, 4);
		return filter;
	}

}
