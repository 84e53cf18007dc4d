/*
 * Timer task that, on each tick of the timer thread, posts a ProgressUpdater to the service's
 * handler.
 */
package com.Zenletor.Game.Extra.PlayerService;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final ProgressTimerStarter starter;
	
	ProgressTimerTask(ProgressTimerStarter starter) {
		this.starter = starter;
	} 
	
	@Override
	public void run() {
		starter.service.handler.post(new ProgressUpdater(this));
	}
}
