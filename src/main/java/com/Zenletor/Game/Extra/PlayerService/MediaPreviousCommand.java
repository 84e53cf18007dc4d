/*
 * Runs for the media-button previous key, going back through playPreviousSong() exactly as
 * PreviousCommand does.
 */
package com.Zenletor.Game.Extra.PlayerService;

class MediaPreviousCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	MediaPreviousCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.playPreviousSong();
	}
}
