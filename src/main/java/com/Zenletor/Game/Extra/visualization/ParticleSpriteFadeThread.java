package com.Zenletor.Game.Extra.visualization;

class ParticleSpriteFadeThread extends Thread {

	final ParticleSpriteEffect effect;

	ParticleSpriteFadeThread(final ParticleSpriteEffect effect) {
		this.effect = effect;
	}

	@Override
	public void run () {
		// 0.005 steps give about 200 sleeps of at least 1 ms. An interrupt still advances alpha.
		float alpha = 0;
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
