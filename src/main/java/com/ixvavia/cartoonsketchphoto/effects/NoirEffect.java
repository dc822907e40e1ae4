/*
 * Defines the "noir" effect: a NoirFilter built from the Context alone, controlled by contrast and
 * brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.NoirFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class NoirEffect extends MyEffect {
	
	public NoirEffect(Context c) {
		
		name = "noir";
		filter = getNewFilter(c);	
		drawableid=R.drawable.noir;	
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		
		// Contrast is added first, so it appears above brightness; both bars span 0–10.
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new NoirFilter(c);	
		return filter;
	}
}
