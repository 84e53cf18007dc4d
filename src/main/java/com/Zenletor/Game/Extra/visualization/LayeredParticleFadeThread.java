package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;

/**
 * Steps alpha by 0.005 with a 1 ms sleep, about 200 steps, five times faster than the field fade.
 */
class LayeredParticleFadeThread extends Thread {

		final LayeredParticleEffect effect;

		LayeredParticleFadeThread(LayeredParticleEffect effect) {
			this.effect = effect;
		}

		public void run() {
			// The layers are held here, since release() nulls the effect's fields while this may run.
			AnimatedSprite particles = effect.particles, background = effect.background, foreground = effect.foreground;
			for (float i = 0.0F; i <= 1.0F; i += 0.005F)
				try {
					Thread.sleep(1L);
					particles.alpha = i;
					background.alpha = i;
					foreground.alpha = i;
				} catch (InterruptedException e) {
				}
		}
}
