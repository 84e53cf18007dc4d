/*
 * Progress listener set by PlayerBindCallback. On each tick it moves the seek bar, shows the
 * elapsed time and counts down the header timeout.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.callback.PlaybackCallback;

class ProgressUpdater extends PlaybackCallback {
  final PlayerBindCallback bindCallback;
  final PlaybackController control;

  ProgressUpdater(PlayerBindCallback bindCallback, PlaybackController control) {
    this.bindCallback = bindCallback;
    this.control  = control;
  }

  @Override
  public void onChange() {
    bindCallback.screen.seekBar.setProgress(control.getPosition());
    int position = control.getPosition();
    int seconds;
    int minutes;
    int minuteTens;

    // Example: position 754 gives 34 s and 12 min, so minuteTens is 1 and the text reads 12:34.
    seconds = position % 60;
    minutes = position / 60;
    minuteTens = (minutes / 10);
    String time = "" + (minuteTens) + (minutes % 10) + ":" + (seconds / 10) +
        (seconds % 10);
    bindCallback.screen.currentTimeText.setText(time);
    // hide the header after a few ticks unless it is pinned
    if (!bindCallback.screen.pinned) {
      // Only the tick that brings the count to exactly 0 hides the header. While the header is
      // pinned, the count is reset to 3 ticks.
      bindCallback.screen.headerTimeout--;
      if (bindCallback.screen.headerTimeout == 0)
        bindCallback.screen.hideHeader();
    } else {
      bindCallback.screen.headerTimeout = 3;
    }
  }
}
