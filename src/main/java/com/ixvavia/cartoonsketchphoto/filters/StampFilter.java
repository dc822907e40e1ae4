/*
 * Gives a stamp look by feeding the source into two entry filters. An unsharp mask passes its
 * output through a four-texture stamp filter built on the sketch1 drawable, and an adaptive
 * threshold runs beside it. A darken blend takes the texture result in slot 0 and the threshold in
 * slot 1 and is the group's output. Only CONTRAST is exposed, mapped directly to the unsharp mask
 * intensity.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class StampFilter extends GroupFilter {
    float sharpness = 8.0f;
    /**
     * Built from sharpness, which must stay declared above this field because field initializers
     * run in textual order.
     */
    UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(1.0f, sharpness);

    public StampFilter(Context context) {

        AdaptiveThresholdFilter thresholdFilter = new AdaptiveThresholdFilter();
        FourTextureFilterStamp fourTextureFilterStamp = new FourTextureFilterStamp(context, R.drawable.sketch1);
        DarkenBlendFilter darkenBlendFilter = new DarkenBlendFilter();

        unsharpMaskFilter.addTarget(fourTextureFilterStamp);
        thresholdFilter.addTarget(darkenBlendFilter);
        fourTextureFilterStamp.addTarget(darkenBlendFilter);

        darkenBlendFilter.registerFilterLocation(fourTextureFilterStamp,0);
        darkenBlendFilter.registerFilterLocation(thresholdFilter,1);
        darkenBlendFilter.addTarget(this);

        registerInitialFilter(unsharpMaskFilter);
        registerInitialFilter(thresholdFilter);
        registerFilter(fourTextureFilterStamp);
        registerTerminalFilter(darkenBlendFilter);
    }


    @Override
    public float getParameter(String name) {
        if(name.equals(MyEffect.CONTRAST))
            return sharpness;
        else
        return 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if(name.equals(MyEffect.CONTRAST)){
            // No scaling is applied: the value passed becomes the intensity, and getParameter
            // returns it as given, 8 by default.
            sharpness = value;
            unsharpMaskFilter.setIntensity(sharpness);
        }
    }
}
