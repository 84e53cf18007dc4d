package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;

/**
 * Same 0.005 step as the layered fade: about 200 one-millisecond sleeps from 0 to 1.
 */
class HeartsFadeThread extends Thread {

		final HeartsEffect effect;

		HeartsFadeThread(HeartsEffect effect) {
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
