package com.Zenletor.Game.Extra.PlayerService;

import com.audio.engine.AudioEngineListener;

class ReadyCallback implements AudioEngineListener {
	
	final PlaybackController controller;
	final PlayerRequestHandler owner;

	ReadyCallback(PlayerRequestHandler owner, PlaybackController controller) {
		this.owner = owner;
		this.controller = controller;
	}
	
	@Override
	public void onReady() {
		// While the player is ready the controller seeks to its own current position; otherwise it
		// seeks to the start, where the song was opened.
		if (owner.player.ready) {
			controller.seekTo(controller.getPosition());
		} else {
			controller.seekTo(0);
		}
	}
}
