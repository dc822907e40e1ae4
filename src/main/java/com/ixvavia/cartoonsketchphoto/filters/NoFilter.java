package com.ixvavia.cartoonsketchphoto.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Passes the picture through unchanged; the "none" and "more" effects use it so that an effect
 * always has a filter.
 */
public class NoFilter extends BasicFilter {

	@Override
	protected String getFragmentShader() {
		// Copies each texel unchanged, alpha included, so downstream filters see the same picture.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main() {\n"
				+ "  gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
				+ "}\n";
	}
}
