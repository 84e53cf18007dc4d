// Stand-in for the ad SDK's full-screen ad (com.google.android.gms.ads.InterstitialAd); no
// network, it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Keeps the unit id and listener. loadAd() gets no ad here, so the listener is never told one
 * loaded and show() has nothing to show.
 */
public class InterstitialAd {
	final Context context;
	String adUnitId;
	AdListener adListener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * Sets the ad unit id.
	 */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Sets the listener.
	 */
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
	}

	public void show() {
	}
}
