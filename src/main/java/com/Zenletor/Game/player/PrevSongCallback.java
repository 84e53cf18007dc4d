package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlayerControl;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Runs on the player dispatcher, which supplies the control used to play.
 */
class PrevSongCallback implements PlayerRequest {
 final SwipeListener swipe;
 PrevSongCallback(SwipeListener swipe)
 {
	 this.swipe=swipe;	 
 }
 @Override
 public void perform(PlayerControl result) {
					com.Zenletor.Game.Extra.media.Song song = swipe.screen.player.playlist.queue
							.previous();
					// A null from the queue plays nothing.
					if (song != null) {
						result.play(song);
					}
				}
	
}
