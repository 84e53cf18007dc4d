package com.Zenletor.Game.Extra.visualization;

/**
 * Fades all three layers together.
 */
class ParticleBackdropFadeThread extends Thread {

	final ParticleBackdropEffect effect;

	ParticleBackdropFadeThread(final ParticleBackdropEffect effect) {
		this.effect = effect;
	}

	@Override
	public void run () {
		float alpha = 0;
		// 0.01 steps give about 100 sleeps of at least 1 ms. An interrupt still advances alpha.
		while(alpha <= 1) {
			try {
				Thread.sleep(1);
				effect.particles.alpha = alpha;
				effect.background.alpha = alpha;
				effect.foreground.alpha = alpha;
			} catch (InterruptedException ex) {
			}
			alpha += 0.01f;
		}
	}
}
