/*
 * Defines the "grunge2" effect: an AdjustableLineSketchFilter over the grunge texture, controlled
 * by contrast and brightness sliders.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.AdjustableLineSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class GrungeEffect2 extends MyEffect {
	

	public GrungeEffect2(Context c) {
		
		name = "grunge2";
		filter = getNewFilter(c);	
		drawableid=R.drawable.grunge2;	
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		// Unlike the other texture-based effects, this constructor takes only the Context and the
		// drawable, with no extra numeric argument.
		filter=new AdjustableLineSketchFilter(c,R.drawable.grunge);		
		return filter;
		
	}
}
