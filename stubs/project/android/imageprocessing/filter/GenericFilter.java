// Stand-in for the image-processing library used by this app: a filter whose fragment shader
// is given from outside. The shader is kept, not run.
package project.android.imageprocessing.filter;

public class GenericFilter extends BasicFilter {
	private String fragmentShader;

	public void setFragmentShader(String fragmentShader) {
		this.fragmentShader = fragmentShader;
	}

	@Override
	protected String getFragmentShader() {
		if (fragmentShader == null) {
			return super.getFragmentShader();
		}
		return fragmentShader;
	}
}
