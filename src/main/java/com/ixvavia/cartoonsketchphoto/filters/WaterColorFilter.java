/*
 * Builds a watercolour look from two branches of the source. One runs a mono unsharp mask, a
 * smooth toon filter and a four-texture filter over the water drawable; the other only adjusts
 * saturation. A colour blend combines them, with the texture result in slot 0 and the saturated
 * source in slot 1, and is the group's output. SATURATION is exposed in tenths and CONTRAST as the
 * unsharp intensity.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class WaterColorFilter extends GroupFilter {
    float saturation = 1.0f;
    float intensity = 4f;
    /**
     * Takes intensity at construction, so intensity must stay declared above this field for the
     * default 4 to reach the filter.
     */
    MonoUnsharpMaskFilter unsharpMaskFilter = new MonoUnsharpMaskFilter(2, intensity);
    SaturationFilter saturationFilter;
    public WaterColorFilter(Context context) {

        FourTextureFilterNoBlack textureFilter = new FourTextureFilterNoBlack(context, R.drawable.water, 1);
        SmoothToonFilter toonFilter = new SmoothToonFilter(0.01f, 1.0f, 25f);
        saturationFilter = new SaturationFilter(saturation);

        unsharpMaskFilter.addTarget(toonFilter);
        toonFilter.addTarget(textureFilter);
        ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
        textureFilter.addTarget(colourBlendFilter);
        saturationFilter.addTarget(colourBlendFilter);
        colourBlendFilter.registerFilterLocation(textureFilter,0);
        colourBlendFilter.registerFilterLocation(saturationFilter,1);
        colourBlendFilter.addTarget(this);

        registerInitialFilter(unsharpMaskFilter);
        registerInitialFilter(saturationFilter);
        registerFilter(toonFilter);
        registerFilter(textureFilter);
        registerTerminalFilter(colourBlendFilter);
    }


    @Override
    public float getParameter(String name) {
        // Saturation reads in tenths, so the default 1.0 reads as 10; CONTRAST returns the
        // intensity unscaled, 4 by default.
        if(name.equals(MyEffect.SATURATION))
            return saturation*10;
        else if(name.equals(MyEffect.CONTRAST))
            return intensity;
        else
        return 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if(name.equals(MyEffect.SATURATION)) {
            // A value of 10 sets the saturation back to 1.0.
            saturation = value/10;
            saturationFilter.setSaturation(saturation);
        }
        else if(name.equals(MyEffect.CONTRAST)){
            intensity = value;
            unsharpMaskFilter.setIntensity(intensity);
        }
    }
}
