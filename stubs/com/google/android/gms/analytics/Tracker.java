// Stand-in for the analytics tracker (com.google.android.gms.analytics.Tracker); no network,
// it only keeps the settings it is given.
package com.google.android.gms.analytics;

/**
 * Keeps the session timeout in seconds (a(long)) and the three tracking switches the game sets
 * (a, b and c with a boolean).
 */
public class Tracker {
	final String trackingId;
	long sessionTimeout;
	boolean switchA;
	boolean switchB;
	boolean switchC;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void a(long seconds) {
		this.sessionTimeout = seconds;
	}

	public void a(boolean enabled) {
		this.switchA = enabled;
	}

	public void b(boolean enabled) {
		this.switchB = enabled;
	}

	public void c(boolean enabled) {
		this.switchC = enabled;
	}
}
