/*
 * Defines the "canvas1" effect: a ColoredSketchFilter over the paint2 texture with no preset
 * parameters, controlled by saturation, contrast and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.ColoredSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class CanvasEffect1 extends MyEffect {
	
	
	public CanvasEffect1(Context c) {
		name = "canvas1";
		// getNewFilter already stores the new filter in the field and returns it, so this
		// assignment writes the same reference a second time.
		filter = getNewFilter(c);	
		drawableid=R.drawable.canvas1;	
	}
	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		// Rows are appended top to bottom in call order; the saturation bar spans 0–20, while
		// contrast and brightness span 0–10.
		addSaturationHandle(c, l, filter);
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new ColoredSketchFilter(c,R.drawable.paint2,1);		
		return filter;
		
	}
}
