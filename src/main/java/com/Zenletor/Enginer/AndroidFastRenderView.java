/*
 * Renders on its own thread onto a SurfaceView. onResume starts the thread and onPause clears the
 * running flag and waits for it to end. Each pass of run measures the frame time and caps it, then
 * updates and renders the current screen. It then steps every entity the screen lists and advances
 * the physics world when enabled. Last, it copies the frame bitmap onto the surface canvas.
 */
package com.Zenletor.Enginer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Comparator;
import java.util.List;

import com.Zenletor.Game.framework.RenderView;

public class AndroidFastRenderView extends SurfaceView 
implements Runnable, RenderView, Comparator
{

    Thread thread = null;
    SurfaceHolder holder; 
    volatile boolean running = false;     
    Bitmap frame;
    AndroidGame game;

    protected AndroidFastRenderView() {
        super(null);
    }
    
   	/**
   	 * Orders entities by angular velocity, highest first: a=2 and b=1 gives -1, so a sorts before
   	 * b.
   	 */
   	public int compareEntities(GameEntity a, GameEntity b)
   	{
   		    float velocityA;
    	    float velocityB;
   		    
   		    velocityA = a.angularVelocity;
   		    velocityB = b.angularVelocity;
   		    return (velocityA < velocityB) ? 1 : ((velocityA == velocityB) ? 0 : -1);

   	}
   	
   	  /* Comparator*/
	public int compare(Object x, Object y)
    {
	return compareEntities((GameEntity)x, (GameEntity)y);


    }
        
     /**
      * The join is retried after each interrupt, so this returns only once the render thread has
      * left run.
      */
     public void onPause() {
         running = false;
         while(true){
             try {
                 thread.join();
                 break;
             } catch (InterruptedException e) {
                 // retry
            	
             }
         }
     
     }
    
     /**
      * A new thread is created on every resume, because a finished Thread cannot be started again.
      */
     public void onResume() {
    	 
         running = true;
         thread = new Thread(this);
         thread.start();                
     }  
	 
     public void run() {
         float deltaTime;
         final float maxDeltaTime = 1f/50f; // = 0.02f
         Rect dstRect = new Rect();
         long startTime = System.nanoTime();
        	                
         while(running) {
             
        	 // Frames are skipped while the surface is not valid, and the loop keeps polling until
        	 // it is.
        	 if(!holder.getSurface().isValid())
        		 continue;
             
        	 deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
             // The frame rate is printed before the cap below is applied. The 1e-6 keeps it finite
             // when no time has passed, and 0.016 s gives 62.
             int fps =  (int)(1f / (deltaTime+ 1e-6f));
             System.out.println(fps + "f/s");
        	 
             // Caps the step at 0.02 s, so a 0.1 s stall moves the screen, the entities and
             // physics forward by only 0.02 s.
             if(deltaTime >= maxDeltaTime)
            	 deltaTime = maxDeltaTime;
             
             // The clock restarts here, after the measurement, so the next delta covers this
             // frame's update, physics and drawing.
             startTime = System.nanoTime();
             
             game.getRenderer().setCamera( new org.jbox2d.common.Color3f(0.0f, 0.0f, 0.0f));
                // A null screen ends the loop before it is updated.
                if(game.getScreen()== null)
                	break;
                
             game.getScreen().update(deltaTime);
             
            	// Rendering is skipped when onPause cleared the flag during update.
            	if(running){
            		  game.getScreen().render(deltaTime); 
            	}
                
               List<GameEntity> entities = game.getScreen().getItems();
       	   	    
       		    if(!entities.isEmpty()){
       		    
               // Update
               for (int i=0; i < entities.size(); i++) {
           		    GameEntity entity = entities.get(i);
           		    
                     // Frozen entities get only updateFrozen. Others go through beforeUpdate,
                     // update, the optional updateAndDraw, afterUpdate and then syncWithBody, in
                     // that order.
                     if(!entity.frozen){
                    	 
                        entity.beforeUpdate(deltaTime);
                        entity.update(deltaTime);
                        
                   	 	if (entity.syncBody){
                   	 		entity.updateAndDraw(game,deltaTime);
                   	 	}
                   	 
                        entity.afterUpdate(deltaTime);
                        // The body pose is copied after afterUpdate, so anything set there for
                        // offset and rotation is replaced when the entity has a body.
                        entity.syncWithBody(deltaTime);
                     }
                     	else
                   	 	{
                   	 		entity.updateFrozen(deltaTime);
                   	 	}
       		    }
       		    
       		 // Physics calls run only when physics is enabled. The step(deltaTime, 8, 3) call is
       		 // additionally skipped while particlesActive is true.
       		 if (game.isPhysicsEnabled()){
       			game.getEngine().getWorld().drawDebugData();
       			
       			if(!game.particlesActive){
	       			game.getEngine().getWorld().step(deltaTime, 8, 3);
	       			
       			}
       		 } 
       		    }   
                 
         	    	// Draws the frame bitmap stretched over the whole clip rectangle, then posts
         	    	// the canvas to the screen.
         	    	Canvas newCanvas = holder.lockCanvas(); 
         	    		newCanvas.getClipBounds(dstRect);
         	    	    newCanvas.drawBitmap(frame, null, dstRect, null); 
         	    holder.unlockCanvasAndPost(newCanvas);
         }
     }
}
