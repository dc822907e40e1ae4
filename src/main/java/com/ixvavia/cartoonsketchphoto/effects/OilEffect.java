/*
 * Defines the "oil" effect: an OilFilter with saturation preset to 8, controlled by contrast,
 * saturation and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.OilFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class OilEffect extends MyEffect {

	public OilEffect(Context c) {
		
		name = "oil";
		filter = getNewFilter(c);	
		drawableid=R.drawable.oil;	
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addSaturationHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new OilFilter();
		// The saturation bar spans 0–20, so the preset of 8 should place its thumb at 40% of the
		// bar; the Context is not needed by OilFilter.
		filter.setParameter(SATURATION, 8);
		return filter;
	}

}
