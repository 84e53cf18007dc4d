package com.Zenletor.Game.ads;

/**
 * Asks for the banner (when an id was given) and the popup; their listeners act once they load.
 */
class LoadAdTask implements Runnable {
 final BannerAd owner;
 LoadAdTask(BannerAd owner)
 {
	this.owner=owner;	 
 }
 @Override
 public void run() {
		 if(owner.adView!=null){
			 owner.adView.loadAd();
		 }
		 owner.interstitial.loadAd();
 }
}
