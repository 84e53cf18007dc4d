package com.Zenletor.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the game's interstitial. AdManager never shows it, so a loaded ad is only kept.
 */
class InterstitialListener extends AdListener {
 final AdManager owner;
 InterstitialListener(AdManager owner)
 {
	 super();
	 this.owner=owner;
 }
}
