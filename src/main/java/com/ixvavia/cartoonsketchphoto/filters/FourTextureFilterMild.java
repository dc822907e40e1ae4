package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

/**
 * Mild sketch: the stroke from the 2x2 atlas picked by brightness (as FourTextureFilterNoBlack)
 * is laid half-strength over the picture, so its colours and tones stay visible under the strokes.
 * The second int is the tile count, as for the other FourTexture filters: SepiaSketchFilter's
 * caller passes a drawable and 4.
 */
public class FourTextureFilterMild extends TiledTextureFilter {

	public FourTextureFilterMild(Context context, int texture, int tiles) {
		super(context, texture, tiles);
	}

	@Override
	protected String shaderBody() {
		// Half-strength multiply: a white texel leaves src unchanged and a black one halves it;
		// src 0.8 under texel 0.2 gives 0.8 * 0.6 = 0.48.
		return "  vec2 quad = gray > 0.75 ? vec2(0.0) : gray > 0.50 ? vec2(0.5, 0.0)\n"
				+ "      : gray > 0.25 ? vec2(0.0, 0.5) : vec2(0.5);\n"
				+ "  color = src * mix(vec3(1.0), texture2D(u_Texture1, atlas + quad).rgb, 0.5);\n";
	}
}
