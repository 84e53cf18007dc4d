package com.Zenletor.Game.player;

import com.Zenletor.Game.callback.PlaybackCallback;

/**
 * Set on the chosen visualizer's effect. A locked visualizer's timed test ends in run(), on the
 * effect's timer thread: the purchase box, hidden when the visualizer was chosen, shows again.
 */
class VisualizationSceneCallback extends PlaybackCallback {
  final VisualizationItemClickListener owner;

  VisualizationSceneCallback(VisualizationItemClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.screen.game.runOnUiThread(new ShowPurchaseTask(owner.owner.screen));
  }
}
