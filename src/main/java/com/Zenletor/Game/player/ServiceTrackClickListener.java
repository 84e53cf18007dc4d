package com.Zenletor.Game.player;

import android.view.View;

class ServiceTrackClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  ServiceTrackClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    // Moves forward through the queue via the service, using ServiceTrackCallback instead of
    // ctrl.next().
    screen.player.playerService.request(new ServiceTrackCallback(this));
  }
}
