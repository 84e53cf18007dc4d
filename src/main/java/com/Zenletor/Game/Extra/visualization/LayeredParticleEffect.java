/*
 * Draws 256 audio-driven particles between a background and a foreground, all starting at alpha 0
 * until fadeIn runs LayeredParticleFadeThread. update turns the audio bytes into per-particle
 * scales that jump up and then decay, and also uses them to speed up movement and rotation. draw
 * uses additive blending for the background and the particles, then draws the foreground with
 * normal alpha blending.
 */
package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.core.GameContext;

import javax.microedition.khronos.opengles.GL10;

public class LayeredParticleEffect extends VisualizerEffect {

	AnimatedSprite particles;
	AnimatedSprite background;
	AnimatedSprite foreground;
	/**
	 * Four consecutive particles share each audio byte, so the 256 particles read 64 bytes.
	 */
	private int count = 256;
	private float xPositions[] = new float[count];
	private float yPositions[] = new float[count];
	private float xSpeeds[] = new float[count];
	private float ySpeeds[] = new float[count];
	private float levels[] = new float[count];
	private float fades[] = new float[count];
	private float rotations[] = new float[count];

	public void release()
	{
		this.particles.clearTexture();
		this.particles = null;
		this.background.clearTexture();
		this.background = null;
		this.foreground.clearTexture();
		this.foreground = null;
	}
	
	public void init(GameContext context) {
		this.particles = context.getExtent().createSprite(
				"new_visualization_0_particles.png", 128, 128, 1, 1);
		this.background = context.getExtent().createSprite(
				"new_visualization_0_background.png", 720, 1280, 1, 1);
		this.foreground = context.getExtent().createSprite(
				"new_visualization_0_foreground.png", 720, 1280, 1, 1);
		this.particles.alpha = 0;
		this.background.alpha = 0;
		this.foreground.alpha = 0;
		// The particle sprite animates at 30 frames per second of its own, separate from the
		// per-particle scale and rotation set in draw.
		this.particles.frameRate = 30.0F;
		for (int i = 0; i < count; ++i) {
			xPositions[i] = (float) (720.0 * Math.random() - 360.0);
			yPositions[i] = (float) (1280.0 * Math.random() - 640.0);
			xSpeeds[i] = (float) Math.random() - 0.5F;
			ySpeeds[i] = (float) Math.random() - 0.5F;
			levels[i] = 0;
			fades[i] = 0;
			rotations[i] = (float) (360.0 * Math.random());
		}
	}

	public void draw(GameContext context, float deltaTime) {
		// The background and every particle are added onto what is already drawn. The foreground
		// below is drawn after the standard blend is restored.
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.background.updateAndDraw(context, deltaTime);
		for (int i = 0; i < count; ++i) {
			this.particles.offsetX = this.xPositions[i];
			this.particles.offsetY = this.yPositions[i];
			this.particles.scaleX = (this.particles.scaleY = this.fades[i]);
			this.particles.rotation = this.rotations[i];
			this.particles.updateAndDraw(context, deltaTime);
		}
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.foreground.updateAndDraw(context, deltaTime);
	}

	public void update(GameContext context, byte[] data, float deltaTime) {

		if ((data == null) || (data.length == 0))
			return;

		for (int i = 0; i < count; ++i) {
			// i / 4 + 23 is integer division and reads data[23] through data[86], so data must
			// hold at least 87 bytes. Dividing by 32 makes a byte of 32 a scale of 1.0.
			this.levels[i] = (data[(i / 4 + 23)] / 32.0F);
			if (this.fades[i] < this.levels[i]) {
				this.fades[i] = this.levels[i];
			} else {
				this.fades[i] = 0.9F * this.fades[i];
			}

			this.rotations[i] += 10.0F * this.fades[i];
			// Same edge test as in HeartsEffect: a particle past 460 on the side it moves toward
			// jumps to the mirrored position.
			if ((int)(this.xSpeeds[i]/Math.abs(this.xSpeeds[i]))*xPositions[i] > 460) {
				this.xPositions[i] = (-this.xPositions[i]);
			}
			else {
				// Movement scales with the current fade, so silent particles stand still. For
				// example, a speed of 0.25, a deltaTime of 0.016 and a fade of 1 move the particle
				// 2000 * 0.25 * 0.016 = 8 units.
				this.xPositions[i] += 2000.0F * this.xSpeeds[i]
						* deltaTime * this.fades[i];
			}
			if ((int)(this.ySpeeds[i]/Math.abs(this.ySpeeds[i]))*yPositions[i] > 740) {
				this.yPositions[i] = (-this.yPositions[i]);
			}
			else {
				this.yPositions[i] += 1000.0F * this.ySpeeds[i]
						* deltaTime * this.fades[i];				
			}
		}
	}

	public void fadeIn() {
		new LayeredParticleFadeThread(this).start();
	}
}
