// Stand-in for the image-processing library used by this app: the smoothed toon filter.
// Nothing is drawn; it keeps its values and hands on the texture it gets.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SmoothToonFilter extends BasicFilter {
	private float blurSize;
	private float threshold;
	private float levels;

	public SmoothToonFilter(float blurSize, float threshold, float levels) {
		this.blurSize = blurSize;
		this.threshold = threshold;
		this.levels = levels;
	}

	public void setLevels(float levels) {
		this.levels = levels;
	}
}
