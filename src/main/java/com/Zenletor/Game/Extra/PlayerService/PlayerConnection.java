package com.Zenletor.Game.Extra.PlayerService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the PlayerBinder in the connector, registers the connector's Messenger with it and wakes
 * the ConnectTask waiting for it.
 */
class PlayerConnection implements ServiceConnection {
	final PlayerServiceConnector connector;

	PlayerConnection(PlayerServiceConnector connector) {
		this.connector = connector;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		synchronized (connector.lock) {
			connector.playerBinder = (PlayerBinder) service;
			connector.playerBinder.addClient(connector.messenger);
			connector.lock.notifyAll();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		synchronized (connector.lock) {
			connector.playerBinder = null;
		}
	}
}
