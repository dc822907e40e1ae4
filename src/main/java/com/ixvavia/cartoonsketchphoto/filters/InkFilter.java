package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;

/**
 * Adjusted, sharpened input is colour-burned with a range sketch and then textured.
 */
public class InkFilter extends GroupFilter {

	BasicAdjustmentFilter basicAdjustmentFilter;

	public InkFilter(Context context, int img, int i) {
		RangeSketchFilter filter2 = new RangeSketchFilter();
		basicAdjustmentFilter = new BasicAdjustmentFilter();
		MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
		ColourBurnBlendFilter colourBlendFilter = new ColourBurnBlendFilter();
		FourTextureFilter f_texture=new FourTextureFilter(context, img, i);

		
		basicAdjustmentFilter.addTarget(unsharpMaskFilter);
		unsharpMaskFilter.addTarget(colourBlendFilter);
		filter2.addTarget(colourBlendFilter);
		colourBlendFilter.addTarget(f_texture);
		// The sharpened input is slot 0 and the range sketch slot 1 of the burn blend.
		colourBlendFilter.registerFilterLocation(unsharpMaskFilter, 0);
		colourBlendFilter.registerFilterLocation(filter2, 1);
		f_texture.addTarget(this);

		registerInitialFilter(basicAdjustmentFilter);
		registerInitialFilter(filter2);
		registerFilter(unsharpMaskFilter);
		registerFilter(colourBlendFilter);
		registerTerminalFilter(f_texture);
		
		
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
