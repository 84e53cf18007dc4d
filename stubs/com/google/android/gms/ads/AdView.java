// Stand-in for the ad SDK's banner view (com.google.android.gms.ads.AdView); no network, it
// serves no ad and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view that keeps its unit id, size, listener and paused state.
 */
public class AdView extends View {
	String adUnitId;
	AdSize adSize;
	AdListener adListener;
	boolean paused = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	/**
	 * Asks for a banner. There is no ad service here, so none arrives and the listener is not
	 * called.
	 */
	public void loadAd() {
	}

	/**
	 * Resumes the banner after pause().
	 */
	public void resume() {
		paused = false;
	}

	/**
	 * Pauses the banner, as the activity pauses.
	 */
	public void pause() {
		paused = true;
	}

	public boolean isPaused() {
		return paused;
	}
}
