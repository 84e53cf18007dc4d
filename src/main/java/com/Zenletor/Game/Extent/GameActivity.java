/*
 * Game activity for the player. initialize turns physics off and toasts on, and the loading screen
 * is a LoadScreen kept on the extent. Disposing hands shutdown to the player service. The jbox2d
 * contact callbacks are overridden to do nothing.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.core.Screen;
import com.Zenletor.Game.player.LoadScreen;

public class    GameActivity 
       extends AndroidGame   {
	
    @Override
    public void beginContact    (org.jbox2d.dynamics.contacts.Contact contact)            {}

    @Override
    public void  preSolve    (org.jbox2d.dynamics.contacts.Contact contact,org.jbox2d.collision.Manifold oldManifold) {}
    
   @Override
    public void  postSolve    (org.jbox2d.dynamics.contacts.Contact contact,org.jbox2d.callbacks.ContactImpulse impulse){}
   
    @Override
    public void  endContact    (org.jbox2d.dynamics.contacts.Contact contact){}
   
    @Override
    public void initialize  (           )    {setPhysicsEnabled(false);
                                          setToastsEnabled(true);}
	
    @Override
    public Screen createLoadingScreen    (                             ) {getExtent()
                                                         .loadingScreen = new LoadScreen(this,this,"LoadingScreen");
                      getExtent().loadingScreen.init();
                              return(getExtent().loadingScreen);}
	
    /**
     * Releases the audio effects and clears the visualizer list, then asks the player service to run LoadCompleteListener.
     * That listener saves settings and fades out before exit.
     */
    @Override
    public void dispose(           )    {getPlayer().audioEffects.release();
                                          getPlayer().visualizerManager.getVisualizers().clear();
                                          getPlayer().dispatcher.execute(new
		                                    LoadCompleteListener(this));}
}
