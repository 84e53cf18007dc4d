/*
 * Turns messages from the player service into connector callbacks: each message's what field is a
 * PlayerEvent ordinal, and a CHANGED message carries the song in its data Bundle.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.os.Handler;
import android.os.Message;

import com.Zenletor.Game.Extra.library.Song;

class PlayerEventHandler extends Handler {
	
	final PlayerServiceConnector connector;

	PlayerEventHandler(PlayerServiceConnector connector) {
		this.connector = connector;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what indexes values() directly, so senders and this enum must keep the same constant
		// order; a value outside the three ordinals throws before the switch is reached.
		PlayerEvent event = PlayerEvent.values()[msg.what];
		switch (event) {
		case STARTED:
			connector.notifyPause();
			break;
		case STOPPED:
			connector.notifyResume();
			break;
		case CHANGED:
			Song song = new Song();
			// The int stored under "song_milis" is passed to notifySongChanged apart from the
			// song's own duration field.
			int duration = msg.getData().getInt("song_milis");
			song.title = msg.getData().getString("song_name");
			song.artist = msg.getData().getString("song_artist");
			song.path = msg.getData().getString("song_url");
			song.duration = msg.getData().getInt("song_duration");
			connector.notifySongChanged(song, duration);
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
