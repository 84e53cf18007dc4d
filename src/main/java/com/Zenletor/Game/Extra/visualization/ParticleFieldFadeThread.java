package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;

/**
 * Raises alpha from 0 to about 1 in 0.001 steps with a 1 ms sleep each, roughly 1000 sleeps.
 */
class ParticleFieldFadeThread extends Thread {

		final ParticleFieldEffect effect;

		ParticleFieldFadeThread(ParticleFieldEffect effect) {
			this.effect = effect;
		}

		public void run() {
			// The layers are held here, since release() nulls the effect's fields while this may run.
			AnimatedSprite particles = effect.particles, background = effect.background;
			for (float i = 0.0F; i <= 1.0F; i += 0.001F)
				try {
					Thread.sleep(1L);
					
					particles.alpha = i;
					background.alpha = i;
				} catch (InterruptedException e) {
				}
		}
}
