package com.ixvavia.cartoonsketchphoto.filters;

import android.content.Context;

/**
 * Lays a whole texture (canvas, paper), repeated tiles times, over the picture by a 60% multiply,
 * so the picture looks painted on it. The second int is the tile count: PaintEffect passes one
 * texture and 1.
 */
public class TextureMixFilter extends TiledTextureFilter {

	public TextureMixFilter(Context context, int texture, int tiles) {
		super(context, texture, tiles);
	}

	@Override
	protected String shaderBody() {
		// Equals src * (0.4 + 0.6 * texel): a white texel keeps the picture and a black one leaves
		// 40%.
		return "  color = mix(src, src * texture2D(u_Texture1, tile).rgb, 0.6);\n";
	}
}
