/*
 * Animates a music visualizer scene made of a background image, 256 glowing particles and a
 * foreground image. init loads the three sprites at zero alpha and scatters the particles. update
 * turns spectrum bytes into a per-particle envelope that sets each particle's size, spin and
 * speed. draw paints the layers in order. fadeIn and onSelect start helper threads that share the
 * sprite fields, the disposed flag and the listener with this class.
 */
package com.Zenletor.Game.Extra.visualization;

import javax.microedition.khronos.opengles.GL10;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.Zenletor.Game.core.GameContext;

public class HolidayParticleEffect extends VisualizerEffect {

	AnimatedSprite particles;
	AnimatedSprite background;
	AnimatedSprite foreground;

	/**
	 * Sizes every per-particle array below when the object is constructed, and sets how many
	 * spectrum bytes update reads.
	 */
	private int particleCount = 256;

	private float[] particleX = new float[particleCount];
	private float[] particleY = new float[particleCount];
	private float[] particleVelX = new float[particleCount];
	private float[] particleVelY = new float[particleCount];
	private float[] particleAmplitude = new float[particleCount];
	private float[] particleEnvelope = new float[particleCount];
	private float[] particleAngle = new float[particleCount];
	/**
	 * Set by release and by the release thread, and cleared by init; while it is true, draw and
	 * update return without doing anything.
	 */
	boolean disposed = false;
	/**
	 * Starts as a fresh callback, so the release thread has a non-null listener even when setScene
	 * is never called.
	 */
	PlaybackCallback listener = new PlaybackCallback();

	@Override
	public void release () {
		particles.clearTexture();
		particles = null;
		background.clearTexture();
		background = null;
		foreground.clearTexture();
		foreground = null;
		disposed = true;
	}

	@Override
	public void setScene (PlaybackCallback listener) {
		this.listener = listener;
	}

	@Override
	public void init (GameContext context) {
		particles = context.getExtent().createSprite("new_visualization_8_particles.png", 256, 256, 1, 1);
		background = context.getExtent().createSprite("noel-2-background.png", 720, 1280, 1, 1);
		foreground = context.getExtent().createSprite("noel-2-foreground.png", 720, 1280, 1, 1);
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
		disposed = false;
	}

	@Override
	public void draw (GameContext context, float deltaTime) {
		if (!disposed) {
			background.updateAndDraw(context, deltaTime);
			// Additive blending makes overlapping particles brighten each other instead of
			// covering each other.
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

			// One sprite is moved, scaled and rotated before each call, so it is drawn once for
			// every particle.
			for (int i = 0; i < particleCount; i++) {
				particles.offsetX = particleX[i];
				particles.offsetY = particleY[i];
				particles.scaleX = particles.scaleY = particleEnvelope[i];
				particles.rotation = particleAngle[i];
				particles.updateAndDraw(context, deltaTime);
			}

			// Normal alpha blending is restored so the foreground covers the particles instead of
			// adding to them.
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			foreground.updateAndDraw(context, deltaTime);
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		}
	}

	@Override
	public void update (GameContext context, byte[] spectrum, float deltaTime) {
		if ((spectrum == null) || (spectrum.length == 0) || disposed) return;

		// Four neighbouring particles share one spectrum byte through i / 4, so bytes 23 to 86 are
		// read and spectrum needs at least 87 entries. Signed bytes divided by 32 give amplitudes
		// from -4 to about 3.97.
		for (int i = 0; i < particleCount; i++) {
			// work out amplitude to draw
			particleAmplitude[i] = spectrum[(i / 4) + 23] / 32f;

			// work out envelope
			if (particleEnvelope[i] < particleAmplitude[i]) {
				// The envelope jumps up to a louder amplitude at once and otherwise decays by ten
				// percent per update, e.g. 2.0 followed by silence gives 1.8, then 1.62. It starts
				// at zero and a negative amplitude never exceeds it, so it stays at zero or above.
				particleEnvelope[i] = particleAmplitude[i];
			} else {
				// envelope falls
				particleEnvelope[i] *= (0.90f);
			}
			particleAngle[i] += 10 * particleEnvelope[i];

			// Perform movements
			if ((int) (Math.abs(particleVelX[i]) / particleVelX[i]) * particleX[i] > 720 / 2 + 100) {
				// The sign of the velocity times the position exceeds 460 only after the particle
				// has travelled more than 100 beyond the 360 half-width in its own direction of
				// travel. It is then mirrored to the far side, e.g. velocity 0.3 at x 465 jumps to
				// -465.
				particleX[i] = -particleX[i];
			} else {
				// Example: velocity 0.25, deltaTime 0.016 and envelope 1 move the particle 4
				// units. When the music is silent, the particle stops.
				particleX[i] += (particleVelX[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
			if ((int) (Math.abs(particleVelY[i]) / particleVelY[i]) * particleY[i] > 1280 / 2 + 100) {
				// The vertical bound is the 640 half-height plus 100, which is 740.
				particleY[i] = -particleY[i];
			} else {
				particleY[i] += (particleVelY[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
		}
	}

	@Override
	public void fadeIn () {
		new HolidayParticleFadeThread (this).start();
	}

	@Override
	public void onSelect () {
		new HolidayParticleReleaseThread (this).start();
	}
}
