/*
 * Makes an ink look by colour-burn blending a sharpened, adjusted image (slot 0) with a range
 * sketch of the input (slot 1), then passing the result through the tiled texture filter. Every
 * parameter read or write is forwarded to `basicAdjustmentFilter`, so that filter's names and
 * ranges apply.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;

public class InkFilter extends GroupFilter {

	BasicAdjustmentFilter basicAdjustmentFilter;

	public InkFilter(Context context, int img, int tiles) {
		RangeSketchFilter rangeSketchFilter = new RangeSketchFilter();
		basicAdjustmentFilter = new BasicAdjustmentFilter();
		MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
		ColourBurnBlendFilter colourBurnBlendFilter = new ColourBurnBlendFilter();
		FourTextureFilter textureFilter=new FourTextureFilter(context, img, tiles);

		
		basicAdjustmentFilter.addTarget(unsharpMaskFilter);
		unsharpMaskFilter.addTarget(colourBurnBlendFilter);
		rangeSketchFilter.addTarget(colourBurnBlendFilter);
		colourBurnBlendFilter.addTarget(textureFilter);
		// Slot order matters for a burn blend: the sharpened image is the base in slot 0 and the
		// sketch is the burn layer in slot 1.
		colourBurnBlendFilter.registerFilterLocation(unsharpMaskFilter, 0);
		colourBurnBlendFilter.registerFilterLocation(rangeSketchFilter, 1);
		textureFilter.addTarget(this);

		// Both the adjustment filter and the range sketch receive the group's input. The texture
		// filter's output is the group's output.
		registerInitialFilter(basicAdjustmentFilter);
		registerInitialFilter(rangeSketchFilter);
		registerFilter(unsharpMaskFilter);
		registerFilter(colourBurnBlendFilter);
		registerTerminalFilter(textureFilter);
		
		
	}

	@Override
	public float getParameter(String name) {
		return basicAdjustmentFilter.getParameter(name);	
	}

	@Override
	public void setParameter(String name, float realvalue) {
		 basicAdjustmentFilter.setParameter(name, realvalue);
	}
}
