/*
 * Defines the "toon" effect around a GlamourCartoonFilter, with saturation, levels and brightness
 * controls.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.GlamourCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class ToonEffect extends MyEffect{

	public ToonEffect(Context ctx){
		name = "toon";
		filter = getNewFilter(ctx);
		drawableid = R.drawable.toon;
	}


	@Override
	public void addSettingViews(Context ctx, LinearLayout layout) {
		addSaturationHandle(ctx, layout, filter);
		addLevelsHandle(ctx, layout, filter);
		addBrightnessHandle(ctx, layout, filter);
	}

	@Override
	public BasicFilter getNewFilter(Context ctx) {
		// This filter is built without the Context, so ctx is ignored here and a null passed in is
		// never touched by this method.
		filter = new GlamourCartoonFilter();
		return filter;
	}

}
