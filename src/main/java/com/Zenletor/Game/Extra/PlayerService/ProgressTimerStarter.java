package com.Zenletor.Game.Extra.PlayerService;

import java.util.Timer;

class ProgressTimerStarter implements Runnable {

	final PlayerService service;
	
	ProgressTimerStarter(PlayerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Timer timer;
		timer = new Timer();
		// The first tick runs at once, then one every 1000 ms; each run starts its own Timer.
		timer.schedule(new ProgressTimerTask(this), 0, 1000);
	}
	
}
