/*
 * Gives an oil-paint look by feeding basic adjustments into a Kuwahara filter built with 5, which
 * is the group's output. Parameter reads and writes go straight to the adjustment stage, so the
 * Kuwahara setting stays fixed.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.KuwaharaFilter;

public class OilFilter extends GroupFilter {

    BasicAdjustmentFilter adjustments = new BasicAdjustmentFilter();

    public OilFilter() {
        KuwaharaFilter kuwaharaFilter = new KuwaharaFilter(5);

        adjustments.addTarget(kuwaharaFilter);
        kuwaharaFilter.addTarget(this);

        registerInitialFilter(adjustments);
        registerTerminalFilter(kuwaharaFilter);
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
