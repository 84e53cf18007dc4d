/*
 * Declares the playback operations that PlayerRequest commands call from perform(). PlayerService
 * implements it, keeping the engine, the current song and the listener callbacks. Player keeps one
 * instance in its controller field.
 */
package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.audio.engine.AudioEngine;
import com.audio.engine.AudioEngineListener;

public interface PlaybackController {

	public void pauseOrResume();

	public void seekTo(int position);

	public void playSong(Song song);

	public void setTrackListener(PlaybackCallback listener);

	public void setEngineListener(AudioEngineListener audiolistener);

	public void togglePlayPause();

	public void changeSong(Song song);

	public void setPlayStateListener(PlaybackCallback listener);

	public void setProgressListener(PlaybackCallback listener);

	/**
	 * In PlayerService, returns true only when an open, paused song actually starts playing.
	 */
	public boolean resume();

	public void playPreviousSong();

	public void playNextSong();

	public AudioEngine getEngineInstance();

	public int getPosition();

	public Song getCurrentSong();

	public boolean isPlaying();

}
