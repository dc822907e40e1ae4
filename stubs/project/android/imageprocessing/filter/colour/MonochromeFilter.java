// Stand-in for the image-processing library used by this app: the monochrome filter.
// Nothing is drawn; it keeps its colour and intensity and hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class MonochromeFilter extends BasicFilter {
	private float[] colour;
	private float intensity;

	public MonochromeFilter(float[] colour, float intensity) {
		this.colour = colour;
		this.intensity = intensity;
	}

	public void setColorls(float red, float green, float blue) {
		colour = new float[] { red, green, blue };
	}
}
