/*
 * OK button of the visualization dialog. It leaves the selection as it is, resumes ads if they are
 * enabled and cancels the dialog.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class VisualizationOkListener implements View.OnClickListener {
  final VisualizationClickListener owner;
  final Dialog dialog;

  VisualizationOkListener(VisualizationClickListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    if (owner.screen.player.adsEnabled)
      owner.screen.game.getAdController().resumeAd();

    dialog.cancel();
  }
}
