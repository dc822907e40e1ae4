package com.ixvavia.cartoonsketchphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that turns its picture to a degree, either at once or animated along the shorter
 * way round.
 */
public class RotateImageView extends ImageView {

	/** Degrees turned per second while animating. */
	private static final int SPEED = 270;

	private int degree, startDegree, targetDegree;
	private long startTime, endTime;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDegree(int degree) {
		degree = (degree % 360 + 360) % 360;
		// Compared with the target, not the drawn angle, so repeating a call mid-turn doesn't
		// restart it.
		if (degree == targetDegree)
			return;
		// the turn in -180..180, so the picture takes the shorter way
		int turn = (degree - this.degree + 540) % 360 - 180;
		startDegree = this.degree;
		targetDegree = degree;
		startTime = SystemClock.uptimeMillis();
		// A zero turn gives endTime == startTime, so onDraw snaps instead of dividing by zero.
		endTime = startTime + Math.abs(turn) * 1000 / SPEED;
		invalidate();
	}

	public void setDegreeInstant(int degree) {
		degree = (degree % 360 + 360) % 360;
		this.degree = startDegree = targetDegree = degree;
		endTime = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (degree != targetDegree) {
			long now = SystemClock.uptimeMillis();
			if (now < endTime) {
				int turn = (targetDegree - startDegree + 540) % 360 - 180;
				degree = startDegree + (int) (turn * (now - startTime) / (endTime - startTime));
				invalidate();
			} else
				degree = targetDegree;
		}
		canvas.save();
		// Canvas.rotate turns clockwise, so the picture turns counter-clockwise by degree.
		canvas.rotate(-degree, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}
}
