/*
 * Produces a glamour cartoon by soft-light blending a grey-tinted, posterised copy of the input
 * (slot 0) with a mild coloured-pencil sketch (slot 1). It then colour-blends that result with a
 * saturation-adjusted copy. The three filters registered as initial each take the group's input.
 * The parameter methods scale UI values to filter values and back.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class GlamourCartoonFilter extends GroupFilter {
	/**
	 * Declared above `mono` because the field initialiser that builds `mono` reads it.
	 */
	float gray = 0.4f;
	int levels = 6;
	MonochromeFilter mono = new MonochromeFilter(new float[] { gray, gray, gray }, 1f);
	SmoothToonFilter toon;
	float saturation = 1.2f;
	SaturationFilter color;
	
	public GlamourCartoonFilter() {


		MildColoredPencilFilter sketchFilter = new MildColoredPencilFilter();
		toon = new SmoothToonFilter(0.27f,1f,levels);
		SoftLightBlendFilter blend= new SoftLightBlendFilter();
		mono.addTarget(toon);
		toon.addTarget(blend);
		sketchFilter.addTarget(blend);
		blend.registerFilterLocation(toon, 0);
		blend.registerFilterLocation(sketchFilter, 1);
		color = new SaturationFilter(saturation);
		ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
		blend.addTarget(colourBlendFilter);
		color.addTarget(colourBlendFilter);
		colourBlendFilter.addTarget(this);
		colourBlendFilter.registerFilterLocation(blend, 0);
		colourBlendFilter.registerFilterLocation(color, 1);
		
		// The sketch, the monochrome tint and the saturation filter each receive the group's input
		// directly.
		registerInitialFilter(sketchFilter);
		registerInitialFilter(mono);
		registerInitialFilter(color);
		registerFilter(toon);		
		registerFilter(blend);		

		registerTerminalFilter(colourBlendFilter);
	}
	
	/**
	 * With the defaults: saturation 1.2 gives 12, levels 6 gives 3, gray 0.4 gives 4. Unknown
	 * names return 0.
	 */
	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation*10;
		} else if (name.equals(MyEffect.LEVELS)) {
			return levels - 3;
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			return gray * 10;
		}
		return 0;
	}

	/**
	 * Inverse of `getParameter`. For example, BRIGHTNESS 4 sets gray to 0.4 on all three channels
	 * of the tint. LEVELS truncates, so 3.9 gives 6.
	 */
	@Override
	public void setParameter(String name, float realvalue) {
		if (name.equals(MyEffect.SATURATION)) {
			saturation = realvalue/10f;
			color.setSaturation(saturation);
		} else if (name.equals(MyEffect.LEVELS)) {
			levels = (int) (realvalue + 3);
			toon.setLevels(levels);
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			gray = realvalue/10f;
			mono.setColorls(gray, gray, gray);
		}
	}

	
}
