package com.Zenletor.Game.Extra.PlayerService;

import android.media.AudioManager;

class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
	
	final PlayerService service;
	
	AudioFocusHandler(PlayerService service) {
		this.service = service;
	}
	
	@Override
	public void onAudioFocusChange(int aFocusChange) {
		// A transient loss only requests the pause state and returns; a gain resumes playback; a
		// lasting loss unregisters the remote client and abandons focus; any other value is ignored.
		if (aFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			service.requestPauseState();
			return;
		}
		
		if (aFocusChange == AudioManager.AUDIOFOCUS_GAIN) {
			service.play();
		} else if (aFocusChange == AudioManager.AUDIOFOCUS_LOSS) {
			service.unregisterRemoteClient();
			service.audioManager.abandonAudioFocus(service.focusListener);
		}
	}
}
