/*
 * Dispatcher request for the previous-track button. The library picks the previous song and the
 * controller plays it. When the library returns null, nothing changes.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;
import com.Zenletor.Game.Extra.library.Song;

class PrevSongClickCallback implements PlayerRequest {
  final PrevSongClickListener clickHandler;

  PrevSongClickCallback(PrevSongClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    Song song = clickHandler.screen.player.library.previous();
    if (song != null)
      ctrl.playSong(song);
  }
}
