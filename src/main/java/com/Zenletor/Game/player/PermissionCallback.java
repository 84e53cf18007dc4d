/*
 * LoadScreen registers this after launching the permission request, and onUpdate then runs
 * loadData.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.Activity.UpdateCallback;

class PermissionCallback implements UpdateCallback {
  final LoadScreen screen;

  PermissionCallback(LoadScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onUpdate() {
    screen.loadData();
  }
}
