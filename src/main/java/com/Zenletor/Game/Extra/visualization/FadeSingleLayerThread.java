package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;

/**
 * Fades in only the particle layer. 0.005 steps from 0 to 1 give about 200 sleeps.
 */
class FadeSingleLayerThread extends Thread {

	final FireRingEffect effect;

	FadeSingleLayerThread(final FireRingEffect effect) {
		this.effect = effect;
	}

	@Override
	public void run () {
		// The layer is held here, since release() nulls the effect's field while this may run.
		AnimatedSprite particles = effect.particles;
		float alpha = 0;
		while(alpha <= 1) {
			try {
				// An interrupt is swallowed and alpha still advances, so the fade always finishes.
				Thread.sleep(1);
				particles.alpha = alpha;
			} catch (InterruptedException ex) {
			}
			alpha += 0.005f;
		}
	}
}
