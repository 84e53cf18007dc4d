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
		// While the player is ready the controller seeks to its own current position; otherwise it
		// seeks to the start, where the song was opened.
		if (owner.player.ready) {
			callback.seekTo(callback.getPosition());
		} else {
			callback.seekTo(0);
		}
	}
}
