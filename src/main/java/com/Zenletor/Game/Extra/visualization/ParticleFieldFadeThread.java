package com.Zenletor.Game.Extra.visualization;

/**
 * Raises alpha from 0 to about 1 in 0.001 steps with a 1 ms sleep each, roughly 1000 sleeps.
 */
class ParticleFieldFadeThread extends Thread {

		final ParticleFieldEffect effect;

		ParticleFieldFadeThread(ParticleFieldEffect effect) {
			this.effect = effect;
		}

		public void run() {
			for (float i = 0.0F; i <= 1.0F; i += 0.001F)
				try {
					Thread.sleep(1L);
					
					this.effect.particles.alpha = i;
					this.effect.background.alpha = i;
				} catch (InterruptedException e) {
				}
		}
}
