// Stand-in for the playback engine (com.audio.engine), which cannot be had: it hands the work to
// android.media.MediaPlayer. Positions and durations are in seconds.
package com.audio.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.IOException;

/**
 * Plays one song at a time. The level is the playback speed (1 is normal). run() is the engine
 * thread's loop: it waits until release().
 */
public class AudioEngine implements Runnable, MediaPlayer.OnCompletionListener {
	private final MediaPlayer player = new MediaPlayer();
	private AudioEngineListener listener;
	private AudioEngineCallback callback;
	private boolean prepared = false;
	private boolean released = false;
	private float level = 1.0f;

	public AudioEngine(Context context) {
		player.setOnCompletionListener(this);
	}

	public void setListener(AudioEngineListener listener) {
		this.listener = listener;
	}

	public void setListener(AudioEngineCallback callback) {
		this.callback = callback;
	}

	/**
	 * Opens the file at path, at position seconds, then tells the listener it is ready.
	 */
	public void open(String path, int position) throws IOException {
		prepared = false;
		player.reset();
		player.setDataSource(path);
		player.prepare();
		prepared = true;
		player.seekTo(position * 1000);
		if (listener != null) {
			listener.onReady();
		}
	}

	public void play() {
		if (prepared) {
			player.start();
			applyLevel();
		}
	}

	public void pause() {
		if (prepared && player.isPlaying()) {
			player.pause();
		}
	}

	public void stop() {
		if (prepared) {
			player.stop();
			prepared = false;
		}
	}

	public void seekTo(float position) {
		if (prepared) {
			player.seekTo((int) (position * 1000));
		}
	}

	public float getPosition() {
		return prepared ? player.getCurrentPosition() / 1000f : 0;
	}

	public float getDuration() {
		return prepared ? player.getDuration() / 1000f : 0;
	}

	public void setVolume(float left, float right) {
		player.setVolume(left, right);
	}

	public void setLevel(float level) {
		this.level = level;
		applyLevel();
	}

	/**
	 * The level set last (the strength BasicAudioEffectActivity shows).
	 */
	public float getStrength() {
		return level;
	}

	/**
	 * The speed is set only while playing: setting it on a paused player would start it.
	 */
	private void applyLevel() {
		if (prepared && player.isPlaying()) {
			player.setPlaybackParams(new PlaybackParams().setSpeed(level));
		}
	}

	public int getAudioSessionId() {
		return player.getAudioSessionId();
	}

	public void release() {
		synchronized (this) {
			released = true;
			prepared = false;
			notifyAll();
		}
		player.release();
	}

	@Override
	public void run() {
		synchronized (this) {
			while (!released) {
				try {
					wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (callback != null) {
			callback.onEvent();
		}
	}
}
