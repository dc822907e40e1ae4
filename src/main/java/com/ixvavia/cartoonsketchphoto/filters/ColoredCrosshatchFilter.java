/*
 * Recolours a crosshatch drawing: the input, after brightness and contrast adjustment, goes
 * through a CrossHatchFilter, and a ColourBlendFilter combines that with a separately saturated
 * copy of the raw input. Saturation controls the colour branch, not the adjustment stage;
 * brightness and contrast go to the adjustment stage.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

public class ColoredCrosshatchFilter extends GroupFilter {
	BasicAdjustmentFilter basic;
	/**
	 * Mirrors the SaturationFilter's strength so getParameter can report it; 0.9 reads as 9.
	 */
	float saturation;
	SaturationFilter color;

	public ColoredCrosshatchFilter(Context ctx, int texResID, int thres) {
		saturation = 0.9f;
		basic = new BasicAdjustmentFilter();
		CrossHatchFilter crossHatchFilter = new CrossHatchFilter(ctx, texResID,
				thres);
		color = new SaturationFilter(saturation);
		ColourBlendFilter colorFilter = new ColourBlendFilter();

		basic.addTarget(crossHatchFilter);
		crossHatchFilter.addTarget(colorFilter);
		color.addTarget(colorFilter);
		colorFilter.addTarget(this);

		// The drawing is input 0 and the colour source input 1.
		colorFilter.registerFilterLocation(crossHatchFilter, 0);
		colorFilter.registerFilterLocation(color, 1);

		this.registerInitialFilter(basic);
		this.registerFilter(crossHatchFilter);
		this.registerInitialFilter(color);
		this.registerTerminalFilter(colorFilter);
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation * 10.0f;
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			return basic.getParameter(name);
		} else if (name.equals(MyEffect.CONTRAST)) {
			return basic.getParameter(name);
		} else
			return 0f;
	}

	@Override
	public void setParameter(String name, float value) {
		if (name.equals(MyEffect.SATURATION)) {
			// Control value 12 gives strength 1.2; names other than these three change nothing.
			saturation = value / 10.0f;
			color.setSaturation(saturation);
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			basic.setParameter(name, value);
		} else if (name.equals(MyEffect.CONTRAST)) {
			basic.setParameter(name, value);
		}
	}

}
