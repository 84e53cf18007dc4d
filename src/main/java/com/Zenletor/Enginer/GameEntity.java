package com.Zenletor.Enginer;

import com.Zenletor.Game.ads.PlaybackCallback;
import com.Zenletor.Game.framework.GameContext;
import com.Zenletor.Game.framework.Screen;

public abstract class GameEntity extends AnimatedSprite {
	
  protected GameContext game;
  public Screen screen;
  public PlaybackCallback animator = new EntityAdapter(this);
  public a.a.d.a_2 body;
  public int layer = 0;
  public String name = "";
  public boolean syncBody = false;
  /**
   * Entities start frozen, so the render loop calls only updateFrozen until this is cleared.
   */
  public boolean frozen = true;
  
  
  
  public GameEntity(GameContext game, Screen screen){
	  this.game = game;
	  this.screen = screen;
  }
  
  /**
   * The body is removed from the physics world only when physics is enabled. The texture is always
   * cleared.
   */
  @Override
  public void clearTexture() {
	 if (game.isReady()){
	    if (body != null){
		 game.getEngine().getGame().a(body);
		 body = null;
	    }
	  }
	 texture = null;
   }

  public void syncWithBody(float deltaTime){
		 
	   	 if (game.isReady()){
	  	 if (body != null){ 
	  	 
		 a.a.c.n position = body.b();
		 
		 a.a.c.n actualPos = game.getEngine().getScreen().a(position);
		 offsetX = actualPos.a_3;
		 offsetY = actualPos.b;
		 
		 // Radians to degrees with pi taken as 3.14. For example, 1.57 becomes 90.
		 rotation = (body.c() / 3.14f) * 180.0f;
		 
		  body.b(syncBody); 
		 
	   }
	  }
	 
	 }
  
  public void beforeUpdate(float deltaTime){
	  
  }
  
  public abstract void update(float deltaTime);
  public abstract void afterUpdate(float deltaTime);
  public abstract void updateFrozen(float deltaTime);
  
  
}
