package com.ixvavia.cartoonsketchphoto;

import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

/**
 * Implemented by the screens that show an effect strip; AllEffectHolder calls it when a thumbnail
 * is tapped.
 */
public interface ChangeFilterCallback {

	public void filterChanged(MyEffect effect);

	/**
	 * Redraws the picture with the current filter, without choosing a new one.
	 */
	public void requestRender();
}
