package com.Zenletor.Game.Extra.PlayerService;

/**
 * The engine's callback for the end of a song: with repeat the same song starts again, otherwise
 * the queue's next one (in shuffled order when shuffle is set); the base class then resumes the
 * service.
 */
class EngineEventHandler extends PlaybackCallback {

	EngineEventHandler(PlayerService service) {
		super(service);
	}

	@Override
	public void onEvent() {
		if (service.app.library.repeat) {
			service.playSong(service.getCurrentSong());
		} else {
			service.playNextSong();
		}
		super.onEvent();
	}
}
