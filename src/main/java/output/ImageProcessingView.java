package output;

import android.annotation.TargetApi;
import android.content.Context;
import android.opengl.EGL14;
import android.os.Build;
import android.util.AttributeSet;

import encoder.MediaVideoEncoder;

import input.VideoPreviewInput;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;

/**
 * FastImageProcessingView that can attach a video encoder output
 * to the processing pipeline.
 */
public class ImageProcessingView extends FastImageProcessingView {
	private FastImageProcessingPipeline mRenderer = null;

	public ImageProcessingView(Context context) {
		super(context);
	}

	public ImageProcessingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPipeline(final FastImageProcessingPipeline renderer) {
		mRenderer = renderer;
		super.setPipeline(renderer);
	}

	/**
	 * Sets the MediaVideoEncoder's EGLContext on the GL thread so the
	 * encoder can share OpenGL ES resources with the filter previewing.
	 * 
	 * @param encoder
	 *            MediaVideoEncoder to be attached to the current renderer
	 * @param textureId
	 *            textureId of the camera surface
	 */
	public void setVideoEncoder(final MediaVideoEncoder encoder, final int textureId) {

		// Runs on the GL thread so that eglGetCurrentContext returns the renderer's context rather
		// than none.
		queueEvent(new Runnable() {
	        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void run() {
				// Locks the pipeline passed to setPipeline; if that was never called, mRenderer is
				// null and this throws.
				synchronized (mRenderer) {
					if (encoder != null) {
						encoder.setEglContext(EGL14.eglGetCurrentContext(), textureId);
					}
				}
			}
		});
	}
	
	/**
	 * Reads the texture id on the GL thread when the event runs, not when it is queued.
	 */
	public void setVideoEncoder(final MediaVideoEncoder encoder, final VideoPreviewInput previewInput) {
		queueEvent(new Runnable() {
	        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void run() {
				synchronized (mRenderer) {
					if (encoder != null) {
						// getTexture returns the preview input's texture_in at that point.
						encoder.setEglContext(EGL14.eglGetCurrentContext(), previewInput.getTexture());
					}
				}
			}
		});
	}
}
