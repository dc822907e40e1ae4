/*
 * Defines the "blackboard" effect: a BlackboardFilter over the board drawable, preset to
 * brightness 7, with contrast and brightness sliders stacked in that order.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.BlackboardFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class BlackboardEffect extends MyEffect {


	public BlackboardEffect(Context c) {
		
		name = "blackboard";
		filter = getNewFilter(c);
		drawableid=R.drawable.chalk_icon;
	}

	@Override
	public void addSettingViews(Context c, LinearLayout l) {
		
		// Each slider captures the object held in filter at this moment, so if getNewFilter later
		// replaces the field, existing sliders keep adjusting the old filter.
		addContrastHandle(c, l, filter);
		addBrightnessHandle(c, l, filter);

		

	}
	
	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new BlackboardFilter(c,R.drawable.board,2);
		// Set before any slider exists, so the brightness bar, which reads its start position from
		// the filter, should open at 7 of its 0–10 range.
		filter.setParameter(BRIGHTNESS, 7);
		return filter;
	}

}
