/*
 * On click, starts BasicAudioEffectActivity from the player screen's game activity, which opens
 * the audio effect settings screen.
 */
package com.Zenletor.Game.player;

import android.content.Intent;
import android.view.View;

import peltalio.Audio.Effects.BasicAudioEffectActivity;

class EqualizerClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  EqualizerClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    screen.game.startActivity(new Intent(screen.game, BasicAudioEffectActivity.class));
  }
}
