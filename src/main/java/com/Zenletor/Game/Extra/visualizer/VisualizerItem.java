package com.Zenletor.Game.Extra.visualizer;

/**
 * Display data for one entry in the visualizer list. It starts enabled, with empty text and a
 * PlaceholderEffect.
 */
public class VisualizerItem {
	public String title = "";
	public boolean enabled = true;
	public String description = "";

	public VisualizerEffect effect = new PlaceholderEffect(this);
}
