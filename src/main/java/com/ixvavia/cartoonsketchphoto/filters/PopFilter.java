/*
 * Creates a pop-art style image by running basic adjustments into a smooth toon filter built with
 * 4 levels, then an emboss filter built with 2, which is the group's output. Every parameter name
 * goes to the adjustment stage, so the toon and emboss settings are fixed.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class PopFilter extends GroupFilter {

    BasicAdjustmentFilter adjustments = new BasicAdjustmentFilter();

    public PopFilter(Context context) {

        SmoothToonFilter toonFilter = new SmoothToonFilter(0.35f, 0.5f,4f);
        EmbossFilter embossFilter = new EmbossFilter(2f);

        adjustments.addTarget(toonFilter);
        toonFilter.addTarget(embossFilter);
        embossFilter.addTarget(this);

        registerInitialFilter(adjustments);
        registerFilter(toonFilter);
        registerTerminalFilter(embossFilter);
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
