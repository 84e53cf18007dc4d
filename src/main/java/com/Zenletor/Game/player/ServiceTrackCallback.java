/*
 * Dispatcher request sent by ServiceTrackClickListener for the play/pause button. The icon is not
 * changed here but by PlayPauseIconUpdater, when the controller reports a play-state change.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

class ServiceTrackCallback implements PlayerRequest {
  final ServiceTrackClickListener clickHandler;

  ServiceTrackCallback(ServiceTrackClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  public void perform(PlaybackController ctrl) {
    // The toggle button's request: pauses while playing, else plays.
    ctrl.togglePlayPause();
  }
}
