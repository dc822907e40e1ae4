package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.MildColoredPencilFilter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Defines the "color pencil" effect: a MildColoredPencilFilter controlled by a single brightness
 * slider.
 */
public class ColPencilEffect extends MyEffect {

	public ColPencilEffect(Context c) {
		
		name = "color pencil";
		filter = getNewFilter(c);
		drawableid=R.drawable.colpencil;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		// The filter constructor takes no arguments, so the Context passed in is not used here;
		// callers may pass null.
		filter=new MildColoredPencilFilter();		
		return filter;
	}

}
