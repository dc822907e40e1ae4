// Stand-in for the image-processing library used by this app: the base of every renderer.
// It keeps the input texture, the size and the rotation; nothing is drawn on the GPU.
package project.android.imageprocessing;

public abstract class GLRenderer {
	protected int texture_in;
	protected int width;
	protected int height;
	protected int curRotation;
	private boolean initialized;

	public GLRenderer() {
	}

	public void setRenderSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Keeps the number of quarter turns (0 to 3).
	 */
	public void rotateCounterClockwise90Degrees(int numOfTimes) {
		curRotation = (curRotation + numOfTimes) % 4;
	}

	/**
	 * Called once before the first frame, on the thread that draws.
	 */
	protected void initWithGLContext() {
	}

	/**
	 * Draws one frame: sets up on first use, then calls drawFrame.
	 */
	public void onDrawFrame() {
		if (!initialized) {
			initWithGLContext();
			initialized = true;
		}
		drawFrame();
	}

	/**
	 * Draws nothing here; sources override it to hand their texture on.
	 */
	protected void drawFrame() {
	}

	/**
	 * Forgets the set-up, so the next frame sets up again.
	 */
	public void destroy() {
		initialized = false;
	}
}
