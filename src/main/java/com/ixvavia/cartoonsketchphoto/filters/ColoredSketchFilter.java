/*
 * Colours a line sketch: brightness and contrast adjust the input before a LineSketchFilter built
 * from the given texture and threshold, and a ColourBlendFilter takes that drawing as input 0 and
 * a SaturationFilter copy of the raw input as input 1.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

public class ColoredSketchFilter extends GroupFilter {
	/**
	 * Holds the SaturationFilter strength in shader units; the default 1.2 reads as 12 through
	 * getParameter.
	 */
	float saturation = 1.2f;
	BasicAdjustmentFilter basicAdjustmentFilter;
	SaturationFilter saturationFilter;

	public ColoredSketchFilter(Context ctx, int texResID, int thres) {
		basicAdjustmentFilter = new BasicAdjustmentFilter();
		LineSketchFilter lineSketchFilter = new LineSketchFilter(ctx, texResID,
				thres);
		saturationFilter = new SaturationFilter(saturation);
		ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
		basicAdjustmentFilter.addTarget(lineSketchFilter);
		lineSketchFilter.addTarget(colourBlendFilter);
		saturationFilter.addTarget(colourBlendFilter);
		colourBlendFilter.addTarget(this);
		colourBlendFilter.registerFilterLocation(lineSketchFilter, 0);
		colourBlendFilter.registerFilterLocation(saturationFilter, 1);
		// Both the adjustment stage and the saturation branch are initial filters, so the group
		// feeds the raw input to each.
		this.registerInitialFilter(basicAdjustmentFilter);
		this.registerInitialFilter(saturationFilter);
		this.registerFilter(lineSketchFilter);
		this.registerTerminalFilter(colourBlendFilter);
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation * 10.0f;
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			return basicAdjustmentFilter.getParameter(name);
		} else if (name.equals(MyEffect.CONTRAST)) {
			return basicAdjustmentFilter.getParameter(name);
		} else
			return 0f;
	}

	@Override
	public void setParameter(String name, float value) {
		// Saturation is divided by ten and pushed to the colour branch; the adjustment stage's own
		// saturation stays at its default 1.
		if (name.equals(MyEffect.SATURATION)) {
			saturation = value / 10.0f;
			saturationFilter.setSaturation(saturation);
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			basicAdjustmentFilter.setParameter(name, value);
		} else if (name.equals(MyEffect.CONTRAST)) {
			basicAdjustmentFilter.setParameter(name, value);
		}
	}
}
