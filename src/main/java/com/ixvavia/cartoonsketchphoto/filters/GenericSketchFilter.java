package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

/**
 * Sketch group filter; type selects the texture stage and simple selects a chain without the
 * colour blend.
 */
public class GenericSketchFilter extends GroupFilter {

	 BasicAdjustmentFilter basicAdjustmentFilter;
	float saturation = 1f;
	SaturationFilter saturationFilter;
	float con = 1f;

	public GenericSketchFilter(Context context, int img, int plakes, int type,
			boolean simple) {
			FourTextureFilter filter2 = null;
			FourTextureFilterSparse f_simple = null;
			FourTextureFilterNoBlack f_NoBlack = null;
			// Only the filter matching type is created; the rest stay null.
			if (type == MyEffect.SPARSE) {
				f_simple = new FourTextureFilterSparse(context, img, plakes);
			}else if(type == MyEffect.NOBLAC) {
				f_NoBlack = new FourTextureFilterNoBlack(context, img, plakes);
			} else {
				filter2 = new FourTextureFilter(context, img, plakes);
			}

			// The simple path feeds the sharpened image straight into the type's texture filter.
			if (simple) {
			BasicFilter texture = f_simple != null ? f_simple : f_NoBlack != null ? f_NoBlack : filter2;
			basicAdjustmentFilter = new BasicAdjustmentFilter();
			MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
			basicAdjustmentFilter.addTarget(unsharpMaskFilter);
			
			unsharpMaskFilter.addTarget(texture);
			texture.addTarget(this);
			registerInitialFilter(basicAdjustmentFilter);
			registerFilter(unsharpMaskFilter);
			registerTerminalFilter(texture);
			// No saturation filter exists on this path; SATURATION only keeps its value.
			return;
			}

			if (type == MyEffect.SPARSE) {
			basicAdjustmentFilter = new BasicAdjustmentFilter();
			MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
			1, 2.0f);
			ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
			saturationFilter = new SaturationFilter(saturation);

			f_simple.addTarget(colourBlendFilter);
			saturationFilter.addTarget(colourBlendFilter);
			// The sketch goes in slot 0 and the saturated original in slot 1; the same wiring
			// follows for each type.
			colourBlendFilter.registerFilterLocation(f_simple, 0);
			colourBlendFilter.registerFilterLocation(saturationFilter, 1);

			basicAdjustmentFilter.addTarget(unsharpMaskFilter);
			unsharpMaskFilter.addTarget(f_simple);
			colourBlendFilter.addTarget(this);

			registerInitialFilter(basicAdjustmentFilter);
			registerInitialFilter(saturationFilter);
			registerFilter(unsharpMaskFilter);
			registerFilter(f_simple);
			registerTerminalFilter(colourBlendFilter);
			return;
			}
			
			if (type == MyEffect.NOBLAC) {
				basicAdjustmentFilter = new BasicAdjustmentFilter();
				MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
				ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
				saturationFilter = new SaturationFilter(saturation);

				f_NoBlack.addTarget(colourBlendFilter);
				saturationFilter.addTarget(colourBlendFilter);
				colourBlendFilter.registerFilterLocation(f_NoBlack, 0);
				colourBlendFilter.registerFilterLocation(saturationFilter, 1);

				basicAdjustmentFilter.addTarget(unsharpMaskFilter);
				unsharpMaskFilter.addTarget(f_NoBlack);				
				colourBlendFilter.addTarget(this);

				registerInitialFilter(basicAdjustmentFilter);
				registerInitialFilter(saturationFilter);
				registerFilter(unsharpMaskFilter);
				registerFilter(f_NoBlack);
				registerTerminalFilter(colourBlendFilter);
				return;
				}
			
			basicAdjustmentFilter = new BasicAdjustmentFilter();
		MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
		ColourBlendFilter colourBlendFilter = new ColourBlendFilter();

		saturationFilter = new SaturationFilter(saturation);

		filter2.addTarget(colourBlendFilter);
		saturationFilter.addTarget(colourBlendFilter);
		colourBlendFilter.registerFilterLocation(filter2, 0);
		colourBlendFilter.registerFilterLocation(saturationFilter, 1);

		basicAdjustmentFilter.addTarget(unsharpMaskFilter);

		unsharpMaskFilter.addTarget(filter2);

		colourBlendFilter.addTarget(this);

		registerInitialFilter(basicAdjustmentFilter);
		registerInitialFilter(saturationFilter);
		registerFilter(unsharpMaskFilter);
		registerFilter(filter2);
		registerTerminalFilter(colourBlendFilter);
		
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation*10;
		} 
		return basicAdjustmentFilter.getParameter(name);
	}

	@Override
	public void setParameter(String name, float realvalue) {
		if (name.equals(MyEffect.SATURATION)) {
			saturation = realvalue/10f;
			if (saturationFilter != null)
				saturationFilter.setSaturation(saturation);
		} 
		else {
			basicAdjustmentFilter.setParameter(name, realvalue);
		}
	}

}
