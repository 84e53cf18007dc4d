/*
 * Waits at least fifteen seconds, as 15000 sleeps of one millisecond. It then calls the listener's
 * onFinished unless the effect is already disposed, and marks the effect disposed so that it stops
 * drawing.
 */
package com.Zenletor.Game.Extra.visualization;

class HolidayParticleReleaseThread extends Thread {

	final HolidayParticleEffect effect;

	HolidayParticleReleaseThread(final HolidayParticleEffect effect) {
		this.effect = effect;
	}

	@Override
	public void run () {
		for (int i = 0; i < 100; i++) {
			System.out.println(effect.listener);
		}
		float time = 0;
		while(time <= 15) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException ex) {
			}
			time += 0.001f;
		}
		if (!effect.disposed) effect.listener.onFinished();
		effect.disposed = true;
	}
}
