package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

/**
 * The texture is a 2x2 atlas of strokes picked by source brightness, as in
 * FourTextureFilterNoBlack, except that the darkest band fades the densest strokes to black.
 */
public class FourTextureFilter extends TiledTextureFilter {

	public FourTextureFilter(Context context, int textureRes, int tiles) {
		super(context, textureRes, tiles);
	}

	@Override
	protected String shaderBody() {
		// Below 0.25 the densest stroke is scaled by gray * 4: full at 0.25, half at 0.125, black
		// at 0.
		return "  if (gray > 0.75) color = texture2D(u_Texture1, atlas).rgb;\n"
				+ "  else if (gray > 0.50) color = texture2D(u_Texture1, atlas + vec2(0.5, 0.0)).rgb;\n"
				+ "  else if (gray > 0.25) color = texture2D(u_Texture1, atlas + vec2(0.0, 0.5)).rgb;\n"
				+ "  else color = texture2D(u_Texture1, atlas + vec2(0.5)).rgb * gray * 4.0;\n";
	}
}
