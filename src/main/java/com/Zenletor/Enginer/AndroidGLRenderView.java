/*
 * Drives the game from the GL thread of a GLSurfaceView. onSurfaceCreated hands the GL handle to
 * the renderer and installs a loading screen. Each onDrawFrame measures the elapsed time and caps
 * it, and has the renderer prepare the frame. Then, while running and a screen exists, it applies
 * pending changes to the screen, updates it and renders it. onPause and onResume set the running
 * flag and pause or resume the GL thread.
 */
package com.Zenletor.Enginer;

import android.opengl.GLSurfaceView;

import java.util.Comparator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.Zenletor.Game.framework.RenderView;

public class AndroidGLRenderView extends GLSurfaceView implements GLSurfaceView.Renderer, RenderView, Comparator {
	
    long lastFrameTime;
    volatile boolean running = false;
    AndroidGame game;
    
    public AndroidGLRenderView(AndroidGame game) {
        super(game);
        
        this.game = game;
        this.lastFrameTime = System.nanoTime();        
        // Kept over a pause where the device allows, so the textures and the screen stay valid.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            setPreserveEGLContextOnPause(true);
        setRenderer(this);
    }

    
   	/**
   	 * Same ordering as the other render view: higher angular velocity sorts first.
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
    

    public void onDrawFrame(GL10 gl) {
        
        float deltaTime = (System.nanoTime()-lastFrameTime) / 1000000000.0f;

        // Caps a long gap, such as one after a resume, at 0.2 s, so a 3 s pause advances the
        // screen by 0.2 s.
        if (deltaTime >= 0.2){
        	deltaTime = 0.2f;
        }
        
        lastFrameTime = System.nanoTime();
        

        // isVisible returns false until setGL has run, so nothing is drawn before the surface
        // exists. It maps x from 0 to width and y from 0 to height.
        if (game.getRenderer().isVisible(0, game.getRenderer().getWidth(), 0, game.getRenderer().getHeight(), 1, -1)){
        if(running){
          if(game.getScreen() != null){
        	  game.getScreen().applyChange();
            game.getScreen().update(deltaTime);
            game.getScreen().render(deltaTime);    
          }	
        }
        }
    }
    
    public void onSurfaceChanged(GL10 gl, int width, int height) { }
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config) { 
    	
    	game.getRenderer().setGL(gl);
    	// Assigns the field directly instead of using setScreen, so no onHide or onStop reaches a
    	// previous screen. A new loading screen is created whenever the surface is created again.
    	game.screen = game.createLoadingScreen();
    	
    }


	/**
	 * Clears the flag and pauses the GL thread, which then stops calling onDrawFrame.
	 */
	public void onPause() {
   
			running=false;
			super.onPause();
		
	}


	/**
	 * The flag is set before the GL thread resumes, so the first resumed frame already draws.
	 */
	public void onResume() {

		  running=true;
		  super.onResume();
	}

	
}
