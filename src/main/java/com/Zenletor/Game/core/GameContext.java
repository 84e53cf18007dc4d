/*
 * Gives game objects access to the renderer, the current screen, the physics switch, the extent
 * and the engine holder.
 */
package com.Zenletor.Game.core;

import com.Zenletor.Enginer.ScreenHolder;
import com.Zenletor.Game.Extent.GameScreen;

public interface GameContext {
	Renderer getRenderer();	
	Screen getScreen();
	boolean isPhysicsEnabled();
	GameScreen getExtent();
	ScreenHolder getEngine();
}
