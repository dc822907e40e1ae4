/*
 * Draws each incoming pipeline texture to the screen at the pipeline's size. While recording, it
 * also hands the texture to a video encoder, keeping the average encoder rate below target frames
 * per second. startRecording resets the rate counters and stopRecording clears the encoder, so the
 * rate is measured from the first frame after each start.
 */
package output;

import android.content.Context;

import encoder.MediaVideoEncoder;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * Draws the pipeline output to the screen and, while recording, passes
 * frames on to a video encoder at a limited rate.
 */
public class ScreenEndpoint extends GLRenderer implements GLTextureInputRenderer {

	private FastImageProcessingPipeline rendererContext;
	boolean flip = true;
	boolean init = true;
	public MediaVideoEncoder mVideoEncoder = null;
	boolean recording = false;
	int rotation = 0;
	String photoPath;
	boolean takePhoto = false;
	Context context;
	ImageProcessingView view;
	int orientation;
	int target = 20;
	public ScreenEndpoint(FastImageProcessingPipeline rendererContext) {
		super();
		this.rendererContext = rendererContext;
	}

	@Override
	protected void initWithGLContext() {
		super.setRenderSize(rendererContext.getWidth(), rendererContext.getHeight());
		super.initWithGLContext();
	}
	int[] pixels;
	long lastframe;
	long writes = 0;
	long start;
	@Override
	public void newTextureReady(int texture_in, GLTextureOutputRenderer source, boolean new_shape) {
		this.texture_in = texture_in;
		// Reset on each frame because the recording branch leaves the render size at the encoder's
		// dimensions.
		super.setRenderSize(rendererContext.getWidth(), rendererContext.getHeight());
		onDrawFrame();
		if(recording) {
			if(lastframe == 0) {
				start = System.currentTimeMillis();
			}
			
			long now = System.currentTimeMillis();
			long last = lastframe;
			lastframe = System.currentTimeMillis();
			// only hand frames to the encoder while below the target rate
			float fps = 0;
			// On the first recorded frame lastframe equals start, so fps stays 0 and the frame is
			// written. After 1000 ms with 20 writes, fps is 20, which is not below the target, so
			// that frame is skipped.
			if(lastframe != start)
				fps = writes * 1000.0f / (lastframe - start);
			if(fps < target) {
				if(mVideoEncoder != null) {
					writes++;
					super.setRenderSize(mVideoEncoder.getWidth(), mVideoEncoder.getHeight());
					mVideoEncoder.frameAvailableSoon(texture_in, this);
				}
			}
		}
	}

	public void startRecording(MediaVideoEncoder encoder) {
		mVideoEncoder = encoder;
		// Zero marks the next frame as the start of the timing window.
		lastframe = 0;
		writes = 0;
		recording = true;
	}

	public void stopRecording() {
		mVideoEncoder = null;
		recording = false;
	}

	public void takePhoto(Context context, String photoPath, int orientation) {
		takePhoto = true;
		this.photoPath = photoPath;
		this.context = context;
		this.orientation = orientation;
	}
}
