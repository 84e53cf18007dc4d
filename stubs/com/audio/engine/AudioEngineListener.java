// Stand-in for the playback engine's listener interface (com.audio.engine), which cannot be had.
package com.audio.engine;

/**
 * Told by AudioEngine when a song it opened is ready to play.
 */
public interface AudioEngineListener {
	public void onReady();
}
