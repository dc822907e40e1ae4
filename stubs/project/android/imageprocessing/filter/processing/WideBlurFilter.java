// Stand-in for the image-processing library used by this app: the wide blur filter.
// Nothing is drawn; it keeps its blur and hands on the texture it gets.
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class WideBlurFilter extends BasicFilter {
	private float blur;

	public WideBlurFilter(float blur) {
		this.blur = blur;
	}

	public void setBlur(float blur) {
		this.blur = blur;
	}
}
