/*
 * Draws 80 bubbles that start at the bottom edge, y = -740, and rise at speeds scaled by the
 * audio. Each bubble is drawn at its current level with additive blending over a background. A
 * bubble that passes y = 740 respawns at the bottom with a new random x. fadeIn hands the sprites
 * to ParticleFieldFadeThread, which raises their alpha from 0.
 */
package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.core.GameContext;

import javax.microedition.khronos.opengles.GL10;

public class ParticleFieldEffect extends VisualizerEffect {

	AnimatedSprite particles;
	AnimatedSprite background;
	private int count = 80;
	private float xPositions[] = new float[count];
	private float yPositions[] = new float[count];
	private float rotations[] = new float[count];
	/**
	 * Speeds are drawn from [0, 1), so every bubble moves upward or, at exactly 0, not at all.
	 */
	private float speeds[] = new float[count];
	
	private float amplitudes[] = new float[count];
	private float levels[] = new float[count];
	
	public void release()
	{
		this.particles.clearTexture();
		this.particles = null;
		this.background.clearTexture();
		this.background = null;
	}
	
	public void init(GameContext context) {
		this.particles = context.getExtent().createSprite(
				"new_visualization_2_particles.png", 128, 128, 1, 1);
		this.background = context.getExtent().createSprite(
				"new_visualization_2_background.png", 720, 1280, 1, 1);
		this.particles.alpha = 0;
		this.background.alpha = 0;
		for (int i = 0; i < count; ++i) {
			xPositions[i] = (float) (720.0 * Math.random() - 360.0);
			yPositions[i] = (float) -740;
			rotations[i] = 0;
			speeds[i] = (float) Math.random();
			this.amplitudes[i] = 0;
			levels[i] = 0;
		}
	}
	 
	public void draw(GameContext context, float deltaTime) {
		this.background.updateAndDraw(context, deltaTime);
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		for (int i = 0; i < count; ++i) {
	        this.particles.offsetX = this.xPositions[i];
	        this.particles.offsetY = this.yPositions[i];
	        this.particles.scaleX = (this.particles.scaleY = this.levels[i]);
			this.particles.updateAndDraw(context, deltaTime);
		}
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void update(GameContext context, byte[] data, float deltaTime) {

		if ((data == null) || (data.length == 0))
			return;

		for (int i = 0; i < count; ++i) {
			// Reads data[23] through data[102], so data must hold at least 103 bytes. Dividing by
			// 16 makes a byte of 8 an amplitude of 0.5.
			this.amplitudes[i] = (data[(i + 23)] / 16.0F);
			
			if (this.levels[i] < this.amplitudes[i]) {
				this.levels[i] = this.amplitudes[i];
			} else {
				// With no louder input, a bubble keeps 90% of its level per update, which shrinks
				// it and slows its rise together.
				this.levels[i] = 0.9F * this.levels[i];
			}
			// Positive speeds make the sign 1, so this is a plain y > 740 test. A zero speed gives
			// 0/0, which casts to 0, so such a bubble never respawns.
			if ((int)(this.speeds[i]/Math.abs(this.speeds[i]))*yPositions[i] > 740) {
				this.xPositions[i] = (float) (720 * Math.random() - 360);
				this.yPositions[i] = (float) -740;
			}
			else {
				// For example, a speed of 0.5, a deltaTime of 0.016 and a level of 1 raise the
				// bubble by 1000 * 0.5 * 0.016 = 8 units.
				this.yPositions[i] += 1000.0F * this.speeds[i] * deltaTime * this.levels[i]; 
			}
		}
	}

	public void fadeIn() {
		new ParticleFieldFadeThread(this).start();
	}
}
