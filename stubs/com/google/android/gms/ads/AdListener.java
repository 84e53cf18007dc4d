// Stand-in for the ad SDK's listener (com.google.android.gms.ads.AdListener); no ad service here.
package com.google.android.gms.ads;

/**
 * Told about an ad's life. onAdLoaded() is called when an ad has loaded; this stand-in serves no ad, so
 * it only runs when a caller hands one in.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
