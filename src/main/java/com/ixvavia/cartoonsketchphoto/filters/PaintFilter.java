/*
 * Makes a painted look: basic adjustments, then an unsharp mask, then a fast Kuwahara filter, then
 * a mix with the two texture resources passed in, which is the group's output. The adjustment
 * stage is the only entry filter and the only stage the parameter methods reach, so the
 * sharpening, Kuwahara and texture settings stay as built.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.FastKuwaharaFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class PaintFilter extends GroupFilter {
    BasicAdjustmentFilter basicAdjustmentFilter = new BasicAdjustmentFilter();

    /**
     * The context is used only to build the texture mix stage.
     */
    public PaintFilter(Context context,int texture1, int texture2) {

        UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(1.0f, 6.0f);
        TextureMixFilter textureMixFilter = new TextureMixFilter(context, texture1, texture2);
        FastKuwaharaFilter kuwaharaFilter = new FastKuwaharaFilter(2);

        basicAdjustmentFilter.addTarget(unsharpMaskFilter);
        unsharpMaskFilter.addTarget(kuwaharaFilter);
        kuwaharaFilter.addTarget(textureMixFilter);
        textureMixFilter.addTarget(this);

        registerInitialFilter(basicAdjustmentFilter);
        registerFilter(kuwaharaFilter);
        registerFilter(unsharpMaskFilter);
        registerTerminalFilter(textureMixFilter);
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
