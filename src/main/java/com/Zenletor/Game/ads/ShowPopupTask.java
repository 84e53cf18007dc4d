package com.Zenletor.Game.ads;

/**
 * Marks the popup as wanted; PopupInterstitialListener shows it when it has loaded.
 */
class ShowPopupTask implements Runnable {
 final BannerAd owner;
 ShowPopupTask(BannerAd owner)
 {
	this.owner=owner;	 
 }
 @Override
 public void run() {
		 owner.shown=true;
 }
}
