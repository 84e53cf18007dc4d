/*
 * Closes the dialog it was built with when its view is clicked; cancel(), unlike dismiss(), also
 * runs the dialog's cancel listener.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class CloseHelpClickListener implements View.OnClickListener {
	final HelpDialogListener owner;
	final Dialog dialog;

	CloseHelpClickListener(HelpDialogListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
