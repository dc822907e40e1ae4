/*
 * Wraps an activity to check and request RECORD_AUDIO. The answer to the request reaches that
 * activity's onRequestPermissionsResult.
 */
package com.ixvavia.cartoonsketchphoto;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks and asks for the microphone permission that video recording needs.
 */
public class MarshMallowPermission {

	/**
	 * Sent with the request so the activity can recognise its answer.
	 */
	public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
	Activity activity;

	public MarshMallowPermission(Activity activity) {
		this.activity = activity;
	}

	public boolean checkPermissionForRecord() {
		return activity.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	public void requestPermissionForRecord() {
		activity.requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO },
				RECORD_PERMISSION_REQUEST_CODE);
	}
}
