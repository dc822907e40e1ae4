/*
 * Defines the "cartoon" effect: a MyCartoonFilter with its flag set to false, controlled by
 * saturation, levels and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.MyCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class CartoonEffect extends MyEffect {

	/**
	 * Takes no Context, so the filter is built from a null Context; addSettingViews still receives
	 * a real Context from its caller to inflate the slider rows.
	 */
	public CartoonEffect() {
		
		name = "cartoon";
		filter = getNewFilter(null);
		drawableid=R.drawable.cartoon;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addSaturationHandle(c, l, filter);
		addLevelsHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new MyCartoonFilter(c,false);
		return filter;
	}

}
