/*
 * Builds a single-path filter chain: the input is adjusted for brightness and contrast, sharpened
 * by a MonoUnsharpMaskFilter, then passed to a FourTextureFilter using the given texture resource
 * with a final argument of 1. Only brightness and contrast are reachable through the parameter
 * methods, and both go to the first stage.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;

public class AdjustableLineSketchFilter extends GroupFilter{

	BasicAdjustmentFilter basicAdjustmentFilter;
	
	public AdjustableLineSketchFilter(Context ctx, int texResID){
		basicAdjustmentFilter = new BasicAdjustmentFilter();
		MonoUnsharpMaskFilter sharpen = new MonoUnsharpMaskFilter(1,
				2.0f);
		FourTextureFilter genericFilter = new FourTextureFilter(ctx, texResID, 1);
		
		basicAdjustmentFilter.addTarget(sharpen);
		sharpen.addTarget(genericFilter);
		genericFilter.addTarget(this);
		
		
		this.registerInitialFilter(basicAdjustmentFilter);
		this.registerFilter(sharpen);
		this.registerTerminalFilter(genericFilter);
	}
	
	@Override
	public float getParameter(String name){
		if (name.equals(MyEffect.BRIGHTNESS))
			return basicAdjustmentFilter.getParameter(name);
		else if (name.equals(MyEffect.CONTRAST))
			return basicAdjustmentFilter.getParameter(name);
		else
			return 0f;
	}
	
	@Override
	public void setParameter(String name, float value){
		if (name.equals(MyEffect.BRIGHTNESS))
			basicAdjustmentFilter.setParameter(name, value);
		else if (name.equals(MyEffect.CONTRAST))
			basicAdjustmentFilter.setParameter(name, value);
	}
}
