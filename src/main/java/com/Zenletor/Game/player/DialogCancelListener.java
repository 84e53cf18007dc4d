/*
 * OK button of the missing-tracks dialog. It only closes the dialog, and loading, which has
 * already gone on, proceeds.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
  final MissingTracksDialogRunnable owner;
  final Dialog dialog;

  DialogCancelListener(MissingTracksDialogRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.cancel();
  }
}
