/*
 * Turns an image into a three-tone stamp. Bright pixels become white, the darkest become black,
 * and the band between is filled from one quadrant of a texture image mixed with the pixel's grey.
 * The atlas bitmap comes from a shared cache keyed by resource id and is decoded only on a miss.
 * On each frame, input 0 is bound to the source and input 1 to this filter's own texture. The
 * texture is created on the first frame and deleted in `destroy`.
 */
package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.ixvavia.cartoonsketchphoto.utils.TextureCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class FourTextureFilterStamp extends MultiInputFilter {
	private int textureid;
	private Bitmap textureBitmap;
	 String shader;
	public FourTextureFilterStamp(Context context, int img) {
		super(2);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// A cache hit reuses the bitmap already decoded for this resource id.
		textureBitmap = TextureCache.getCache()
				.getBitmapFromMemCache(img);
		if (textureBitmap == null) {
			textureBitmap = BitmapFactory
					.decodeResource(context.getResources(), img);
			TextureCache.getCache().addBitmapToMemoryCache(img,
					textureBitmap);
		}

	}

	/**
	 * Only luminance between 0.05 and 0.20 uses the texture, sampling the whole frame squeezed
	 * into the quadrant at (0.5, 0.5) via uv/2 + 0.5.
	 */
	@Override
	protected String getFragmentShader() {
		// The blend line uses color1 = (g, g, g, 0.8) over color2 = (c, 1). This reduces to g *
		// (g/0.8 + 2c(1 - g/0.8)) + 0.2c. For g = 0.1 and c = 1: 0.1 * (0.125 + 1.75) + 0.2 =
		// 0.3875.
		return "precision mediump float;\n" +
				"uniform sampler2D u_Texture0;\n" + 
				"uniform sampler2D u_Texture1;\n" +
				"uniform sampler2D u_Texture2;\n" +
				"varying vec2 v_TexCoord;\n" +
				"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
				"void main()\n" +
				"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"if (gray > 0.20)\n"+
				"color= vec3(1.0);\n"+
				"else if (gray > 0.05){\n" +
				"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n"+
				"vec4 color2;\n"+
				"vec4 color1;\n"+
				"color2= vec4(color, 1.0);\n"+
				"color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n"+
				"color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;"+
				"}\n" +
				"else\n" +
				"color = vec3(0.0);\n"+
				"gl_FragColor = vec4(color, 1.0);\n" +
				"}\n";
	}
	

	@Override
	public void destroy() {
		super.destroy();
		// Zeroing the id makes the next frame create a fresh texture instead of using a deleted
		// one.
		if (textureid != 0) {
			GLES20.glDeleteTextures(1, new int[] { textureid }, 0);
			textureid = 0;
		}
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source,
			boolean isNew) {

		// The slot layout is rebuilt only when it is incomplete or the source has changed. Slot 0
		// is the source image and slot 1 is this filter's texture.
		if (filterLocations.size() < 2
				|| !source.equals(filterLocations.get(0))) {
			clearRegisteredFilterLocations();
			registerFilterLocation(source, 0);
			registerFilterLocation(this, 1);
		}
		// Created on the first frame, on the rendering thread where GL calls are valid.
		if (textureid == 0) {
			textureid = ImageHelper.bitmapToTexture(textureBitmap);
		}
		// Both inputs are delivered on every frame: the texture tagged as coming from this filter,
		// then the source frame.
		super.newTextureReady(textureid, this, isNew);
		super.newTextureReady(texture, source, isNew);
	}

}
