/*
 * Binder given to clients bound to PlayerService: it exposes the service itself and adds or
 * removes Messengers in the service's shared clients collection.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.os.Binder;
import android.os.Messenger;

public class PlayerBinder extends Binder {
	
	final PlayerService service;
	
	public PlayerBinder(PlayerService service) {
		this.service = service;
	}
	
	public PlayerService getService() {
		return service;
	}

	public void addClient(Messenger aMessenger) {
		service.clients.add(aMessenger);
	}
	
	public void removeClient(Messenger messenger) {
		service.clients.remove(messenger);
	}
}
