/*
 * Pairs a smart-size banner with an interstitial, as AdManager does, but for any Activity and a
 * given LinearLayout. The banner listener receives that container. Loading an ad, showing the
 * popup and hiding it are each posted to the activity's UI thread as separate tasks. getShown
 * reports the shown flag, which this class itself only initialises to false.
 */
package com.Zenletor.Game.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.Zenletor.Game.callback.PlaybackCallback;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAd {
	private Activity activity;
	private LinearLayout container;
	AdView adView = null;
	public PlaybackCallback adLayer = null;
	boolean added = false;
	boolean shown = false;
	InterstitialAd interstitial;

	public BannerAd(Activity activity, LinearLayout container, String id, String interstitialId) {
		super();
		this.activity = activity;
		this.container = container;
		// An empty id, compared ignoring case, builds no banner and adView stays null.
		if (!id.equalsIgnoreCase("")) {
			adView = new AdView(activity);
			adView.setAdUnitId(id);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdListener(new LayoutBannerListener(this, container));
		}

		// Create an interstitial ad
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(interstitialId);

		// Set the AdListener.
		interstitial.setAdListener(new PopupInterstitialListener(this));
	}

	public void loadAd() {
		LoadAdTask task = new LoadAdTask(this);
		activity.runOnUiThread(task);
	}

	public void showPopup(View parent) {
		ShowPopupTask task = new ShowPopupTask(this);
		activity.runOnUiThread(task);
	}

	public void hidePopup(View parent) {
		HidePopupTask task = new HidePopupTask(this);
		activity.runOnUiThread(task);
	}

	public boolean getShown() {
		return shown;
	}
}
