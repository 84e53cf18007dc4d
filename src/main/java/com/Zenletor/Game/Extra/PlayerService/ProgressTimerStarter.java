package com.Zenletor.Game.Extra.PlayerService;

import java.util.Timer;

class ProgressTimerStarter implements Runnable {

	final PlayerService service;
	/**
	 * Cancelled when the service is destroyed, which ends its thread and its ticks.
	 */
	final Timer timer = new Timer();
	
	ProgressTimerStarter(PlayerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// The first tick runs at once, then one every 1000 ms.
		timer.schedule(new ProgressTimerTask(this), 0, 1000);
	}
	
}
