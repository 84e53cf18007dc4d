package com.Zenletor.Enginer;

/**
 * Pairs the physics world with its debug draw. Each holder gets its own cache and a HitTestListener that refers
 * back to this holder.
 */
public class ScreenHolder{       	      
	 public org.jbox2d.dynamics.Body inputHandler=null;
	   org.jbox2d.callbacks.DebugDraw debugDraw;                             
       org.jbox2d.dynamics.World world;            
	   org.jbox2d.collision.AABB cache;                            
	  HitTestListener touchHandler;                  
	                                                 
       ScreenHolder	 (org.jbox2d.dynamics.World world,    org.jbox2d.callbacks.DebugDraw debugDraw) {
                this.debugDraw     =          debugDraw;                                        
                this.world         =              world;
				this.cache         =     new org.jbox2d.collision.AABB();       
                this.touchHandler  = new HitTestListener(this);
                                                                     }
public org.jbox2d.callbacks.DebugDraw getDebugDraw(){return(debugDraw);}
public org.jbox2d.dynamics.World getWorld  (){return(world);}
}
