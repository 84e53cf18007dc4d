package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Leaves choosing the next song to the controller, unlike PrevSongClickCallback, which asks the queue.
 */
class NextSongClickCallback implements PlayerRequest {
  final NextSongClickListener clickHandler;

  NextSongClickCallback(NextSongClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    ctrl.playNextSong();
  }
}
