package com.Zenletor.Game.player;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the post about the audio effect libraries on the developer's website, then closes the
 * help dialog.
 */
class GoPostClickListener implements View.OnClickListener {
	final HelpDialogListener owner;
	final Dialog dialog;

	GoPostClickListener(HelpDialogListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.screen.game.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://ads.example/")));
		dialog.dismiss();
	}
}
