package com.Zenletor.Enginer;

/**
 * Stores the touch in hit and returns false when touch.b().a(...) is true for point. Otherwise it
 * returns true. hit stays null until there is a match.
 */
public class HitTestListener implements 
                                   a.a.a.g {
	final ScreenHolder owner; 
   public a.a.c.n point;                   
   public a.a.d.e hit;                     
	          HitTestListener (ScreenHolder owner	      ){   this.owner=owner;
	                                                          this.point= new a.a.c.n();
	                                                          this.hit=null;             }
      @Override
      public boolean  a          (a.a.d.e touch){
    	    if(touch.b().a(touch.e().a (),point)){this.hit  = touch;
    	    	                                  return(false);}
    	                                          return( true);}
                                                                                       	    
}
