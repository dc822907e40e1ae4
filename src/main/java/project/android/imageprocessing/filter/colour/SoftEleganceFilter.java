/*
 * Builds a group filter. The image goes through a first colour lookup and is blended with a
 * blurred copy of itself at a blend value of 0.14. It then passes through a second lookup that
 * feeds the group's output.
 */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.fastimageprocessing.R;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.AlphaBlendFilter;
import project.android.imageprocessing.filter.processing.GaussianBlurFilter;

public class SoftEleganceFilter extends GroupFilter {
	public SoftEleganceFilter(Context context) {
		super();
		LookupFilter lookupOne = new LookupFilter(context, R.drawable.lookup_soft_elegance_1);
        GaussianBlurFilter blurFilter = new GaussianBlurFilter(9.7f);
        AlphaBlendFilter blendFilter = new AlphaBlendFilter(0.14f);
        LookupFilter lookupTwo = new LookupFilter(context, R.drawable.lookup_soft_elegance_2);

        lookupOne.addTarget(blurFilter);
        lookupOne.addTarget(blendFilter);
        blurFilter.addTarget(blendFilter);
        // Both sources are registered so the blend filter can tell its two inputs apart, with
        // lookupOne's output first and the blur's second.
        blendFilter.registerFilterLocation(lookupOne);
        blendFilter.registerFilterLocation(blurFilter);
        blendFilter.addTarget(lookupTwo);
        lookupTwo.addTarget(this);

        // The first lookup receives the group's input, and the second lookup is the group's last
        // stage.
        registerInitialFilter(lookupOne);
        registerFilter(blurFilter);
        registerFilter(blendFilter);
        registerTerminalFilter(lookupTwo);
    }
}
