/*
 * Runs for the media-button next key, advancing through playNextSong() exactly as NextCommand
 * does.
 */
package com.Zenletor.Game.Extra.PlayerService;

class MediaNextCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	MediaNextCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.playNextSong();
	}
}
