// Stand-in for the image-processing library used by this app: anything that takes a texture.
package project.android.imageprocessing.output;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public interface GLTextureInputRenderer {
	void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData);
}
