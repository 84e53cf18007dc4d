package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;

/**
 * Keeps the controller on the screen and, while the service has no song yet, opens the song saved
 * at the last exit (the queue's first one when it is not in the queue).
 */
class StartPlayerCallback implements PlayerRequest {
  final PlayerScreen screen;

  StartPlayerCallback(PlayerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    screen.setController(ctrl);
    if (ctrl.getCurrentSong() == null) {
      PlaylistManager library = screen.player.library;
      Song song = library.findById(screen.lastSongId);
      library.selectSong(song);
      ctrl.playSong(song);
    }
  }
}
