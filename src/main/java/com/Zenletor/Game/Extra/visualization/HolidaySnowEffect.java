/*
 * Animates a winter visualizer scene: a background, 32 snowflakes that pulse in brightness, 128
 * particles driven by the music, and a foreground. init loads four sprites and seeds positions,
 * phases and speeds. update moves the particles from spectrum bytes and steps each snowflake's
 * phase. draw paints the background, then the snowflakes and particles with additive blending,
 * then the foreground. Helper threads started by fadeIn and onSelect share the sprite fields, the
 * disposed flag and the listener with this class.
 */
package com.Zenletor.Game.Extra.visualization;

import javax.microedition.khronos.opengles.GL10;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.Zenletor.Game.core.GameContext;

public class HolidaySnowEffect extends VisualizerEffect {

	AnimatedSprite particles;
	private AnimatedSprite snowflakes;
	AnimatedSprite background;
	AnimatedSprite foreground;

	private int particleCount = 128;
	private int snowCount = 32;

	private float[] particleX = new float[particleCount];
	private float[] particleY = new float[particleCount];
	private float[] particleVelX = new float[particleCount];
	private float[] particleVelY = new float[particleCount];
	private float[] particleAmplitude = new float[particleCount];
	private float[] snowX = new float[snowCount];
	private float[] snowY = new float[snowCount];
	/**
	 * Each phase is also that snowflake's alpha. update moves it back and forth between about 0
	 * and 0.5.
	 */
	private float[] snowPhase = new float[snowCount];
	private float[] snowSpeed = new float[snowCount];
	private float[] particleEnvelope = new float[particleCount];
	private float[] particleAngle = new float[particleCount];
	/**
	 * Set by release and by the release thread, and cleared by init; while it is true, draw and
	 * update do nothing.
	 */
	boolean disposed = false;
	/**
	 * Starts as a fresh callback, so the release thread always has a listener to call even without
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
		snowflakes.clearTexture();
		snowflakes = null;
		disposed = true;
	}

	@Override
	public void setScene (PlaybackCallback listener) {
		this.listener = listener;
	}

	@Override
	public void init (GameContext context) {
		particles = context.getExtent().createSprite("new_visualization_8_particles.png", 256, 256, 1, 1);
		background = context.getExtent().createSprite("noel-1_background.png", 720, 1280, 1, 1);
		foreground = context.getExtent().createSprite("noel-1_foreground.png", 720, 1280, 1, 1);
		// The snowflake sprite is not set to zero alpha here, because draw sets its alpha from the
		// snowflake's phase before every draw.
		snowflakes = context.getExtent().createSprite("noel-1-particular.png", 256, 256, 1, 1);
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
		for (int i = 0; i < snowCount; i++) {
			snowX[i] = (float) (Math.random() * 720 - 720 / 2);
			snowY[i] = (float) (Math.random() * 1280 - 1280 / 2);
		}
		for (int i = 0; i < snowCount; i++) {
			snowPhase[i] = (float) Math.random();
			// The starting phase lies anywhere from 0 to 1, and the speed lies from 0.005 to 0.015
			// per update. A phase above 0.5 first falls until it is back in range.
			snowSpeed[i] = (float) Math.random() * 0.01f + 0.005f;
		}
		disposed = false;

	}

	@Override
	public void draw (GameContext context, float deltaTime) {
		if (!disposed) {
			background.updateAndDraw(context, deltaTime);
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

			// One snowflake sprite is moved before each draw, and its alpha is set to that flake's
			// phase. It is drawn additively, so the flakes glow over the background.
			for (int i = 0; i < snowCount; i++) {
				snowflakes.offsetX = snowX[i];
				snowflakes.offsetY = snowY[i];
				snowflakes.alpha = snowPhase[i];
				snowflakes.updateAndDraw(context, deltaTime);
			}

			// The particles use the same additive blending, and each one is scaled by its
			// envelope, so a silent particle shrinks to nothing.
			for (int i = 0; i < particleCount; i++) {
				particles.offsetX = particleX[i];
				particles.offsetY = particleY[i];
				particles.scaleX = particles.scaleY = particleEnvelope[i];
				particles.rotation = particleAngle[i];
				particles.updateAndDraw(context, deltaTime);
			}

			// Normal alpha blending lets the foreground cover the glows, and it stays set after
			// draw returns.
			context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			foreground.updateAndDraw(context, deltaTime);
		}
	}

	@Override
	public void update (GameContext context, byte[] spectrum, float deltaTime) {
		if ((spectrum == null) || (spectrum.length == 0) || disposed) return;

		// Four particles share each spectrum byte through i / 4, so bytes 23 to 54 are read and
		// spectrum needs at least 55 entries. Dividing by 32 gives amplitudes from -4 to about
		// 3.97.
		for (int i = 0; i < particleCount; i++) {
			// work out amplitude to draw
			particleAmplitude[i] = spectrum[(i / 4) + 23] / 32f;

			// work out envelope
			if (particleEnvelope[i] < particleAmplitude[i]) {
				// The envelope rises to a louder amplitude at once and otherwise decays by ten
				// percent per update, e.g. 3.0 then 2.7 then 2.43. It starts at zero, so it stays
				// at zero or above.
				particleEnvelope[i] = particleAmplitude[i];
			} else {
				// envelope falls
				particleEnvelope[i] *= (0.90f);
			}
			particleAngle[i] += 10 * particleEnvelope[i];

			// Perform movements
			if ((int) (Math.abs(particleVelX[i]) / particleVelX[i]) * particleX[i] > 720 / 2 + 100) {
				// When the particle has passed the 360 half-width by more than 100 in its own
				// direction of travel, it is mirrored across, e.g. x -470 with a negative velocity
				// becomes 470. A zero velocity gives a sign of 0, so that particle neither wraps
				// nor moves.
				particleX[i] = -particleX[i];
			} else {
				// Example: velocity -0.4, deltaTime 0.02 and envelope 2 move the particle 16 units
				// left.
				particleX[i] += (particleVelX[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
			if ((int) (Math.abs(particleVelY[i]) / particleVelY[i]) * particleY[i] > 1280 / 2 + 100) {
				particleY[i] = -particleY[i];
			} else {
				particleY[i] += (particleVelY[i] * 1000 * deltaTime * particleEnvelope[i]);
			}
		}

		for (int i = 0; i < snowCount; i++) {
			// The direction flips at the ends of the range. Example: phase 0.49 with speed 0.01
			// reaches 0.5, and the next update makes the speed -0.01. A step can overshoot below 0
			// by less than one speed before it turns back.
			if (snowPhase[i] >= 0.5f) snowSpeed[i] = -Math.abs(snowSpeed[i]);
			else if (snowPhase[i] <= 0) snowSpeed[i] = Math.abs(snowSpeed[i]);
			snowPhase[i] += snowSpeed[i];
		}
	}

	@Override
	public void fadeIn () {
		new HolidaySnowFadeThread (this).start();
	}

	@Override
	public void onSelect () {
		new HolidaySnowReleaseThread (this).start();
	}
}
