/*
 * Blends two views of the same input and then shades the result: the adjusted image and a
 * ThresholdSketchFilter(0.2) output feed a colour burn, which goes to a FourTextureFilterNoBlack
 * built from the given texture and threshold. All parameter calls go to the adjustment stage, so
 * the sketch branch sees the unadjusted input.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

public class BlackboardFilter extends GroupFilter {
	BasicAdjustmentFilter basicAdjustmentFilter;

	public BlackboardFilter(Context ctx, int texResID, int thres) {
		basicAdjustmentFilter = new BasicAdjustmentFilter();
		ThresholdSketchFilter thresholdSketchFilter = new ThresholdSketchFilter(
				0.2f);
		ColourBurnBlendFilter colourBurnBlendFilter = new ColourBurnBlendFilter();
		basicAdjustmentFilter.addTarget(colourBurnBlendFilter);
		thresholdSketchFilter.addTarget(colourBurnBlendFilter);
		// The adjusted image is location 0 and the sketch location 1; swapping them changes which
		// input each shader slot reads.
		colourBurnBlendFilter.registerFilterLocation(basicAdjustmentFilter, 0);
		colourBurnBlendFilter.registerFilterLocation(thresholdSketchFilter, 1);
		FourTextureFilterNoBlack genericFilter = new FourTextureFilterNoBlack(
				ctx, texResID, thres);
		colourBurnBlendFilter.addTarget(genericFilter);
		genericFilter.addTarget(this);
		this.registerInitialFilter(basicAdjustmentFilter);
		this.registerInitialFilter(thresholdSketchFilter);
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
