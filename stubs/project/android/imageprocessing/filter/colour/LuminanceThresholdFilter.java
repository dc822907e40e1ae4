// Stand-in for the image-processing library used by this app: the luminance threshold filter.
// Nothing is drawn; it keeps its threshold and hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class LuminanceThresholdFilter extends BasicFilter {
	private float threshold;

	public LuminanceThresholdFilter(float threshold) {
		this.threshold = threshold;
	}
}
