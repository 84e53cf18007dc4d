/*
 * Only shows the header again; it does not touch playback.
 */
package com.Zenletor.Game.player;

import android.view.View;

class StopClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  StopClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    screen.showHeader();
  }
}
