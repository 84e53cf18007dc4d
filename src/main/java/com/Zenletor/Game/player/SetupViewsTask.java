package com.Zenletor.Game.player;

/**
 * Posted to the UI thread by restoreState: finds the views, then wires them.
 */
class SetupViewsTask implements Runnable {
  final PlayerScreen screen;

  SetupViewsTask(PlayerScreen screen) {
    this.screen = screen;
  }

  public void run() {
    screen.findViews();
    screen.setupListeners();
  }
}
