package com.Zenletor.Game.player;

import android.view.View;

/**
 * The help button's first listener; setupListeners replaces it with HelpDialogListener right
 * after, so it hands on to that one.
 */
class HelpInfoClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	HelpInfoClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		new HelpDialogListener(screen).onClick(v);
	}
}
