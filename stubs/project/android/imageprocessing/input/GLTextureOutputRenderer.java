// Stand-in for the image-processing library used by this app: a renderer that hands
// its output texture on to its targets.
package project.android.imageprocessing.input;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public abstract class GLTextureOutputRenderer extends GLRenderer {
	// Targets may be changed on the UI thread while a frame goes through on the GL thread.
	private List<GLTextureInputRenderer> targets = new CopyOnWriteArrayList<GLTextureInputRenderer>();

	public void addTarget(GLTextureInputRenderer target) {
		if (target != null && !targets.contains(target)) {
			targets.add(target);
		}
	}

	public void removeTarget(GLTextureInputRenderer target) {
		targets.remove(target);
	}

	/**
	 * Hands the texture on to every target, with this renderer as the source.
	 */
	protected void notifyTargets(int texture, boolean newData) {
		for (GLTextureInputRenderer target : targets) {
			target.newTextureReady(texture, this, newData);
		}
	}
}
