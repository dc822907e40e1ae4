// Stand-in for the image-processing library used by this app: the unsharp mask filter.
// Nothing is drawn; it keeps its blur size and intensity and hands on the texture it gets.
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class UnsharpMaskFilter extends BasicFilter {
	private float blurSize;
	private float intensity;

	public UnsharpMaskFilter(float blurSize, float intensity) {
		this.blurSize = blurSize;
		this.intensity = intensity;
	}

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}
}
