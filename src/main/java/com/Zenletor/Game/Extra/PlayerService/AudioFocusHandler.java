package com.Zenletor.Game.Extra.PlayerService;

import android.media.AudioManager;

class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
	
	final PlayerService service;
	
	AudioFocusHandler(PlayerService service) {
		this.service = service;
	}
	
	@Override
	public void onAudioFocusChange(int aFocusChange) {
		// -2 only requests the pause state and returns; 1 resumes playback; -1 unregisters the
		// remote client and abandons focus; any other value is ignored.
		if (aFocusChange == -2) {
			service.requestPauseState();
			return;
		}
		
		if (aFocusChange == 1) {
			service.play();
		} else if (aFocusChange == -1) {
			service.unregisterRemoteClient();
			service.audioManager.abandonAudioFocus(service.focusListener);
		}
	}
}
