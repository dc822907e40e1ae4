// Stand-in for the image-processing library used by this app: the Gaussian blur filter.
// Nothing is drawn; it keeps its blurSize and hands on the texture it gets.
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class GaussianBlurFilter extends BasicFilter {
	private float blurSize;

	public GaussianBlurFilter(float blurSize) {
		this.blurSize = blurSize;
	}
}
