// Stand-in for the analytics service (com.google.android.gms.analytics.GoogleAnalytics); no
// network, nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * One instance per process; hands out trackers.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	int dispatchPeriod;

	GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	/**
	 * Seconds between sends of queued hits; kept, nothing is sent.
	 */
	public void setLocalDispatchPeriod(int seconds) {
		this.dispatchPeriod = seconds;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
