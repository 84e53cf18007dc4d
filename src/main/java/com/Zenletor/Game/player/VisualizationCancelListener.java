/*
 * Runs when the visualization dialog is cancelled, whether by back or by cancel(), and resumes the
 * ads paused while it was open.
 */
package com.Zenletor.Game.player;

import android.content.DialogInterface;

class VisualizationCancelListener implements DialogInterface.OnCancelListener {
  final VisualizationClickListener owner;

  VisualizationCancelListener(VisualizationClickListener owner) {
    this.owner = owner;
  }

  public void onCancel(DialogInterface dialog) {
    //resume ads
    if (owner.screen.player.adsEnabled)
      owner.screen.game.getAdController().resumeAd();
  }
}
