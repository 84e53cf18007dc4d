package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Posted from onPause. A null ctrl throws, since isPlaying is called on it.
 */
class PlayingCheckCallback implements PlayerRequest {
 final PlayerScreen screen;
 PlayingCheckCallback(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
 public void perform(PlaybackController ctrl) {
		if (ctrl.isPlaying()) {	
		}
	}


}
