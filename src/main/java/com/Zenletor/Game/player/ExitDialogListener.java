/*
 * Exit button of the missing-tracks dialog. It first disposes the game through the owning
 * LoadScreen, then cancels the dialog itself.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
  final MissingTracksDialogRunnable owner;
  final Dialog dialog;

  ExitDialogListener(MissingTracksDialogRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    owner.screen.game.dispose();
    dialog.cancel();
  }
}
