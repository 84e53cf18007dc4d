/*
 * On each click it passes one fixed store page link to PlayerScreen.shareApp; a different app id
 * means editing that string.
 */
package com.Zenletor.Game.player;

import android.view.View;

/**
 * Shares the app's store page as text.
 */
class ShareClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	ShareClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareApp("https://play.google.com/store/apps/details?id=com.AT.Mp3Player3D");
	}
}
