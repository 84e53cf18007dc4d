/*
 * Posted to the UI thread by PlayerScreen.onStop; hides the purchase box while keeping its layout
 * space.
 */
package com.Zenletor.Game.player;

import android.view.View;

class HidePurchaseTask implements Runnable {
 final PlayerScreen screen;
 HidePurchaseTask(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
 public void run() {
		screen.purchaseBox.setVisibility(View.INVISIBLE);
	}
}
