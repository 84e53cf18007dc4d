package com.Zenletor.Game.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the facebook page that LoadScreen's tip asks users to join.
 */
class FacebookClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	FacebookClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.game.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://www.facebook.com/")));
	}
}
