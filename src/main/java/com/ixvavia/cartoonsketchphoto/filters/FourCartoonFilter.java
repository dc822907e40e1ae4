/*
 * Builds a cartoon effect by chaining GPU filters into one group, so the input image flows through
 * two branches that are merged twice. The first branch sharpens the image, applies a grey
 * monochrome tint, then posterises it with a smooth toon filter. That result is soft-light blended
 * with an adaptive-threshold copy of the input, passed through a tiled texture filter, and
 * colour-blended with a saturation-adjusted copy of the input. `getParameter` and `setParameter`
 * convert between UI slider values and the internal filter values, and they must stay inverses of
 * each other.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class FourCartoonFilter extends GroupFilter {
	/**
	 * Field initialisers run in declaration order, so `dark` and `sharpness` must stay above the
	 * filters built from them; if moved below, those filters would be built with 0.
	 */
	float dark = 0.35f;
	int levels = 5;
	MonochromeFilter monochromeFilter = new MonochromeFilter(new float[] { dark, dark, dark}, 1f);
	SmoothToonFilter smoothToonFilter;
	float saturation = 1.3f;
	SaturationFilter saturationFilter;
	float sharpness = 2.0f;
	UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(1f, sharpness);

	
	/**
	 * Three filters are registered as initial (`unsharpMaskFilter`, `adaptiveThresholdFilter`,
	 * `saturationFilter`), so each takes the group's input. The registerFilterLocation calls fix
	 * which input fills which slot of a two-input blend: the processed image is slot 0 and the
	 * second source is slot 1.
	 */
	public FourCartoonFilter(Context context, int texResID, int tiles) {
		AdaptiveThresholdFilter adaptiveThresholdFilter = new AdaptiveThresholdFilter();
		smoothToonFilter = new SmoothToonFilter(0.27f, 0.9f, levels);
		SoftLightBlendFilter softLightBlendFilter = new SoftLightBlendFilter();
		unsharpMaskFilter.addTarget(monochromeFilter);
		monochromeFilter.addTarget(smoothToonFilter);
		smoothToonFilter.addTarget(softLightBlendFilter);
		adaptiveThresholdFilter.addTarget(softLightBlendFilter);
		softLightBlendFilter.registerFilterLocation(smoothToonFilter, 0);
		softLightBlendFilter.registerFilterLocation(adaptiveThresholdFilter, 1);

		// `texResID` and `tiles` are passed through unchanged to the texture filter. It sits
		// between the soft-light blend and the colour blend.
		FourTextureFilter fourTextureFilter = new FourTextureFilter(context,texResID,tiles);
		saturationFilter = new SaturationFilter(saturation);
		softLightBlendFilter.addTarget(fourTextureFilter);
		ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
		fourTextureFilter.addTarget(colourBlendFilter);
		saturationFilter.addTarget(colourBlendFilter);
		colourBlendFilter.addTarget(this);
		colourBlendFilter.registerFilterLocation(fourTextureFilter, 0);
		colourBlendFilter.registerFilterLocation(saturationFilter, 1);
		registerInitialFilter(unsharpMaskFilter);
		registerInitialFilter(adaptiveThresholdFilter);
		registerFilter(monochromeFilter);
		registerInitialFilter(saturationFilter);
		registerFilter(softLightBlendFilter);
		registerFilter(fourTextureFilter);
		registerFilter(smoothToonFilter);
		registerTerminalFilter(colourBlendFilter);
	}

	/**
	 * Maps internal values to UI values. With the defaults: saturation 1.3 gives 13, levels 5
	 * gives 2, dark 0.35 gives (0.35 - 0.2) * 40 = 6, and contrast returns the sharpness of 2.0 as
	 * is. Unknown names return 0.
	 */
	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation*10;
		} else if (name.equals(MyEffect.LEVELS)) {
			return levels - 3;
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			return (dark - 0.2f) * 40;
		} else if (name.equals(MyEffect.CONTRAST)){
			return sharpness;
		}
		return 0;
	}

	/**
	 * Inverse of `getParameter`. For example, BRIGHTNESS 6 gives dark = 0.2 + 6/40 = 0.35. For
	 * LEVELS the cast truncates, so 2.7 gives (int) 5.7 = 5. Each branch stores the field and also
	 * pushes the value to its live filter, so a later `getParameter` reads back what was set.
	 * Unknown names are ignored.
	 */
	@Override
	public void setParameter(String name, float realvalue) {
		if (name.equals(MyEffect.SATURATION)) {
			saturation = realvalue/10f;
			saturationFilter.setSaturation(saturation);
		} else if (name.equals(MyEffect.LEVELS)) {
			levels = (int) (realvalue + 3);
			smoothToonFilter.setLevels(levels);
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			dark =   0.2f + realvalue/40f;
			monochromeFilter.setColorls(dark, dark, dark);
		} else if (name.equals(MyEffect.CONTRAST)){
			sharpness = realvalue;
			unsharpMaskFilter.setIntensity(realvalue);
		}
	}

}
