/*
 * Wraps one smart-size banner and one interstitial for the game activity. The banner is built only
 * for a non-empty unit id, and BannerListener adds it to the game's views when its first ad loads.
 * Show and hide requests are posted to the UI thread as tasks, while pause and resume go straight
 * to the banner.
 */
package com.Zenletor.Game.ads;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	private AndroidGame game;
	private InterstitialAd interstitial;
	AdView adView=null;
	public PlaybackCallback adLayer=null;
	boolean hidden=false;
	boolean added=false;
	public AdManager(AndroidGame game,String id,String interstitialId)
	{
		this.game=game;
		// An empty id, compared ignoring case, leaves adView null, which pauseAd, resumeAd and
		// HideBannerTask check for.
		if(!id.equalsIgnoreCase(""))
		{
		adView = new AdView(game);
		adView.setAdUnitId(id);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerListener(this,game));
		}
		// Create an interstitial ad
		interstitial = new InterstitialAd(game);
		interstitial.setAdUnitId(interstitialId);
	
		// Set the AdListener.
		interstitial.setAdListener(new InterstitialListener(this));
	}
	public void hideBanner()
	{
		HideBannerTask task=new HideBannerTask(this);
		game.runOnUiThread(task);
	}
	public void showBanner()
	{
		ShowBannerTask task=new ShowBannerTask(this);
		game.runOnUiThread(task);
	}
	public void pauseAd()
	{
		if(adView!=null){
			adView.pause();
		}
	}
	public void resumeAd()
	{
		if(adView!=null){
			adView.resume();
		}
	}
}
