/*
 * A logo entity whose constructor loads one texture by file name and sets up a single-frame 720 by
 * 1280 sprite at the given offset. It is scaled uniformly by scale and fully opaque, and its three
 * update hooks do nothing.
 */
package com.Zenletor.Game.graphics;

import com.Zenletor.Enginer.GameEntity;
import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.core.Screen;

public class LogoSprite extends GameEntity {
	
	public LogoSprite(GameContext world,Screen scene, float posX, float posY,float scale) {
		super(world,scene);
		this.regionId=world.getRenderer().getTextureId("jokerLogo.png");
		this.elapsed = 0;
		this.frameRate =60;
		this.columns = 1;
		this.frameCount =1;
		this.height = 1280;
		this.width = 720;
		this.scaleX=scale;
		this.scaleY=scale;
		this.angularVelocity = -1001;
		this.offsetX=posX;
		this.offsetY=posY;
		this.alpha=1;
	}

	@Override
	public void update(final float dt) {}

	@Override
	public void afterUpdate(final float dt) {}

	@Override
	public void updateFrozen(final float dt) {}

	
}
