/*
 * Adjusts the input, sharpens it with a MonoUnsharpMaskFilter(1, 1.0f), then runs a GenericFilter
 * whose fragment shader is read from the comics raw resource. All parameter calls go to the
 * adjustment stage.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.RawResourceReader;

import project.android.imageprocessing.filter.GenericFilter;
import project.android.imageprocessing.filter.GroupFilter;

public class ComicsFilter extends GroupFilter {

	/**
	 * Created at declaration, so it exists before the constructor wires it in as the first stage.
	 */
	BasicAdjustmentFilter basicAdjustmentFilter = new BasicAdjustmentFilter();

	public ComicsFilter(Context ctx) {
		MonoUnsharpMaskFilter sharpen = new MonoUnsharpMaskFilter(1,
				1.0f);
		GenericFilter genericFilter = new GenericFilter();
		genericFilter.setFragmentShader(RawResourceReader.readTextFileFromRawResource(ctx, R.raw.comics));
		
		basicAdjustmentFilter.addTarget(sharpen);
		sharpen.addTarget(genericFilter);
		genericFilter.addTarget(this);
		
		this.registerInitialFilter(basicAdjustmentFilter);
		this.registerFilter(sharpen);
		this.registerTerminalFilter(genericFilter);
	}

	@Override
	public float getParameter(String name) {
		return basicAdjustmentFilter.getParameter(name);
	}

	@Override
	public void setParameter(String name, float value) {
		basicAdjustmentFilter.setParameter(name, value);
	}

}
