// Stand-in for an in-app billing purchase: the sku bought and the developer payload given with it.
package com.ixvavia.cartoonsketchphoto.util;

public class Purchase {

	private final String mSku;
	private final String mDeveloperPayload;

	Purchase(final String sku, final String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}
}
