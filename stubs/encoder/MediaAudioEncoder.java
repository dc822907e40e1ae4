// Stand-in for the app's audio encoder on the device microphone and codec: nothing is recorded,
// it only follows the life cycle of its muxer.
package encoder;

public class MediaAudioEncoder extends MediaEncoder {

	public MediaAudioEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
		super(muxer, listener);
	}
}
