// Stand-in for the image-processing library used by this app: the threshold sketch filter.
// Nothing is drawn; it keeps its threshold and hands on the texture it gets.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class ThresholdSketchFilter extends BasicFilter {
	private float threshold;

	public ThresholdSketchFilter(float threshold) {
		this.threshold = threshold;
	}
}
