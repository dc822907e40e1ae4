package com.ixvavia.cartoonsketchphoto.effects;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.filters.NoFilter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Placeholder "more" entry in the effects list; it applies no filter.
 */
public class MoreEffects extends MyEffect {

	/**
	 * Adds no setting views, so the base addSettingViews leaves the layout empty.
	 */
	public MoreEffects(Context c) {
		
		name = "more";
		filter = getNewFilter(c);
		drawableid=R.drawable.more;
		
	}

	@Override
	public BasicFilter getNewFilter(Context c){
		// NoFilter keeps the effect's filter non-null for getFilter callers.
		filter=new NoFilter();
		return filter;
	}

}
