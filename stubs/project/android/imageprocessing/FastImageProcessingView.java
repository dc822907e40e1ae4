// Stand-in for the image-processing library used by this app: the view that shows the pipeline.
// Nothing is shown: a render request runs one pipeline frame on the view's GL thread.
package project.android.imageprocessing;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class FastImageProcessingView extends GLSurfaceView {
	private FastImageProcessingPipeline pipeline;

	public FastImageProcessingView(Context context) {
		super(context);
	}

	public FastImageProcessingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Makes the pipeline the renderer; this starts the GL thread. Call it once.
	 */
	public void setPipeline(FastImageProcessingPipeline pipeline) {
		this.pipeline = pipeline;
		setEGLContextClientVersion(2);
		setRenderer(pipeline);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * Runs one pipeline frame on the GL thread, at the view's size. The surface is not drawn.
	 */
	@Override
	public void requestRender() {
		final FastImageProcessingPipeline p = pipeline;
		if (p == null) {
			return;
		}
		queueEvent(new Runnable() {
			@Override
			public void run() {
				// GLSurfaceView passes a real GL10 and resizes only on change; here, neither.
				p.onSurfaceChanged(null, getWidth(), getHeight());
				p.onDrawFrame(null);
			}
		});
	}
}
