package com.Zenletor.Game.Extra.visualization;

/**
 * Same 0.005 step as the layered fade: about 200 one-millisecond sleeps from 0 to 1.
 */
class HeartsFadeThread extends Thread {

		final HeartsEffect effect;

		HeartsFadeThread(HeartsEffect effect) {
			this.effect = effect;
		}

		public void run() {
			for (float i = 0.0F; i <= 1.0F; i += 0.005F)
				try {
					Thread.sleep(1L);
					this.effect.particles.alpha = i;
					this.effect.background.alpha = i;
					this.effect.foreground.alpha = i;
				} catch (InterruptedException e) {
				}
		}
}
