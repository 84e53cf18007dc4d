/*
 * Receives song-change, pause and resume events fanned out by AbstractPlaybackDispatcher.
 */
package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.library.Song;

public interface PlaybackObserver {
	public void onSongChanged(Song song, int duration);

	public void onPause();

	public void onResume();
}
