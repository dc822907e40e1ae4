/*
 * Defines the "ink" effect: an InkFilter over the ink texture with argument 1 and no presets,
 * controlled by contrast and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.InkFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class InkEffect extends MyEffect {

	public InkEffect(Context c) {
		
		name = "ink";
		filter = getNewFilter(c);
		drawableid=R.drawable.ink_icon;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);

		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		// Nothing is preset, so both bars open wherever the filter's own initial CONTRAST and
		// BRIGHTNESS values place them.
		filter=new InkFilter(c,R.drawable.ink,1);
		return filter;
	}

}
