package com.Zenletor.Game.ads;

import com.google.android.gms.ads.AdListener;

class PopupInterstitialListener extends AdListener {
 final BannerAd owner;
 PopupInterstitialListener(BannerAd owner)
 {
	 super();
	 this.owner=owner;
 }
 @Override
 public void onAdLoaded()
 {
	 // The popup is shown once it has loaded, unless it was hidden in the meantime.
	 if(owner.shown)
	 {
		 owner.interstitial.show();
	 }
	 super.onAdLoaded();
 }
}
