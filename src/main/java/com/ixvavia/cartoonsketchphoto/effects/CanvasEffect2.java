/*
 * Defines the "canvas2" effect: a ColoredCrosshatchFilter over the same paint2 texture as canvas1,
 * with saturation, contrast and brightness sliders. It differs from canvas1 only in the filter
 * class, name and icon.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.ColoredCrosshatchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class CanvasEffect2 extends MyEffect {
	

	public CanvasEffect2(Context c) {
		name = "canvas2";
		filter = getNewFilter(c);	
		drawableid=R.drawable.canvas2;	
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addSaturationHandle(c, l, filter);
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		// The trailing 1 is passed through unchanged to the filter constructor; no parameter is
		// preset, so each bar starts from the filter's own values.
		filter=new ColoredCrosshatchFilter(c,R.drawable.paint2,1);		
		return filter;
		
	}
}
