package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.GenericSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Effect "coal": a grayscale GenericSketchFilter over the coal texture in NOBLACK mode.
 */
public class CoalEffect extends MyEffect {

	public CoalEffect(Context c) {
	
		name = "coal";
		filter = getNewFilter(c);
		drawableid=R.drawable.coal_icon;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);

		

	}
	@Override
	public BasicFilter getNewFilter(Context c){
		
		// NOBLACK is mode 2 of SPARSE=1, NOBLACK=2, NORMAL=3 in MyEffect.
		filter=new GenericSketchFilter(c,R.drawable.coal,1,NOBLACK,false);	
		filter.setParameter(CONTRAST, 7);
		// Saturation 0 gives grayscale; no saturation slider is offered, so it stays there.
		filter.setParameter(SATURATION, 0);
		return filter;
	}

}
