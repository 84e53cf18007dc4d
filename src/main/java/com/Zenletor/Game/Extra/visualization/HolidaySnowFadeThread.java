package com.Zenletor.Game.Extra.visualization;

/**
 * Fades particles, background and foreground; snowflake alpha comes from draw.
 */
class HolidaySnowFadeThread extends Thread {

	final HolidaySnowEffect effect;

	HolidaySnowFadeThread(final HolidaySnowEffect effect) {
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
