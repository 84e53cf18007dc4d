package com.Zenletor.Game.ads;

/**
 * Clears the flag, so a popup still loading is not shown.
 */
class HidePopupTask implements Runnable {
 final BannerAd owner;
 HidePopupTask(BannerAd owner)
 {
	this.owner=owner;	 
 }
 @Override
 public void run() {
		 owner.shown=false;
 }
}
