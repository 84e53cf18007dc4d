/*
 * Animates a visualizer scene: a background, 100 particles that each follow one spectrum byte, and
 * a foreground. init loads the sprites at zero alpha and scatters the particles. update sets each
 * particle's envelope, spin and movement from the spectrum. draw paints the background, the
 * particles with additive blending, and then the foreground. With no disposed flag, draw and
 * update must run only after init and before release, because they use the sprites unguarded.
 */
package com.Zenletor.Game.Extra.visualization;

import javax.microedition.khronos.opengles.GL10;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.core.GameContext;

public class ParticleSpriteEffect extends VisualizerEffect {

	AnimatedSprite particles;
	AnimatedSprite background;
	AnimatedSprite foreground;

	/**
	 * Each particle reads its own spectrum byte, so this count sets how many bytes update needs.
	 */
	private int particleCount = 100;

	private float[] particleX = new float[particleCount];
	private float[] particleY = new float[particleCount];
	private float[] particleVelX = new float[particleCount];
	private float[] particleVelY = new float[particleCount];
	private float[] particleAmplitude = new float[particleCount];
	private float[] particleEnvelope = new float[particleCount];
	private float[] particleAngle = new float[particleCount];

	@Override
	public void release () {
		particles.clearTexture();
		particles = null;
		background.clearTexture();
		background = null;
		foreground.clearTexture();
		foreground = null;
	}

	@Override
	public void init (GameContext context) {
		particles = context.getExtent().createSprite("new_visualization_5_particles.png", 64, 64, 1, 1);
		background = context.getExtent().createSprite("new_visualization_1_background.png", 720, 1280, 1, 1);
		foreground = context.getExtent().createSprite("new_visualization_1_foreground.png", 720, 1280, 1, 1);
		particles.alpha = 0.0f;
		background.alpha = 0.0f;
		foreground.alpha = 0.0f;
		for (int i = 0; i < particleCount; i++) {
			particleX[i] = (float) (Math.random() * 720 - 720 / 2);
			particleY[i] = (float) (Math.random() * 1280 - 1280 / 2);
			particleVelX[i] = (float) Math.random() - 0.5f;
			particleVelY[i] = (float) Math.random() - 0.5f;
			particleAmplitude[i] = 0;
			particleEnvelope[i] = 0;
			particleAngle[i] = (float) (Math.random() * 360);
		}
	}

	@Override
	public void draw (GameContext context, float deltaTime) {
		background.updateAndDraw(context, deltaTime);
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		// One sprite is moved, scaled and rotated before each call, so it is drawn once per
		// particle, additively.
		for (int i = 0; i < particleCount; i++) {
			particles.offsetX = particleX[i];
			particles.offsetY = particleY[i];
			particles.scaleX = particles.scaleY = particleEnvelope[i];
			particles.rotation = particleAngle[i];
			particles.updateAndDraw(context, deltaTime);
		}

		// Normal blending is restored so the foreground covers the particles.
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		foreground.updateAndDraw(context, deltaTime);
	}

	@Override
	public void update (GameContext context, byte[] spectrum, float deltaTime) {
		if ((spectrum == null) || (spectrum.length == 0)) return;

		// Particle i reads byte i + 20, so bytes 20 to 119 are used and spectrum needs at least
		// 120 entries. Dividing by 16 gives amplitudes from -8 to about 7.94, twice the range of a
		// divisor of 32.
		for (int i = 0; i < particleCount; i++) {
			// work out amplitude to draw
			particleAmplitude[i] = spectrum[i + 20] / 16f;

			// work out envelope
			if (particleEnvelope[i] < particleAmplitude[i]) {
				// The envelope rises to a louder amplitude at once and otherwise decays ten
				// percent per update, e.g. 4.0 then 3.6. Since it starts at zero, it stays at zero
				// or above.
				particleEnvelope[i] = particleAmplitude[i];
			} else {
				// envelope falls
				particleEnvelope[i] *= (0.90f);
			}
			particleAngle[i] += 10 * particleEnvelope[i];

			// Perform movements
			if ((int) (Math.abs(particleVelX[i]) / particleVelX[i]) * particleX[i] > 720 / 2 + 100) {
				// The particle is mirrored to the opposite side once it has passed the 360
				// half-width by more than 100 in its own direction of travel, e.g. 465 becomes
				// -465.
				particleX[i] = -particleX[i];
			} else {
				// Example: velocity 0.25, deltaTime 0.016 and envelope 1 move the particle 4
				// units. A zero velocity gives a sign of 0, so that particle never moves or wraps.
				particleX[i] += (particleVelX[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
			if ((int) (Math.abs(particleVelY[i]) / particleVelY[i]) * particleY[i] > 1280 / 2 + 100) {
				// The vertical bound is 640 plus 100, which is 740.
				particleY[i] = -particleY[i];
			} else {
				particleY[i] += (particleVelY[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
		}
	}

	@Override
	public void fadeIn () {
		// The fade thread raises the alpha of all three sprites from 0 toward 1 in steps of 0.005,
		// over about 200 one-millisecond sleeps.
		new ParticleSpriteFadeThread (this).start();
	}
}
