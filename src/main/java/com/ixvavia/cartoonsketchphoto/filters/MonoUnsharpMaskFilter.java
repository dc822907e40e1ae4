/*
 * The sharpening runs in one fragment shader with two uniforms. Their locations are looked up once
 * per program in initShaderHandles, and their values are uploaded before each draw in
 * passShaderValues. Intensity can change between frames, but blurSize is fixed at construction.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Unsharp mask on luminance only: the difference between a pixel's luminance and the mean of its
 * four neighbours blurSize pixels away, times intensity, is added to every colour channel, so edges
 * sharpen without colour fringes.
 */
public class MonoUnsharpMaskFilter extends BasicFilter {
	private final int blurSize;
	private float intensity;
	private int intensityHandle;
	private int stepHandle;

	public MonoUnsharpMaskFilter(int blurSize, float intensity) {
		this.blurSize = blurSize;
		this.intensity = intensity;
	}

	/**
	 * Takes effect on the next draw, when passShaderValues uploads it.
	 */
	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	@Override
	protected void initShaderHandles() {
		super.initShaderHandles();
		intensityHandle = GLES20.glGetUniformLocation(programHandle, "u_Intensity");
		stepHandle = GLES20.glGetUniformLocation(programHandle, "u_Step");
	}

	@Override
	protected void passShaderValues() {
		super.passShaderValues();
		GLES20.glUniform1f(intensityHandle, intensity);
		// The neighbour offset is blurSize pixels, given in texture coordinates. With blurSize 2
		// on a 1000x500 image the step is (0.002, 0.004).
		GLES20.glUniform2f(stepHandle, blurSize / (float) getWidth(), blurSize / (float) getHeight());
	}

	@Override
	protected String getFragmentShader() {
		// Example: a pixel of luminance 0.6 whose four neighbours average 0.5 gives detail 0.1.
		// With intensity 2, the same 0.2 is added to R, G and B, so the differences between the
		// channels stay unchanged.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform float u_Intensity;\n"
				+ "uniform vec2 u_Step;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
				+ "float lum(vec2 d) { return dot(texture2D(u_Texture0, v_TexCoord + d).rgb, W); }\n"
				+ "void main() {\n"
				+ "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
				+ "  float blurred = 0.25 * (lum(vec2(u_Step.x, 0.0)) + lum(vec2(-u_Step.x, 0.0))\n"
				+ "      + lum(vec2(0.0, u_Step.y)) + lum(vec2(0.0, -u_Step.y)));\n"
				+ "  float detail = dot(color.rgb, W) - blurred;\n"
				+ "  gl_FragColor = vec4(color.rgb + detail * u_Intensity, color.a);\n"
				+ "}\n";
	}
}
