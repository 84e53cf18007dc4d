/*
 * Runs for the notification's ACTION_BACK button and goes back through the controller's
 * playPreviousSong().
 */
package com.Zenletor.Game.Extra.PlayerService;

class PreviousCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	PreviousCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.playPreviousSong();
	}
}
