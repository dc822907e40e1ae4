// Stand-in for the image-processing library used by this app: the camera preview as the source.
// The camera is opened and released for real, but no picture comes from it here: each frame
// hands on a blank bitmap of the preview size (as a texture id, see ImageHelper).
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import project.android.imageprocessing.helper.ImageHelper;

public class CameraPreviewInput extends GLTextureOutputRenderer implements SurfaceTexture.OnFrameAvailableListener {
	protected Camera camera;
	protected GLSurfaceView view;
	private boolean front = false;
	private Bitmap frame;

	public CameraPreviewInput(GLSurfaceView view) {
		super();
		this.view = view;
	}

	/**
	 * Opens the front or back camera and takes its preview size, turned for odd rotations.
	 */
	public synchronized void onResume() {
		if (camera != null) {
			return;
		}
		camera = Camera.open(findCameraId());
		Camera.Size size = camera.getParameters().getPreviewSize();
		if (curRotation % 2 == 1) {
			setRenderSize(size.height, size.width);
		} else {
			setRenderSize(size.width, size.height);
		}
		camera.startPreview();
	}

	public synchronized void onPause() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public synchronized void switchCamera(boolean front) {
		this.front = front;
		onPause();
		onResume();
	}

	/**
	 * A touch asks the camera to focus.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		Camera cam = camera;
		if (cam != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			cam.autoFocus(null);
		}
		return true;
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		view.requestRender();
	}

	@Override
	protected void drawFrame() {
		boolean newData;
		synchronized (this) {
			if (camera == null || getWidth() <= 0 || getHeight() <= 0) {
				return;
			}
			newData = frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight();
			if (newData) {
				if (texture_in != 0) {
					ImageHelper.deleteTexture(texture_in);
				}
				frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				texture_in = ImageHelper.bitmapToTexture(frame);
			}
		}
		notifyTargets(texture_in, newData);
	}

	private int findCameraId() {
		int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return 0;
	}
}
