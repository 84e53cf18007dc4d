// Stand-in for the analytics tracker (com.google.android.gms.analytics.Tracker); no network,
// it only keeps the settings it is given.
package com.google.android.gms.analytics;

/**
 * Keeps the session timeout in seconds and the three tracking switches the game sets.
 */
public class Tracker {
	final String trackingId;
	long sessionTimeout;
	boolean advertisingIdCollection;
	boolean exceptionReporting;
	boolean autoActivityTracking;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setSessionTimeout(long seconds) {
		this.sessionTimeout = seconds;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		this.advertisingIdCollection = enabled;
	}

	public void enableExceptionReporting(boolean enabled) {
		this.exceptionReporting = enabled;
	}

	public void enableAutoActivityTracking(boolean enabled) {
		this.autoActivityTracking = enabled;
	}
}
