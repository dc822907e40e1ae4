/*
 * Defines the "bold" effect: a FourCartoonFilter over the chalk texture with argument 8 and no
 * presets. Four sliders (contrast, levels, saturation, brightness) are stacked in that order.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.FourCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class FourCartoonEffect extends MyEffect {

	public FourCartoonEffect(Context c) {
		
		name = "bold";
		filter = getNewFilter(c);	
		drawableid=R.drawable.bold_icon;	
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
		// FourCartoonEffect2 uses the same filter class with the sketch1 texture, argument 4 and a
		// levels preset, so these arguments alone distinguish the two.
		filter=new FourCartoonFilter(c,R.drawable.chalk,8);		
		return filter;
		
	}
}
