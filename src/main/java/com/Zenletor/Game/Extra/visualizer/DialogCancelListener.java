/*
 * Click handler that only cancels the dialog it was built with. ShowPurchaseDialogTask attaches it
 * to the dialog's "Purchase" button.
 */
package com.Zenletor.Game.Extra.visualizer;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final ShowPurchaseDialogTask parent;
	final Dialog dialog;

	DialogCancelListener(ShowPurchaseDialogTask parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.dialog.cancel();
	}
}
