/*
 * Runs for the notification's ACTION_NEXT button and advances through the controller's
 * playNextSong().
 */
package com.Zenletor.Game.Extra.PlayerService;

class NextCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	NextCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.playNextSong();
	}
}
