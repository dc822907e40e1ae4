/*
 * Defines the "lively" effect: a GenericSketchFilter over the chalk texture in NORMAL mode with
 * argument 3. Saturation, contrast and brightness sliders control it.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.GenericSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class LivelyEffect extends MyEffect {

	public LivelyEffect(Context c) {
		
		name = "lively";
		filter = getNewFilter(c);
		drawableid=R.drawable.lively_icon;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addSaturationHandle(c, l, filter);
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);

		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		// NORMAL is the MyEffect constant 3, and no parameters are preset here.
		filter=new GenericSketchFilter(c,R.drawable.chalk,3,NORMAL,false);	
		return filter;
	}

}
