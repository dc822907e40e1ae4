/*
 * Defines the effect shown as "custom": a CrossHatchFilter over the graphite texture with argument
 * 3, controlled by contrast and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.CrossHatchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class CrosshatchEffect extends MyEffect {

	public CrosshatchEffect(Context c) {
		
		// The display name is "custom" rather than a name derived from the class; getName returns
		// this string.
		name = "custom";
		filter = getNewFilter(c);	
		drawableid=R.drawable.skitso;	
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new CrossHatchFilter(c,R.drawable.graphite,3);		
		return filter;
		
	}

}
