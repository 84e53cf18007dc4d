package com.Zenletor.Game.callback;

/**
 * A callback that does nothing until a subclass overrides onChange() or run(). Playback events
 * (onEvent, onTick) reach onChange(); the endings (onDisconnected, finish, onFinished) reach run().
 */
public class PlaybackCallback {

	public void onChange() {
	}

	public void run() {
	}

	public void onEvent() {
		onChange();
	}

	public void onTick() {
		onChange();
	}

	public void onDisconnected() {
		run();
	}

	public void finish() {
		run();
	}

	public void onFinished() {
		run();
	}
}
