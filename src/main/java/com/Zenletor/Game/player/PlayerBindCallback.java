/*
 * Request run with the playback controller to wire the screen to it. It sets the track, play-state
 * and progress listeners plus the seek bar listener, each holding the same controller to query
 * when called.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

class PlayerBindCallback implements PlayerRequest {
  final PlayerScreen screen;

  PlayerBindCallback(final PlayerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    ctrl.setTrackListener(new TrackInfoUpdater(this, ctrl));
    ctrl.setPlayStateListener(new PlayPauseIconUpdater(this, ctrl));
    ctrl.setProgressListener(new ProgressUpdater(this, ctrl));

    screen.seekBar.setOnSeekBarChangeListener(
        new SeekBarListener(this, ctrl));
  }
}
