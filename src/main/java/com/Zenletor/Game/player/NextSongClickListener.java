/*
 * Sends a NextSongClickCallback through the player's dispatcher, which lets the controller pick
 * and play the next song.
 */
package com.Zenletor.Game.player;

import android.view.View;

class NextSongClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  NextSongClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
     screen.player.dispatcher.execute(new NextSongClickCallback(this));
  }
}
