/*
 * Builds the "sketch4" effect by pairing the pencil-textured GenericSketchFilter with contrast,
 * saturation and brightness sliders, stacked in that order.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.GenericSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Effect "sketch4": GenericSketchFilter over the pencil texture in NOBLACK mode, preset to
 * grayscale but offering a saturation slider.
 */
public class ColoredCrosshatchEffect extends MyEffect {

	public ColoredCrosshatchEffect(Context c) {
	
		name = "sketch4";
		filter = getNewFilter(c);
		drawableid=R.drawable.colsketch2;
		
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		addContrastHandle(c, l, filter);
		addSaturationHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);
		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		// NOBLACK is the MyEffect constant 2; the texture, the 1 and the false flag go to
		// GenericSketchFilter unchanged.
		filter=new GenericSketchFilter(c,R.drawable.pencil,1,NOBLACK,false);		
		// Saturation 0 puts the 0–20 saturation bar at its far left, while contrast 7 and
		// brightness 8 sit on 0–10 bars, so every bar opens at a preset position.
		filter.setParameter(SATURATION, 0);
		filter.setParameter(CONTRAST, 7);
		filter.setParameter(BRIGHTNESS, 8);
		return filter;
	}

}
