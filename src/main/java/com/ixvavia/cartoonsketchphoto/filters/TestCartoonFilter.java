/*
 * Chains an unsharp mask, a smooth toon filter, a fast Kuwahara filter and a generic sketch filter
 * over the sketch1 drawable, with the sketch stage as the group's output. Only LEVELS is exposed,
 * tied to the toon filter's level count without any scaling.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

import com.ixvavia.cartoonsketchphoto.R;
import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.FastKuwaharaFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class TestCartoonFilter extends GroupFilter {

    SmoothToonFilter smoothToonFilter;
    /**
     * The default 45 goes straight to the toon filter and is reported unchanged by getParameter.
     */
    int level = 45;

    public TestCartoonFilter(Context context) {
        UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(1.0F, 5f);
        GenericSketchFilter sketchFilter = new GenericSketchFilter(context, R.drawable.sketch1, 2, MyEffect.NORMAL, true);
        smoothToonFilter = new SmoothToonFilter(0.3f, 1f, level);
        FastKuwaharaFilter kuwaharaFilter = new FastKuwaharaFilter(2);

        unsharpMaskFilter.addTarget(smoothToonFilter);
        smoothToonFilter.addTarget(kuwaharaFilter);
        kuwaharaFilter.addTarget(sketchFilter);
        sketchFilter.addTarget(this);

        registerInitialFilter(unsharpMaskFilter);
        registerFilter(kuwaharaFilter);
        registerFilter(smoothToonFilter);
        registerTerminalFilter(sketchFilter);
    }

    @Override
    public float getParameter(String name) {
        if (name.equals(MyEffect.LEVELS))
            return level;
        else
            return 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(MyEffect.LEVELS)) {
            // The field keeps the truncated int while the toon filter receives the raw float:
            // setting 7.6 sends 7.6 to the filter, and getParameter later reads it back as 7.
            level = (int) value;
            smoothToonFilter.setLevels(value);
        }
    }
}
