/*
 * Combines a SketchFilter and a SaturationFilter(1.4) of the same input with a burn blend, colour
 * or linear by the constructor flag. It overrides neither getParameter nor setParameter.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.blend.LinearBurnBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class BurnSketchFilter extends GroupFilter {
	public BurnSketchFilter(boolean color) {
		SketchFilter sketchFilter = new SketchFilter();
		SaturationFilter saturationFilter = new SaturationFilter(1.4f);

		// Both choices are MultiInputFilters, so the wiring below is shared.
		MultiInputFilter burnBlendFilter;
		if (color) {
			burnBlendFilter = new ColourBurnBlendFilter();
		} else {
			burnBlendFilter = new LinearBurnBlendFilter();
		}

		sketchFilter.addTarget(burnBlendFilter);
		saturationFilter.addTarget(burnBlendFilter);
		burnBlendFilter.addTarget(this);

		// The sketch is input 0 and the saturated image input 1.
		burnBlendFilter.registerFilterLocation(sketchFilter, 0);
		burnBlendFilter.registerFilterLocation(saturationFilter, 1);

		this.registerInitialFilter(sketchFilter);
		this.registerInitialFilter(saturationFilter);
		this.registerTerminalFilter(burnBlendFilter);

	}
}
