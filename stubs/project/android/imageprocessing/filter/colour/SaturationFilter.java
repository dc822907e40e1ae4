// Stand-in for the image-processing library used by this app: the saturation filter.
// Nothing is drawn; it keeps its saturation and hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SaturationFilter extends BasicFilter {
	private float saturation;

	public SaturationFilter(float saturation) {
		this.saturation = saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}
}
