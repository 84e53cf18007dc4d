package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Draws the current spectrum, then alters it for the next frame.
 */
class SpectrumCallback implements PlayerRequest {
 final PlayerScreen screen;
 final float level;
 SpectrumCallback(PlayerScreen screen,float level)
 {
	 this.screen=screen;	 
	 this.level=level;
 }
 @Override
 public void perform(PlaybackController result) {
	 	screen.game.getExtent().shownEffect.update(screen.game, screen.spectrum,level);		

		// While playing, half the frames give each bar a 30% chance of a new level from 0 to 15.
		// Otherwise bars are zeroed with the same 30% chance.
		if (Math.random() < 0.5 && result != null && result.isPlaying()) {
			for (int i_1 = 0; i_1 < 128; i_1++) {
				if (Math.random() < 0.3) {
					screen.spectrum[i_1] = (byte) (Math.random() * 16);
				}
			}
		} else {

			for (int i_1 = 0; i_1 < 128; i_1++) {
				if (Math.random() < 0.3)
					// toi mau ngau nhien
					screen.spectrum[i_1] = 0;
			}
		}
	}

}
