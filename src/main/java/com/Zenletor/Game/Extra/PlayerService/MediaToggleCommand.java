/*
 * Runs for the media-button play/pause key and switches state through the controller's
 * pauseOrResume().
 */
package com.Zenletor.Game.Extra.PlayerService;

class MediaToggleCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	MediaToggleCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.pauseOrResume();
	}
}
