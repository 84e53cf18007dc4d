package com.Zenletor.Game.Extra.PlayerService;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Binds PlayerService when the connector holds no binder yet, waits for PlayerConnection to hand
 * one in, then performs the request on the UI thread with the service as controller.
 */
class ConnectTask extends AsyncTask<Void, Void, PlayerBinder> {
	final PlayerServiceConnector connector;
	final PlayerRequest request;

	ConnectTask(PlayerServiceConnector connector, PlayerRequest request) {
		this.connector = connector;
		this.request = request;
	}

	@Override
	protected PlayerBinder doInBackground(Void... params) {
		synchronized (connector.lock) {
			if (connector.playerBinder == null) {
				connector.context.bindService(new Intent(connector.context, PlayerService.class),
						connector.connection, Context.BIND_AUTO_CREATE);
			}
			while (connector.playerBinder == null) {
				try {
					connector.lock.wait();
				} catch (InterruptedException e) {
					return null;
				}
			}
			return connector.playerBinder;
		}
	}

	@Override
	protected void onPostExecute(PlayerBinder binder) {
		if (binder != null) {
			request.perform(binder.getService());
		}
	}
}
