// Stand-in for the image-processing library used by this app: the Kuwahara filter.
// Nothing is drawn; it keeps its radius and hands on the texture it gets.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class KuwaharaFilter extends BasicFilter {
	private int radius;

	public KuwaharaFilter(int radius) {
		this.radius = radius;
	}
}
