/*
 * Defines the "comics" effect: a ComicsFilter built from the Context alone, controlled by contrast
 * and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.ComicsFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class ComicsEffect extends MyEffect {

	public ComicsEffect(Context c) {
		
		name = "comics";
		filter = getNewFilter(c);
		drawableid=R.drawable.comics;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		// Both bars span 0–10, and each progress change writes its parameter into the filter and
		// requests a render when the Context is an ImageviewActivity.
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		
		
		
	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new ComicsFilter(c);
		return filter;
	}
}
