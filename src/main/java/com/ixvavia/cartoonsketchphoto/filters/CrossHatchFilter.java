package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;

/**
 * Four-texture sparse shading is driven by the adjusted image and a burn of the sharpened and
 * range-sketch results.
 */
public class CrossHatchFilter extends GroupFilter {
	BasicAdjustmentFilter basicAdjustmentFilter;

	public CrossHatchFilter(Context ctx, int texResID, int thres) {

		basicAdjustmentFilter = new BasicAdjustmentFilter();
		RangeSketchFilter crossHatchFilter = new RangeSketchFilter();
		MonoUnsharpMaskFilter sharpnessFilter = new MonoUnsharpMaskFilter(1,
				2.0f);
		ColourBurnBlendFilter colourBurnBlendFilter = new ColourBurnBlendFilter();
		FourTextureFilterSparse genericFilter = new FourTextureFilterSparse(
				ctx, texResID, thres);
		// genericFilter has two inputs, the adjusted image and the blend, but no
		// registerFilterLocation sets their order.
		basicAdjustmentFilter.addTarget(genericFilter);
		sharpnessFilter.addTarget(colourBurnBlendFilter);
		crossHatchFilter.addTarget(colourBurnBlendFilter);
		colourBurnBlendFilter.addTarget(genericFilter);
		colourBurnBlendFilter.registerFilterLocation(sharpnessFilter, 0);
		colourBurnBlendFilter.registerFilterLocation(crossHatchFilter, 1);
		genericFilter.addTarget(this);
		this.registerInitialFilter(basicAdjustmentFilter);
		this.registerInitialFilter(crossHatchFilter);
		// sharpnessFilter is never made initial and nothing targets it, so it receives no input
		// from the group.
		this.registerFilter(sharpnessFilter);
		this.registerFilter(colourBurnBlendFilter);
		this.registerTerminalFilter(genericFilter);
	}

	@Override
	public float getParameter(String name) {
		return basicAdjustmentFilter.getParameter(name);
	}

	@Override
	public void setParameter(String name, float value) {
		basicAdjustmentFilter.setParameter(name, value);
	}
}
