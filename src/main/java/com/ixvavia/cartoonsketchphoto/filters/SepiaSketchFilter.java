/*
 * Turns a photo into a sepia-toned sketch. It chains basic adjustments, a mono unsharp mask, a
 * mild four-texture filter built from the two texture ids, and a sepia filter that ends the group.
 * Only the adjustment stage can be tuned: BRIGHTNESS and CONTRAST are forwarded to it unchanged,
 * while any other name reads as 0 and is ignored when set.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SepiaFilter;

public class SepiaSketchFilter extends GroupFilter {
    BasicAdjustmentFilter basicAdjustmentFilter = new BasicAdjustmentFilter();
    SepiaFilter sepiaFilter;

    public SepiaSketchFilter(Context context, int texture1, int texture2) {
        MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(1, 1.0f);
        FourTextureFilterMild fourTextureFilterMild = new FourTextureFilterMild(context, texture1, texture2);
        sepiaFilter = new SepiaFilter();

        basicAdjustmentFilter.addTarget(unsharpMaskFilter);
        unsharpMaskFilter.addTarget(fourTextureFilterMild);
        fourTextureFilterMild.addTarget(sepiaFilter);
        sepiaFilter.addTarget(this);

        registerInitialFilter(basicAdjustmentFilter);
        registerFilter(unsharpMaskFilter);
        registerFilter(fourTextureFilterMild);
        registerTerminalFilter(sepiaFilter);
    }


    @Override
    public float getParameter(String name) {
        // Both recognised names use the same forwarding, so a name added here needs a matching
        // branch in setParameter to stay readable and writable alike.
        if (name.equals(MyEffect.BRIGHTNESS)) {
            return basicAdjustmentFilter.getParameter(name);
        } else if (name.equals(MyEffect.CONTRAST)) {
            return basicAdjustmentFilter.getParameter(name);
        } else
            return 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(MyEffect.BRIGHTNESS)) {
            basicAdjustmentFilter.setParameter(name, value);
        } else if (name.equals(MyEffect.CONTRAST)) {
            basicAdjustmentFilter.setParameter(name, value);
        }
    }
}
