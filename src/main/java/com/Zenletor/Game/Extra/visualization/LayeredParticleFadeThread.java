package com.Zenletor.Game.Extra.visualization;

/**
 * Steps alpha by 0.005 with a 1 ms sleep, about 200 steps, five times faster than the field fade.
 */
class LayeredParticleFadeThread extends Thread {

		final LayeredParticleEffect effect;

		LayeredParticleFadeThread(LayeredParticleEffect effect) {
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
