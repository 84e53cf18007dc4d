package com.Zenletor.Enginer;

/**
 * Pairs a game with one screen. Each holder gets its own cache and a HitTestListener that refers
 * back to this holder.
 */
public class ScreenHolder{       	      
	 public org.jbox2d.dynamics.Body inputHandler=null;
	   org.jbox2d.callbacks.DebugDraw screen;                             
       org.jbox2d.dynamics.World game;             
	   org.jbox2d.collision.AABB cache;                            
	  HitTestListener touchHandler;                  
	                                                 
       ScreenHolder	 (org.jbox2d.dynamics.World game,    org.jbox2d.callbacks.DebugDraw screen) {
                this.screen        =             screen;                                        
                this.game          =               game;
				this.cache         =     new org.jbox2d.collision.AABB();       
                this.touchHandler  = new HitTestListener(this);
                                                                     }
public org.jbox2d.callbacks.DebugDraw getScreen(){return(screen);}
public org.jbox2d.dynamics.World getGame  (){return(game);}
}
