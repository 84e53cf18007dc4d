/*
 * Run on the UI thread by AdManager.hideBanner; makes the banner invisible but keeps its layout
 * space, and does nothing when no banner was built.
 */
package com.Zenletor.Game.ads;

import android.view.View;

class HideBannerTask implements Runnable {
 final AdManager owner;
 HideBannerTask(AdManager owner)
 {
	this.owner=owner;	 
 }
 @Override
 public void run() {
		 if(owner.adView!=null){
			 owner.adView.setVisibility(View.INVISIBLE);
		 }		
 }
}
