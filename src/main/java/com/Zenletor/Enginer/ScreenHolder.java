package com.Zenletor.Enginer;

/**
 * Pairs a game with one screen. Each holder gets its own cache and a HitTestListener that refers
 * back to this holder.
 */
public class ScreenHolder{       	      
	 public a.a.d.a_2 inputHandler=null;
	   a.a.a.d screen;                             
       a.a.d.k game;             
	   a.a.b.a_2 cache;                            
	  HitTestListener touchHandler;                  
	                                                 
       ScreenHolder	 (a.a.d.k game,    a.a.a.d screen) {
                this.screen        =             screen;                                        
                this.game          =               game;
				this.cache         =     new a.a.b.a_2();       
                this.touchHandler  = new HitTestListener(this);
                                                                     }
public a.a.a.d getScreen(){return(screen);}
public a.a.d.k getGame  (){return(game);}
}
