/*
 * Defines the "cartoon+" effect: a MyCartoonFilter built with its flag set to true, controlled by
 * saturation, levels and brightness sliders. CartoonEffect builds the same filter class with the
 * flag set to false.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.MyCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class CartoonEdgeEffect extends MyEffect {

	public CartoonEdgeEffect(Context c) {
		
		name = "cartoon+";
		filter = getNewFilter(c);
		drawableid=R.drawable.cartoonplus;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addSaturationHandle(c, l, filter);
		// The levels bar spans 0–10 and writes the LEVELS parameter straight into the filter on
		// every progress change.
		addLevelsHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new MyCartoonFilter(c,true);
		return filter;
	}

}
