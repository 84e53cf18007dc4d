package com.Zenletor.Game.player;

import android.widget.SeekBar;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final PlayerBindCallback bindCallback;
  final PlaybackController control;

  SeekBarListener(PlayerBindCallback bindCallback,
           PlaybackController control) {
    this.bindCallback = bindCallback;
    this.control = control;
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only drags by the user update the label; setProgress calls from ProgressUpdater are skipped.
    if (fromUser) {
      // show the time the user is seeking to
      int position = seekBar.getProgress();
      int seconds;
      int minutes;
      int minuteTens;

      seconds = position % 60;
      minutes = position / 60;
      minuteTens = (minutes / 10);
      String time = "" + (minuteTens) + (minutes % 10) + ":" + (seconds / 10) +
          (seconds % 10);
      bindCallback.screen.currentTimeText.setText(time);
    }
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
    // The volume is muted while the bar is dragged.
    control.getEngineInstance().setVolume(0.0f, 0.0f);
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
    // The seek is applied only on release, with the bar value in seconds; then the volume is
    // restored.
    control.seekTo(seekBar.getProgress());
    control.getEngineInstance().setVolume(1.0f, 1.0f);
  }
}
