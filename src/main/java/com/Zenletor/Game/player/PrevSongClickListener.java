/*
 * Sends a PrevSongClickCallback through the player's dispatcher, so the previous song is chosen
 * and played there.
 */
package com.Zenletor.Game.player;

import android.view.View;

class PrevSongClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  PrevSongClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    screen.player.dispatcher.execute(new PrevSongClickCallback(this));
  }
}
