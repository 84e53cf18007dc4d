/*
 * The contract every visualizer implements. init loads resources, update receives the audio bytes
 * each frame, draw renders, fadeIn brings the layers in, and release frees textures. setScene and
 * onSelect do nothing unless overridden, as HeartsEffect does.
 */
package com.Zenletor.Game.Extra.visualizer;

import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.callback.PlaybackCallback;

public abstract class VisualizerEffect {
	public abstract void release();
	public abstract void init(GameContext context);

	public abstract void draw(GameContext context, float deltaTime);

	public abstract void update(GameContext context,
			byte[] data, float deltaTime);

	public abstract void fadeIn();

	public void setScene(PlaybackCallback scene) {
	}

	public void onSelect() {
	}
}
