// Stand-in for the app's media encoder base: the device codec is not rebuilt, nothing is encoded.
// It only follows the prepare/start/stop life cycle and tells its listener, on the calling thread.
package encoder;

import java.io.IOException;

public abstract class MediaEncoder {

	public interface MediaEncoderListener {
		void onPrepared(MediaEncoder encoder);
		void onStopped(MediaEncoder encoder);
	}

	protected final MediaEncoderListener mListener;
	protected boolean mIsCapturing;

	public MediaEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
		mListener = listener;
		muxer.addEncoder(this);
	}

	void prepare() throws IOException {
		if (mListener != null) mListener.onPrepared(this);
	}

	void startRecording() {
		mIsCapturing = true;
	}

	void stopRecording() {
		if (!mIsCapturing) return;
		mIsCapturing = false;
		if (mListener != null) mListener.onStopped(this);
	}
}
