/*
 * Animates a visualizer scene: a slowly spinning background, 256 particles driven by the music,
 * and a foreground. init loads the three sprites at zero alpha and scatters the particles. update
 * converts spectrum bytes into envelopes that set each particle's size, spin and movement. draw
 * paints the background, the particles additively, then the foreground twice. fadeIn and onSelect
 * start helper threads that share the sprite fields, the disposed flag and the listener with this
 * class.
 */
package com.Zenletor.Game.Extra.visualization;

import javax.microedition.khronos.opengles.GL10;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.Zenletor.Game.core.GameContext;

public class ParticleBackdropEffect extends VisualizerEffect {

	AnimatedSprite particles;
	AnimatedSprite background;
	AnimatedSprite foreground;

	private int particleCount = 256;

	private float[] particleX = new float[particleCount];
	private float[] particleY = new float[particleCount];
	private float[] particleVelX = new float[particleCount];
	private float[] particleVelY = new float[particleCount];
	private float[] particleAmplitude = new float[particleCount];
	private float[] particleEnvelope = new float[particleCount];
	private float[] particleAngle = new float[particleCount];
	/**
	 * Set by release and by the release thread, and reset by init; while it is true, draw and
	 * update return at once.
	 */
	boolean disposed = false;
	/**
	 * Starts as a fresh callback, so the release thread has a non-null listener even without
	 * setScene.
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
		particles = context.getExtent().createSprite("new_visualization_8_particles.png", 128, 128, 1, 1);
		background = context.getExtent().createSprite("new_visualization_7_background.png", 1600, 1600, 1, 1);
		foreground = context.getExtent().createSprite("new_visualization_7_foreground.png", 720, 1280, 1, 1);
		particles.alpha = 0.0f;
		background.alpha = 0.0f;
		foreground.alpha = 0.0f;
		for (int i = 0; i < particleCount; i++) {
			// Particles start uniformly spread over a 720 by 1280 area centred on the origin, with
			// velocity components between -0.5 and 0.5.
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
			// The rotation grows by a fixed 0.05 per draw call and is not scaled by deltaTime, so
			// the spin speed follows the frame rate.
			background.rotation += 0.05f;
			background.updateAndDraw(context, deltaTime);
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

			// One particle sprite is repositioned, scaled by the envelope and rotated before each
			// draw, so it appears once for every particle.
			for (int i = 0; i < particleCount; i++) {
				particles.offsetX = particleX[i];
				particles.offsetY = particleY[i];
				particles.scaleX = particles.scaleY = particleEnvelope[i];
				particles.rotation = particleAngle[i];
				particles.updateAndDraw(context, deltaTime);
			}

			// The foreground is first drawn with normal alpha blending. It is then drawn again
			// additively, which adds its bright parts on top a second time.
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			foreground.updateAndDraw(context, deltaTime);
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			foreground.updateAndDraw(context, deltaTime);
		}
	}

	@Override
	public void update (GameContext context, byte[] spectrum, float deltaTime) {
		if ((spectrum == null) || (spectrum.length == 0) || disposed) return;

		// Four particles share each spectrum byte through i / 4, so bytes 23 to 86 are read and
		// spectrum needs at least 87 entries. Dividing by 32 gives amplitudes from -4 to about
		// 3.97.
		for (int i = 0; i < particleCount; i++) {
			// work out amplitude to draw
			particleAmplitude[i] = spectrum[(i / 4) + 23] / 32f;

			// work out envelope
			if (particleEnvelope[i] < particleAmplitude[i]) {
				// The envelope takes a louder amplitude at once and otherwise decays ten percent
				// per update, e.g. 1.0, then 0.9, then 0.81. It never drops below zero.
				particleEnvelope[i] = particleAmplitude[i];
			} else {
				// envelope falls
				particleEnvelope[i] *= (0.90f);
			}
			particleAngle[i] += 10 * particleEnvelope[i];

			// Perform movements
			if ((int) (Math.abs(particleVelX[i]) / particleVelX[i]) * particleX[i] > 720 / 2 + 100) {
				// The particle is mirrored to the far side once it is more than 100 beyond the 360
				// half-width in its direction of travel, e.g. 470 becomes -470. A zero velocity
				// gives a sign of 0, so that particle neither wraps nor moves.
				particleX[i] = -particleX[i];
			} else {
				// Example: velocity 0.5, deltaTime 0.01 and envelope 2 move the particle 10 units.
				particleX[i] += (particleVelX[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
			if ((int) (Math.abs(particleVelY[i]) / particleVelY[i]) * particleY[i] > 1280 / 2 + 100) {
				particleY[i] = -particleY[i];
			} else {
				particleY[i] += (particleVelY[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
		}
	}

	@Override
	public void fadeIn () {
		// The fade thread raises the alpha of all three sprites in steps of 0.01, which takes
		// about 100 sleeps of one millisecond.
		new ParticleBackdropFadeThread (this).start();
	}

	@Override
	public void onSelect () {
		new ParticleBackdropReleaseThread (this).start();
	}
}
