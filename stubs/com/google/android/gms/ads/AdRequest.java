// Stand-in for the ad service's ad request: built and passed on, it asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(final String deviceId) {
			// The id is ignored.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
