// Stand-in for the app's video encoder on the device codec: it keeps its size, rotation and
// shared EGL context and counts the frames handed to it; nothing is encoded.
package encoder;

import android.opengl.EGLContext;

import project.android.imageprocessing.GLRenderer;

public class MediaVideoEncoder extends MediaEncoder {

	private final int mWidth;
	private final int mHeight;
	private int mRotation;
	private EGLContext mSharedContext;
	private int mTextureId;
	private int mFrameCount;

	public MediaVideoEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener, final int width, final int height) {
		super(muxer, listener);
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setRotation(final int rotation) {
		mRotation = rotation;
	}

	public void setEglContext(final EGLContext sharedContext, final int textureId) {
		mSharedContext = sharedContext;
		mTextureId = textureId;
	}

	/**
	 * Counts the frame instead of drawing it into an encoder surface.
	 */
	public void frameAvailableSoon(final int texture, final GLRenderer renderer) {
		mFrameCount++;
	}

	/**
	 * Number of frames handed to this encoder, so a test can see frames were passed on.
	 */
	public int getFrameCount() {
		return mFrameCount;
	}
}
