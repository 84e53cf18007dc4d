/*
 * Hands each click on its view to the player screen's openMarket.
 */
package com.Zenletor.Game.player;

import android.view.View;

class RateClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	RateClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openMarket();
	}
}
