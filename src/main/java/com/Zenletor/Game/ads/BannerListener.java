/*
 * Adds the owner's banner view to the game's layout on its first successful load only; the owner's
 * added flag keeps later loads from adding the same view twice.
 */
package com.Zenletor.Game.ads;

import com.Zenletor.Enginer.AndroidGame;
import com.google.android.gms.ads.AdListener;

class BannerListener extends AdListener {
 final AdManager owner;
 final AndroidGame game;
 BannerListener(AdManager owner, AndroidGame game)
 {
	 super();
	 this.owner=owner;
	 this.game=game;
 }
 @Override
 public void onAdLoaded()
 {
	 if(!owner.added)
	 {
		 game.AddSubView(owner.adView);
		 owner.added=true;
	 }
		 super.onAdLoaded();
	 }
}
