/*
 * Chooses a camera preview size and frame rate for video from the size of the preview view's
 * parent, and reports the chosen size to an optional listener. setResolutionForVideo drives the
 * work: it reads the parent's width and height and asks getOptimalPreviewSize for a size. It then
 * applies that size and an fps range to the inherited camera and calls the listener.
 * getPreviewSizes and getBestSize offer other ways to filter or rank the supported sizes.
 */
package input;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.CameraPreviewInput;

public class VideoPreviewInput extends CameraPreviewInput {

	/**
	 * Stays null when built with the view-only constructor, so every callback below checks it
	 * first.
	 */
	ResolutionChangedListener listener;
	public VideoPreviewInput(GLSurfaceView view, ResolutionChangedListener resolutionListener) {
		super(view);
		this.listener = resolutionListener;
	}
	public VideoPreviewInput(GLSurfaceView view) {
		super(view);
	}
	static int bestWidth = 480;
	public Size getBestSize(List<Size> supportedPreviewSizes, int width,
			int height) {
		Size bestSize = null;
		double bestDist = Integer.MAX_VALUE;
		for (Size curSize : supportedPreviewSizes) {
				// Ranks sizes by straight-line distance from the requested width and height. For a
				// 640x480 target, 720x480 scores 80 and 640x360 scores 120, so 720x480 wins. An
				// empty list returns null.
				double curDist = Math.sqrt(Math.pow(curSize.width - width, 2) + Math.pow(curSize.height - height, 2));
				if (curDist < bestDist) {
					bestSize = curSize;
					bestDist = curDist;
				} 
		}
		return bestSize;
	}
	private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
	    final double ASPECT_TOLERANCE = 0.2;
	    double targetRatio = (double) w / h;
	    if (sizes == null) return null;

	    Size optimalSize = null;
	    double minDiff = Double.MAX_VALUE;

	    int targetHeight = h;

	    // Try to find an size match aspect ratio and size
	    for (Size size : sizes) {
	        double ratio = (double) size.width / size.height;
	        // Ratios here are width over height. A portrait target such as 1080x1920 (0.5625)
	        // rejects a 1920x1080 size (1.78), which leaves the fallback loop below to pick by
	        // height alone.
	        if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
	        if (Math.abs(size.height - h) < minDiff) {
	            optimalSize = size;
	            minDiff = Math.abs(size.height - h);
	        }
	    }

	    // Cannot find the one match the aspect ratio, ignore the requirement
	    if (optimalSize == null) {
	        minDiff = Double.MAX_VALUE;
	        for (Size size : sizes) {
	            if (Math.abs(size.height - h) < minDiff) {
	                optimalSize = size;
	                minDiff = Math.abs(size.height - h);
	            }
	        }
	    }
	    return optimalSize;
	}
	public ArrayList<Size> getPreviewSizes() {
		final double ASPECT_TOLERANCE = 0.1;
		ArrayList<Size> sizes = new ArrayList<Size>();
		
		int w = ((View)view.getParent()).getWidth();
		int h = ((View)view.getParent()).getHeight();
		// The target is the parent's height over width, while sizes use width over height. A
		// 1080x1920 parent (1.78) keeps 1920x1080 and drops 640x480 (1.33).
		double targetRatio = (double)h / w;
		
		List<Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
		if (supportedPreviewSizes == null)
			return sizes;
		
		for(Size size : supportedPreviewSizes) {
			double ratio = (double) size.width / size.height;
			if (!(Math.abs(ratio - targetRatio) >= ASPECT_TOLERANCE))
				sizes.add(size);
		}
		
		return sizes;
	}
	public Size getResolution() {
		return camera.getParameters().getPreviewSize();
	}
	public int getTexture() {
		return texture_in;
	}
	long frameno = 0;
	@Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		super.onFrameAvailable(surfaceTexture);

	}
	private static final double epsilon =  0.17; 
	Size resolution = null;
	public void setResolutionForVideo() {
		if(camera == null) return;
		int w = ((View)view.getParent()).getWidth();
		int h = ((View)view.getParent()).getHeight();
		Camera.Parameters parameters = camera.getParameters();
		List<Size> previewSizes = parameters.getSupportedPreviewSizes();
		// With HD on, the target is the parent's full size. Otherwise integer arithmetic turns a
		// 1080x1920 parent into a 480x853 target.
		Camera.Size s = null;
		if(PreferenceManager.getDefaultSharedPreferences(view.getContext()).getBoolean("hd_video", false))
			s = getOptimalPreviewSize(previewSizes, w, h);
		else // without HD, the target is a frame 480 pixels wide of the view's shape
			s = getOptimalPreviewSize(previewSizes, bestWidth, bestWidth * h / w);
			
		if(previewSizes == null) {
			resolution = s;
			return;
		}
		
		// The old preview size is read before the new one is set, so the listener can be told only
		// on a real change.
		resolution = parameters.getPreviewSize();
		parameters.setPreviewSize(s.width, s.height);
		camera.setParameters(parameters);
		// Below API 18 the fps range is left unchanged and only the listener is called.
		if( Build.VERSION.SDK_INT < 18) {
			if(listener != null) {
				listener.setViewSize(s);
				if(resolution != null && (resolution.width != s.width || resolution.height != s.height)) 
					listener.onResolutionChanged();
			}
			return;
		}
		else {
			// cap the preview frame rate at 25 fps when the range allows it
			List<int[]> fpsrange = parameters.getSupportedPreviewFpsRange();
			// Takes the last supported range, whose values are frames per second times 1000. A
			// 15000-30000 range becomes 15000-25000, while a 30000-30000 range is kept because its
			// minimum already exceeds the cap.
			int[] fps = fpsrange.get(fpsrange.size() - 1);
			if(fps[1] > 25000) {
				if(fps[0] < 25000)
					parameters.setPreviewFpsRange(fps[0], 25000);
				else
					parameters.setPreviewFpsRange(fps[0], fps[1]);
			}
			else
				parameters.setPreviewFpsRange(fps[0], fps[1]);
			camera.setParameters(parameters);
			if(listener != null) {
				// setViewSize runs on every pass. onResolutionChanged runs only when an earlier
				// size existed and differs from the new one.
				listener.setViewSize(s);
				if(resolution != null && (resolution.width != s.width || resolution.height != s.height)) 
					listener.onResolutionChanged();
			}
			return;
		}	
	}
	public interface ResolutionChangedListener {
		public void onResolutionChanged();
		public void setViewSize(Camera.Size s);
	}

}
