package com.Zenletor.Game.framework;

/**
 * The view that runs the game loop. The activity pauses and resumes it with its own lifecycle.
 */
public interface RenderView {
	void onPause();

	void onResume();
}
