package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.ixvavia.cartoonsketchphoto.utils.TextureCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Two-input base of the textured sketch filters: the incoming picture in slot 0 (u_Texture0) and
 * this filter's own bitmap texture in slot 1 (u_Texture1), repeated tiles times across the image.
 * Subclasses supply only the body of the fragment shader's main, which sets color.
 */
abstract class TiledTextureFilter extends MultiInputFilter {
	private int textureid;
	private final Bitmap textureBitmap;
	/** Tile count per unit of texture coordinates, written into the shader as a float literal. */
	private final float tiles;

	TiledTextureFilter(Context context, int img, int tiles) {
		super(2);
		// Stored as a float so concatenation prints e.g. 4.0; GLSL ES has no implicit int-to-float
		// conversion, so v_TexCoord * 4 would not compile.
		this.tiles = tiles;
		// Every filter that uses the same resource gets the one bitmap held in the cache.
		Bitmap bitmap = TextureCache.getCache().getBitmapFromMemCache(img);
		if (bitmap == null) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Decoded at the resource's own pixel size, not scaled for screen density, at 2 bytes
			// a pixel without alpha.
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmap = BitmapFactory.decodeResource(context.getResources(), img, options);
			TextureCache.getCache().addBitmapToMemoryCache(img, bitmap);
		}
		textureBitmap = bitmap;
	}

	/**
	 * GLSL statements that set vec3 color from src (the picture's colour), gray (its luminance),
	 * tile (the repeating coordinate, 0 to 1 across each tile) and atlas (the same coordinate in
	 * the (0,0) quadrant of a 2x2 atlas; add 0.5 offsets for the other quadrants).
	 */
	protected abstract String shaderBody();

	@Override
	protected String getFragmentShader() {
		// With tiles 4, v_TexCoord 0.3 gives tile fract(1.2) = 0.2 and atlas 0.1; quadrant (0.5,
		// 0.0) then reads x = 0.6.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform sampler2D u_Texture1;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main() {\n"
				+ "  vec3 src = texture2D(u_Texture0, v_TexCoord).rgb;\n"
				+ "  float gray = dot(src, vec3(0.2125, 0.7154, 0.0721));\n"
				+ "  vec2 tile = fract(v_TexCoord * " + tiles + ");\n"
				+ "  vec2 atlas = tile / 2.0;\n"
				+ "  vec3 color;\n"
				+ shaderBody()
				+ "  gl_FragColor = vec4(color, 1.0);\n"
				+ "}\n";
	}

	@Override
	public void destroy() {
		super.destroy();
		// Only this filter's GL texture is deleted; resetting to 0 makes the next frame upload it
		// again.
		if (textureid != 0) {
			GLES20.glDeleteTextures(1, new int[] { textureid }, 0);
			textureid = 0;
		}
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew) {
		// Same pattern as FourTextureFilterNoBlack: source in slot 0, own texture in slot 1, the
		// own texture handed in first so slot 1 is filled when the source frame arrives.
		if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
			clearRegisteredFilterLocations();
			registerFilterLocation(source, 0);
			registerFilterLocation(this, 1);
		}
		if (textureid == 0) {
			textureid = ImageHelper.bitmapToTexture(textureBitmap);
		}
		super.newTextureReady(textureid, this, isNew);
		super.newTextureReady(texture, source, isNew);
	}
}
