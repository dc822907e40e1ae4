/*
 * Sharpens the input with a mono unsharp mask and feeds the result to the tiled texture filter,
 * whose output is the group's output. No parameters are overridden here.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;

public class LineSketchFilter extends GroupFilter {

	public LineSketchFilter(Context context, int img, int tiles) {
		MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
		FourTextureFilter fourTextureFilter = new FourTextureFilter(context,
				img, tiles);
		unsharpMaskFilter.addTarget(fourTextureFilter);
		fourTextureFilter.addTarget(this);
		registerInitialFilter(unsharpMaskFilter);
		registerTerminalFilter(fourTextureFilter);
	}
}
