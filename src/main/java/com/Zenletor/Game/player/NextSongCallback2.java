package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Leaves choosing the next song to the controller, unlike PrevSongCallback2, which asks the queue.
 */
class NextSongCallback2 implements PlayerRequest {
  final NextSongClickListener clickHandler;

  NextSongCallback2(NextSongClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    ctrl.playNextSong();
  }
}
