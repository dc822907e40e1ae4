// Stand-in for the image-processing library used by this app: the base filter. No shader is
// compiled or run; the filter hands on the texture it gets.
package project.android.imageprocessing.filter;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
	protected int programHandle;

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
		texture_in = texture;
		setRenderSize(source.getWidth(), source.getHeight());
		onDrawFrame();
		notifyTargets(texture, newData);
	}

	/**
	 * A plain pass-through shader.
	 */
	protected String getFragmentShader() {
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
				+ "}\n";
	}

	/**
	 * Looks up shader handles; nothing to look up here.
	 */
	protected void initShaderHandles() {
	}

	/**
	 * Passes values to the shader; nothing to pass here.
	 */
	protected void passShaderValues() {
	}

	public float getParameter(String name) {
		return 0f;
	}

	public void setParameter(String name, float value) {
	}

	@Override
	public void destroy() {
		super.destroy();
		programHandle = 0;
	}
}
