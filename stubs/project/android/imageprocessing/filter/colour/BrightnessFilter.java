// Stand-in for the image-processing library used by this app: the brightness filter.
// Nothing is drawn; it keeps its brightness and hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class BrightnessFilter extends BasicFilter {
	private float brightness;

	public BrightnessFilter(float brightness) {
		this.brightness = brightness;
	}

	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}
}
