/*
 * Defines the "none" effect: a NoFilter with no slider rows, since it keeps MyEffect's empty
 * addSettingViews.
 */
package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.NoFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class NoEffect extends MyEffect {

	/**
	 * The filter takes no Context, so null is passed to getNewFilter.
	 */
	public NoEffect() {
		
		name = "none";
		filter = getNewFilter(null);
		drawableid=R.drawable.nofilter;
		
	}

	@Override
	public BasicFilter getNewFilter(Context c){
		filter=new NoFilter();
		return filter;
	}

}
