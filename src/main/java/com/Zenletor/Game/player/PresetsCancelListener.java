/*
 * Runs when the presets dialog is cancelled, whether by back or by cancel(), and resumes the ads
 * that were paused while it was open.
 */
package com.Zenletor.Game.player;

import android.content.DialogInterface;

class PresetsCancelListener implements DialogInterface.OnCancelListener {
  final PresetsClickListener owner;

  PresetsCancelListener(PresetsClickListener owner) {
    this.owner = owner;
  }

  public void onCancel(DialogInterface dialog) {
    //resume ads
    if (owner.screen.player.adsEnabled)
      owner.screen.game.getAdController().resumeAd();
  }
}
