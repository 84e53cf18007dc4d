package com.Zenletor.Game.ads;

import android.view.View;

/**
 * Undoes HideBannerTask on the UI thread.
 */
class ShowBannerTask implements Runnable {
 final AdManager owner;
 ShowBannerTask(AdManager owner)
 {
	this.owner=owner;	 
 }
 @Override
 public void run() {
		 // There is nothing to show when no banner id was given.
		 if(owner.adView!=null){
			 owner.adView.setVisibility(View.VISIBLE);
		 }		
 }
}
