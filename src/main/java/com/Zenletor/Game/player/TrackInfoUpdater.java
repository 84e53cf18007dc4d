/*
 * Track listener set by PlayerBindCallback. When the current song changes, it fills in the title,
 * artist and total time and sets the seek bar range in seconds.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.callback.PlaybackCallback;

class TrackInfoUpdater extends PlaybackCallback {
  final PlayerBindCallback bindCallback;
  final PlaybackController control;

  TrackInfoUpdater(PlayerBindCallback bindCallback, PlaybackController control) {
    this.bindCallback = bindCallback;
    this.control  = control;
  }

  @Override
  public void onChange() {
    Song song = control.getCurrentSong();

    // With no current song, nothing is updated and the previous text stays.
    if (song != null) {
      int seconds;
      int minutes;
      int minuteTens;

      // The "" + prefix turns a null title or artist into the text "null".
      bindCallback.screen.titleText.setText("" + song.title);
      bindCallback.screen.artistText.setText("" + song.artist);

      // total duration as mm:ss
      int totalSeconds = song.duration / 1000;
      // duration is in milliseconds and is truncated: 215900 ms gives 215 s, shown as 03:35. The
      // seek bar max becomes 215, so the bar counts seconds.
      seconds = totalSeconds % 60;
      minutes = totalSeconds / 60;
      minuteTens = (minutes / 10);
      String time = "" + (minuteTens) + (minutes % 10) + ":" + (seconds / 10) +
          (seconds % 10);
      bindCallback.screen.totalTimeText.setText(time);
      bindCallback.screen.seekBar.setMax(totalSeconds);
    }
  }
}
