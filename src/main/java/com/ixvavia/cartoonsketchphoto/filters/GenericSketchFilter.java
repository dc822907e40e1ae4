/*
 * Builds a sketch effect whose texture stage is chosen by `type`: SPARSE and NOBLACK select their
 * own filters, and any other value falls back to `FourTextureFilter`. Exactly one of the three is
 * created. In every layout, `basicAdjustmentFilter` feeds a mono unsharp mask, which feeds the
 * texture stage. The non-simple layouts then colour-blend that result with a saturation-adjusted
 * copy of the input. SATURATION is handled here; every other parameter is passed to
 * `basicAdjustmentFilter`.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

public class GenericSketchFilter extends GroupFilter {

	 BasicAdjustmentFilter basicAdjustmentFilter;
	/**
	 * Stored as a multiplier; the UI sees ten times this value, so the default 1 appears as 10.
	 */
	float saturation = 1f;
	SaturationFilter saturationFilter;
	float con = 1f;

	public GenericSketchFilter(Context context, int img, int tiles, int type,
			boolean simple) {
			FourTextureFilter fourTextureFilter = null;
			FourTextureFilterSparse sparseFilter = null;
			FourTextureFilterNoBlack noBlackFilter = null;
			if (type == MyEffect.SPARSE) {
				sparseFilter = new FourTextureFilterSparse(context, img, tiles);
			}else if(type == MyEffect.NOBLACK) {
				noBlackFilter = new FourTextureFilterNoBlack(context, img, tiles);
			} else {
				fourTextureFilter = new FourTextureFilter(context, img, tiles);
			}

			// The simple path feeds the sharpened image straight into the type's texture filter.
			if (simple) {
			// Picks whichever of the three filters is non-null.
			BasicFilter texture = sparseFilter != null ? sparseFilter : noBlackFilter != null ? noBlackFilter : fourTextureFilter;
			basicAdjustmentFilter = new BasicAdjustmentFilter();
			MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
			basicAdjustmentFilter.addTarget(unsharpMaskFilter);
			
			unsharpMaskFilter.addTarget(texture);
			texture.addTarget(this);
			// Only `basicAdjustmentFilter` receives the group's input here. The texture stage is
			// terminal, so its output is the group's output.
			registerInitialFilter(basicAdjustmentFilter);
			registerFilter(unsharpMaskFilter);
			registerTerminalFilter(texture);
			// No saturation filter exists on this path; SATURATION only keeps its value.
			return;
			}

			// Both `basicAdjustmentFilter` and `saturationFilter` are initial, so each receives
			// the input. The textured result fills colour-blend slot 0 and the saturated copy
			// fills slot 1.
			if (type == MyEffect.SPARSE) {
			basicAdjustmentFilter = new BasicAdjustmentFilter();
			MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
			1, 2.0f);
			ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
			saturationFilter = new SaturationFilter(saturation);

			sparseFilter.addTarget(colourBlendFilter);
			saturationFilter.addTarget(colourBlendFilter);
			colourBlendFilter.registerFilterLocation(sparseFilter, 0);
			colourBlendFilter.registerFilterLocation(saturationFilter, 1);

			basicAdjustmentFilter.addTarget(unsharpMaskFilter);
			unsharpMaskFilter.addTarget(sparseFilter);
			colourBlendFilter.addTarget(this);

			registerInitialFilter(basicAdjustmentFilter);
			registerInitialFilter(saturationFilter);
			registerFilter(unsharpMaskFilter);
			registerFilter(sparseFilter);
			registerTerminalFilter(colourBlendFilter);
			return;
			}
			
			// Same layout as the SPARSE branch, with the no-black texture filter in the middle.
			if (type == MyEffect.NOBLACK) {
				basicAdjustmentFilter = new BasicAdjustmentFilter();
				MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
				ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
				saturationFilter = new SaturationFilter(saturation);

				noBlackFilter.addTarget(colourBlendFilter);
				saturationFilter.addTarget(colourBlendFilter);
				colourBlendFilter.registerFilterLocation(noBlackFilter, 0);
				colourBlendFilter.registerFilterLocation(saturationFilter, 1);

				basicAdjustmentFilter.addTarget(unsharpMaskFilter);
				unsharpMaskFilter.addTarget(noBlackFilter);				
				colourBlendFilter.addTarget(this);

				registerInitialFilter(basicAdjustmentFilter);
				registerInitialFilter(saturationFilter);
				registerFilter(unsharpMaskFilter);
				registerFilter(noBlackFilter);
				registerTerminalFilter(colourBlendFilter);
				return;
				}
			
			// Default branch, reached for any other type, with `fourTextureFilter` as the texture
			// stage. Each branch ends in return, so exactly one graph is built.
			basicAdjustmentFilter = new BasicAdjustmentFilter();
		MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(
				1, 2.0f);
		ColourBlendFilter colourBlendFilter = new ColourBlendFilter();

		saturationFilter = new SaturationFilter(saturation);

		fourTextureFilter.addTarget(colourBlendFilter);
		saturationFilter.addTarget(colourBlendFilter);
		colourBlendFilter.registerFilterLocation(fourTextureFilter, 0);
		colourBlendFilter.registerFilterLocation(saturationFilter, 1);

		basicAdjustmentFilter.addTarget(unsharpMaskFilter);

		unsharpMaskFilter.addTarget(fourTextureFilter);

		colourBlendFilter.addTarget(this);

		registerInitialFilter(basicAdjustmentFilter);
		registerInitialFilter(saturationFilter);
		registerFilter(unsharpMaskFilter);
		registerFilter(fourTextureFilter);
		registerTerminalFilter(colourBlendFilter);
		
	}

	/**
	 * SATURATION returns the stored multiplier times 10 even on the simple path. Other names go to
	 * `basicAdjustmentFilter`, which every branch creates.
	 */
	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation*10;
		} 
		return basicAdjustmentFilter.getParameter(name);
	}

	/**
	 * Setting 12 stores 1.2. The null check is needed because the simple path never creates
	 * `saturationFilter`.
	 */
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
