// Stand-in for the image-processing library used by this app: the emboss filter.
// Nothing is drawn; it keeps its intensity and hands on the texture it gets.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class EmbossFilter extends BasicFilter {
	private float intensity;

	public EmbossFilter(float intensity) {
		this.intensity = intensity;
	}
}
