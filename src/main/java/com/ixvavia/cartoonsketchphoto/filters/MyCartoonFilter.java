/*
 * Builds a cartoon look as a group of GPU filters, with two wirings chosen by the constructor
 * flag. In both wirings the source feeds three entry filters: a monochrome filter that feeds a
 * smooth toon stage, a second filter (a mild coloured pencil filter for colour, an adaptive
 * threshold otherwise), and a saturation filter. The toon result and the second filter meet in a
 * two-input blend. That blend is then colour-blended with the saturated source to give the group's
 * output. The parameter methods expose saturation, levels and brightness on scaled ranges and push
 * each change into the live filters kept as fields.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class MyCartoonFilter extends GroupFilter {
    MonochromeFilter monochromeFilter;
    SmoothToonFilter smoothToonFilter;
    SaturationFilter saturationFilter;

    /**
     * Grey level used for all three monochrome channels; each constructor branch sets it, and the
     * parameter methods read and write it in tenths.
     */
    float brightness;
    float saturation = 1.3f;
    /**
     * Level count handed to the toon filter; the parameter methods shift it by 3, so the default 5
     * is shown as 2.
     */
    int levels = 5;

    public MyCartoonFilter(Context context, boolean isColor) {
        if (isColor) {
            brightness = 0.6f;
            monochromeFilter = new MonochromeFilter(new float[]{brightness, brightness, brightness}, 1.0f);
            MildColoredPencilFilter coloredPencilFilter = new MildColoredPencilFilter();
            smoothToonFilter = new SmoothToonFilter(0.17f, 0.7f, levels);
            DarkenBlendFilter darkenBlendFilter = new DarkenBlendFilter();

            monochromeFilter.addTarget(smoothToonFilter);
            smoothToonFilter.addTarget(darkenBlendFilter);
            coloredPencilFilter.addTarget(darkenBlendFilter);

            // Fixes which upstream filter fills each of the blend's two inputs: the toon result
            // goes to slot 0 and the pencil output to slot 1.
            darkenBlendFilter.registerFilterLocation(smoothToonFilter, 0);
            darkenBlendFilter.registerFilterLocation(coloredPencilFilter, 1);

            saturationFilter = new SaturationFilter(saturation);

            ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
            darkenBlendFilter.addTarget(colourBlendFilter);
            saturationFilter.addTarget(colourBlendFilter);

            colourBlendFilter.addTarget(this);
            colourBlendFilter.registerFilterLocation(darkenBlendFilter, 0);
            colourBlendFilter.registerFilterLocation(saturationFilter, 1);

            // All three entry filters receive the group's source directly; only the colour blend
            // is terminal, and it alone targets this group.
            registerInitialFilter(coloredPencilFilter);
            registerInitialFilter(monochromeFilter);
            registerInitialFilter(saturationFilter);
            registerFilter(smoothToonFilter);
            registerFilter(darkenBlendFilter);
            registerTerminalFilter(colourBlendFilter);
        } else {
            // The non-colour branch uses a darker grey and a soft-light blend with an adaptive
            // threshold in place of a darken blend with pencil strokes.
            brightness = 0.35f;
            monochromeFilter = new MonochromeFilter(new float[]{brightness, brightness, brightness}, 1.0f);
            AdaptiveThresholdFilter thresholdFilter = new AdaptiveThresholdFilter();
            smoothToonFilter = new SmoothToonFilter(0.27f, 0.9f, levels);
            SoftLightBlendFilter softLightBlendFilter = new SoftLightBlendFilter();

            monochromeFilter.addTarget(smoothToonFilter);
            smoothToonFilter.addTarget(softLightBlendFilter);
            thresholdFilter.addTarget(softLightBlendFilter);

            softLightBlendFilter.registerFilterLocation(smoothToonFilter, 0);
            softLightBlendFilter.registerFilterLocation(thresholdFilter, 1);

            saturationFilter = new SaturationFilter(saturation);

            ColourBlendFilter colourBlendFilter = new ColourBlendFilter();
            softLightBlendFilter.addTarget(colourBlendFilter);
            saturationFilter.addTarget(colourBlendFilter);

            colourBlendFilter.addTarget(this);
            colourBlendFilter.registerFilterLocation(softLightBlendFilter, 0);
            colourBlendFilter.registerFilterLocation(saturationFilter, 1);

            registerInitialFilter(thresholdFilter);
            registerInitialFilter(monochromeFilter);
            registerInitialFilter(saturationFilter);
            registerFilter(smoothToonFilter);
            registerFilter(softLightBlendFilter);
            registerTerminalFilter(colourBlendFilter);
        }
    }

    @Override
    public float getParameter(String name) {
        // Values come back in the units setParameter accepts: saturation 1.3 reads as 13, levels 5
        // as 2, brightness 0.6 as 6. Unknown names return 0.
        if(name.equals(MyEffect.SATURATION))
            return saturation*10;
        else if(name.equals(MyEffect.LEVELS))
            return levels-3;
        else if(name.equals(MyEffect.BRIGHTNESS))
            return brightness*10;
        else
            return 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if(name.equals(MyEffect.SATURATION)) {
            saturation = value/10;
            saturationFilter.setSaturation(saturation);
        } else if(name.equals(MyEffect.LEVELS)) {
            // The offset mirrors getParameter, and the cast truncates: 2.7 becomes (int) 5.7,
            // which is 5 levels.
            levels = (int) (value +3);
            smoothToonFilter.setLevels(levels);
        }else if(name.equals(MyEffect.BRIGHTNESS)) {
            brightness = value/10;
            // One value drives all three channels, so the tint stays an equal-channel grey; a
            // value of 6 becomes 0.6.
            monochromeFilter.setColorls(brightness,brightness,brightness);
        }
    }
}
