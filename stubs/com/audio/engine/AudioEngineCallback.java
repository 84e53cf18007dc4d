// Stand-in for the playback engine's callback interface (com.audio.engine), which cannot be had.
package com.audio.engine;

/**
 * Told by AudioEngine when the song it plays has reached its end.
 */
public interface AudioEngineCallback {
	public void onEvent();
}
