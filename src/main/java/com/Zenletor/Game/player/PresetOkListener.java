/*
 * OK button of the presets dialog. If ads are on, it resumes the ads PresetsClickListener paused
 * when opening the dialog, then cancels the dialog.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class PresetOkListener implements View.OnClickListener {
  final PresetsClickListener owner;
  final Dialog dialog;

  PresetOkListener(PresetsClickListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    //resume ads
    if (owner.screen.player.adsEnabled)
      owner.screen.game.getAdController().resumeAd();

    dialog.cancel();
  }
}
