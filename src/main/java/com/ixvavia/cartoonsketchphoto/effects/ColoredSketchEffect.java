/*
 * Defines the "sketch2" effect: a GenericSketchFilter over the sketch1 texture in NORMAL mode with
 * no preset parameters, controlled by saturation, contrast and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.GenericSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class ColoredSketchEffect extends MyEffect {

	public ColoredSketchEffect(Context c) {
		
		name = "sketch2";
		filter = getNewFilter(c);
		drawableid=R.drawable.colsketch;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addSaturationHandle(c, l, filter);
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		// NORMAL is the MyEffect constant 3; LivelyEffect uses the same mode with the chalk
		// texture and 3 in place of 1.
		filter=new GenericSketchFilter(c,R.drawable.sketch1,1,NORMAL,false);
		return filter;
		
	}

}
