/*
 * Defines the "sketch" effect: a FourCartoonFilter over the sketch1 texture with argument 4, and
 * levels preset to 6. Contrast, levels, saturation and brightness sliders are stacked in that
 * order.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.FourCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class FourCartoonEffect2 extends MyEffect {
	

	public FourCartoonEffect2(Context c) {
		
		name = "sketch";
		filter = getNewFilter(c);	
		drawableid=R.drawable.soft;	
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addLevelsHandle(c, l, filter);
		addSaturationHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new FourCartoonFilter(c,R.drawable.sketch1,4);		
		// Set before the sliders are built, so the levels bar should open at 6 of its 0–10 range.
		filter.setParameter(LEVELS, 6);
		return filter;
	}
}
