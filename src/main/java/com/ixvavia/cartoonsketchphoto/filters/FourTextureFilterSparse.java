package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

/**
 * Sparse strokes from the 2x2 atlas: light areas stay white and only darker bands get strokes,
 * from the three lighter quadrants of the atlas.
 */
public class FourTextureFilterSparse extends TiledTextureFilter {

	public FourTextureFilterSparse(Context context, int textureRes, int tiles) {
		super(context, textureRes, tiles);
	}

	@Override
	protected String shaderBody() {
		// White unless a band matches; bands are tested darkest first, so each covers only its own
		// range: up to 0.15, 0.35, 0.60.
		return "  color = vec3(1.0);\n"
				+ "  if (gray <= 0.15) color = texture2D(u_Texture1, atlas + vec2(0.0, 0.5)).rgb;\n"
				+ "  else if (gray <= 0.35) color = texture2D(u_Texture1, atlas + vec2(0.5, 0.0)).rgb;\n"
				+ "  else if (gray <= 0.60) color = texture2D(u_Texture1, atlas).rgb;\n";
	}
}
