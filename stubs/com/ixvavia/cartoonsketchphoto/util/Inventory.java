// Stand-in for the in-app billing inventory: it holds at most the one purchase the store owns.
package com.ixvavia.cartoonsketchphoto.util;

public class Inventory {

	private final Purchase mOwned;

	Inventory(final Purchase owned) {
		mOwned = owned;
	}

	public Purchase getPurchase(final String sku) {
		return mOwned != null && mOwned.getSku().equals(sku) ? mOwned : null;
	}
}
