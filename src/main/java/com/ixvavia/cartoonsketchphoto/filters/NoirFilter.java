/*
 * Produces a hard black-and-white image by chaining basic adjustments, a mono unsharp mask and a
 * luminance threshold at 0.4, with the threshold as the group's output. Both parameter methods
 * forward every name to the adjustment stage, so the sharpen and threshold settings stay as built.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.LuminanceThresholdFilter;

public class NoirFilter extends GroupFilter {

    BasicAdjustmentFilter adjustments = new BasicAdjustmentFilter();

    public NoirFilter(Context context) {

        MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(1, 2.0f);
        LuminanceThresholdFilter thresholdFilter = new LuminanceThresholdFilter(0.4f);

        adjustments.addTarget(unsharpMaskFilter);
        unsharpMaskFilter.addTarget(thresholdFilter);
        thresholdFilter.addTarget(this);

        registerInitialFilter(adjustments);
        registerFilter(unsharpMaskFilter);
        registerTerminalFilter(thresholdFilter);
    }


    @Override
    public float getParameter(String name) {
        return adjustments.getParameter(name);
    }

    @Override
    public void setParameter(String name, float value) {
        adjustments.setParameter(name, value);

    }
}
