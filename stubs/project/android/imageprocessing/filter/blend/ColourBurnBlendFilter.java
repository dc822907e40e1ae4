// Stand-in for the image-processing library used by this app: the colour burn blend of two inputs.
// Nothing is blended; it hands on the texture of location 0.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourBurnBlendFilter extends MultiInputFilter {
	public ColourBurnBlendFilter() {
		super(2);
	}
}
