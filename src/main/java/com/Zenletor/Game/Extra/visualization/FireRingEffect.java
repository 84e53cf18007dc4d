/*
 * Draws an audio-reactive ring of 32 particle strips over a background. update turns 32 bytes of
 * the audio data into per-strip radii that jump up at once and then decay, and places an inner and
 * an outer point for each strip on a circle. draw stretches the particle sprite between each pair
 * of points using additive blending. fadeIn hands the effect to FadeSingleLayerThread.
 */
package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.graphics.SpriteAligner;

import org.jbox2d.common.Vec2;

import javax.microedition.khronos.opengles.GL10;

public class FireRingEffect extends VisualizerEffect {

	AnimatedSprite particles;
	private AnimatedSprite background;
	private int count = 32;
	/**
	 * Current per-strip radius, carried between updates so that louder input raises it at once
	 * while quieter input lets it shrink gradually.
	 */
	private int radii[] = new int[count];
	private Vec2[] innerPoints = new Vec2[count];
	private Vec2[] outerPoints = new Vec2[count];
	private float time = 0;

	@Override
	public void release() {
		this.particles.clearTexture();
		this.background.clearTexture();
	}

	@Override
	public void init(GameContext context) {
		this.particles = context.getExtent().createSprite(
				"new_visualization_3_particles.png", 256, 256, 1, 1);
		this.background = context.getExtent().createSprite(
				"firering_background.png", 720, 1280, 1, 1);
		
		for (int i = 0; i < count; ++i) {
			innerPoints[i] = new Vec2(0,0);
			outerPoints[i] = new Vec2(0,0);
		}
	}

	@Override
	public void draw(GameContext context, float deltaTime) {
		this.background.updateAndDraw(context, deltaTime);
		// Additive blending makes overlapping strips brighten each other. The standard alpha blend
		// is restored afterwards so later drawing is unaffected.
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		for (int i = 0; i < count; ++i) {
	        SpriteAligner.placeBetween(context, this.particles, this.innerPoints[i],
	        		this.outerPoints[i], 0.5F, this.particles.alpha);
		}
		context.getRenderer().getGL().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void update(GameContext context, byte[] data, float deltaTime) {
		
		for (int i = 0; i < count; ++i) {
			float levels = data[(i + 12)] / 64.0F;

			int nextRadius = (int) (10 + (300 * levels));

			if (this.radii[i] < nextRadius)
				this.radii[i] = nextRadius;
			else {
				// When the target is not larger, the radius keeps 90% of its value and is
				// truncated to int. For example, 160 becomes 144.
				this.radii[i] = ((int) (0.9F * this.radii[i]));
			}

			// The strip's angle is i / count * 6.24 radians. With radius 160, the first point sits
			// 370 units from the centre and the second 30 units from it, because 190 - 160 = 30.
			this.innerPoints[i].x = ((float) ((this.radii[i] + 210) * Math
					.cos((float) i / this.count * 6.24F)));

			this.innerPoints[i].y = ((float) ((this.radii[i] + 210) * Math
					.sin((float) i / this.count * 6.24F)));

			this.outerPoints[i].x = ((float) ((190 - this.radii[i]) * Math
					.cos((float) i / this.count * 6.24F)));

			this.outerPoints[i].y = ((float) ((190 - this.radii[i]) * Math
					.sin((float) i / this.count * 6.24F)));	
		}
	}

	@Override
	public void fadeIn() {
		new FadeSingleLayerThread(this).start();
	}
}
