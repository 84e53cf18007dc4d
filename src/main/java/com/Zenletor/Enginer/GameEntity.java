/*
 * Base class for sprites that take part in the frame loop and may own a physics body. The fast
 * render view calls update, afterUpdate and syncWithBody on unfrozen entities, and only
 * updateFrozen on frozen ones. syncWithBody copies the body's screen position and its angle in
 * degrees into the sprite and wakes the body only when syncBody is set. clearTexture destroys the
 * body as well as dropping the texture.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.callback.PlaybackCallback;
import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.core.Screen;

public abstract class GameEntity extends AnimatedSprite {
	
  protected GameContext game;
  public Screen screen;
  public PlaybackCallback animator = new EntityAdapter(this);
  public org.jbox2d.dynamics.Body body;
  public int layer = 0;
  public String name = "";
  public boolean syncBody = false;
  /**
   * Entities start frozen, so they get only updateFrozen until this is cleared.
   */
  public boolean frozen = true;
  
  
  
  public GameEntity(GameContext game, Screen screen){
	  this.game = game;
	  this.screen = screen;
  }
  
  @Override
  public void clearTexture() {
	 if (game.isPhysicsEnabled()){
	    if (body != null){
		 game.getEngine().getWorld().destroyBody(body);
		 body = null;
	    }
	  }
	 texture = null;
   }

  public void syncWithBody(float deltaTime){
		 
	   	 if (game.isPhysicsEnabled()){
	  	 if (body != null){ 
	  	 
		 org.jbox2d.common.Vec2 position = body.getPosition();
		 
		 org.jbox2d.common.Vec2 actualPos = game.getEngine().getDebugDraw().getWorldToScreen(position);
		 offsetX = actualPos.x;
		 offsetY = actualPos.y;
		 
		 // Radians become degrees using 3.14 for pi: an angle of 1.5708 gives about 90.03.
		 rotation = (body.getAngle() / 3.14f) * 180.0f;
		 
		  body.setAwake(syncBody); 
		 
	   }
	  }
	 
	 }
  
  public void beforeUpdate(float deltaTime){
	  
  }
  
  public abstract void update(float deltaTime);
  public abstract void afterUpdate(float deltaTime);
  public abstract void updateFrozen(float deltaTime);
  
  
}
