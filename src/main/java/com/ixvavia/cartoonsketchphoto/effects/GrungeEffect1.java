/*
 * Defines the "grunge1" effect: a ColoredSketchFilter over the grunge texture, the same filter
 * class canvas1 uses with paint2. Saturation, contrast and brightness sliders control it.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.ColoredSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class GrungeEffect1 extends MyEffect {
	

	public GrungeEffect1(Context c) {
		
		name = "grunge1";
		filter = getNewFilter(c);
		drawableid=R.drawable.grunge1;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		// The saturation bar spans 0–20 and the other two span 0–10; rows appear in this call
		// order.
		addSaturationHandle(c, l, filter);
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new ColoredSketchFilter(c,R.drawable.grunge,1);		
		return filter;
		
	}

}
