/*
 * Playback callback that posts an AdImageRunnable to the UI thread on each change, since that
 * runnable touches views and loads an animation.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.callback.PlaybackCallback;

class ScreenUpdateTask extends PlaybackCallback {
  final PlayerScreen screen;
  final AndroidGame game;

  ScreenUpdateTask(PlayerScreen screen, AndroidGame game) {
    this.screen = screen;
    this.game = game;
  }

  @Override
  public void onChange() {
    game.runOnUiThread(new AdImageRunnable(this));
  }
}
