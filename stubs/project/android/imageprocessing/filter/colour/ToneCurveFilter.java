// Stand-in for the image-processing library used by this app: the tone curve filter.
// Nothing is drawn; it keeps its four curves and hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import android.graphics.Point;

import project.android.imageprocessing.filter.BasicFilter;

public class ToneCurveFilter extends BasicFilter {
	private Point[] rgbCurve;
	private Point[] redCurve;
	private Point[] greenCurve;
	private Point[] blueCurve;

	public ToneCurveFilter(Point[] rgbCurve, Point[] redCurve, Point[] greenCurve, Point[] blueCurve) {
		this.rgbCurve = rgbCurve;
		this.redCurve = redCurve;
		this.greenCurve = greenCurve;
		this.blueCurve = blueCurve;
	}
}
