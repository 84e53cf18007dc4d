/*
 * Play-state listener set by PlayerBindCallback. When the controller reports a change, the toggle
 * button shows the play icon while not playing and the pause icon while playing, so it always
 * offers the opposite action.
 */
package com.Zenletor.Game.player;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.callback.PlaybackCallback;

class PlayPauseIconUpdater extends PlaybackCallback {
  final PlayerBindCallback bindCallback;
  final PlaybackController control;

  PlayPauseIconUpdater(PlayerBindCallback bindCallback, PlaybackController control) {
    this.bindCallback = bindCallback;
    this.control = control;
  }

  @Override
  public void onChange() {
    if (!control.isPlaying()) {
      bindCallback.screen.toggleButton.setImageResource(R.drawable.new_button_play);
    } else {
      bindCallback.screen.toggleButton.setImageResource(R.drawable.new_button_pause);
    }
  }
}
