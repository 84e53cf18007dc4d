/*
 * Runs the hearts visualizer: 64 heart sprites over a background, plus a foreground that sways
 * sideways. init scatters the hearts and zeroes every layer's alpha, and fadeIn starts
 * HeartsFadeThread to raise it. update sets each heart's size from one audio byte, and draw
 * renders the hearts at those sizes. onSelect starts HeartsReleaseThread, which later calls
 * finish() on the scene passed to setScene. The stopped flag is shared by release, the two frame
 * methods and that thread.
 */
package com.Zenletor.Game.Extra.visualization;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.Extra.visualizer.VisualizerEffect;
import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.callback.PlaybackCallback;

/**
 * 64 hearts drift at a fixed rate per update. Audio only sets their size, and each heart has its own
 * minimum size.
 */
public class HeartsEffect extends VisualizerEffect {

	AnimatedSprite particles;
	AnimatedSprite background;
	AnimatedSprite foreground;
	private int count = 64;
	private float xPositions[] = new float[count];
	private float yPositions[] = new float[count];
	private float xSpeeds[] = new float[count];
	private float ySpeeds[] = new float[count];
	private float minSizes[] = new float[count];
	/**
	 * The scale last read from the audio data for each heart, from data[23] through data[86].
	 */
	private float levels[] = new float[count];
	/**
	 * The scale actually drawn: it rises to the level immediately and then decays toward the
	 * heart's minimum size.
	 */
	private float fades[] = new float[count];
	private float rotations[] = new float[count];
	private float time = 0;
	
	/**
	 * While true, draw and update do nothing. release sets it, so the nulled sprites are not
	 * touched; init clears it again.
	 */
	boolean stopped = false;
	
	/**
	 * The default instance is replaced by setScene. HeartsReleaseThread calls finish() on
	 * whichever instance is held when its wait ends.
	 */
	PlaybackCallback scene = new PlaybackCallback();

	public void release()
	{
		this.particles.clearTexture();
		this.particles = null;
		this.background.clearTexture();
		this.background = null;
		this.foreground.clearTexture();
		this.foreground = null;
		stopped = true;
	}
	
	public void setScene(PlaybackCallback scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void init(GameContext context) {
		this.particles = context.getExtent().createSprite(
				"new_visualization_6_particles.png", 256, 256, 1, 1);
		this.background = context.getExtent().createSprite(
				"new_visualization_6_background.png", 720, 1280, 1, 1);
		this.foreground = context.getExtent().createSprite(
				"new_visualization_6_foreground.png", 800, 1280, 1, 1);
		this.particles.alpha = 0;
		this.background.alpha = 0;
		this.foreground.alpha = 0;
		for (int i = 0; i < count; ++i) {
			xPositions[i] = (float) (720.0 * Math.random() - 360.0);
			yPositions[i] = (float) (1280.0 * Math.random() - 640.0);
			xSpeeds[i] = (float) Math.random() - 0.5F;
			ySpeeds[i] = (float) Math.random() - 0.5F;
			levels[i] = 0;
			minSizes[i] = (float) (0.01f + Math.random() * 0.1f);
			fades[i] = 0;
			rotations[i] = (float) (360.0 * Math.random());
		}
		stopped = false;
	}

	@Override
	public void draw(GameContext context, float deltaTime) {
		if(!stopped)
		{
			this.background.updateAndDraw(context, deltaTime);
			for (int i = 0; i < count; ++i) {
				this.particles.offsetX = this.xPositions[i];
				this.particles.offsetY = this.yPositions[i];
				this.particles.scaleX = (this.particles.scaleY = this.fades[i]);
				this.particles.updateAndDraw(context, deltaTime);
			}
			// Advances once per drawn frame, so the foreground's sideways sway of up to 20 units
			// tracks the frame count rather than deltaTime.
			time += 0.005f;
			this.foreground.offsetX = (float)(20*Math.sin(time));
			this.foreground.updateAndDraw(context, deltaTime);
		}
	}

	@Override
	public void update(GameContext context, byte[] data, float deltaTime) {

		if ((data == null) || (data.length == 0))
			return;

		if(!stopped)
		{
			for (int i = 0; i < count; ++i) {
				// A byte of 32 gives a scale of 0.5. Negative bytes give negative levels, which
				// never exceed fades, so they only trigger the decay branch.
				this.levels[i] = (data[(i + 23)] / 64.0F);
				if (this.fades[i] < this.levels[i]) {
					this.fades[i] = this.levels[i];
				} else {
					// Shrinks 10% per update until reaching the heart's minimum size, then holds
					// there.
					if(this.fades[i] > minSizes[i]){
						this.fades[i] = 0.9F * this.fades[i];
					}else{
						this.fades[i] = minSizes[i];
					}
				}
	
				this.rotations[i] += 10.0F * this.fades[i];
				// Multiplying by the sign of the speed tests the edge the heart is moving toward.
				// A heart at x = 461 moving right is flipped to -461. A zero speed gives 0/0,
				// which casts to 0, so that heart never wraps.
				if ((int)(this.xSpeeds[i]/Math.abs(this.xSpeeds[i]))*xPositions[i] > 460) {
					this.xPositions[i] = (-this.xPositions[i]);
				}
				else {
					this.xPositions[i] += (this.xSpeeds[i]);
				}
				if ((int)(this.ySpeeds[i]/Math.abs(this.ySpeeds[i]))*yPositions[i] > 740) {
					this.yPositions[i] = (-this.yPositions[i]);
				}
				else {
					this.yPositions[i] += (this.ySpeeds[i]);				
				}
			}
		}
	}

	public void fadeIn() {
		new HeartsFadeThread(this).start();
	}

	public void onSelect()
	{
		// Starts the delayed finish sequence in HeartsReleaseThread instead of finishing
		// immediately.
		new HeartsReleaseThread(this).start();
	}
}
