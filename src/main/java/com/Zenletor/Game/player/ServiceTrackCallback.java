package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;
import com.Zenletor.Game.Extra.library.Song;

class ServiceTrackCallback implements PlayerRequest {
  final ServiceTrackClickListener clickHandler;

  ServiceTrackCallback(ServiceTrackClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    // Takes the next song from the queue itself, unlike NextSongCallback2, which calls
    // ctrl.next().
    final Song song = clickHandler.screen.player.library.
        queue.next();

    // A null from next() plays nothing.
    if (song != null) {
      ctrl.play(song);
    }
  }
}
