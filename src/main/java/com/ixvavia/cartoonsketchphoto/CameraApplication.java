/*
 * The application object owns one OrientationEventListener, created in onCreate and enabled only
 * when the device can report orientation. Screens read the remembered angle through
 * getLastKnownOrientation and can also register for the raw readings.
 */
package com.ixvavia.cartoonsketchphoto;

import android.app.Application;
import android.view.OrientationEventListener;

import java.util.ArrayList;

/**
 * Listens to the device's orientation sensor, remembers the last known orientation and tells every
 * registered listener of each reading.
 */
public class CameraApplication extends Application {

	public interface OrientationChangeListener {
		public void onOrientationChanged(int orientation);
	}

	private final ArrayList<OrientationChangeListener> listeners = new ArrayList<OrientationChangeListener>();
	/**
	 * Holds ORIENTATION_UNKNOWN until the first real reading arrives.
	 */
	private int lastKnownOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	/**
	 * Package-private, and the tests call its onOrientationChanged directly to simulate a reading.
	 */
	OrientationEventListener orientationListener;

	@Override
	public void onCreate() {
		super.onCreate();
		orientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int orientation) {
				// An unknown reading (-1) is still passed on to the listeners below, but it never
				// overwrites the remembered angle.
				if (orientation != ORIENTATION_UNKNOWN)
					lastKnownOrientation = orientation;
				// The listeners are called in the order they registered. One that registers or
				// unregisters from inside this loop would change the ArrayList mid-iteration,
				// which throws ConcurrentModificationException.
				for (OrientationChangeListener l : listeners)
					l.onOrientationChanged(orientation);
			}
		};
		if (orientationListener.canDetectOrientation())
			orientationListener.enable();
	}

	public int getLastKnownOrientation() {
		return lastKnownOrientation;
	}

	public void registerOrientationChangeListener(OrientationChangeListener listener) {
		listeners.add(listener);
	}

	public void unregisterOrientationChangeListener(OrientationChangeListener listener) {
		listeners.remove(listener);
	}
}
