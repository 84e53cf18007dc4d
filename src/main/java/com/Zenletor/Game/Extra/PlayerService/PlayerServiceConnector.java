/*
 * Connects a client to the player service: execute hands each request to a ConnectTask, events
 * come back through a Messenger wrapping PlayerEventHandler, and unbind removes that Messenger and
 * releases the ServiceConnection.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.os.Messenger;
import android.util.Log;

public class PlayerServiceConnector extends AbstractPlaybackDispatcher {

	final ContextWrapper context;
	final Object lock;
	final Messenger messenger;
	PlayerBinder playerBinder;
	ServiceConnection connection;
	
	public PlayerServiceConnector(ContextWrapper aContext) {
		lock = new Object();
		messenger = new Messenger(new PlayerEventHandler(this));
		playerBinder = null;
		connection = new PlayerConnection(this);
		context = aContext;
	}

	@Override
	public void execute(PlayerRequest aRequest) {
		new ConnectTask(this, aRequest).execute();
	}
	
	@Override
	public void unbind() {
		// The lock guards playerBinder; listener.onDisconnected is called on both branches, so
		// callers are told even when no binder was held.
		synchronized (lock) {
			if (playerBinder != null) {
				Log.i("NightSky", "PlayerServiceConnector.doUnbindService() called");
				playerBinder.removeClient(messenger);
				context.unbindService(connection);
				playerBinder = null;
				listener.onDisconnected();
			} else
			listener.onDisconnected();
		}
	}
	
}
