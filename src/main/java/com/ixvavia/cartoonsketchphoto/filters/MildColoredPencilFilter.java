/*
 * Overlay-blends a brightened copy of the input (slot 0) with a burn sketch of it (slot 1). Both
 * filters take the group's input directly. Only BRIGHTNESS is exposed, scaled by 10 to and from
 * the UI.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.OverlayBlendFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;

public class MildColoredPencilFilter extends GroupFilter {

	float br = 0.2f;
	BrightnessFilter brightnessFilter;

	public MildColoredPencilFilter() {
		BurnSketchFilter burn = new BurnSketchFilter(true);
		brightnessFilter = new BrightnessFilter(br);
		
		OverlayBlendFilter overlayBlendFilter = new OverlayBlendFilter();

		burn.addTarget(overlayBlendFilter);
		brightnessFilter.addTarget(overlayBlendFilter);
		
		overlayBlendFilter.addTarget(this);
		// The brightened image is the overlay base and the sketch is the layer on top, so swapping
		// the slots changes the look.
		overlayBlendFilter.registerFilterLocation(brightnessFilter, 0);
		overlayBlendFilter.registerFilterLocation(burn, 1);
		
		registerInitialFilter(brightnessFilter);
		registerInitialFilter(burn);
		
		registerTerminalFilter(overlayBlendFilter);
	}

	/**
	 * The default br of 0.2 reads as 2. Unknown names give 0.
	 */
	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.BRIGHTNESS)) {
			return br * 10;
		}
		return 0;

	}

	/**
	 * Setting 2 stores 0.2 and pushes it to the live brightness filter. Other names are ignored.
	 */
	@Override
	public void setParameter(String name, float realvalue) {
		if (name.equals(MyEffect.BRIGHTNESS)) {
			br = realvalue / 10f;
			brightnessFilter.setBrightness(br);
		}
	}

}
