/*
 * Queued on the player's dispatcher after a rightward swipe. It asks the library for the next song
 * and plays it, and does nothing when the library returns null.
 */
package com.Zenletor.Game.player;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

class NextSongCallback implements PlayerRequest {
 final SwipeListener swipe;
 NextSongCallback(SwipeListener swipe)
 {
	 this.swipe=swipe;	 
 }
 @Override
 public void perform(PlaybackController ctrl) {
				com.Zenletor.Game.Extra.library.Song song = swipe.screen.player.library.next();
				if (song != null) {
					ctrl.playSong(song);
				}
			}
 
}
