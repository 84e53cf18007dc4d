/*
 * Runs on the service's handler and tells its progress listener that one tick has passed.
 */
package com.Zenletor.Game.Extra.PlayerService;

class ProgressUpdater implements Runnable {

	final ProgressTimerTask timerTask;
	
	ProgressUpdater(ProgressTimerTask timerTask) {
		this.timerTask = timerTask;
	}
	
	@Override
	public void run() {
		timerTask.starter.service.progressListener.onTick();
	}
}
