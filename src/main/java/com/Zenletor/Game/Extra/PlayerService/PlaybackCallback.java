/*
 * Engine callback that resumes the player service each time the audio engine reports an event.
 */
package com.Zenletor.Game.Extra.PlayerService;

class PlaybackCallback implements com.audio.engine.AudioEngineCallback {
	final PlayerService service;
	
	PlaybackCallback(PlayerService service) {
		this.service = service;
	}

	@Override
	public void onEvent() {
		service.resume();
	}
}
