// Stand-in for the image-processing library used by this app: the linear burn blend of two inputs.
// Nothing is blended; it hands on the texture of location 0.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class LinearBurnBlendFilter extends MultiInputFilter {
	public LinearBurnBlendFilter() {
		super(2);
	}
}
