package com.ixvavia.cartoonsketchphoto.filters;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.blend.LinearBurnBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;
import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * Blends a sketch with a 1.4× saturated copy. Colour burn is used when color is true, otherwise
 * linear burn.
 */
public class BurnSketchFilter extends GroupFilter {
	public BurnSketchFilter(boolean color) {
		SketchFilter fis = new SketchFilter();
		SaturationFilter fis2 = new SaturationFilter(1.4f);

		MultiInputFilter fis5;
		if (color) {
			fis5 = new ColourBurnBlendFilter();
		} else {
			fis5 = new LinearBurnBlendFilter();
		}

		// The casts work because both burn filters are MultiInputFilters that accept texture
		// input.
		fis.addTarget((GLTextureInputRenderer) fis5);
		fis2.addTarget((GLTextureInputRenderer) fis5);
		((MultiInputFilter) fis5).addTarget(this);

		((MultiInputFilter) fis5).registerFilterLocation(fis, 0);
		((MultiInputFilter) fis5).registerFilterLocation(fis2, 1);

		this.registerInitialFilter(fis);
		this.registerInitialFilter(fis2);
		this.registerTerminalFilter((BasicFilter) fis5);

	}
}
