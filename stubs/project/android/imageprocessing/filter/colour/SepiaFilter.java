// Stand-in for the image-processing library used by this app: the sepia filter.
// Nothing is drawn; it hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SepiaFilter extends BasicFilter {
	public SepiaFilter() {
	}
}
