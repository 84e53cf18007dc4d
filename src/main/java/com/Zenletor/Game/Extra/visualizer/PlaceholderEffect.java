/*
 * An effect whose methods all do nothing. Every VisualizerItem starts with one, so its effect is
 * never null before loadVisualizers assigns a real effect.
 */
package com.Zenletor.Game.Extra.visualizer;

import com.Zenletor.Game.core.GameContext;

class PlaceholderEffect extends VisualizerEffect {
	PlaceholderEffect(VisualizerItem item) {
		this.item = item;
	}
	@Override
	public void release() {
	}
	final VisualizerItem item;

	public void init(GameContext context) {
	}

	@Override
	public void draw(GameContext context, float deltaTime) {
	}

	@Override
	public void update(GameContext context,
			byte[] data, float deltaTime) {
	}

	@Override
	public void fadeIn() {
	}
}
