package com.Zenletor.Game.Extra.PlayerService;

import com.audio.engine.AudioEngineListener;

class ReadyCallback implements AudioEngineListener {
	
	final PlaybackController callback;
	final PlayerRequestHandler owner;

	ReadyCallback(PlayerRequestHandler owner, com.Zenletor.Game.Extra.PlayerService.PlaybackController callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onReady() {
		// With keepPosition the controller seeks to its own current position; otherwise it seeks
		// to the position stored in the player's current state.
		if (owner.player.state.current.keepPosition) {
			callback.seekTo(callback.getPosition());
		} else {
			callback.seekTo(owner.player.state.current.getPosition());
		}
	}
}
