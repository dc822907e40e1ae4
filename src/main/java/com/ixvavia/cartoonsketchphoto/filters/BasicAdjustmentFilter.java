/*
 * A one-input shader filter that applies saturation, brightness and contrast in that order to each
 * pixel. setParameter maps control values to shader values and getParameter inverts the mapping,
 * while the setX methods write shader values directly. initShaderHandles finds the uniform
 * locations that passShaderValues fills from the fields.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.opengl.GLES20;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import project.android.imageprocessing.filter.BasicFilter;

public class BasicAdjustmentFilter extends BasicFilter {
	private static final String UNIFORM_SATURATION = "u_Saturation";
	private static final String UNIFORM_CONTRAST = "u_Contrast";
	private static final String UNIFORM_BRIGHTNESS = "u_Brightness";

	/**
	 * Defaults 0, 1 and 1 leave a pixel's colour unchanged.
	 */
	private float brightness;
	private float contrast;
	private float saturation;
	private int brightnessHandle;
	private int contrastHandle;
	private int saturationHandle;

	public BasicAdjustmentFilter() {
		brightness = 0.0f;
		contrast = 1.0f;
		saturation = 1.0f;

	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.BRIGHTNESS)) {
			// Inverts setParameter: default brightness 0 reads as 5, saturation 1 as 10, contrast
			// 1 as about 3.33.
			return (brightness + 0.3f) / 0.06f;
		} else if (name.equals(MyEffect.SATURATION))
			return saturation / 0.1f;
		else if (name.equals(MyEffect.CONTRAST))
			return (contrast - 0.5f) / 0.15f;
		else
			return 0f;
	}

	@Override
	protected void initShaderHandles() {
		super.initShaderHandles();
		saturationHandle = GLES20.glGetUniformLocation(programHandle,
				UNIFORM_SATURATION);
		contrastHandle = GLES20
				.glGetUniformLocation(programHandle, UNIFORM_CONTRAST);
		brightnessHandle = GLES20.glGetUniformLocation(programHandle,
				UNIFORM_BRIGHTNESS);

	}

	@Override
	protected void passShaderValues() {
		super.passShaderValues();
		GLES20.glUniform1f(saturationHandle, saturation);
		GLES20.glUniform1f(contrastHandle, contrast);
		GLES20.glUniform1f(brightnessHandle, brightness);
	}

	/**
	 * Bypasses the control scale: setBrightness(0.3f) equals setParameter(BRIGHTNESS, 10).
	 */
	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	public void setContrast(float contrast) {
		this.contrast = contrast;
	}

	@Override
	public void setParameter(String name, float value) {
		if (name.equals(MyEffect.BRIGHTNESS)) {
			// Maps control value v to v*0.06-0.3, so 0, 5 and 10 give -0.3, 0 and 0.3.
			brightness = value * 0.06f - 0.3f;
		}
		// Saturation is v*0.1, so 10 gives 1.0, which the shader skips; 0 gives full grey.
		if (name.equals(MyEffect.SATURATION))
			saturation = value * 0.1f;
		// Contrast is v*0.15+0.5, so 0 gives 0.5 and 10 gives 2.0.
		if (name.equals(MyEffect.CONTRAST))
			contrast = value * 0.15f + 0.5f;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	@Override
	protected String getFragmentShader() {
		// Grey comes from fixed luminance weights; brightness is added next, and contrast scales
		// about 0.5, so contrast 2 maps 0.75 to 1.0.
		final String fragmentShader = "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform float u_Saturation;\n"
				+ "uniform float u_Contrast;\n"
				+ "uniform float u_Brightness;\n"
				+ "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n"
				+ "  if (u_Saturation != 1.0)\n"
				+ "  {\n"
				+ "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n"
				+ "   vec3 greyScaleColor = vec3(luminance);\n"
				+ "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n"
				+ "  }\n" + "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 1);\n"
				+ "  lutColor = lutColor + br;\n"
				+ "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n"
				+ "}\n";

		return fragmentShader;
	}

}
