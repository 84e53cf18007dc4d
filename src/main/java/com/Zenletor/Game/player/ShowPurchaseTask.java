package com.Zenletor.Game.player;

import android.view.View;

/**
 * Posted to the UI thread when a visualizer's timed test ends.
 */
class ShowPurchaseTask implements Runnable {
 final PlayerScreen screen;
 ShowPurchaseTask(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
 public void run() {
		screen.purchaseBox.setVisibility(View.VISIBLE);
	}
}
