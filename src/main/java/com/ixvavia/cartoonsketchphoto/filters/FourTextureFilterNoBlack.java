/*
 * Recolours an image with a texture atlas split into four quadrants, picking a quadrant per pixel
 * from the input's luminance. The constructor fetches the atlas bitmap from a shared cache,
 * decoding it only on a miss. Each incoming frame binds the source as input 0 and this filter's
 * own atlas texture as input 1. The GL texture is created on the first frame and deleted in
 * `destroy`.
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

public class FourTextureFilterNoBlack extends MultiInputFilter {
	private int textureid;
	private Bitmap textureBitmap;
	 String shader;

	/**
	 * Kept as a float so that string concatenation into the shader prints it with a decimal point,
	 * for example 4 becomes "4.0". A bare integer literal cannot initialise a GLSL ES float
	 * constant.
	 */
	float tiles;

	public FourTextureFilterNoBlack(Context context, int img, int tiles) {
		super(2);
		// inScaled false keeps the bitmap at its pixel size with no density scaling. RGB_565
		// stores it without alpha, and the shader never reads the atlas alpha.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// The bitmap is cached under the resource id, so several filters built from the same image
		// share one decoded bitmap.
		textureBitmap = TextureCache.getCache()
				.getBitmapFromMemCache(img);
		if (textureBitmap == null) {
			textureBitmap = BitmapFactory
					.decodeResource(context.getResources(), img, options);
			TextureCache.getCache().addBitmapToMemoryCache(img,
					textureBitmap);
		}
		this.tiles = tiles;

	}

	/**
	 * Luminance uses the W weights. `modi` folds each coordinate into a tile of size 1/scaling and
	 * maps it into the half-size range [0, 0.5). For scaling 4 and x = 0.3: mod(0.3, 0.25) = 0.05,
	 * then 0.05 * 4 / 2 = 0.1. Gray above 0.75 samples the quadrant at offset (0, 0), above 0.5
	 * offset (0.5, 0), above 0.25 offset (0, 0.5), otherwise offset (0.5, 0.5). Output alpha is
	 * forced to 1.
	 */
	@Override
	protected String getFragmentShader() {
		return "precision highp float;\n" +
				"uniform sampler2D u_Texture0;\n" + 
				"uniform sampler2D u_Texture1;\n" +
				"uniform sampler2D u_Texture2;\n" +
				"varying vec2 v_TexCoord;\n" +
				"const float scaling ="+tiles+";\n"+
				"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
				"void main()\n" +
				"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n"+
				"if(gray > 0.75)\n"+
				"color= texture2D(u_Texture1, modi).rgb;\n"+
                "else if (gray > 0.50)\n"+
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n"+
                "else if (gray > 0.25)\n"+
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n"+
                "else\n"+
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n"+

                "gl_FragColor = vec4(color, 1.0);\n" +
				"}\n";
	}
	

	@Override
	public void destroy() {
		super.destroy();
		// Resetting to 0 means a later frame would upload the bitmap again rather than reuse a
		// deleted id.
		if (textureid != 0) {
			GLES20.glDeleteTextures(1, new int[] { textureid }, 0);
			textureid = 0;
		}
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source,
			boolean isNew) {

		// Slot 0 is rebound to the current source on the first frame, or whenever a different
		// source sends a frame. Slot 1 is always this filter itself, which supplies the atlas
		// texture.
		if (filterLocations.size() < 2
				|| !source.equals(filterLocations.get(0))) {
			clearRegisteredFilterLocations();
			registerFilterLocation(source, 0);
			registerFilterLocation(this, 1);
		}
		// Texture creation is deferred to the first frame, which runs on the rendering thread
		// where GL calls are valid.
		if (textureid == 0) {
			textureid = ImageHelper.bitmapToTexture(textureBitmap);
		}
		// The atlas texture is delivered under `this`, matching slot 1, and the source frame under
		// its source, matching slot 0. Both are delivered on every frame.
		super.newTextureReady(textureid, this, isNew);
		super.newTextureReady(texture, source, isNew);
	}

}
