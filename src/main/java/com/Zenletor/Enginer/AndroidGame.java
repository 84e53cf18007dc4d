/*
 * Base activity for a game. onCreate registers the game with the application object and configures
 * analytics. It goes fullscreen and portrait and picks a 720x1280 or 1280x720 frame buffer from
 * the orientation. It runs the subclass's initialize and then builds the GL view, renderer, file
 * IO, audio and input. When enabled, it also builds the physics world, and last it adds the extent
 * screen and the ad manager. The current screen field is the shared state: the GL view sets it on
 * surface creation, and the lifecycle, back and result callbacks forward to it when it is not
 * null.
 */
package com.Zenletor.Enginer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extent.GameScreen;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.ads.AdManager;
import com.Zenletor.Game.framework.Audio;
import com.Zenletor.Game.framework.FileIO;
import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.framework.Input;
import com.Zenletor.Game.framework.RenderView;
import com.Zenletor.Game.core.Renderer;
import com.Zenletor.Game.core.Screen;
import com.google.android.gms.analytics.Tracker;

public abstract class AndroidGame extends Activity implements org.jbox2d.callbacks.ContactListener, GameContext
{


    Player player;
    Renderer graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    /**
     * Current screen. It stays null until the GL surface is created or setScreen runs, so the
     * callbacks check it before use.
     */
    Screen screen;
	GameScreen extent;
    View eglView;
    private Tracker tracker;
	
	
	org.jbox2d.dynamics.World physics;
	org.jbox2d.callbacks.DebugDraw debugDraw;
	
	  /**
	   * Must be set during initialize to take effect: onCreate reads it right after that call to
	   * decide whether to build physics. isPhysicsEnabled returns this flag.
	   */
	  boolean physicsEnabled = false;
	  boolean toastsEnabled = false;
	/**
	 * Link to the physics world and debug drawer, returned by getEngine. It is null unless physics
	 * was enabled in initialize.
	 */
	ScreenHolder physicsLink;
	
	
	
	ViewGroup.LayoutParams layoutParams;
	LinearLayout gameLayout;
	LinearLayout adLayout;
	AdManager adController;
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * While true, the fast render view skips the physics step. It starts true, so stepping waits
	 * until this is cleared.
	 */
	boolean particlesActive = true;
	
	/**
	 * Adds the view to the ad layout, which exists only after onCreate has inflated the layout.
	 */
	public void AddSubView(View view){
	
		adLayout.addView(view);
		
	}
	
	public void RemoveSubView(View view){
		
	}
	
	public void setPhysicsEnabled(boolean physicsEnabled) {
		this.physicsEnabled = physicsEnabled;
	}
	
	@Override
	public GameScreen getExtent(){
		
		return extent;
	}

	public void setToastsEnabled(boolean toastsEnabled) {
		this.toastsEnabled = toastsEnabled;
	}

	public Player getPlayer(){
		
		return player;
	}
	
	/**
	 * A current screen must already be set, because the old one is hidden and stopped first. The
	 * new screen is shown and updated once with zero time before it becomes current.
	 */
	public void setScreen(Screen newScreen)
    {
		
        if (newScreen == null)
            throw new IllegalArgumentException("Screen must not be null");

        this.screen.onHide();
        this.screen.onStop();
        
        newScreen.onShow();
        newScreen.update(0);
        this.screen = newScreen;
		
    }

	/**
	 * Toasts are dropped unless toasts are enabled, and they are shown on the UI thread because
	 * this may be called from the GL thread.
	 */
	public  void showToast(String message, int duration) {
		
		if (toastsEnabled)
		    runOnUiThread(new ShowToast(this, this, message, duration));
		
	}

	public AdManager getAdController(){
		
		return adController;	
}

	public Screen getScreen(){
    	
    	return screen;
    	
    }
    
    @Override
    public boolean isPhysicsEnabled(){
    	
    	return physicsEnabled;
    	
    }
    
    public abstract void initialize();
    public abstract Screen createLoadingScreen();
    public abstract void dispose();

    /**
     * Called when returning from another activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);   	
    	if(screen != null) this.screen.onActivityResult(requestCode, resultCode, data);
    	   
    }
   
    /**
     * With no screen, the game is disposed and the default back behaviour runs. Otherwise only the
     * screen receives "Back", and the activity stays open.
     */
    public void onBackPressed()
    {
    	if(screen == null)
    	{
    		dispose();
    		super.onBackPressed();
    		return;
    	}
    	screen.onKey("Back");
    }
    
   
 
    public void onCreate(Bundle savedInstanceState) 
    { 
    
        super.onCreate(savedInstanceState);    
        // The application object must be the Player class, and it gets a link back to this
        // activity.
        player = (Player) getApplication();
        player.game = this;
        this.tracker = player.getTracker();
        // Sessions end after 300 seconds of inactivity.
        tracker.setSessionTimeout(300L);
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	int frameBufferWidth;
    	int frameBufferHeight;
    	
    	
    	 setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	
    	 // Reads the orientation as the configuration reports it now; anything but landscape picks
    	 // the portrait frame buffer.
    	 boolean isLandscape = getResources().getConfiguration().orientation == 
    	      			Configuration.ORIENTATION_LANDSCAPE;
    	      	if(isLandscape == false)
    	    	{
    	      	    frameBufferWidth   = 720;
    	      	    frameBufferHeight  = 1280;
    	    	}
    	      	else
    	      	{
    	      		frameBufferWidth   = 1280;
    	    		frameBufferHeight  = 720;
    	      	}
    	      
    	    	// The display size sets the scale factors passed to input: a 1080x1920 display
    	    	// gives 720/1080 = 0.667 and 1280/1920 = 0.667.
    	    	screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
    	    	screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
    	    	
    	        // Scale from window to frame buffer
    	    	float scaleX = (float)frameBufferWidth/screenWidth;
    	        float scaleY = (float)frameBufferHeight/screenHeight;
        	       
        	       // initialize runs before the layout is inflated and before the renderer exists,
        	       // so it can set flags but cannot use views or graphics.
        	       this.initialize();
        	       
        	       setContentView(R.layout.main_activity);
        	     
        	     layoutParams = new ViewGroup.LayoutParams(screenWidth,screenHeight);
        	   
        	     gameLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        	     adLayout = (LinearLayout) findViewById(R.id.AdLayout);  
        	    
        	      // The GL view is created first because the renderer draws into it and the input
        	      // attaches its key and touch listeners to it.
        	      eglView = new AndroidGLRenderView(this);  
        	      graphics = new AndroidGraphics(this.getAssets(), (GLSurfaceView) eglView, frameBufferWidth, frameBufferHeight);   
        	  
        	      fileIO = new AndroidFileIO(this);
    		      audio  = new AndroidAudio(this);
        	      input = new AndroidInput(this,eglView, frameBufferWidth, frameBufferHeight, scaleX, scaleY);
        	     
        	      if (physicsEnabled){
        	    	  
        	      // Physics objects are created only here. When physics is disabled, physics,
        	      // debugDraw and physicsLink stay null, and callers guard their use with isPhysicsEnabled.
        	      debugDraw = new CirclePainter(new org.jbox2d.common.OBBViewportTransform());
        	      ((CirclePainter)debugDraw).setBrush(graphics);
                  
                  // Gravity points down the world's y axis at 9.8 units per second squared.
                  org.jbox2d.common.Vec2 gravity = new org.jbox2d.common.Vec2(0.0f, -9.8f);
                
                  physics = new org.jbox2d.dynamics.World(gravity);
                  
                  physics.setAllowSleep(true);
                  physics.setAutoClearForces(true);
                  physics.setContinuousPhysics(true);
                  physics.setWarmStarting(true);
                  physics.setSubStepping(false);
                  physics.setDebugDraw(debugDraw);
                  
                  // Callback here
                  physics.setContactListener(this);
                  // The physics link is built only after the world and debug drawer are
                  // configured, and getEngine returns it.
                  physicsLink = new ScreenHolder(physics, debugDraw);
        	      }
                  
                  extent = new GameScreen(this);
        		  
        		 adController = new AdManager(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX","ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
        	      
        		 // Index -1 appends the GL view after any views already in the game layout.
        		 gameLayout.addView(eglView,-1);
        		 
    }
    
    
    public void onDestroy() {
		
		super.onDestroy();		
		
	}
    

    
    /**
     * The render view is paused first, so no frame runs while the screen is hidden and physics
     * sleeping is switched off.
     */
    public void onPause()
    {    
        super.onPause();       
        ((RenderView) eglView).onPause();
        
        if(this.screen != null) this.screen.onHide();
        
        if(this.isPhysicsEnabled()){
            
        // Sleeping is disallowed while paused and allowed again in onResume.
        physics.setSleepingAllowed(false);    		
        
        }
        
        adController.pauseAd();
        
    	  
    }


	public void onRequestPermissionsResult(int requestCode,
	        String permissions[], int[] grantResults) {
		
	    if(this.screen != null) this.screen.onPermissionsResult(requestCode, permissions, grantResults);
		
	}
    
    /**
     * The screen is shown before the render view resumes, so it is ready for the first resumed
     * frame.
     */
    public void onResume()
    {
        super.onResume();
        
        if(this.screen != null) this.screen.onShow();
       
        ((RenderView) eglView).onResume();
    	
        if(this.isPhysicsEnabled()){
        physics.setSleepingAllowed(true);    		
        
        }
        
        adController.resumeAd();

    }
    
    public void onSaveInstanceState (Bundle outState){
    	
    	super.onSaveInstanceState(outState);
    	
    }
    
    public void onStart(){
    	
    	super.onStart();
    	
    }
    
    /**
     * Forwards the stop to the current screen, if there is one.
     */
    public void onStop(){
    	
    	super.onStop();
    	if(this.screen != null) this.screen.onStop();
    	
    }

	@Override
	public Renderer getRenderer() {
        return graphics;
	}

	@Override
	public ScreenHolder getEngine() {
		// Returns null when physics is disabled, so callers check isPhysicsEnabled first.
		return physicsLink;
	}
    
}
