package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;

/**
 * Four-texture sparse shading of a colour burn of the sharpened, adjusted image with a range
 * sketch of the input.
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
		// As in InkFilter: the adjusted image is sharpened, and the blend is genericFilter's only
		// input besides its own texture.
		basicAdjustmentFilter.addTarget(sharpnessFilter);
		sharpnessFilter.addTarget(colourBurnBlendFilter);
		crossHatchFilter.addTarget(colourBurnBlendFilter);
		colourBurnBlendFilter.addTarget(genericFilter);
		colourBurnBlendFilter.registerFilterLocation(sharpnessFilter, 0);
		colourBurnBlendFilter.registerFilterLocation(crossHatchFilter, 1);
		genericFilter.addTarget(this);
		this.registerInitialFilter(basicAdjustmentFilter);
		this.registerInitialFilter(crossHatchFilter);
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
