// Stand-in for the in-app billing result: a response code and a message.
package com.ixvavia.cartoonsketchphoto.util;

public class IabResult {

	static final int RESPONSE_OK = 0;
	/**
	 * 3 is the billing service's unavailable code.
	 */
	static final int RESPONSE_UNAVAILABLE = 3;

	private final int mResponse;
	private final String mMessage;

	IabResult(final int response, final String message) {
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess() {
		return mResponse == RESPONSE_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
