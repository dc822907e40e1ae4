package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;

/**
 * Plain sharpen-then-texture chain with no adjustable parameters.
 */
public class LineSketchFilter extends GroupFilter {

	public LineSketchFilter(Context context, int img, int i) {
		MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
		FourTextureFilter filter2 = new FourTextureFilter(context,
				img, i);
		unsharpMaskFilter.addTarget(filter2);
		filter2.addTarget(this);
		registerInitialFilter(unsharpMaskFilter);
		registerTerminalFilter(filter2);
	}
}
