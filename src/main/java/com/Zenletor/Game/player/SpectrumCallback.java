package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Feeds the current spectrum to the shown effect, then alters it for the next frame.
 */
class SpectrumCallback implements PlayerRequest {
 final PlayerScreen screen;
 final float deltaTime;
 SpectrumCallback(PlayerScreen screen,float deltaTime)
 {
	 this.screen=screen;	 
	 this.deltaTime=deltaTime;
 }
 @Override
 public void perform(PlaybackController ctrl) {
	 	screen.game.getExtent().shownEffect.update(screen.game, screen.spectrum,deltaTime);		

		// While playing, half the frames give each bar a 30% chance of a new level from 0 to 15.
		// Otherwise bars are zeroed with the same 30% chance.
		if (Math.random() < 0.5 && ctrl != null && ctrl.isPlaying()) {
			for (int i = 0; i < 128; i++) {
				if (Math.random() < 0.3) {
					screen.spectrum[i] = (byte) (Math.random() * 16);
				}
			}
		} else {

			for (int i = 0; i < 128; i++) {
				if (Math.random() < 0.3)
					// toi mau ngau nhien
					screen.spectrum[i] = 0;
			}
		}
	}

}
