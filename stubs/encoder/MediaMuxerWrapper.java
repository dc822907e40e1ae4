// Stand-in for the app's muxer wrapper: it opens the host's MediaMuxer on the path and drives the
// encoders made with it synchronously; no track is written, and the muxer is released at stop.
package encoder;

import android.media.MediaMuxer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaMuxerWrapper {

	private final List<MediaEncoder> mEncoders = new ArrayList<MediaEncoder>();
	private MediaMuxer mMediaMuxer;

	public MediaMuxerWrapper(final String path) throws IOException {
		mMediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
	}

	void addEncoder(final MediaEncoder encoder) {
		mEncoders.add(encoder);
	}

	public void prepare() throws IOException {
		for (MediaEncoder encoder : mEncoders)
			encoder.prepare();
	}

	public void startRecording() {
		for (MediaEncoder encoder : mEncoders)
			encoder.startRecording();
	}

	public void stopRecording() {
		for (MediaEncoder encoder : mEncoders)
			encoder.stopRecording();
		if (mMediaMuxer != null) {
			try {
				mMediaMuxer.release();
			} catch (final RuntimeException e) {
				// the host may refuse to finish a file that has no tracks
			}
			mMediaMuxer = null;
		}
	}
}
