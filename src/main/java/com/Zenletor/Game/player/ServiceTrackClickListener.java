package com.Zenletor.Game.player;

import android.view.View;

class ServiceTrackClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  ServiceTrackClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    // Play/pause goes through the service as a ServiceTrackCallback request.
    screen.player.dispatcher.execute(new ServiceTrackCallback(this));
  }
}
