/*
 * Base for object factories that hold the game and an active flag. createSprite loads the texture
 * through the renderer and fills in an animated sprite's frame grid and size, with frame rate and
 * elapsed time reset to 0.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.core.GameContext;

public abstract class GameObjectFactory 
{
	protected GameContext game;
	
	private boolean active = false;
	
	public GameObjectFactory(GameContext game) {
		super();
     this.game = game;
	}
	
	
	
	public AnimatedSprite createSprite(String fileName,
			int width, int height, int columns, int frameCount)
	{
		
		AnimatedSprite newSprite = new AnimatedSprite();
		
		// getTextureId uses the GL handle, so this must run on the GL thread after the surface
		// exists.
		newSprite.regionId = this.game.getRenderer().getTextureId(fileName);
		
		newSprite.columns = columns;
		newSprite.frameCount = frameCount;
		newSprite.width = width;
		newSprite.height = height;
		newSprite.frameRate = 0;
		newSprite.elapsed = 0 ;
		
		
		return newSprite;
		
		
	}
	
	public void setActive(boolean value)
	{
		this.active = value;
		
		
	}
	
	public boolean isActive()
	{
		
		return this.active;
		
	}
	
}
