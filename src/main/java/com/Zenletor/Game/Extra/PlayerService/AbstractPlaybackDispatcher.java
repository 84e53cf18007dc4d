/*
 * Fans playback events out to each PlaybackObserver held in observers by calling the matching
 * callback on it. The execute() that Player and the receiver call comes from PlayerConnector.
 * listener starts as a fresh PlaybackCallback rather than null.
 */
package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.callback.PlaybackCallback;

import java.util.HashMap;
import java.util.Iterator;

public abstract class AbstractPlaybackDispatcher implements PlayerConnector {
	protected PlaybackCallback listener = new PlaybackCallback();
	/**
	 * Raw map whose keys are never read here: each value is cast to PlaybackObserver, so any other
	 * type throws ClassCastException, and callbacks run in HashMap order, which is unspecified.
	 */
	HashMap observers = new HashMap();

	protected void notifyPause() {

		for (Iterator it = observers.values().iterator(); it.hasNext();) {
			final PlaybackObserver observer = (PlaybackObserver) it.next();
			observer.onPause();
		}
	}

	protected void notifySongChanged(Song song, int duration) {
		for (Iterator it = observers.values().iterator(); it.hasNext();) {
			final PlaybackObserver observer = (PlaybackObserver) it.next();
			observer.onSongChanged(song, duration);
		}
	}

	public void setListener(PlaybackCallback listener) {
		this.listener = listener;
	}

	protected void notifyResume() {

		for (Iterator it = observers.values().iterator(); it.hasNext();) {
			final PlaybackObserver observer = (PlaybackObserver) it.next();
			observer.onResume();
		}
	}


}
