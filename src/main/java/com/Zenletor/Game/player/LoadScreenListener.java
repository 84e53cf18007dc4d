/*
 * LoadScreen.loadData installs this before showing the extent. It replaces it with the selected
 * visualizer's effect once the PlayerScreen exists, so any drawing of the effect meanwhile does
 * nothing.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.core.GameContext;

/**
 * Every callback is empty; it fills extent.shownEffect while the extent loads.
 */
class LoadScreenListener extends VisualizerEffect {
  final LoadScreen screen;

  LoadScreenListener(LoadScreen screen) {
    this.screen = screen;
  }

  @Override
  public void release() {
  }

  @Override
  public void init(GameContext gl) {
  }

  @Override
  public void draw(GameContext gl, float deltaTime) {
  }

  @Override
  public void fadeIn() {
  }

  @Override
  public void update(GameContext gl, byte[] bytes, float deltaTime) {
  }
}
