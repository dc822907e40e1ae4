// Stand-in for the image-processing library used by this app: the pipeline that draws a frame
// by asking each root renderer to draw, which hands the texture on through the filter graph.
package project.android.imageprocessing;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class FastImageProcessingPipeline implements GLSurfaceView.Renderer {
	private List<GLTextureOutputRenderer> rootRenderers = new ArrayList<GLTextureOutputRenderer>();
	private List<BasicFilter> filtersToDestroy = new ArrayList<BasicFilter>();
	private volatile boolean rendering = false;
	private volatile int width;
	private volatile int height;

	public void addRootRenderer(GLTextureOutputRenderer rootRenderer) {
		synchronized (rootRenderers) {
			rootRenderers.add(rootRenderer);
		}
	}

	public void startRendering() {
		rendering = true;
	}

	public void pauseRendering() {
		rendering = false;
	}

	/**
	 * The filter is destroyed at the next frame.
	 */
	public void addFilterToDestroy(BasicFilter filter) {
		synchronized (filtersToDestroy) {
			filtersToDestroy.add(filter);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Draws one frame: destroys the queued filters, then, if rendering is started, has each root
	 * renderer draw. gl may be null.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
		List<BasicFilter> destroy;
		synchronized (filtersToDestroy) {
			destroy = new ArrayList<BasicFilter>(filtersToDestroy);
			filtersToDestroy.clear();
		}
		for (BasicFilter filter : destroy) {
			filter.destroy();
		}
		if (!rendering) {
			return;
		}
		List<GLTextureOutputRenderer> roots;
		synchronized (rootRenderers) {
			roots = new ArrayList<GLTextureOutputRenderer>(rootRenderers);
		}
		for (GLTextureOutputRenderer root : roots) {
			root.onDrawFrame();
		}
	}
}
