/*
 * Runs for the notification's toggle button; in PlayerService, togglePlayPause() pauses but keeps
 * the foreground notification.
 */
package com.Zenletor.Game.Extra.PlayerService;

class ToggleNotificationCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	ToggleNotificationCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.togglePlayPause();
	}
}
