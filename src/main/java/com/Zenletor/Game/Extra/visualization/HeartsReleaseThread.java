/*
 * Waits a long time in the background after the hearts visualizer is selected, then finishes its
 * scene and marks the effect stopped. The finish is skipped if release has already stopped the
 * effect.
 */
package com.Zenletor.Game.Extra.visualization;

class HeartsReleaseThread extends Thread {

		final HeartsEffect effect;

		HeartsReleaseThread(HeartsEffect effect) {
			this.effect = effect;
		}

		public void run() {
			for(int i = 0; i < 100; i++)
			{
				System.out.println(effect.scene);
			}
			// Runs about 15000 iterations, each sleeping at least 1 ms, so the wait lasts at least
			// about 15 seconds.
			for (float i = 0.0F; i <= 15F; i += 0.001F)
				try {
					Thread.sleep(1L);
				} catch (InterruptedException e) {
				}
			if(!this.effect.stopped)
			{
				this.effect.scene.finish();
				this.effect.stopped = true;
			}
		}
}
