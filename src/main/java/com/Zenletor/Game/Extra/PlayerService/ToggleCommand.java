package com.Zenletor.Game.Extra.PlayerService;

/**
 * Run for ACTION_TOGGLE; pauseOrResume() switches between pause() and resume().
 */
class ToggleCommand implements PlayerRequest {
	final AudioPlayerBroadcastReceiver receiver;

	ToggleCommand(AudioPlayerBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void perform(PlaybackController controller) {
		controller.pauseOrResume();
	}
}
