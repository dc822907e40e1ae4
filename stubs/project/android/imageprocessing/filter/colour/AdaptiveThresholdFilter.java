// Stand-in for the image-processing library used by this app: the adaptive threshold filter.
// Nothing is drawn; it hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class AdaptiveThresholdFilter extends BasicFilter {
	public AdaptiveThresholdFilter() {
	}
}
