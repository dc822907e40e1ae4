// Stand-in for the image-processing library used by this app: the sketch filter.
// Nothing is drawn; it hands on the texture it gets.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchFilter extends BasicFilter {
	public SketchFilter() {
	}
}
