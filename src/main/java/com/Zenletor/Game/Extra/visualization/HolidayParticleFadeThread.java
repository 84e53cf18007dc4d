package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;

/**
 * Fades all three layers together.
 */
class HolidayParticleFadeThread extends Thread {

	final HolidayParticleEffect effect;

	HolidayParticleFadeThread(final HolidayParticleEffect effect) {
		this.effect = effect;
	}

	@Override
	public void run () {
		// The layers are held here, since release() nulls the effect's fields while this may run.
		AnimatedSprite particles = effect.particles, background = effect.background, foreground = effect.foreground;
		float alpha = 0;
		// 0.005 steps give about 200 sleeps of at least 1 ms. An interrupt still advances alpha.
		while(alpha <= 1) {
			try {
				Thread.sleep(1);
				particles.alpha = alpha;
				background.alpha = alpha;
				foreground.alpha = alpha;
			} catch (InterruptedException ex) {
			}
			alpha += 0.005f;
		}
	}
}
