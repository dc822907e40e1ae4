/*
 * Defines the "subtle" effect, whose filter is a TestCartoonFilter and whose only control is
 * levels.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.TestCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class SubtleSketchEffect extends MyEffect {

	public SubtleSketchEffect(Context ctx) {
		name = "subtle";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.subtle;

	}

	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addLevelsHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		// Overwrites the inherited field on each call, so the levels control reaches the newest
		// filter.
		filter = new TestCartoonFilter(ctx);
		return filter;
	}

}
