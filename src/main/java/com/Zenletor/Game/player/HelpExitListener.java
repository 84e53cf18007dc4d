/*
 * Exit button of the help dialog. It reaches the PlayerScreen through the two owners, disposes the
 * game and then cancels the dialog.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class HelpExitListener implements View.OnClickListener {
  final HelpDialogRunnable owner;
  final Dialog dialog;

  HelpExitListener(HelpDialogRunnable owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    owner.owner.screen.game.dispose();
    dialog.cancel();
  }
}
