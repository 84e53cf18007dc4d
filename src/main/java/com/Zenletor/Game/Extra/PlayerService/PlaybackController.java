package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.audio.engine.AudioEngine;
import com.audio.engine.AudioEngineListener;

/**
 * Playback operations the command classes invoke; PlayerService implements them.
 */
public interface PlaybackController {

	public void stopPlayback();

	public void seekTo(int position);

	public void playSong(Song e);

	public void setListenerA(PlaybackCallback a);

	public void setEngineListener(AudioEngineListener audiolistener);

	public void togglePlayPause();

	public void changeSong(Song e);

	public void setListenerB(PlaybackCallback b);

	public void setListenerC(PlaybackCallback c);

	public boolean resume();

	public void playPreviousSong();

	public void playNextSong();

	public AudioEngine getEngineInstance();

	public int getPosition();

	public Song getCurrentSong();

	/**
	 * In PlayerService this returns true after play() has started the engine.
	 */
	public boolean isPlaying();

}
