// Stand-in for the image-processing library used by this app: the fast Kuwahara filter.
// Nothing is drawn; it keeps its radius and hands on the texture it gets.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class FastKuwaharaFilter extends BasicFilter {
	private int radius;

	public FastKuwaharaFilter(int radius) {
		this.radius = radius;
	}
}
