package com.Zenletor.Game.player;

/**
 * Posted by restoreState after the views are set up; starts the player on the loaded library.
 */
class LibraryListener implements Runnable {
  final PlayerScreen screen;

  LibraryListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void run() {
    screen.startPlayer();
  }
}
