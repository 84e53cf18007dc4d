package com.Zenletor.Game.ads;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class LayoutBannerListener extends AdListener {
 final BannerAd owner;
 final LinearLayout container;
 LayoutBannerListener(BannerAd owner, LinearLayout container)
 {
	 super();
	 this.owner=owner;
	 this.container=container;
 }
 @Override
 public void onAdLoaded()
 {
	 // Adds the banner to the container only once, like BannerListener does for the game.
	 if(!owner.added)
	 {
		 container.addView(owner.adView);
		 owner.added=true;
	 }
	 super.onAdLoaded();
 }
}
