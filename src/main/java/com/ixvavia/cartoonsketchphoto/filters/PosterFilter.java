/*
 * Posterizes a photo by running basic adjustments, a wide blur, a stepped tone curve and a
 * saturation filter in one chain that ends at the saturation stage. The parameter methods give the
 * effect names local meanings. LEVELS controls blur size, CONTRAST and BRIGHTNESS pass to the
 * adjustment stage, and SATURATION is scaled by ten. Other names read as 0 and are ignored on
 * write.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;
import android.graphics.Point;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.colour.ToneCurveFilter;
import project.android.imageprocessing.filter.processing.WideBlurFilter;

public class PosterFilter extends GroupFilter {

    float blursize = 0.003f;
    /**
     * Built from blursize, which must stay declared above this field because Java runs field
     * initializers in textual order.
     */
    WideBlurFilter wideBlurFilter = new WideBlurFilter(blursize);
    SaturationFilter saturationFilter;
    float saturation = 0.8f;
    BasicAdjustmentFilter basicAdjustmentFilter;

    public PosterFilter(Context context) {
        // Hard step around the middle of the range for a posterized look
        Point[] defaultCurve = new Point[]{new Point(122, 0), new Point(123, 255), new Point(255, 255)};
        ToneCurveFilter toneCurveFilter = new ToneCurveFilter(defaultCurve, defaultCurve, defaultCurve, defaultCurve);
        basicAdjustmentFilter = new BasicAdjustmentFilter();
        saturationFilter = new SaturationFilter(saturation);

        basicAdjustmentFilter.addTarget(wideBlurFilter);
        wideBlurFilter.addTarget(toneCurveFilter);
        toneCurveFilter.addTarget(saturationFilter);
        saturationFilter.addTarget(this);

        registerInitialFilter(basicAdjustmentFilter);
        registerFilter(wideBlurFilter);
        registerFilter(toneCurveFilter);
        registerTerminalFilter(saturationFilter);
    }

    @Override
    public float getParameter(String name) {
        // LEVELS reads the blur size in thousandths, so the default 0.003 reads as 3; saturation
        // reads in tenths, so 0.8 reads as 8.
        if (name.equals(MyEffect.LEVELS))
            return blursize * 1000.0f;
        else if (name.equals(MyEffect.CONTRAST))
            return basicAdjustmentFilter.getParameter(MyEffect.CONTRAST);
        else if (name.equals(MyEffect.BRIGHTNESS))
            return basicAdjustmentFilter.getParameter(MyEffect.BRIGHTNESS);
        else if (name.equals(MyEffect.SATURATION))
            return saturation * 10;
        else
            return 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(MyEffect.LEVELS)) {
            // Inverse of the getParameter scaling: a value of 5 sets a blur of 0.005.
            blursize = value / 1000.0f;
            wideBlurFilter.setBlur(blursize);
        } else if (name.equals(MyEffect.CONTRAST)) {
            basicAdjustmentFilter.setParameter(MyEffect.CONTRAST, value);
        } else if (name.equals(MyEffect.BRIGHTNESS)) {
            basicAdjustmentFilter.setParameter(MyEffect.BRIGHTNESS, value);
        } else if (name.equals(MyEffect.SATURATION)) {
            // A value of 8 restores the default saturation of 0.8.
            saturation = value / 10;
            saturationFilter.setSaturation(saturation);
        }
    }
}
