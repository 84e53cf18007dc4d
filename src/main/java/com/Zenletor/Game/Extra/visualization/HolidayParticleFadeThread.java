package com.Zenletor.Game.Extra.visualization;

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
		float alpha = 0;
		// 0.005 steps give about 200 sleeps of at least 1 ms. An interrupt still advances alpha.
		while(alpha <= 1) {
			try {
				Thread.sleep(1);
				effect.particles.alpha = alpha;
				effect.background.alpha = alpha;
				effect.foreground.alpha = alpha;
			} catch (InterruptedException ex) {
			}
			alpha += 0.005f;
		}
	}
}
