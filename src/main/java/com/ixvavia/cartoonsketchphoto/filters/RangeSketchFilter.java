package com.ixvavia.cartoonsketchphoto.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Pencil lines on white: where the luminance range (max minus min) of a pixel and its four
 * neighbours is large, there is an edge and the pixel darkens; flat areas stay white.
 */
public class RangeSketchFilter extends BasicFilter {
	private int stepHandle;

	@Override
	protected void initShaderHandles() {
		super.initShaderHandles();
		stepHandle = GLES20.glGetUniformLocation(programHandle, "u_Step");
	}

	@Override
	protected void passShaderValues() {
		super.passShaderValues();
		// One pixel in texture coordinates, so the four neighbours are the adjacent pixels.
		GLES20.glUniform2f(stepHandle, 1f / getWidth(), 1f / getHeight());
	}

	@Override
	protected String getFragmentShader() {
		// smoothstep maps a range of 0.02 or less to white, 0.2 or more to black, and 0.11 to
		// mid-gray 0.5; alpha is forced to 1.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform vec2 u_Step;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
				+ "float lum(vec2 d) { return dot(texture2D(u_Texture0, v_TexCoord + d).rgb, W); }\n"
				+ "void main() {\n"
				+ "  float c = lum(vec2(0.0));\n"
				+ "  float l = lum(vec2(-u_Step.x, 0.0));\n"
				+ "  float r = lum(vec2(u_Step.x, 0.0));\n"
				+ "  float u = lum(vec2(0.0, -u_Step.y));\n"
				+ "  float d = lum(vec2(0.0, u_Step.y));\n"
				+ "  float range = max(max(c, l), max(max(r, u), d)) - min(min(c, l), min(min(r, u), d));\n"
				+ "  gl_FragColor = vec4(vec3(1.0 - smoothstep(0.02, 0.2, range)), 1.0);\n"
				+ "}\n";
	}
}
