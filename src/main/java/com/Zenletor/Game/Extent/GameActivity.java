package com.Zenletor.Game.Extent;

import a.a.b.u;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.framework.Screen;
import com.Zenletor.Game.player.LoadScreen;

public class    GameActivity 
       extends AndroidGame   {
	
    @Override
    public void a    (a.a.d.a.d event)            {}

    @Override
    public void  a    (a.a.d.a.d event,u physicsLayer) {}
    
   @Override
    public void  a    (a.a.d.a.d event,a.a.a.b pureSprite){}
   
    @Override
    public void  b    (a.a.d.a.d sfObject){}
   
    @Override
    public void initialize  (           )    {setPhysicsEnabled(false);
                                          setToastsEnabled(true);}
	
    @Override
    public Screen createLoadingScreen    (                             ) {getGameScreen()
                                                         .loadingScreen = new LoadScreen(this,this,"LoadingScreen");
                      getGameScreen().loadingScreen.init();
                              return(getGameScreen().loadingScreen);}
	
    /**
     * Releases audio and clears assets, then asks the player service to run LoadCompleteListener.
     * That listener saves settings and fades out before exit.
     */
    @Override
    public void dispose(           )    {getPlayer().audio.release();
                                          getPlayer().assets.clear();
                                          getPlayer().service.request(new
		                                    LoadCompleteListener(this));}
}
