/*
 * Fades the load screen's overlay alpha from 1 down to 0 in steps of 0.01, sleeping 1 ms each. It
 * then switches to the game screen and starts the effect's fade-in.
 */
package com.Zenletor.Game.player;

class LoadThread extends Thread {
  final LoadScreen screen;

  LoadThread(LoadScreen screen) {
    this.screen = screen;
  }

  public void run() {
    float i = 1.0f;
    while (i >= 0.0f) {
      try {
        Thread.sleep(1);
        screen.fadeOverlay.alpha = i;
      } catch (final InterruptedException exc) {
      }
      i -= 0.01f;
    }
    screen.game.setScreen(screen.game.getExtent().gameScreen);
    screen.extent.shownEffect.fadeIn();
  }
}
