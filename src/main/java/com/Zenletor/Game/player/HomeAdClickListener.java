package com.Zenletor.Game.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link that AdImageLoader fetched with the home-ad image.
 */
class HomeAdClickListener implements View.OnClickListener {
	final AdImageRunnable owner;

	HomeAdClickListener(AdImageRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.game.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(owner.owner.screen.adLoader.link)));
	}
}
