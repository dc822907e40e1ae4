// Stand-in for the image-processing library used by this app: the alpha blend of two inputs.
// Nothing is blended; it keeps the mix and hands on the texture of location 0.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class AlphaBlendFilter extends MultiInputFilter {
	private float mix;

	public AlphaBlendFilter(float mix) {
		super(2);
		this.mix = mix;
	}
}
